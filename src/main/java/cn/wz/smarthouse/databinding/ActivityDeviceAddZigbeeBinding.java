/*
 * Binds the activity_device_add_zigbee layout: a RelativeLayout root holding an inner LinearLayout
 * that includes title_bar, plus a drawee image, a scan LinearLayout, a hint TextView and an
 * LRecyclerView found by id. Static tables drive mapBindings into seven slots, the constructor
 * casts them to fields, and invalidateAll schedules the first pass. Each pass copies and clears
 * mDirtyFlags under a lock and then only runs the title binding, so the device presenter and view
 * model stored through setVariable are not pushed into any view. Invalidation, pending checks and
 * the lifecycle owner are passed on to the included title.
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
import cn.wz.smarthouse.mvvm.presenter.DevicePresenter;
import cn.wz.smarthouse.mvvm.vm.DeviceViewModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ActivityDeviceAddZigbeeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 root, 1 the inner LinearLayout, 2 the included title, 3 to 6 the
        // id-tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include belongs to slot 1, not the root, so the title sits inside the inner
        // LinearLayout.
        sIncludes.setIncludes(1,
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {R.layout.title_bar});
        // These slot numbers must match the casts in the constructor; a mismatch puts a view in
        // the wrong field or fails the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.draweeView, 3);
        sViewsWithIds.put(R.id.scanLL, 4);
        sViewsWithIds.put(R.id.hint, 5);
        sViewsWithIds.put(R.id.deviceLRV, 6);
    }
    // views
    @NonNull
    public final LRecyclerView deviceLRV;
    @NonNull
    public final SimpleDraweeView draweeView;
    @NonNull
    public final TextView hint;
    @Nullable
    public final TitleBarBinding incTitle;
    @NonNull
    public final LinearLayout scanLL;
    // variables
    @Nullable
    private DevicePresenter mPresenter;
    @Nullable
    private DeviceViewModel mViewModel;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityDeviceAddZigbeeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves observable field ids 0 for incTitle and 1 for the view model, the two cases
        // handled in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.deviceLRV = (LRecyclerView) bindings[6];
        this.draweeView = (SimpleDraweeView) bindings[3];
        this.hint = (TextView) bindings[5];
        this.incTitle = (TitleBarBinding) bindings[2];
        // Registers the title as a child so its pending bindings are run and checked with this
        // one.
        setContainedBinding(this.incTitle);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Both untagged containers, slot 0 and slot 1, have their plain tags cleared after
        // mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.scanLL = (LinearLayout) bindings[4];
        setRootTag(root);
        // Flags this binding and the title dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one lock keeps bits set during the pass for a later
        // pass; the copy is not read further.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // All a pass does is flush the included title.
        executeBindingsOn(incTitle);
    }
    /**
     * Every bit set at first; invalidateAll in the constructor overwrites it with 0x8.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any 0x1 or 0x2 bits from onFieldChange with this bit alone.
            mDirtyFlags = 0x8L;
        }
        incTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if the title has work, even when this binding's flags are zero.
        if (incTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: presenter, 5: viewModel
        if (3 == variableId) {
            // A value of another type throws ClassCastException.
            setPresenter((DevicePresenter) variable);
        }
        else if (5 == variableId) {
            setViewModel((DeviceViewModel) variable);
        }
        else {
            // Any id other than 3 or 5 yields false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable DevicePresenter Presenter) {
        // Only keeps the reference; nothing is marked dirty and no rebind is queued.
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
        // Passes the same owner to the included title.
        incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the two reserved in the constructor; others return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncTitle((TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((DeviceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncTitle(TitleBarBinding incTitle, int fieldId) {
        // fieldId 0 means the whole title changed: sets bit 0x1 and returns true; other fields are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DeviceViewModel ViewModel, int fieldId) {
        // Whole view model change sets bit 0x2; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static ActivityDeviceAddZigbeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceAddZigbeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the parent, so attachToRoot and layout params are
        // honoured.
        return (ActivityDeviceAddZigbeeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_device_add_zigbee, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDeviceAddZigbeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceAddZigbeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_device_add_zigbee, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDeviceAddZigbeeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceAddZigbeeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from another layout; the message shows the tag found, e.g. "null" for
        // an untagged view.
        if (!"layout/activity_device_add_zigbee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeviceAddZigbeeBinding(bindingComponent, view);
    }
}
