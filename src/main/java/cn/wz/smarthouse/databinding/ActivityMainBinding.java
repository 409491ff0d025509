/*
 * Connects the activity_main view tree, a pager and a tab indicator, to a main presenter and view
 * model. The static id table places the two views in slots 1 and 2 of the array that mapBindings
 * returns. The constructor copies those slots into fields and leaves the binding dirty. The
 * presenter and view model are only stored through setVariable or the setters. A synchronized
 * dirty-flag mask is set by invalidateAll and onChangeViewModel, read by hasPendingBindings and
 * cleared by executeBindings, which writes nothing to the views.
 */
package cn.wz.smarthouse.databinding;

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
import cn.wz.smarthouse.mvvm.presenter.MainPresenter;
import cn.wz.smarthouse.mvvm.vm.MainViewModel;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

/**
 * Binding for the activity_main layout: the page pager over the bottom tab indicator under a
 * LinearLayout root. There is no title bar; each tab's fragment draws its own.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot count must equal the array size passed to mapBindings: 0 root, 1 pager, 2 tab
        // indicator.
        sIncludes = null;
        // Maps each view id to its slot; a view whose id is absent here is not captured in any
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp, 1);
        sViewsWithIds.put(R.id.tabIndicator, 2);
    }
    @Nullable
    private MainPresenter mPresenter;
    @Nullable
    private MainViewModel mViewModel;

    /**
     * All bits set at first, so hasPendingBindings is true from the start, before invalidateAll
     * replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final FixedIndicatorView tabIndicator;
    @NonNull
    public final SViewPager vp;
    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields: index 0 for the view model.
        super(bindingComponent, root, 1);
        // Returns one entry per slot: index 0 the LinearLayout root, 1 the pager, 2 the indicator.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once mapping has used it.
        this.mboundView0.setTag(null);
        this.tabIndicator = (FixedIndicatorView) bindings[2];
        this.vp = (SViewPager) bindings[1];
        // Links the root view back to this binding so it can be looked up from the view.
        setRootTag(root);
        // Sets the flags to 0x4 and requests a rebind, so a first executeBindings pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 4, outside the 0x1 bit set by a view-model change.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: 0x4 after construction, 0x5 after a view-model change, 0 after
            // executeBindings; only 0 reports no pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 takes a MainPresenter and id 5 a MainViewModel; a wrong type throws
        // ClassCastException, and any other id returns false without touching either field.
        if (3 == variableId) {
            setPresenter((MainPresenter) variable);
        }
        else if (5 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable MainPresenter Presenter) {
        // Plain assignment: it neither sets dirty bits nor schedules a rebind.
        this.mPresenter = Presenter;
    }
    @Nullable
    public MainPresenter getPresenter() {
        return mPresenter;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is handled; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MainViewModel ViewModel, int fieldId) {
        // Field id 0 ORs in bit 0x1 and returns true; other field ids return false and change
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Nothing is bound; this only clears the flags so hasPendingBindings turns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to DataBindingUtil's default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, and routes the view through bind so the tag check
        // is applied.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which adds the new view to root when attachToRoot is true.
        return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // Uses the default component for the same tag check.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views that were not inflated from activity_main by throwing a
        // RuntimeException that names the tag found.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            // A view without a tag reaches this line too, because equals on null is false.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
