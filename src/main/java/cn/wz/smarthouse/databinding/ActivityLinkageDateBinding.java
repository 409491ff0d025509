/*
 * Binds the activity_linkage_date layout to code. The constructor splits the inflated views into
 * three slots, keeps the list and the included title bar as public fields, and schedules a first
 * bind. A presenter and a view model can be set as variables, but executeBindings runs only the
 * title bar's bindings. Dirty state lives in mDirtyFlags under this object's lock: field changes
 * OR bits into it, invalidateAll resets it to 8, and executeBindings clears it before the title
 * bar is rebound. The static inflate and bind methods build an instance either from the layout
 * resource or from a view whose tag names this layout.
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
import cn.wz.smarthouse.mvvm.presenter.LinkagePresenter;
import cn.wz.smarthouse.mvvm.vm.LinkageViewModel;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds activity_linkage_date: a root LinearLayout, an included title bar and the dateLRV list, with a
 * presenter and a view model as variables.
 */
public class ActivityLinkageDateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LRecyclerView dateLRV;
    @Nullable
    public final TitleBarBinding incTitle;
    private long mDirtyFlags;
    @Nullable
    private LinkagePresenter mPresenter;
    @Nullable
    private LinkageViewModel mViewModel;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // 3 binding slots: 0 is the root, 1 the included title_bar and 2 to 2 the views with ids
        // listed below. The count passed to mapBindings below must match.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Parent index 0 places the include inside the root, so slot 1 receives a TitleBarBinding
        // built from R.layout.title_bar rather than a bare view.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // While mapBindings walks the tree, it matches each view's id against this table, so
        // dateLRV lands in slot 2.
        sViewsWithIds.put(R.id.dateLRV, 2);
    }

    public ActivityLinkageDateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields, matching the cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Minus one sets every bit; invalidateAll at the end replaces this with 8, so a first bind
        // stays pending.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dateLRV = (LRecyclerView) bindings[2];
        this.incTitle = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child binding, so its changes come back here as local field
        // 0.
        setContainedBinding(this.incTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings matched on. setRootTag then stores this binding
        // on the root view so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of ORing them, invalidates the included title bar as well, then
     * schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.incTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or, failing that, when the title
     * bar has work pending. The lock is released before the child is asked.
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
     * Generated variable ids map here: 3 is the presenter and 5 the view model, and any other id
     * returns false. A value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setPresenter((LinkagePresenter) variable);
        } else if (5 != variableId) {
            return false;
        } else {
            setViewModel((LinkageViewModel) variable);
        }
        return true;
    }

    /**
     * Stores the reference only; it sets no dirty bit and requests no rebind.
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

    /**
     * Forwards the owner so that the included title bar observes the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.incTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * A true result tells the base class to schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncTitle((TitleBarBinding) object, fieldId);
            case 1:
                return onChangeViewModel((LinkageViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, a change to the whole object, marks anything. For example, with flags at 8
     * it ORs in bit 1, giving 9.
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

    private boolean onChangeViewModel(LinkageViewModel object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Swapping the flags to zero under the lock lets a change that arrives during the bind set
     * fresh bits for the next pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.incTitle);
    }

    /**
     * Inflating through DataBindingUtil with a parent takes layout params from the parent, and
     * attachToParent decides whether the view is added to it.
     */
    @NonNull
    public static ActivityLinkageDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLinkageDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLinkageDateBinding) DataBindingUtil.inflate(inflater, R.layout.activity_linkage_date, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityLinkageDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches, then lets bind check the tag on the root.
     */
    @NonNull
    public static ActivityLinkageDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_linkage_date, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLinkageDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag layout/activity_linkage_date_0 marks the root of this layout. Any other tag, null
     * included, throws; a view without a tag gives a message ending in view:null.
     */
    @NonNull
    public static ActivityLinkageDateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_linkage_date_0".equals(view.getTag())) {
            return new ActivityLinkageDateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
