/*
 * Wraps the home screen layout, exposing a list from an external recycler view library, a plain
 * view named depart, an optional empty view and the included title bar binding. The static tables
 * place these in a 5-slot array that the constructor reads back into fields. The Me presenter and
 * view model are only stored. A binding pass clears the dirty bits and delegates to the title
 * binding. Instances come from inflate or bind, which check the root tag first.
 */
package cn.wz.smarthouse.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.mvvm.presenter.MePresenter;
import cn.wz.smarthouse.mvvm.vm.MeViewModel;

public class ActivityHomeBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: root 0, empty_view 1, the title include 2, depart 3 and gatewayLRV 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {2},
        new int[] {R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_view, 1);
    sViewsWithIds.put(R.id.depart, 3);
    sViewsWithIds.put(R.id.gatewayLRV, 4);
  }

  // views
  @Nullable
  public final View emptyView;
  @NonNull
  public final android.view.View depart;
  @NonNull
  public final com.github.jdsjlzx.recyclerview.LRecyclerView gatewayLRV;
  /**
   * Read from slot 2; its rebinds and lifecycle owner are driven from this binding.
   */
  @Nullable
  public final TitleBarBinding incTitle;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  @Nullable
  private MeViewModel mViewModel;
  @Nullable
  private MePresenter mPresenter;

  public ActivityHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two observed local fields: the title at id 0 and the view model at id 1.
    super(bindingComponent, root, 2);
    // The size 5 must equal the count given to IncludedLayouts, or a slot index read below falls
    // outside the array.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.depart = (android.view.View) bindings[3];
    this.emptyView = (android.view.View) bindings[1];
    this.gatewayLRV = (com.github.jdsjlzx.recyclerview.LRecyclerView) bindings[4];
    this.incTitle = (TitleBarBinding) bindings[2];
    setContainedBinding(this.incTitle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the lookup tag before setRootTag ties this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies above the two field bits (0x1, 0x2) and marks everything for refresh, replacing
        // whatever was set.
        mDirtyFlags = 0x8L;
    }
    incTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included title counts as pending here.
    if (incTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 takes a MePresenter and id 5 a MeViewModel. A wrong type fails the cast, and an unknown
    // id yields false.
    if (3 == variableId) {
      setPresenter((MePresenter) variable);
    }
    else if (5 == variableId) {
      setViewModel((MeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(@Nullable MePresenter Presenter) {
    // Stores only; no rebind follows from this call.
    this.mPresenter = Presenter;
  }
  @Nullable
  public MePresenter getPresenter() {
    return mPresenter;
  }

  public void setViewModel(@Nullable MeViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }
  @Nullable
  public MeViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.incTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // An unknown local field id falls through to false.
    switch (localFieldId) {
      case 0 :
        return onChangeIncTitle((TitleBarBinding) object, fieldId);
      case 1 :
        return onChangeViewModel((MeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncTitle(TitleBarBinding IncTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(MeViewModel ViewModel, int fieldId) {
    // Any field id other than 0 is ignored and returns false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing while holding the lock means bits set by a concurrent onFieldChange are kept for
      // the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(incTitle);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Without a parent the view is inflated detached and must still pass bind's tag check.
    return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged by the activity_home layout is accepted; anything else throws with the
    // actual tag in the message.
    if (!"layout/activity_home_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityHomeBinding(bindingComponent, view);
  }
}
