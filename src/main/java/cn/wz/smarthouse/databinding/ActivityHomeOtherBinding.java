/*
 * Wraps the "other devices" home layout: a grid view for buttons and the included title bar
 * binding, both read from a 3-slot array filled by mapBindings. The Home presenter and view model
 * are only stored for callers. A binding pass clears the dirty bits and runs the title binding.
 * Instances come from inflate or bind, which verify the root's layout tag.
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
import cn.wz.smarthouse.mvvm.presenter.HomePresenter;
import cn.wz.smarthouse.mvvm.vm.HomeViewModel;

public class ActivityHomeOtherBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: root 0, the title include 1 and btnsGV 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1},
        new int[] {R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    // Slot 2 must match the index the constructor casts to GridView.
    sViewsWithIds.put(R.id.btnsGV, 2);
  }

  // views
  @NonNull
  public final android.widget.GridView btnsGV;
  /**
   * Taken from slot 1 and registered with setContainedBinding, so invalidation and lifecycle reach
   * it through this binding.
   */
  @Nullable
  public final TitleBarBinding incTitle;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  @Nullable
  private HomeViewModel mViewModel;
  @Nullable
  private HomePresenter mPresenter;

  public ActivityHomeOtherBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 matches the two observed local fields handled in onFieldChange.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.btnsGV = (android.widget.GridView) bindings[2];
    this.incTitle = (TitleBarBinding) bindings[1];
    setContainedBinding(this.incTitle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Triggers the first binding pass after all fields are assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x8, a bit distinct from the title (0x1) and view-model (0x2) change bits.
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
    // A dirty included title makes this binding report pending work too.
    if (incTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 3 and 5 select presenter and view model. The casts throw on a wrong type, and other ids
    // return false.
    if (3 == variableId) {
      setPresenter((HomePresenter) variable);
    }
    else if (5 == variableId) {
      setViewModel((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(@Nullable HomePresenter Presenter) {
    // Keeps the reference without marking anything dirty.
    this.mPresenter = Presenter;
  }
  @Nullable
  public HomePresenter getPresenter() {
    return mPresenter;
  }

  public void setViewModel(@Nullable HomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }
  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.incTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case 0 routes to the title handler and case 1 to the view model; others return false.
    switch (localFieldId) {
      case 0 :
        return onChangeIncTitle((TitleBarBinding) object, fieldId);
      case 1 :
        return onChangeViewModel((HomeViewModel) object, fieldId);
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
  private boolean onChangeViewModel(HomeViewModel ViewModel, int fieldId) {
    // Only field id 0 marks bit 0x2 and reports a change.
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
      // The lock makes the read-and-clear atomic with the flag updates in onFieldChange and
      // invalidateAll.
      mDirtyFlags = 0;
    }
    executeBindingsOn(incTitle);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static ActivityHomeOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHomeOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a parent, DataBindingUtil inflates and attaches according to attachToRoot.
    return (ActivityHomeOtherBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home_other, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityHomeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHomeOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and defers to bind for the tag check.
    return bind(inflater.inflate(R.layout.activity_home_other, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityHomeOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHomeOtherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root lacking the activity_home_other tag is rejected with a RuntimeException showing the
    // tag actually found.
    if (!"layout/activity_home_other_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityHomeOtherBinding(bindingComponent, view);
  }
}
