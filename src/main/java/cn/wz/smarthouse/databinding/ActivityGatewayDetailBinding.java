/*
 * Wraps the inflated gateway-detail layout, holding direct references to its views and to an
 * included title bar binding, and tracks dirty state for a presenter and a view model that can be
 * attached to it. The static tables tell mapBindings which view goes into which slot, and the
 * constructor casts those slots into fields. The constructor then calls invalidateAll, so a first
 * rebind is scheduled. Field-change callbacks set bits in mDirtyFlags, and executeBindings clears
 * them and passes the rebind on to the title bar. Instances come from the static inflate and bind
 * factories, and bind requires this layout's root tag.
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

public class ActivityGatewayDetailBinding extends ViewDataBinding {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are sixteen slots in total: slot 1, the LinearLayout, hosts one title_bar include, and
    // its binding is placed in slot 2.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(1, 
        new String[] {"title_bar"},
        new int[] {2},
        new int[] {R.layout.title_bar});
    // Maps each view id to its slot index, from 3 to 15, so that mapBindings can place views that
    // have an id but no binding expression.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.wifistatus, 4);
    sViewsWithIds.put(R.id.wifiRL, 5);
    sViewsWithIds.put(R.id.wifiname, 6);
    sViewsWithIds.put(R.id.wifipsw, 7);
    sViewsWithIds.put(R.id.wifiip, 8);
    sViewsWithIds.put(R.id.wifimac, 9);
    sViewsWithIds.put(R.id.localstatus, 10);
    sViewsWithIds.put(R.id.localip, 11);
    sViewsWithIds.put(R.id.localmac, 12);
    sViewsWithIds.put(R.id.version, 13);
    sViewsWithIds.put(R.id.del, 14);
    sViewsWithIds.put(R.id.finish, 15);
  }
  // views
  @NonNull
  public final android.widget.Button del;
  @NonNull
  public final android.widget.Button finish;
  @Nullable
  public final cn.wz.smarthouse.databinding.TitleBarBinding incTitle;
  @NonNull
  public final android.widget.EditText localip;
  @NonNull
  public final android.widget.EditText localmac;
  @NonNull
  public final android.widget.TextView localstatus;
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  public final android.widget.EditText name;
  @NonNull
  public final android.widget.TextView version;
  @NonNull
  public final android.widget.RelativeLayout wifiRL;
  @NonNull
  public final android.widget.EditText wifiip;
  @NonNull
  public final android.widget.EditText wifimac;
  @NonNull
  public final android.widget.TextView wifiname;
  @NonNull
  public final android.widget.EditText wifipsw;
  @NonNull
  public final android.widget.TextView wifistatus;
  // variables
  @Nullable
  private cn.wz.smarthouse.mvvm.presenter.SetPresenter mPresenter;
  @Nullable
  private cn.wz.smarthouse.mvvm.vm.SetViewModel mViewModel;

  public ActivityGatewayDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 reserves two observed local fields: 0 is the title bar and 1 is the view model, which
    // match the cases in onFieldChange.
    super(bindingComponent, root, 2);
    // Returns an array of 16 entries indexed by the slot numbers from the static tables; each cast
    // below assumes that the layout uses the matching view type.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.del = (android.widget.Button) bindings[14];
    this.finish = (android.widget.Button) bindings[15];
    this.incTitle = (cn.wz.smarthouse.databinding.TitleBarBinding) bindings[2];
    // Registers the title bar as a child binding, so its pending bindings and lifecycle owner
    // follow this binding.
    setContainedBinding(this.incTitle);
    this.localip = (android.widget.EditText) bindings[11];
    this.localmac = (android.widget.EditText) bindings[12];
    this.localstatus = (android.widget.TextView) bindings[10];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the layout tag from the bound views once they are held in fields.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.name = (android.widget.EditText) bindings[3];
    this.version = (android.widget.TextView) bindings[13];
    this.wifiRL = (android.widget.RelativeLayout) bindings[5];
    this.wifiip = (android.widget.EditText) bindings[8];
    this.wifimac = (android.widget.EditText) bindings[9];
    this.wifiname = (android.widget.TextView) bindings[6];
    this.wifipsw = (android.widget.EditText) bindings[7];
    this.wifistatus = (android.widget.TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags rather than ORing into them, so only bit 0x8 stays set, including
        // the all-ones start value of mDirtyFlags; any nonzero value makes hasPendingBindings
        // return true.
        mDirtyFlags = 0x8L;
    }
    // The included title bar is invalidated too, so a full rebind of this layout also refreshes
    // the header.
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
    // Pending work in the title bar counts as pending for this binding even when its own flags are
    // zero.
    if (incTitle.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 3 is the presenter and id 5 is the view model; any other id changes nothing and
    // returns false, so the caller knows the value was not applied.
    if (3 == variableId) {
      setPresenter((cn.wz.smarthouse.mvvm.presenter.SetPresenter) variable);
    }
    else if (5 == variableId) {
      setViewModel((cn.wz.smarthouse.mvvm.vm.SetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(@Nullable cn.wz.smarthouse.mvvm.presenter.SetPresenter Presenter) {
    // Only stores the reference; it sets no dirty bit and requests no rebind, so this call alone
    // updates no view.
    this.mPresenter = Presenter;
  }
  @Nullable
  public cn.wz.smarthouse.mvvm.presenter.SetPresenter getPresenter() {
    return mPresenter;
  }
  public void setViewModel(@Nullable cn.wz.smarthouse.mvvm.vm.SetViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }
  @Nullable
  public cn.wz.smarthouse.mvvm.vm.SetViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.incTitle.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncTitle(((cn.wz.smarthouse.databinding.TitleBarBinding) object), fieldId);
      case 1 :
        return onChangeViewModel(((cn.wz.smarthouse.mvvm.vm.SetViewModel) object), fieldId);
    }
    return false;
  }
  private boolean onChangeIncTitle(cn.wz.smarthouse.databinding.TitleBarBinding IncTitle, int fieldId) {
    // Only fieldId 0 sets bit 0x1; any other field id returns false and leaves the flags
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(cn.wz.smarthouse.mvvm.vm.SetViewModel ViewModel, int fieldId) {
    // The same rule applies to the view model, using bit 0x2.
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
    // Reads and zeroes the flags under the same lock the onChange methods use, so a change that
    // arrives during the pass raises a new bit and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // No view of this layout receives a value; the pass only runs the pending bindings of the
    // title bar.
    executeBindingsOn(incTitle);
  }

  @NonNull
  public static ActivityGatewayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGatewayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityGatewayDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_gateway_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGatewayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGatewayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates the layout without a parent and passes the root to bind, so the same tag check
    // applies as for a view inflated elsewhere.
    return bind(inflater.inflate(R.layout.activity_gateway_detail, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityGatewayDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGatewayDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The tag marks the root of this layout; a view from another layout, or a view with no tag,
    // throws before any cast is made.
    if (!"layout/activity_gateway_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityGatewayDetailBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
