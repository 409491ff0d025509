/*
 * Holds direct references to the views of the layout_home layout without binding any data to them.
 * A static table maps seven view ids to binding slots 1 to 7, and the constructor casts each slot
 * into its public field. The dirty-flag methods keep the usual rebind cycle even though
 * executeBindings has nothing to update. Callers get instances from the inflate or bind factories
 * and then work with the view fields directly.
 */
package cn.wz.smarthouse.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutHomeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.LinearLayout contentHome;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView roombg;
    @NonNull
    public final android.support.design.widget.TabLayout tabs;
    @NonNull
    public final android.widget.TextView temp;
    @NonNull
    public final android.widget.RelativeLayout tempRL;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;
    @NonNull
    public final android.widget.TextView wet;
    @NonNull
    public final android.widget.RelativeLayout wetRL;
    // dirty flag
    private  long mDirtyFlags = -1L;

    static {
        // Slot numbers index the array returned by mapBindings. Slot 0 is left for the root, which
        // is reached without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.wz.smarthouse.R.id.roombg, 1);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.tempRL, 2);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.temp, 3);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.wetRL, 4);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.wet, 5);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.tabs, 6);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.viewpager, 7);
    }
    public LayoutHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots in total: the root plus the seven id-mapped views. The casts below take each
        // slot by its number from the table, not by declaration order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contentHome = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped views keep theirs.
        this.contentHome.setTag(null);
        this.roombg = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.tabs = (android.support.design.widget.TabLayout) bindings[6];
        this.temp = (android.widget.TextView) bindings[3];
        this.tempRL = (android.widget.RelativeLayout) bindings[2];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[7];
        this.wet = (android.widget.TextView) bindings[5];
        this.wetRL = (android.widget.RelativeLayout) bindings[4];
        setRootTag(root);
        // Sets the single dirty bit 0x1, so hasPendingBindings reports true until the first
        // executeBindings runs.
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
        // No variables are declared, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes mark nothing dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // executeBindings only takes and clears the flags under the lock, since no view depends on
        // a bound value.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static LayoutHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Without a component, the factories use DataBindingUtil's default one. The overloads that
        // take a parent inflate through DataBindingUtil; the parentless ones inflate with a null
        // root and then call bind.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutHomeBinding)android.databinding.DataBindingUtil.<LayoutHomeBinding>inflate(inflater, cn.wz.smarthouse.R.layout.layout_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.wz.smarthouse.R.layout.layout_home, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHomeBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view's plain tag must equal "layout/layout_home_0", or a RuntimeException naming the
        // actual tag is thrown before any binding is built.
        if (!"layout/layout_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutHomeBinding(bindingComponent, view);
    }
}
