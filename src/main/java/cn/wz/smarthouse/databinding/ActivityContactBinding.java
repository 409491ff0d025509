/*
 * Binds the activity_contact layout: a root LinearLayout that includes a title_bar layout, plus
 * two RelativeLayout items found by id. The static tables tell mapBindings which slot each view
 * fills, the constructor casts those slots into fields, and invalidateAll queues the first pass. A
 * pass copies and clears the dirty bits, then runs the included title binding; the presenter and
 * view model given through setVariable are held but not written into any view here. Dirty state
 * lives in mDirtyFlags, guarded by locking on this, and invalidation, pending checks and lifecycle
 * owner are all passed on to the title binding.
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

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.mvvm.presenter.MePresenter;
import cn.wz.smarthouse.mvvm.vm.MeViewModel;

public class ActivityContactBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 the included title, 2 and 3 the id-tagged items; the root
        // in slot 0 is the parent whose include fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Slot numbers here must match the casts in the constructor, or a view lands in the wrong
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_msg, 2);
        sViewsWithIds.put(R.id.item_help, 3);
    }
    // views
    @Nullable
    public final TitleBarBinding incTitle;
    @NonNull
    public final RelativeLayout itemHelp;
    @NonNull
    public final RelativeLayout itemMsg;
    // variables
    @Nullable
    private MePresenter mPresenter;
    @Nullable
    private MeViewModel mViewModel;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observable field ids, 0 for incTitle and 1 for the view model, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.incTitle = (TitleBarBinding) bindings[1];
        // Registers the title as a child binding so its pending work runs together with this one.
        setContainedBinding(this.incTitle);
        this.itemHelp = (RelativeLayout) bindings[3];
        this.itemMsg = (RelativeLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root view itself; its plain tag is cleared once the slots are mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks this binding and the title as dirty and asks for the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so bits set during the pass survive for the next one;
        // the local copy is not read afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The only work of a pass is to flush the included title binding.
        executeBindingsOn(incTitle);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8 alone.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: bits 0x1 and 0x2 set by onFieldChange are dropped in
            // favour of this single bit.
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
        // Pending if either this binding or the included title still has work.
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
            // An object of another type throws ClassCastException here.
            setPresenter((MePresenter) variable);
        }
        else if (5 == variableId) {
            setViewModel((MeViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable MePresenter Presenter) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mPresenter = Presenter;

    }
    @Nullable
    public MePresenter getPresenter() {
        return mPresenter;
    }

    public void setViewModel(@Nullable MeViewModel ViewModel) {
        this.mViewModel = ViewModel;

    }
    @Nullable
    public MeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title on the same lifecycle owner as this binding.
        incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId uses the two ids reserved in the constructor; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncTitle((TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((MeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncTitle(TitleBarBinding incTitle, int fieldId) {
        // fieldId 0 stands for the whole object; it sets bit 0x1 and returns true, while other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MeViewModel ViewModel, int fieldId) {
        // Same rule as the title, but sets bit 0x2 for the view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent, so its layout params apply when
        // attaching.
        return (ActivityContactBinding)DataBindingUtil.inflate(inflater, R.layout.activity_contact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_contact, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout; a view with no tag throws with the message
        // ending in "null".
        if (!"layout/activity_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContactBinding(bindingComponent, view);
    }
}
