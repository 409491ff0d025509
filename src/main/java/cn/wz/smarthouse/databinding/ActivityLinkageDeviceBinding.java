/*
 * Binds the linkage device list layout. mapBindings fills a 3-slot array holding the root
 * LinearLayout, the included title bar binding and the LRecyclerView, and the constructor casts
 * these into fields. mDirtyFlags is locked on this: invalidateAll and the change callbacks set
 * flags, hasPendingBindings reads them, and executeBindings zeroes them before running only the
 * title bar's bindings. The presenter and view model are held but applied to no view.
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

public class ActivityLinkageDeviceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final TitleBarBinding incTitle;

    @Nullable
    private LinkagePresenter mPresenter;
    @Nullable
    private LinkageViewModel mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LRecyclerView rv;
    /**
     * All bits set until the constructor's invalidateAll sets 8; flag 1 marks a title bar change
     * and flag 2 a view model change.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root and also the parent of the include, so the title bar takes slot 1 and
        // rv slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
    }

    public ActivityLinkageDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields, 0 for the title bar and 1 for the view model, matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = ActivityLinkageDeviceBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.incTitle = (TitleBarBinding) bindings[1];
        // Makes the title bar a child binding of this one.
        this.setContainedBinding(this.incTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rv = (LRecyclerView) bindings[2];
        this.setRootTag(root);
        // Called last because it dereferences incTitle, which must already be assigned.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // Rebinds the title bar as well; a null incTitle would throw here.
        this.incTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With its own flags at 0, pending work can only come from the title bar.
        return this.incTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3 and 5 route to the presenter and the view model, and others return false. A value
        // of a mismatched type throws ClassCastException at the cast.
        if (3 == variableId) {
            this.setPresenter((LinkagePresenter) variable);
        } else if (5 == variableId) {
            this.setViewModel((LinkageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable LinkagePresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Nullable
    public LinkagePresenter getPresenter() {
        return this.mPresenter;
    }

    /**
     * Only stores the view model; no dirty flag or rebind follows.
     */
    public void setViewModel(@Nullable LinkageViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public LinkageViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local field ids fall through and report no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeIncTitle((TitleBarBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModel((LinkageViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeIncTitle(TitleBarBinding IncTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(LinkageViewModel ViewModel, int fieldId) {
        // Only fieldId 0 counts: it ORs in flag 2, turning 8 into 10. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and zeroes the flags under the lock, so changes raised while binding set new
        // flags for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The title bar's bindings are the only ones executed; rv gets nothing from here.
        ActivityLinkageDeviceBinding.executeBindingsOn(this.incTitle);
    }

    @NonNull
    public static ActivityLinkageDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityLinkageDeviceBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLinkageDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityLinkageDeviceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_linkage_device, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLinkageDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityLinkageDeviceBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLinkageDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, then lets bind check the tag before constructing.
        return ActivityLinkageDeviceBinding.bind(inflater.inflate(R.layout.activity_linkage_device, null, false), component);
    }

    @NonNull
    public static ActivityLinkageDeviceBinding bind(@NonNull View view) {
        return ActivityLinkageDeviceBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLinkageDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects any view whose tag is not this layout's marker, throwing a RuntimeException that
        // shows the tag found.
        if (!"layout/activity_linkage_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLinkageDeviceBinding(component, view);
    }
}
