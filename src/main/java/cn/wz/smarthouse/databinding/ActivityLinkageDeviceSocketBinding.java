/*
 * Binds the socket linkage screen. A static id table and an include entry let mapBindings fill an
 * 8-slot array, which the constructor casts into view fields and a nested title bar binding.
 * mDirtyFlags is accessed under synchronized(this): invalidateAll sets 8, and the change callbacks
 * OR in 1 for the title bar and 2 for the view model. hasPendingBindings reports these flags, and
 * executeBindings clears them before running the title bar's bindings. The presenter and view
 * model are only stored.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.mvvm.presenter.LinkagePresenter;
import cn.wz.smarthouse.mvvm.vm.LinkageViewModel;

public class ActivityLinkageDeviceSocketBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button del;
    @NonNull
    public final TextView devicename;
    @NonNull
    public final Button finish;
    @NonNull
    public final RelativeLayout guestRoom;
    @Nullable
    public final TitleBarBinding incTitle;

    @Nullable
    private LinkagePresenter mPresenter;
    @Nullable
    private LinkageViewModel mViewModel;
    @NonNull
    public final SwitchView socket;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 8.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, 1 the LinearLayout holding the include, 2 the title bar and 3 to 7
        // the views put below, 8 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the constructor's casts, or a view lands in the wrong
        // field or fails its cast.
        sViewsWithIds.put(R.id.guest_room, 3);
        sViewsWithIds.put(R.id.devicename, 4);
        sViewsWithIds.put(R.id.socket, 5);
        sViewsWithIds.put(R.id.del, 6);
        sViewsWithIds.put(R.id.finish, 7);
    }

    public ActivityLinkageDeviceSocketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields, numbered as in onFieldChange: 0 for the title bar and 1 for
        // the view model.
        super(bindingComponent, root, 2);
        Object[] bindings = ActivityLinkageDeviceSocketBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.del = (Button) bindings[6];
        this.devicename = (TextView) bindings[4];
        this.finish = (Button) bindings[7];
        this.guestRoom = (RelativeLayout) bindings[3];
        this.incTitle = (TitleBarBinding) bindings[2];
        // Attaches the title bar as a child binding.
        this.setContainedBinding(this.incTitle);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the marker tag mapBindings read on this inner layout.
        this.mboundView1.setTag(null);
        this.socket = (SwitchView) bindings[5];
        this.setRootTag(root);
        // Last step, because it dereferences incTitle and schedules the first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any flags with 8, the full-invalidation flag.
            this.mDirtyFlags = 8;
        }
        // Also invalidates the title bar; incTitle is dereferenced without a check, so it must be
        // non-null.
        this.incTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true at once when any own flag is set; otherwise it defers to the title bar.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.incTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 routes to the presenter and 5 to the view model, with false for any other id. A
        // value of another type fails the cast.
        if (3 == variableId) {
            this.setPresenter((LinkagePresenter) variable);
        } else if (5 == variableId) {
            this.setViewModel((LinkageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores only; no rebind is requested.
     */
    public void setPresenter(@Nullable LinkagePresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Nullable
    public LinkagePresenter getPresenter() {
        return this.mPresenter;
    }

    public void setViewModel(@Nullable LinkageViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public LinkageViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar shares this binding's lifecycle owner.
        this.incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the title bar and 1 the view model; other ids fall through to false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeIncTitle((TitleBarBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModel((LinkageViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeIncTitle(TitleBarBinding IncTitle, int fieldId) {
        // fieldId 0 sets flag 1, so 8 becomes 9; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(LinkageViewModel ViewModel, int fieldId) {
        // fieldId 0 sets flag 2, so 9 would become 11.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen together under the lock; a change arriving afterwards sets
        // flags for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the title bar's bindings run; socket, devicename and the buttons are not updated
        // here.
        ActivityLinkageDeviceSocketBinding.executeBindingsOn(this.incTitle);
    }

    @NonNull
    public static ActivityLinkageDeviceSocketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityLinkageDeviceSocketBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLinkageDeviceSocketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityLinkageDeviceSocketBinding) DataBindingUtil.inflate(inflater, R.layout.activity_linkage_device_socket, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLinkageDeviceSocketBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityLinkageDeviceSocketBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLinkageDeviceSocketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, then passes through bind and its tag check.
        return ActivityLinkageDeviceSocketBinding.bind(inflater.inflate(R.layout.activity_linkage_device_socket, null, false), component);
    }

    @NonNull
    public static ActivityLinkageDeviceSocketBinding bind(@NonNull View view) {
        return ActivityLinkageDeviceSocketBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLinkageDeviceSocketBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view's tag must equal this layout's marker string; otherwise a RuntimeException
        // reports the tag found.
        if (!"layout/activity_linkage_device_socket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLinkageDeviceSocketBinding(component, view);
    }
}
