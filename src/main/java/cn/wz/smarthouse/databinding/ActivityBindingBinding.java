/*
 * Binds the activity_binding layout: a root LinearLayout with an included title_bar, a
 * MyScrollview and two LinearLayout and LRecyclerView pairs, all exposed as fields for the
 * activity to work with. The constructor places each view by its slot, links the include and marks
 * everything dirty. This class sets no properties on those views itself; executeBindings clears
 * the dirty bits and runs only the title binding. A SetPresenter and a SetViewModel are held for
 * the layout, and change callbacks record their bits in mDirtyFlags under the instance lock.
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

public class ActivityBindingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout bindedLL;
    @NonNull
    public final LRecyclerView bindedLRV;
    @NonNull
    public final LinearLayout canBindLL;
    @NonNull
    public final LRecyclerView canBindLRV;
    @Nullable
    public final TitleBarBinding incTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-work bits: 1 for a title binding change, 2 for a view model change, 8 for a full
     * rebind. The initial -1 has every bit set until invalidateAll in the constructor replaces it
     * with 8.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private SetPresenter mPresenter;
    @Nullable
    private SetViewModel mViewModel;
    @NonNull
    public final MyScrollview sv;

    static {
        // Seven slots: 0 is the root, 1 the title_bar include, and 2 to 6 the views with ids
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Maps each view id to its slot, so mapBindings places sv at 2, the canBind pair at 3 and
        // 4 and the binded pair at 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv, 2);
        sViewsWithIds.put(R.id.canBindLL, 3);
        sViewsWithIds.put(R.id.canBindLRV, 4);
        sViewsWithIds.put(R.id.bindedLL, 5);
        sViewsWithIds.put(R.id.bindedLRV, 6);
    }

    public ActivityBindingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: id 0 is the title binding and id 1 the view model, as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast depends on the slot numbers in sViewsWithIds; if a view in the layout changes
        // type, the cast fails here with ClassCastException.
        this.bindedLL = (LinearLayout) bindings[5];
        this.bindedLRV = (LRecyclerView) bindings[6];
        this.canBindLL = (LinearLayout) bindings[3];
        this.canBindLRV = (LRecyclerView) bindings[4];
        this.incTitle = (TitleBarBinding) bindings[1];
        setContainedBinding(this.incTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sv = (MyScrollview) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags, so earlier bits are replaced by the full-rebind bit 8.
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
        // Id 3 goes to the presenter, id 5 to the view model, and any other id returns false. A
        // value of the wrong type for 3 or 5 throws ClassCastException.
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
        // Stores the reference only; nothing is marked dirty and no rebind is requested.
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
        // Passes the owner on so the title binding observes under the same lifecycle.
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
        // Field id 0 sets bit 1 and returns true; other ids return false without touching the
        // flags.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(SetViewModel ViewModel, int fieldId) {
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
            // The snapshot and reset happen under the lock so a change during execution sets bits
            // for the next pass. For example, a title change and a view model change give 1 | 2 =
            // 3, which is cleared to 0 here.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.incTitle);
    }

    @NonNull
    public static ActivityBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBindingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_binding, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_binding, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; a null or other tag throws
        // with the tag in the message.
        if ("layout/activity_binding_0".equals(view.getTag())) {
            return new ActivityBindingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
