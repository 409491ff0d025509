/*
 * Binds the help screen layout, whose root LinearLayout contains only an included title bar, and
 * keeps fields for a presenter and a view model of the Me types. The constructor maps two view
 * slots, registers the title bar as a child binding and schedules a first rebind through
 * invalidateAll. Field-change callbacks set dirty bits, and executeBindings clears them and
 * otherwise only passes the rebind on to the title bar. The static factories either inflate the
 * help layout or wrap an existing root after checking its tag.
 */
package cn.wz.smarthouse.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.wz.smarthouse.R;

public class ActivityHelpBinding extends ViewDataBinding {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are two slots: the root at slot 0 includes title_bar, and that binding is placed in
    // slot 1.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"title_bar"},
        new int[] {1},
        new int[] {R.layout.title_bar});
    // No view here is reached by id alone, so there is no id-to-slot table.
    sViewsWithIds = null;
  }
  // views
  @Nullable
  public final cn.wz.smarthouse.databinding.TitleBarBinding incTitle;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  @Nullable
  private cn.wz.smarthouse.mvvm.presenter.MePresenter mPresenter;
  @Nullable
  private cn.wz.smarthouse.mvvm.vm.MeViewModel mViewModel;

  public ActivityHelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are two observed local fields: index 0 is the title bar and index 1 is the view model,
    // as in onFieldChange.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.incTitle = (cn.wz.smarthouse.databinding.TitleBarBinding) bindings[1];
    setContainedBinding(this.incTitle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's layout tag has already served the check in bind, and it is cleared once the view
    // is held in a field.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x8, which replaces the all-ones start value of mDirtyFlags.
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
    // A title bar with pending work keeps this method returning true.
    if (incTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 3 and 5 select the presenter and the view model; an object of the wrong type for either
    // id fails with a ClassCastException at the cast.
    if (3 == variableId) {
      setPresenter((cn.wz.smarthouse.mvvm.presenter.MePresenter) variable);
    }
    else if (5 == variableId) {
      setViewModel((cn.wz.smarthouse.mvvm.vm.MeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(@Nullable cn.wz.smarthouse.mvvm.presenter.MePresenter Presenter) {
    this.mPresenter = Presenter;
  }
  @Nullable
  public cn.wz.smarthouse.mvvm.presenter.MePresenter getPresenter() {
    return mPresenter;
  }
  public void setViewModel(@Nullable cn.wz.smarthouse.mvvm.vm.MeViewModel ViewModel) {
    // Stores the view model without registering it for change events or raising a dirty bit.
    this.mViewModel = ViewModel;
  }
  @Nullable
  public cn.wz.smarthouse.mvvm.vm.MeViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Copies the lifecycle owner to the title bar, so both bindings observe with the same owner.
    this.incTitle.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncTitle(((cn.wz.smarthouse.databinding.TitleBarBinding) object), fieldId);
      case 1 :
        return onChangeViewModel(((cn.wz.smarthouse.mvvm.vm.MeViewModel) object), fieldId);
    }
    return false;
  }
  private boolean onChangeIncTitle(cn.wz.smarthouse.databinding.TitleBarBinding IncTitle, int fieldId) {
    // Bit 0x1 records a title bar change, and only fieldId 0 counts as one.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(cn.wz.smarthouse.mvvm.vm.MeViewModel ViewModel, int fieldId) {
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
    // The snapshot and the reset happen together under the binding's lock, so no bit set in
    // between is dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The only work in this pass is running the title bar's pending bindings.
    executeBindingsOn(incTitle);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityHelpBinding) DataBindingUtil.inflate(inflater, R.layout.activity_help, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates the layout detached from any parent, then hands the root to bind for the tag check.
    return bind(inflater.inflate(R.layout.activity_help, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged for this layout passes; a null tag also throws, and the message then
    // shows "null".
    if (!"layout/activity_help_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityHelpBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
