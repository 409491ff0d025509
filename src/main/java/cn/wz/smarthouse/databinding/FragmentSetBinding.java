/*
 * Holds the views of the fragment_set layout, which has a title bar included from title_bar and
 * eight views with ids, and carries a SetPresenter and a SetViewModel. Static tables built once
 * map each layout id, and the included layout, to a slot in the binding array. The constructor
 * casts those slots into public fields. Changes reported by the title bar binding or the view
 * model set bits in mDirtyFlags under the instance lock. executeBindings takes and clears those
 * bits, then runs the title bar's own bindings; invalidation, pending checks and the lifecycle
 * owner are passed on to the title bar the same way.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;
import cn.wz.smarthouse.mvvm.vm.SetViewModel;

public class FragmentSetBinding extends ViewDataBinding {
    /**
     * Says that title_bar is included under the root (slot 0) and lands in binding slot 1; the
     * static block at the end of the class fills it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to the slot the constructor reads it from, e.g. R.id.cur_home to slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView curHome;
    /**
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all call into this
     * field without a null check.
     */
    @Nullable
    public final TitleBarBinding incTitle;
    @NonNull
    public final RelativeLayout itemActivity;
    @NonNull
    public final RelativeLayout itemDevice;
    @NonNull
    public final RelativeLayout itemHome;
    @NonNull
    public final RelativeLayout itemMuti;
    @NonNull
    public final RelativeLayout itemNet;
    @NonNull
    public final RelativeLayout itemRoom;
    @NonNull
    public final RelativeLayout itemVerify;
    @Nullable
    private SetPresenter mPresenter;
    @Nullable
    private SetViewModel mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-change bits: 1 for the title bar, 2 for the view model, 8 for a full rebind. It
     * starts with every bit set until the constructor's invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1;

    public FragmentSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observed local fields, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        // Fills 10 slots: 0 is the root, 1 is the included title bar, and 2 to 9 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.curHome = (TextView) bindings[3];
        this.incTitle = (TitleBarBinding) bindings[1];
        // Registers the title bar binding as a child of this binding.
        setContainedBinding(this.incTitle);
        this.itemActivity = (RelativeLayout) bindings[7];
        this.itemDevice = (RelativeLayout) bindings[6];
        this.itemHome = (RelativeLayout) bindings[2];
        this.itemMuti = (RelativeLayout) bindings[8];
        this.itemNet = (RelativeLayout) bindings[4];
        this.itemRoom = (RelativeLayout) bindings[5];
        this.itemVerify = (RelativeLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    /**
     * Assigns 8 rather than OR-ing it in, so earlier bits are dropped. It then invalidates the
     * title bar too, so both bind fully on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.incTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or the included title bar still has work. The lock covers only
     * the read of this binding's own bits.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.incTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 3 goes to setPresenter and id 5 to setViewModel. Any other id returns false so the caller
     * knows it was not taken. An object of the wrong type for 3 or 5 throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setPresenter((SetPresenter) variable);
        } else if (5 != variableId) {
            return false;
        } else {
            setViewModel((SetViewModel) variable);
        }
        return true;
    }

    /**
     * Stores the presenter without setting a dirty bit or requesting a rebind.
     */
    public void setPresenter(@Nullable SetPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Nullable
    public SetPresenter getPresenter() {
        return this.mPresenter;
    }

    public void setViewModel(@Nullable SetViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public SetViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Passes the owner to the included title bar as well, so both follow the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.incTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title bar binding and 1 is the view model. The result is true only when
     * a dirty bit was set.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncTitle((TitleBarBinding) object, fieldId);
            case 1:
                return onChangeViewModel((SetViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts. It sets bit 1 and returns true so a rebind follows; any other fieldId
     * is ignored.
     */
    private boolean onChangeIncTitle(TitleBarBinding IncTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(SetViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Reads and clears the pending bits under the lock, then runs the title bar's bindings. No
     * view in this layout is set from the presenter or the view model here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.incTitle);
    }

    @NonNull
    public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload lets a caller supply its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSetBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_set, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_set, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged "layout/fragment_set_0". Any other view, untagged ones
        // included, throws RuntimeException with the tag in the message.
        if ("layout/fragment_set_0".equals(view.getTag())) {
            return new FragmentSetBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Runs once per class load; the constructor's casts depend on these slot numbers, so the
        // two must change together.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_home, 2);
        sViewsWithIds.put(R.id.cur_home, 3);
        sViewsWithIds.put(R.id.item_net, 4);
        sViewsWithIds.put(R.id.item_room, 5);
        sViewsWithIds.put(R.id.item_device, 6);
        sViewsWithIds.put(R.id.item_activity, 7);
        sViewsWithIds.put(R.id.item_muti, 8);
        sViewsWithIds.put(R.id.item_verify, 9);
    }
}
