/*
 * Binds the add-home screen layout, exposing its name field, a plain View, two buttons and an
 * included title bar, and holds a presenter and a view model of the Me types. Static tables assign
 * each view a slot, and the constructor turns the array from mapBindings into fields. It then
 * links the title bar as a child binding and calls invalidateAll. Changes to the title bar or the
 * view model set bits in mDirtyFlags, and executeBindings clears them and drives only the title
 * bar. The inflate and bind factories produce instances, and bind rejects a root that lacks this
 * layout's tag.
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

public class ActivityHomeAddBinding extends ViewDataBinding {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are seven slots: the LinearLayout at slot 1 includes title_bar, and that binding goes
    // into slot 2.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
        new String[] {"title_bar"},
        new int[] {2},
        new int[] {R.layout.title_bar});
    // Views known only by id take slots 3 to 6, and the constructor reads them back at the same
    // indexes.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.depart, 3);
    sViewsWithIds.put(R.id.home_name, 4);
    sViewsWithIds.put(R.id.del, 5);
    sViewsWithIds.put(R.id.finish, 6);
  }
  // views
  @NonNull
  public final android.widget.Button del;
  @NonNull
  public final android.view.View depart;
  @NonNull
  public final android.widget.Button finish;
  @NonNull
  public final android.widget.EditText homeName;
  @Nullable
  public final cn.wz.smarthouse.databinding.TitleBarBinding incTitle;
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  // variables
  @Nullable
  private cn.wz.smarthouse.mvvm.presenter.MePresenter mPresenter;
  @Nullable
  private cn.wz.smarthouse.mvvm.vm.MeViewModel mViewModel;

  public ActivityHomeAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are two observed fields: the title bar at index 0 and the view model at index 1.
    super(bindingComponent, root, 2);
    // The count 7 matches the size given to sIncludes, because the constructor reads indexes up to
    // 6.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.del = (android.widget.Button) bindings[5];
    // Typed as a plain View, so the cast accepts any view class the layout uses for depart.
    this.depart = (android.view.View) bindings[3];
    this.finish = (android.widget.Button) bindings[6];
    this.homeName = (android.widget.EditText) bindings[4];
    this.incTitle = (cn.wz.smarthouse.databinding.TitleBarBinding) bindings[2];
    // Links the title bar, so rebinds and the lifecycle owner reach it through this binding.
    setContainedBinding(this.incTitle);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x8, so hasPendingBindings returns true afterwards whatever
        // bits were set before.
        mDirtyFlags = 0x8L;
    }
    incTitle.invalidateAll();
    // Schedules the rebind; the work itself happens later in executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (incTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // For example, setVariable(5, vm) stores vm and returns true, while setVariable(4, x) stores
    // nothing and returns false.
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
    // Stored as given; setting it raises no dirty bit.
    this.mPresenter = Presenter;
  }
  @Nullable
  public cn.wz.smarthouse.mvvm.presenter.MePresenter getPresenter() {
    return mPresenter;
  }
  public void setViewModel(@Nullable cn.wz.smarthouse.mvvm.vm.MeViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }
  @Nullable
  public cn.wz.smarthouse.mvvm.vm.MeViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down, so the title bar observes with the same lifecycle as this binding.
    this.incTitle.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // An unknown local field id falls through to false, which means no rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeIncTitle(((cn.wz.smarthouse.databinding.TitleBarBinding) object), fieldId);
      case 1 :
        return onChangeViewModel(((cn.wz.smarthouse.mvvm.vm.MeViewModel) object), fieldId);
    }
    return false;
  }
  private boolean onChangeIncTitle(cn.wz.smarthouse.databinding.TitleBarBinding IncTitle, int fieldId) {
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
      // Bit 0x2 marks a view model change reported with fieldId 0.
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
      // The copy and reset happen under the lock, so a bit set by an onChange method during the
      // pass is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the title bar's pending bindings and leaves this layout's own views untouched.
    executeBindingsOn(incTitle);
  }

  @NonNull
  public static ActivityHomeAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityHomeAddBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home_add, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityHomeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates the layout with no parent, so bind performs the tag check on the new root.
    return bind(inflater.inflate(R.layout.activity_home_add, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityHomeAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root from any other layout, or one without a tag, throws a RuntimeException that names the
    // tag it found.
    if (!"layout/activity_home_add_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityHomeAddBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
