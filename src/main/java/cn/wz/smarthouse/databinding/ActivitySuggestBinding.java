/*
 * Gives typed access to the views of an inflated activity_suggest tree: the suggestion EditText,
 * the submit Button and the included title bar's own binding. The constructor maps the tree into
 * numbered slots and links the title bar binding as a child. It then queues a first rebind. After
 * that, invalidation, pending checks, lifecycle owners and rebind passes are each handed on to
 * that child. Presenter and view model only pass through setVariable or their setters into fields.
 * The static inflate and bind methods build instances, and bind refuses any view whose tag does
 * not name this layout.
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

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.mvvm.presenter.MePresenter;
import cn.wz.smarthouse.mvvm.vm.MeViewModel;

/**
 * Binding for the activity_suggest layout: a root LinearLayout holding an included title bar, the
 * suggestion text field and the submit button.
 */
public class ActivitySuggestBinding extends ViewDataBinding {
    /**
     * Include table: for root slot 0 it records a single title_bar include, placed in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the slots where mapBindings stores those views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 the included title bar, 2 the text field and 3 the button.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] { "title_bar" },
                new int[] { 1 },
                new int[] { R.layout.title_bar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.suggestET, 2);
        sViewsWithIds.put(R.id.registBtn, 3);
    }
    @Nullable
    private MePresenter mPresenter;
    @Nullable
    private MeViewModel mViewModel;

    /**
     * -1 sets every bit, so the binding counts as fully dirty until the constructor's
     * invalidateAll replaces the value with 8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final TitleBarBinding incTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Button registBtn;
    @NonNull
    public final EditText suggestET;
    public ActivitySuggestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable local fields; onFieldChange handles local ids 0 and 1.
        super(bindingComponent, root, 2);
        // Returns a 4-element array, one entry per slot in the static tables; slot 1 holds the
        // title bar's binding rather than a View, hence the cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.incTitle = (TitleBarBinding) bindings[1];
        // Links the title bar as a child, so its rebind requests are routed through this binding.
        setContainedBinding(this.incTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Root is slot 0; its layout tag, which bind() checked, is cleared now that mapBindings
        // has read the tree.
        this.mboundView0.setTag(null);
        this.registBtn = (Button) bindings[3];
        this.suggestET = (EditText) bindings[2];
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last because invalidateAll dereferences incTitle, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 is kept apart from 0x1 and 0x2, which field changes use.
                mDirtyFlags = 8L;
        }
        incTitle.invalidateAll();
        // Only schedules a pass; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setPresenter((MePresenter) variable);
        }
        else if (5 == variableId) {
            setViewModel((MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is raised and no rebind is requested.
     */
    public void setPresenter(@Nullable MePresenter Presenter) {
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
        incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncTitle((TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((MeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 raises bit 0x1 and reports a change; any other property id is ignored.
     */
    private boolean onChangeIncTitle(TitleBarBinding IncTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(incTitle);
    }
    
    @NonNull
    public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes through bind, so the layout tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.activity_suggest, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and attaches it when attachToRoot is true.
        return (ActivitySuggestBinding)DataBindingUtil.<ActivitySuggestBinding>inflate(inflater, R.layout.activity_suggest, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySuggestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySuggestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails as well, since equals is called on the literal.
        if (!"layout/activity_suggest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySuggestBinding(bindingComponent, view);
    }
}
