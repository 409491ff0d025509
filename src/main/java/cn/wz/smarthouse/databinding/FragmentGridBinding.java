/*
 * Binds the fragment_grid layout, whose only bound view is an LRecyclerView, to a HomePresenter
 * and a HomeViewModel. The static inflate and bind methods create instances, and bind first checks
 * the root's layout tag. The constructor maps the view and then marks everything dirty. One long
 * of dirty bits, guarded by the instance lock, is shared by three methods: invalidateAll and
 * onChangeViewModel set bits, and executeBindings reads and clears them.
 */
package cn.wz.smarthouse.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("unchecked")
public class FragmentGridBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
    // No view here is looked up by plain id, so there is no id-to-slot table, just as sIncludes
    // holds no included layouts.
    sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.github.jdsjlzx.recyclerview.LRecyclerView devicesRV;
    // variables
    @Nullable
    private cn.wz.smarthouse.mvvm.presenter.HomePresenter mPresenter;
    @Nullable
    private cn.wz.smarthouse.mvvm.vm.HomeViewModel mViewModel;

    public FragmentGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 is the number of observed local fields; field 0 is the view model, which
        // onFieldChange routes.
        super(bindingComponent, root, 1);
        // The result has a single slot, and slot 0 is the root, so devicesRV is the root view
        // passed in.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.devicesRV = (com.github.jdsjlzx.recyclerview.LRecyclerView) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.devicesRV.setTag(null);
        setRootTag(root);
        // Leaves the dirty bits at 0x4 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 marks a full rebind and sits above bit 0x1, which
                // view model changes use.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; for example, 0x1 after a view model
            // notification gives true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 selects the presenter and 5 the view model; any other id returns false. A
        // value of the wrong type throws ClassCastException, while null passes the cast.
        if (3 == variableId) {
            setPresenter((cn.wz.smarthouse.mvvm.presenter.HomePresenter) variable);
        }
        else if (5 == variableId) {
            setViewModel((cn.wz.smarthouse.mvvm.vm.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable cn.wz.smarthouse.mvvm.presenter.HomePresenter Presenter) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mPresenter = Presenter;
    }
    @Nullable
    public cn.wz.smarthouse.mvvm.presenter.HomePresenter getPresenter() {
        return mPresenter;
    }

    public void setViewModel(@Nullable cn.wz.smarthouse.mvvm.vm.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public cn.wz.smarthouse.mvvm.vm.HomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cn.wz.smarthouse.mvvm.vm.HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(cn.wz.smarthouse.mvvm.vm.HomeViewModel ViewModel, int fieldId) {
        // Only a fieldId equal to BR._all sets bit 0x1 and returns true; every other field id
        // returns false and leaves the bits alone.
        if (fieldId == cn.wz.smarthouse.BR._all) {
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
            // Reads and zeroes the bits in one locked step, so a change arriving afterwards sets
            // fresh bits for its own pass; no view is written here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_grid under root, attaching it only when attachToRoot
        // is true, and returns the binding it made.
        return (FragmentGridBinding)DataBindingUtil.<FragmentGridBinding>inflate(inflater, cn.wz.smarthouse.R.layout.fragment_grid, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so that the tag check
        // still applies.
        return bind(inflater.inflate(cn.wz.smarthouse.R.layout.fragment_grid, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGridBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_grid_0; any other tag, null included, throws
        // a RuntimeException that names the tag found.
        if (!"layout/fragment_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGridBinding(bindingComponent, view);
    }
}
