/*
 * Wraps an inflated dialog_list tree, exposing its LRecyclerView as the public field rv. Nothing
 * is observed and no expressions are evaluated. A rebind pass only takes and clears the dirty
 * flag, and setVariable accepts any id without storing anything. The static inflate and bind
 * methods create instances, and bind checks the root's layout tag first.
 */
package cn.wz.smarthouse.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds references to the list dialog's views: the root and its LRecyclerView. No variables or
 * expressions are bound; MDialog fills the list through its own adapter.
 */
public class DialogListBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.github.jdsjlzx.recyclerview.LRecyclerView rv;
    // dirty flag
    private  long mDirtyFlags = -1L;

    static {
        // Maps the list's id to slot 1, with the root at 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.wz.smarthouse.R.id.rv, 1);
    }
    public DialogListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, so onFieldChange never has a case to match.
        super(bindingComponent, root, 0);
        // Two slots: the root plus the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared.
        this.mboundView0.setTag(null);
        this.rv = (com.github.jdsjlzx.recyclerview.LRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one bit this binding uses stands for a full refresh.
                mDirtyFlags = 0x1L;
        }
        // Queues a pass; it does not run executeBindings now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending only while the flag is non-zero; there is no child binding to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    }
    @NonNull
    public static DialogListBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogListBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dialog_list into root, attaching when attachToRoot is true.
        return (DialogListBinding)android.databinding.DataBindingUtil.<DialogListBinding>inflate(inflater, cn.wz.smarthouse.R.layout.dialog_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogListBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, so the tag check still applies.
        return bind(inflater.inflate(cn.wz.smarthouse.R.layout.dialog_list, null, false), bindingComponent);
    }
    @NonNull
    public static DialogListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogListBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view's tag is "layout/dialog_list_0"; a null tag also throws.
        if (!"layout/dialog_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogListBinding(bindingComponent, view);
    }
}
