/*
 * Binds the activity_device_setting layout. The root RelativeLayout holds a LinearLayout that
 * contains the included title_bar binding, and the layout also holds a name field, room selector,
 * two mutiPoint containers, a hint and the del and finish buttons. All views are taken by index
 * from one array built in the constructor. mDirtyFlags, guarded by a lock on this object, collects
 * pending work from the title bar and view model callbacks and from invalidateAll. executeBindings
 * clears the mask and runs the title bar's bindings. Presenter and view model are plain
 * references, and instances come from static factories that check the root view's layout tag.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.mvvm.presenter.DevicePresenter;
import cn.wz.smarthouse.mvvm.vm.DeviceViewModel;

public class ActivityDeviceSettingBinding extends ViewDataBinding {
    /**
     * Eleven slots; the title_bar layout included inside view 1 (the inner LinearLayout) is stored
     * at index 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places each id-bearing view at indices 3 to 10, in the order listed below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button del;
    @NonNull
    public final Button finish;
    @NonNull
    public final TextView hint;
    @Nullable
    public final TitleBarBinding incTitle;
    /**
     * Uses bit 1 for the title bar, bit 2 for the view model and bit 8 for invalidateAll; all
     * access is inside synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private DevicePresenter mPresenter;
    @Nullable
    private DeviceViewModel mViewModel;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout mutiPoint;
    @NonNull
    public final LinearLayout mutiPoint0;
    @NonNull
    public final EditText name;
    @NonNull
    public final RelativeLayout roomRL;
    @NonNull
    public final TextView selectRoom;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.roomRL, 4);
        sViewsWithIds.put(R.id.select_room, 5);
        sViewsWithIds.put(R.id.mutiPoint, 6);
        sViewsWithIds.put(R.id.hint, 7);
        sViewsWithIds.put(R.id.mutiPoint0, 8);
        sViewsWithIds.put(R.id.del, 9);
        sViewsWithIds.put(R.id.finish, 10);
    }

    public ActivityDeviceSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots, numbered 0 for the title bar and 1 for the view model, as
        // onFieldChange expects.
        super(bindingComponent, root, 2);
        // Starts with every bit set so nothing is treated as already bound.
        this.mDirtyFlags = -1;
        // One walk of the tree fills all eleven entries; each cast below relies on the indices set
        // in the static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.del = (Button) bindings[9];
        this.finish = (Button) bindings[10];
        this.hint = (TextView) bindings[7];
        this.incTitle = (TitleBarBinding) bindings[2];
        // Registers the title bar as a child binding so its changes come in through slot 0.
        setContainedBinding(this.incTitle);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, the tag that bind matches on.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // The inner LinearLayout is also bound by index, so its tag is cleared as well.
        this.mboundView1.setTag(null);
        this.mutiPoint = (LinearLayout) bindings[6];
        this.mutiPoint0 = (LinearLayout) bindings[8];
        this.name = (EditText) bindings[3];
        this.roomRL = (RelativeLayout) bindings[4];
        this.selectRoom = (TextView) bindings[5];
        setRootTag(root);
        // Resets the mask to bit 8 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Bit 8 stands apart from the change bits 1 and 2, and invalidating the title bar here means
     * both bindings rebind together.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.incTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports this binding's own dirty state first; only a zero mask defers to the title bar.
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
     * Id 3 stores the presenter and id 5 the view model, and null is allowed for either. Other ids
     * return false, and a value of the wrong type throws ClassCastException.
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
     * Only keeps the reference; it neither marks the mask nor requests a rebind.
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
     * Forwards the owner so the title bar observes under the same lifecycle as this binding.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.incTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot numbers match the two observed slots reserved in the constructor; any other slot
     * returns false.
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

    /**
     * Only field id 0 counts: it ORs in bit 1, so with bit 2 already set from a view model change
     * the mask becomes 3.
     */
    private boolean onChangeIncTitle(TitleBarBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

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
     * The snapshot and reset happen under the lock, and the title bar's bindings run after the
     * lock is released.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.incTitle);
    }

    @NonNull
    public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil picks this class from the layout id and attaches to the parent only if
     * attachToParent is true.
     */
    @NonNull
    public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDeviceSettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_device_setting, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent or attachment and passes the root view to bind for the tag check.
     */
    @NonNull
    public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_device_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDeviceSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the tag equals "layout/activity_device_setting_0", so a view
     * from another layout never reaches the index casts.
     */
    @NonNull
    public static ActivityDeviceSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_device_setting_0".equals(view.getTag())) {
            return new ActivityDeviceSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
