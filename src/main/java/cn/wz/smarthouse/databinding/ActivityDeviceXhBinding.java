/*
 * Binds the activity_device_xh layout by resolving its root LinearLayout, the included title bar
 * and the deviceLRV list into fields, and holds references to a DevicePresenter and a
 * DeviceViewModel. The constructor walks the inflated view tree once into a three-slot array,
 * casts each slot to its field, adopts the title binding as a child and requests a full bind.
 * Callbacks from the two observed fields OR bits into mDirtyFlags under the object lock.
 * executeBindings takes those bits, clears them and then runs the title binding's pending work.
 * The static inflate and bind methods are how instances are created.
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
import cn.wz.smarthouse.mvvm.presenter.DevicePresenter;
import cn.wz.smarthouse.mvvm.vm.DeviceViewModel;

public class ActivityDeviceXhBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has three slots: index 0 is the root LinearLayout, 1 is the included title
        // binding and 2 is the list, and mapBindings sizes its array to match.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);

        // The title_bar include sits under the view at index 0, and its binding is stored at index
        // 1.
        sIncludes.setIncludes(
                0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});

        sViewsWithIds = new SparseIntArray();

        // Views found only by id go into the slot given here, so deviceLRV lands at index 2.
        sViewsWithIds.put(R.id.deviceLRV, 2);
    }


    @Nullable

    public final cn.wz.smarthouse.databinding.TitleBarBinding incTitle;

    @NonNull

    public final com.github.jdsjlzx.recyclerview.LRecyclerView deviceLRV;

    @NonNull

    private final android.widget.LinearLayout mboundView0;

    @Nullable

    private cn.wz.smarthouse.mvvm.presenter.DevicePresenter mPresenter;

    @Nullable

    private DeviceViewModel mViewModel;
    /**
     * Bits of pending work are 1 for a title change, 2 for a view-model change and 8 for a full
     * refresh. The value -1 has every bit set until the constructor's invalidateAll replaces it
     * with 8.
     */
    private long mDirtyFlags = -1;


    public ActivityDeviceXhBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // The 2 is the count of local observable fields, and their ids 0 and 1 are the cases that
        // onFieldChange handles.
        super(bindingComponent, root, 2);

        // A single tree walk returns the views and included bindings in slot order, and each cast
        // below relies on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.deviceLRV = (com.github.jdsjlzx.recyclerview.LRecyclerView) bindings[2];

        this.incTitle = (cn.wz.smarthouse.databinding.TitleBarBinding) bindings[1];

        // Registers the title binding as a child so that lifecycle and rebind requests reach it.
        setContainedBinding(this.incTitle);


        this.mboundView0 = (android.widget.LinearLayout) bindings[0];

        // Clears the layout marker tag on the root once mapBindings has read it.
        this.mboundView0.setTag(null);

        // Stores this binding on the root view so that DataBindingUtil can find it from the view
        // later.
        setRootTag(root);

        // Schedules the first full binding pass.
        invalidateAll();

    }


    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Assigns rather than ORs, so any pending 1 or 2 bits are replaced by the full-refresh
            // bit; for example, 3 becomes 8.
            mDirtyFlags = 8;

        }

        // Passes the refresh on to the included title binding so that its bindings run again as
        // well.
        incTitle.invalidateAll();

        // Asks for executeBindings to run later instead of binding synchronously.
        requestRebind();

    }


    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            // Any nonzero value counts as pending: it is 8 after invalidateAll and 0 after
            // executeBindings.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        // Even when this binding has no bits of its own, pending work in the title binding makes
        // it report true.
        if (incTitle.hasPendingBindings()) {

            return true;

        }

        return false;

    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {


        boolean variableSet = true;

        // Ids 3 and 5 select the presenter and the view model. Any other id returns false so the
        // caller knows this layout lacks that variable, and a value of the wrong type throws
        // ClassCastException.
        if (3 == variableId) {
            setPresenter((DevicePresenter) variable);
        } else if (5 == variableId) {
            setViewModel((DeviceViewModel) variable);
        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void setPresenter(@Nullable DevicePresenter Presenter) {

        this.mPresenter = Presenter;

    }

    @Nullable

    public DevicePresenter getPresenter() {

        return mPresenter;

    }

    public void setViewModel(@Nullable DeviceViewModel ViewModel) {

        this.mViewModel = ViewModel;

    }

    @Nullable

    public DeviceViewModel getViewModel() {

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

            case 0:
                return onChangeIncTitle((cn.wz.smarthouse.databinding.TitleBarBinding) object, fieldId);
            case 1:
                return onChangeViewModel((DeviceViewModel) object, fieldId);
        }

        return false;

    }

    private boolean onChangeIncTitle(cn.wz.smarthouse.databinding.TitleBarBinding IncTitle, int fieldId) {

        // Only field id 0 is handled, and it ORs in bit 1, so 8 becomes 9; other ids return false
        // and leave the flags unchanged.
        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 1;

            }

            return true;

        }

        return false;

    }

    private boolean onChangeViewModel(DeviceViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // ORs in bit 2 and keeps any pending title bit, so 1 becomes 3.
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting happen together under the lock, so a change that arrives
            // during the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs the title binding's pending bindings immediately, as part of this pass.
        executeBindingsOn(incTitle);
    }


    /**
     * =========================================================================
     * JAVA API - Methods
     * =========================================================================
     */

    @NonNull

    public static ActivityDeviceXhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }


    @NonNull

    public static ActivityDeviceXhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        // DataBindingUtil picks the binding class from the layout id, and the cast holds because
        // this id maps to this class.
        return (ActivityDeviceXhBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.wz.smarthouse.R.layout.activity_device_xh, root, attachToRoot, bindingComponent);

    }


    @NonNull

    public static ActivityDeviceXhBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }


    @NonNull

    public static ActivityDeviceXhBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // Inflates with no parent, so no parent layout params are applied, and bind then checks
        // the root tag.
        return bind(inflater.inflate(cn.wz.smarthouse.R.layout.activity_device_xh, null, false), bindingComponent);

    }


    @NonNull

    public static ActivityDeviceXhBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }


    @NonNull

    public static ActivityDeviceXhBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // The root of this layout carries this tag. A view from another layout, or one with a null
        // tag, fails the check and throws an exception that names the tag found.
        if (!"layout/activity_device_xh_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new ActivityDeviceXhBinding(bindingComponent, view);

    }

}
