/*
 * Exposes the views of the title_bar layout as public fields, with no data expressions attached. A
 * static table assigns seven view ids to binding slots 1 to 7, and the constructor reads those
 * slots out of mapBindings and casts them. invalidateAll, hasPendingBindings and executeBindings
 * only set and clear one dirty bit. Instances come from the inflate factories, or from bind on a
 * view already inflated from this layout.
 */
package cn.wz.smarthouse.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TitleBarBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.RelativeLayout incTitle;
    @NonNull
    public final android.widget.ImageView titleAddIv;
    @NonNull
    public final android.widget.LinearLayout titleAddLl;
    @NonNull
    public final android.widget.ImageView titleBackIv;
    @NonNull
    public final android.widget.LinearLayout titleBackLl;
    @NonNull
    public final android.widget.TextView titleEditTv;
    @NonNull
    public final android.widget.LinearLayout titleTextLl;
    @NonNull
    public final android.widget.TextView titleTextTv;
    // dirty flag
    private  long mDirtyFlags = -1L;

    static {
        // Each id gets a fixed slot. The field assignments in the constructor must use the same
        // numbers, for example title_edit_tv is slot 7 and is read as bindings[7].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.wz.smarthouse.R.id.title_back_ll, 1);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.title_back_iv, 2);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.title_text_ll, 3);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.title_text_tv, 4);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.title_add_ll, 5);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.title_add_iv, 6);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.title_edit_tv, 7);
    }
    public TitleBarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root RelativeLayout in slot 0 and the seven id-mapped views after it.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.incTitle = (android.widget.RelativeLayout) bindings[0];
        // The root is the only view whose tag is cleared here.
        this.incTitle.setTag(null);
        this.titleAddIv = (android.widget.ImageView) bindings[6];
        this.titleAddLl = (android.widget.LinearLayout) bindings[5];
        this.titleBackIv = (android.widget.ImageView) bindings[2];
        this.titleBackLl = (android.widget.LinearLayout) bindings[1];
        this.titleEditTv = (android.widget.TextView) bindings[7];
        this.titleTextLl = (android.widget.LinearLayout) bindings[3];
        this.titleTextTv = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Schedules the first pass with bit 0x1; until executeBindings runs, hasPendingBindings
        // returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and true is returned every time.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes are ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset under the lock, and no view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static TitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Default-component overloads delegate to the ones taking a DataBindingComponent. Those
        // with a parent inflate through DataBindingUtil; those without inflate detached and then
        // bind.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TitleBarBinding)android.databinding.DataBindingUtil.<TitleBarBinding>inflate(inflater, cn.wz.smarthouse.R.layout.title_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitleBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.wz.smarthouse.R.layout.title_bar, null, false), bindingComponent);
    }
    @NonNull
    public static TitleBarBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitleBarBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/title_bar_0" is accepted; any other tag, including null,
        // raises a RuntimeException.
        if (!"layout/title_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleBarBinding(bindingComponent, view);
    }
}
