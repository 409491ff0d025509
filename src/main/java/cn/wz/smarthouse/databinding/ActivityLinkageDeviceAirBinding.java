/*
 * Binds the air-conditioner linkage screen's layout to Java fields. A static table maps each view
 * id to a slot, and the constructor has mapBindings fill a 17-slot array. It then casts each slot
 * into a public view field and wraps the included title bar as a nested binding. Change state
 * lives in mDirtyFlags, guarded by synchronized(this): invalidateAll and the change callbacks set
 * flags, hasPendingBindings reads them, and executeBindings clears them and runs the title bar's
 * bindings. The presenter and view model are only stored, and instances come from the static
 * inflate and bind factories.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.mvvm.presenter.LinkagePresenter;
import cn.wz.smarthouse.mvvm.vm.LinkageViewModel;

public class ActivityLinkageDeviceAirBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button del;
    @NonNull
    public final Button finish;
    @NonNull
    public final RelativeLayout guestRoom;
    @Nullable
    public final TitleBarBinding incTitle;
    @NonNull
    public final TextView model;

    @Nullable
    private LinkagePresenter mPresenter;
    @Nullable
    private LinkageViewModel mViewModel;
    @NonNull
    public final SwitchView socket;
    @NonNull
    public final TextView temp;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final RelativeLayout modelRL;
    @NonNull
    public final ImageView tempMinus;
    @NonNull
    public final ImageView tempPlus;
    @NonNull
    public final RelativeLayout stateRL;
    @NonNull
    public final RelativeLayout tempRL;
    @NonNull
    public final TextView wind;
    @NonNull
    public final ImageView windMinus;
    @NonNull
    public final ImageView windPlus;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 8. Flag 1
     * marks a title bar change, flag 2 a view model change and flag 8 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        // 17 slots: 0 is the root RelativeLayout, 1 the LinearLayout holding the include, 2 the
        // title bar binding, and 3 to 16 the views put below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        // Each put pairs a view id with its slot; these slots must match the casts in the
        // constructor, or a view lands in the wrong field or fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stateRL, 3);
        sViewsWithIds.put(R.id.socket, 4);
        sViewsWithIds.put(R.id.modelRL, 5);
        sViewsWithIds.put(R.id.model, 6);
        sViewsWithIds.put(R.id.tempRL, 7);
        sViewsWithIds.put(R.id.tempMinus, 8);
        sViewsWithIds.put(R.id.temp, 9);
        sViewsWithIds.put(R.id.tempPlus, 10);
        sViewsWithIds.put(R.id.guest_room, 11);
        sViewsWithIds.put(R.id.windMinus, 12);
        sViewsWithIds.put(R.id.wind, 13);
        sViewsWithIds.put(R.id.windPlus, 14);
        sViewsWithIds.put(R.id.del, 15);
        sViewsWithIds.put(R.id.finish, 16);
    }

    public ActivityLinkageDeviceAirBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields: 0 for the title bar and 1 for the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = ActivityLinkageDeviceAirBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.del = (Button) bindings[15];
        this.finish = (Button) bindings[16];
        this.guestRoom = (RelativeLayout) bindings[11];
        this.incTitle = (TitleBarBinding) bindings[2];
        // Registers the title bar as a child binding of this one.
        this.setContainedBinding(this.incTitle);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings read to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.model = (TextView) bindings[6];
        this.modelRL = (RelativeLayout) bindings[5];
        this.socket = (SwitchView) bindings[4];
        this.stateRL = (RelativeLayout) bindings[3];
        this.temp = (TextView) bindings[9];
        this.tempMinus = (ImageView) bindings[8];
        this.tempPlus = (ImageView) bindings[10];
        this.tempRL = (RelativeLayout) bindings[7];
        this.wind = (TextView) bindings[13];
        this.windMinus = (ImageView) bindings[12];
        this.windPlus = (ImageView) bindings[14];
        this.setRootTag(root);
        // Runs last because invalidateAll dereferences incTitle and schedules the first rebind, so
        // every field must already be assigned.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier flags are replaced by the full-invalidation
            // flag 8.
            this.mDirtyFlags = 8;
        }
        // Cascades into the title bar so it rebinds too; incTitle must be non-null here, since it
        // is dereferenced without a check.
        this.incTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any own flag answers true at once; only when the flags are 0, as right after
            // executeBindings, does the result come from the title bar.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.incTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 selects the presenter and 5 the view model; any other id returns false. A
        // value of the wrong type fails the cast with a ClassCastException.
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
     * Stores the reference only; it sets no dirty flag and requests no rebind.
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
        // Passes the owner on so the included title bar shares this binding's lifecycle.
        this.incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar and 1 the view model; any other id reports no change.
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
        // Only fieldId 0 marks the title bar dirty, with flag 1; other field ids return false and
        // leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(LinkageViewModel ViewModel, int fieldId) {
        // Same rule for the view model with flag 2: flags of 8 after construction become 8 | 2 =
        // 10.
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
        // Reads and zeroes the flags in one locked step, so a change reported during binding sets
        // fresh flags for the next pass instead of being lost; 10 becomes 0 here.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The only work done is running the title bar's pending bindings; none of this class's own
        // view fields are updated.
        ActivityLinkageDeviceAirBinding.executeBindingsOn(this.incTitle);
    }

    @NonNull
    public static ActivityLinkageDeviceAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; the four-argument overload does the inflation.
        return ActivityLinkageDeviceAirBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLinkageDeviceAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding for that layout.
        return (ActivityLinkageDeviceAirBinding) DataBindingUtil.inflate(inflater, R.layout.activity_linkage_device_air, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLinkageDeviceAirBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityLinkageDeviceAirBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLinkageDeviceAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // applies here too.
        return ActivityLinkageDeviceAirBinding.bind(inflater.inflate(R.layout.activity_linkage_device_air, null, false), component);
    }

    @NonNull
    public static ActivityLinkageDeviceAirBinding bind(@NonNull View view) {
        return ActivityLinkageDeviceAirBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLinkageDeviceAirBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view's tag must equal this layout's marker string; any other tag, or none, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_linkage_device_air_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLinkageDeviceAirBinding(component, view);
    }
}
