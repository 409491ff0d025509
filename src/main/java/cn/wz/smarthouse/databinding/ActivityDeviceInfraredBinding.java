/*
 * Binds the activity_device_infrared layout. It maps a root LinearLayout, an included title_bar
 * binding and the deviceLRV list out of one index array built when the binding is constructed.
 * Pending work is kept in mDirtyFlags under a lock on this object. Title bar and view model change
 * callbacks, and invalidateAll, set bits in it; executeBindings empties it and then flushes the
 * title bar's own bindings. The presenter and view model are plain references. Construction goes
 * through the static inflate and bind factories, and bind rejects views whose layout tag does not
 * match.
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

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.mvvm.presenter.DevicePresenter;
import cn.wz.smarthouse.mvvm.vm.DeviceViewModel;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ActivityDeviceInfraredBinding extends ViewDataBinding {
    /**
     * The title_bar layout included in view 0 goes to index 1 of a three-entry bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the view with id deviceLRV at index 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LRecyclerView deviceLRV;
    @Nullable
    public final TitleBarBinding incTitle;
    /**
     * Accessed only inside synchronized(this); bits 1 and 2 come from change callbacks and bit 8
     * from invalidateAll.
     */
    private long mDirtyFlags;
    @Nullable
    private DevicePresenter mPresenter;
    @Nullable
    private DeviceViewModel mViewModel;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deviceLRV, 2);
    }

    public ActivityDeviceInfraredBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: 0 is the title bar and 1 is the view model.
        super(bindingComponent, root, 2);
        // -1 sets every bit, so the first pass sees the whole layout as changed.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.deviceLRV = (LRecyclerView) bindings[2];
        this.incTitle = (TitleBarBinding) bindings[1];
        // Lets title bar changes reach this binding through observed slot 0.
        setContainedBinding(this.incTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag that bind used to recognise this layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 8 and also invalidates the included title bar before it schedules
     * a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.incTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this mask under the lock, then falls back to the title bar, so pending work in either
     * one yields true.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.incTitle.hasPendingBindings();
    }

    /**
     * Variable ids 3 and 5 select the presenter and the view model; other ids leave both unchanged
     * and return false. A mistyped value fails on its cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setPresenter((DevicePresenter) variable);
        } else if (5 != variableId) {
            return false;
        } else {
            setViewModel((DeviceViewModel) variable);
        }
        return true;
    }

    /**
     * Assignment only; no dirty bit is set and no rebind is scheduled.
     */
    public void setPresenter(@Nullable DevicePresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Nullable
    public DevicePresenter getPresenter() {
        return this.mPresenter;
    }

    public void setViewModel(@Nullable DeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public DeviceViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Passes the owner on to the title bar so both bindings share one lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.incTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps observed slot 0 to the title bar handler and slot 1 to the view model handler; other
     * slots return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncTitle((TitleBarBinding) object, fieldId);
            case 1:
                return onChangeViewModel((DeviceViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncTitle(TitleBarBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Field id 0 adds bit 2; any other id changes nothing and returns false.
     */
    private boolean onChangeViewModel(DeviceViewModel object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Takes and clears the mask in one locked step, then runs the title bar's pending bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.incTitle);
    }

    @NonNull
    public static ActivityDeviceInfraredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil resolves the layout id to this class and attaches the view to the parent
     * when attachToParent is true.
     */
    @NonNull
    public static ActivityDeviceInfraredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDeviceInfraredBinding) DataBindingUtil.inflate(inflater, R.layout.activity_device_infrared, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityDeviceInfraredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceInfraredBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates through bind.
        return bind(inflater.inflate(R.layout.activity_device_infrared, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDeviceInfraredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceInfraredBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws RuntimeException instead of building a binding.
        if ("layout/activity_device_infrared_0".equals(view.getTag())) {
            return new ActivityDeviceInfraredBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
