/*
 * Binds the activity_device layout: a root LinearLayout that includes title_bar, holding an empty
 * view and a custom scroll view with two sections, each a LinearLayout paired with an
 * LRecyclerView. Static tables drive mapBindings into eight slots, the constructor casts them into
 * fields, and invalidateAll schedules the first pass. A pass copies and clears mDirtyFlags under a
 * lock and only runs the title binding, so the presenter and view model stored through setVariable
 * are not pushed into any view. Pending checks, invalidation and the lifecycle owner are all
 * passed on to the included title.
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
import cn.wz.smarthouse.common.widget.MyScrollview;
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;
import cn.wz.smarthouse.mvvm.vm.SetViewModel;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ActivityDeviceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 root, 1 empty view, 2 included title, 3 scroll view, then 4 to 7 the two
        // section containers and their lists.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root in slot 0 holds the include, which fills slot 2, while slot 1 goes to the empty
        // view by id.
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {R.layout.title_bar});
        // Slot numbers must match the casts in the constructor or the casts fail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.sv, 3);
        sViewsWithIds.put(R.id.zigbeeLL, 4);
        sViewsWithIds.put(R.id.zigbeeLRV, 5);
        sViewsWithIds.put(R.id.infraredLL, 6);
        sViewsWithIds.put(R.id.infraredLRV, 7);
    }
    // views
    @Nullable
    public final View emptyView;
    @Nullable
    public final TitleBarBinding incTitle;
    @NonNull
    public final LinearLayout infraredLL;
    @NonNull
    public final LRecyclerView infraredLRV;
    @NonNull
    public final MyScrollview sv;
    @NonNull
    public final LinearLayout zigbeeLL;
    @NonNull
    public final LRecyclerView zigbeeLRV;
    // variables
    @Nullable
    private SetPresenter mPresenter;
    @Nullable
    private SetViewModel mViewModel;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable field ids, 0 for incTitle and 1 for the view model, matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Typed as plain View, so any kind of view with id empty_view fits this field.
        this.emptyView = (View) bindings[1];
        this.incTitle = (TitleBarBinding) bindings[2];
        // Registers the title as a child so its bindings run and report pending work with this
        // one.
        setContainedBinding(this.incTitle);
        this.infraredLL = (LinearLayout) bindings[6];
        this.infraredLRV = (LRecyclerView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root itself; its plain tag is cleared once the slots are set.
        this.mboundView0.setTag(null);
        this.sv = (MyScrollview) bindings[3];
        this.zigbeeLL = (LinearLayout) bindings[4];
        this.zigbeeLRV = (LRecyclerView) bindings[5];
        setRootTag(root);
        // Marks this binding and the title dirty and asks for the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under one lock so bits set mid-pass wait for the next pass;
        // the copy is not used later.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Flushing the included title is the whole pass.
        executeBindingsOn(incTitle);
    }
    /**
     * All bits set at first; the constructor's invalidateAll then leaves only 0x8.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any 0x1 or 0x2 bits are replaced.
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
        // Reports pending when only the title still has work.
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
            // A non-SetPresenter value throws ClassCastException.
            setPresenter((SetPresenter) variable);
        }
        else if (5 == variableId) {
            setViewModel((SetViewModel) variable);
        }
        else {
            // Other ids return false so the caller sees the variable was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable SetPresenter Presenter) {
        // Stores the reference only; no dirty bit and no rebind request.
        this.mPresenter = Presenter;

    }
    @Nullable
    public SetPresenter getPresenter() {
        return mPresenter;
    }

    public void setViewModel(@Nullable SetViewModel ViewModel) {
        // Same as the presenter: stored, with no view refresh triggered.
        this.mViewModel = ViewModel;

    }
    @Nullable
    public SetViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included title the same lifecycle owner.
        incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the ids reserved in the constructor; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncTitle((TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((SetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncTitle(TitleBarBinding incTitle, int fieldId) {
        // fieldId 0 is a whole-object change: sets bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SetViewModel ViewModel, int fieldId) {
        // Whole view model change sets bit 0x2 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the parent, so layout params and attachToRoot
        // apply.
        return (ActivityDeviceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_device, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout throws, naming the tag found, such as "null".
        if (!"layout/activity_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeviceBinding(bindingComponent, view);
    }
}
