/*
 * Wraps the air-conditioner control layout's view tree so callers get typed references to its
 * image and text views and to the included title bar binding. The static tables tell mapBindings
 * which slot of a 19-entry array each id-tagged view or include goes into, and the constructor
 * copies those slots into fields. A presenter and a view model can be stored and read back. A
 * binding pass only clears dirty bits and forwards the work to the included title binding.
 * Instances come from inflate or bind, which check the root's layout tag before constructing.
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

public class ActivityHomeAirBinding extends ViewDataBinding {

  /**
   * The title_bar include under the root (slot 0) is placed in slot 1 of the bindings array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 2 through 18 here must match the indices the constructor reads back.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    // 19 equals the bindings array length passed to mapBindings, so a newly tagged view needs both
    // raised.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1},
        new int[] {R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.modelIV, 2);
    sViewsWithIds.put(R.id.wind, 3);
    sViewsWithIds.put(R.id.wet, 4);
    sViewsWithIds.put(R.id.autoIV, 5);
    sViewsWithIds.put(R.id.tempTV, 6);
    sViewsWithIds.put(R.id.windTV, 7);
    sViewsWithIds.put(R.id.timeEnd, 8);
    sViewsWithIds.put(R.id.power, 9);
    sViewsWithIds.put(R.id.tempAdd, 10);
    sViewsWithIds.put(R.id.tempMinus, 11);
    sViewsWithIds.put(R.id.cold, 12);
    sViewsWithIds.put(R.id.hot, 13);
    sViewsWithIds.put(R.id.speedUp, 14);
    sViewsWithIds.put(R.id.speedLow, 15);
    sViewsWithIds.put(R.id.dry, 16);
    sViewsWithIds.put(R.id.auto, 17);
    sViewsWithIds.put(R.id.autoWind, 18);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Filled from slot 1 and registered as a contained binding, so its rebinds run from this one.
   */
  @Nullable
  public final TitleBarBinding incTitle;
  @NonNull
  public final android.widget.ImageView auto;
  @NonNull
  public final android.widget.ImageView autoIV;
  @NonNull
  public final android.widget.ImageView autoWind;
  @NonNull
  public final android.widget.ImageView cold;
  @NonNull
  public final android.widget.ImageView dry;
  @NonNull
  public final android.widget.ImageView hot;
  @NonNull
  public final android.widget.ImageView modelIV;
  @NonNull
  public final android.widget.ImageView power;
  @NonNull
  public final android.widget.ImageView speedLow;
  @NonNull
  public final android.widget.ImageView speedUp;
  @NonNull
  public final android.widget.ImageView tempAdd;
  @NonNull
  public final android.widget.ImageView tempMinus;
  @NonNull
  public final android.widget.TextView tempTV;
  @NonNull
  public final android.widget.ImageView timeEnd;
  @NonNull
  public final android.widget.ImageView wet;
  @NonNull
  public final android.widget.ImageView wind;
  @NonNull
  public final android.widget.TextView windTV;
  // variables
  @Nullable
  private HomeViewModel mViewModel;
  /**
   * Held only for getPresenter; nothing in this class reads it during a binding pass.
   */
  @Nullable
  private HomePresenter mPresenter;

  /**
   * Each field is cast from the slot that sViewsWithIds or sIncludes assigned, so changing a slot
   * number in only one place yields the wrong view or a ClassCastException.
   */
  public ActivityHomeAirBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the number of observed local fields, matching the two cases in onFieldChange.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
    this.auto = (android.widget.ImageView) bindings[17];
    this.autoIV = (android.widget.ImageView) bindings[5];
    this.autoWind = (android.widget.ImageView) bindings[18];
    this.cold = (android.widget.ImageView) bindings[12];
    this.dry = (android.widget.ImageView) bindings[16];
    this.hot = (android.widget.ImageView) bindings[13];
    this.incTitle = (TitleBarBinding) bindings[1];
    setContainedBinding(this.incTitle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the lookup tag; setRootTag below then attaches this binding to the root.
    this.mboundView0.setTag(null);
    this.modelIV = (android.widget.ImageView) bindings[2];
    this.power = (android.widget.ImageView) bindings[9];
    this.speedLow = (android.widget.ImageView) bindings[15];
    this.speedUp = (android.widget.ImageView) bindings[14];
    this.tempAdd = (android.widget.ImageView) bindings[10];
    this.tempMinus = (android.widget.ImageView) bindings[11];
    this.tempTV = (android.widget.TextView) bindings[6];
    this.timeEnd = (android.widget.ImageView) bindings[8];
    this.wet = (android.widget.ImageView) bindings[4];
    this.wind = (android.widget.ImageView) bindings[3];
    this.windTV = (android.widget.TextView) bindings[7];
    setRootTag(root);
    // Schedules the first pass; until then mDirtyFlags still holds its all-ones initial value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x8 lies outside the title bit 0x1 and the view-model bit 0x2,
        // so it marks a full refresh.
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
    // A clean parent with a dirty included title still reports pending work.
    if (incTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 selects the presenter and id 5 the view model. A value of the wrong type throws
    // ClassCastException, and any other id returns false so the caller knows it was not taken.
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
    // Only stores the reference; no dirty bit is set and no rebind is requested.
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
    // The included title gets the same owner, so its observers follow the same lifecycle.
    this.incTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included title and 1 the view model; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeIncTitle((TitleBarBinding) object, fieldId);
      case 1 :
        return onChangeViewModel((HomeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncTitle(TitleBarBinding IncTitle, int fieldId) {
    // Only field id 0 sets the bit and returns true; other field ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(HomeViewModel ViewModel, int fieldId) {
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
      // Reading and clearing under the lock keeps a change flagged while bindings run for the next
      // pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the included title binding has work to execute.
    executeBindingsOn(incTitle);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static ActivityHomeAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHomeAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a parent, DataBindingUtil inflates and binds in one step, honoring attachToRoot.
    return (ActivityHomeAirBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home_air, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityHomeAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHomeAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, then runs the same tag check as bind.
    return bind(inflater.inflate(R.layout.activity_home_air, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityHomeAirBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityHomeAirBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view not inflated from activity_home_air fails here; for a view with no tag the message
    // ends in "null".
    if (!"layout/activity_home_air_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityHomeAirBinding(bindingComponent, view);
  }
}
