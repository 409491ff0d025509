/*
 * Binds the activity_binding_select layout: a root LinearLayout with an included title_bar exposed
 * as incTitle and an LRecyclerView exposed as canBindLRV. Construction maps the three slots, links
 * the include and marks everything dirty so a rebind is requested. This class sets nothing on the
 * recycler view itself; executeBindings clears the dirty bits and runs only the title binding. A
 * SetPresenter and a SetViewModel are held for the layout, and change callbacks record bits in
 * mDirtyFlags under the instance lock.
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
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;
import cn.wz.smarthouse.mvvm.vm.SetViewModel;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ActivityBindingSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LRecyclerView canBindLRV;
    @Nullable
    public final TitleBarBinding incTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-work bits: 1 for a title binding change, 2 for a view model change, 8 for a full
     * rebind. The initial -1 sets every bit until the constructor's invalidateAll replaces it with
     * 8.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private SetPresenter mPresenter;
    @Nullable
    private SetViewModel mViewModel;

    static {
        // Three slots: 0 is the root, 1 the title_bar include and 2 the recycler view found by id
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Puts the view with id canBindLRV into slot 2 during mapBindings.
        sViewsWithIds.put(R.id.canBindLRV, 2);
    }

    public ActivityBindingSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: 0 for the title binding and 1 for the view model, matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The cast relies on slot 2 holding an LRecyclerView; a different view type in the layout
        // throws ClassCastException here.
        this.canBindLRV = (LRecyclerView) bindings[2];
        this.incTitle = (TitleBarBinding) bindings[1];
        setContainedBinding(this.incTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, so any earlier bits collapse into bit 8.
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
        // Work pending in the title binding also counts as pending here.
        if (this.incTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 sets the presenter, id 5 the view model; other ids return false, telling the caller
        // the variable is unknown to this layout.
        if (3 == variableId) {
            setPresenter((SetPresenter) variable);
        } else if (5 != variableId) {
            return false;
        } else {
            setViewModel((SetViewModel) variable);
        }
        return true;
    }

    public void setPresenter(@Nullable SetPresenter Presenter) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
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

    @Override // android.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included title binding shares this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override // android.databinding.ViewDataBinding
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
        // Field id 0 sets bit 2 and returns true; other ids leave the flags unchanged and return
        // false.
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
            // Read and reset under the lock so a change during execution is kept for the next
            // pass. For example, invalidateAll gives 8, and a later view model change makes it 8 |
            // 2 = 10; this resets it to 0.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.incTitle);
    }

    @NonNull
    public static ActivityBindingSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBindingSelectBinding) DataBindingUtil.inflate(inflater, R.layout.activity_binding_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindingSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_binding_select, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindingSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; a null or different tag throws
        // with the tag in the message.
        if ("layout/activity_binding_select_0".equals(view.getTag())) {
            return new ActivityBindingSelectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
