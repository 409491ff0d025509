/*
 * Binds the activity_binding_sence layout: a root LinearLayout with an included title_bar exposed
 * as incTitle and a GridView exposed as scences. Construction maps the three slots, links the
 * include and marks everything dirty so a rebind is requested. executeBindings clears the dirty
 * bits and runs only the title binding, so the grid is left to the activity. A DevicePresenter and
 * a DeviceViewModel are held for the layout, and change callbacks record bits in mDirtyFlags under
 * the instance lock.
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
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.mvvm.presenter.DevicePresenter;
import cn.wz.smarthouse.mvvm.vm.DeviceViewModel;

public class ActivityBindingSenceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final TitleBarBinding incTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-work bits: 1 for a title binding change, 2 for a view model change, 8 for a full
     * rebind. Starting at -1 sets every bit until invalidateAll in the constructor replaces it
     * with 8.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private DevicePresenter mPresenter;
    @NonNull
    public final GridView scences;
    @Nullable
    private DeviceViewModel mViewModel;

    static {
        // Three slots: 0 is the root, 1 the title_bar include and 2 the grid found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Puts the view with id scences into slot 2 during mapBindings.
        sViewsWithIds.put(R.id.scences, 2);
    }

    public ActivityBindingSenceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: id 0 is the title binding and id 1 the view model, as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.incTitle = (TitleBarBinding) bindings[1];
        setContainedBinding(this.incTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The cast relies on slot 2 holding a GridView; any other view type in the layout throws
        // ClassCastException here.
        this.scences = (GridView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so earlier bits are replaced by bit 8.
            this.mDirtyFlags = 8L;
        }
        this.incTitle.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title binding also makes this binding report pending work.
        if (this.incTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 sets the presenter and id 5 the view model; any other id returns false. A value of
        // the wrong type for 3 or 5 throws ClassCastException.
        if (3 == variableId) {
            setPresenter((DevicePresenter) variable);
        } else if (5 != variableId) {
            return false;
        } else {
            setViewModel((DeviceViewModel) variable);
        }
        return true;
    }

    public void setPresenter(@Nullable DevicePresenter Presenter) {
        // Keeps the reference only; no dirty bit is set and no rebind is requested.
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

    @Override // android.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title binding observes under the same owner.
        this.incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override // android.databinding.ViewDataBinding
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

    private boolean onChangeIncTitle(TitleBarBinding IncTitle, int fieldId) {
        // Field id 0 sets bit 1 and returns true; other ids return false and leave the flags
        // alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(DeviceViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a change during execution sets bits for
            // the next pass. For example, a title change plus a view model change give 1 | 2 = 3,
            // cleared to 0 here.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.incTitle);
    }

    @NonNull
    public static ActivityBindingSenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingSenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBindingSenceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_binding_sence, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindingSenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingSenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_binding_sence, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindingSenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingSenceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; a null or other tag throws with the tag in
        // the message.
        if ("layout/activity_binding_sence_0".equals(view.getTag())) {
            return new ActivityBindingSenceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
