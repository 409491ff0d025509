/*
 * Binds the fragment_home layout to a HomePresenter and a HomeViewModel. Its RelativeLayout root
 * includes layout_home, and the class exposes four views found by id plus the nested
 * LayoutHomeBinding. The constructor maps the views, registers the nested binding and marks
 * everything dirty. Invalidation, pending-work checks, the lifecycle owner and execution are each
 * passed on to the nested binding, so the parent and the include refresh together. The dirty bits,
 * kept under the instance lock, are 0x1 when the include changes, 0x2 when the view model changes
 * and 0x8 for a full rebind.
 */
package cn.wz.smarthouse.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings("unchecked")
public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 holds one include, layout_home, and its binding goes in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_home"},
            new int[] {1},
            new int[] {cn.wz.smarthouse.R.layout.layout_home});
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot; for example, homeTV's id maps to 5, and the constructor
        // reads it back as bindings[5].
        sViewsWithIds.put(cn.wz.smarthouse.R.id.block, 2);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.add_room, 3);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.homeLL, 4);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.homeTV, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout addRoom;
    @NonNull
    public final android.view.View block;
    @Nullable
    public final cn.wz.smarthouse.databinding.LayoutHomeBinding home;
    @NonNull
    public final android.widget.LinearLayout homeLL;
    @NonNull
    public final android.widget.TextView homeTV;
    // variables
    @Nullable
    private cn.wz.smarthouse.mvvm.presenter.HomePresenter mPresenter;
    @Nullable
    private cn.wz.smarthouse.mvvm.vm.HomeViewModel mViewModel;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two observed local fields: 0 is the included binding and 1 the view model,
        // which is the order onFieldChange switches on.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addRoom = (android.widget.RelativeLayout) bindings[3];
        this.block = (android.view.View) bindings[2];
        this.home = (cn.wz.smarthouse.databinding.LayoutHomeBinding) bindings[1];
        // Registers the include as a child, so its notifications come back here as local field 0.
        setContainedBinding(this.home);
        this.homeLL = (android.widget.LinearLayout) bindings[4];
        this.homeTV = (android.widget.TextView) bindings[5];
        // The root RelativeLayout has no id, so it is held privately instead of exposed.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the 0x1 and 0x2 change bits; the include is invalidated as well,
                // so it also redraws in full.
                mDirtyFlags = 0x8L;
        }
        home.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts as pending here, even when this binding's own bits
        // are 0.
        if (home.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same ids as the grid binding: 3 for the presenter, 5 for the view model, and
        // any other id gives false.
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
        // Stores the reference without setting a dirty bit or requesting a rebind.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes the same lifecycle as this binding.
        home.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change in the include arrives as local field 0.
                return onChangeHome((cn.wz.smarthouse.databinding.LayoutHomeBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((cn.wz.smarthouse.mvvm.vm.HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHome(cn.wz.smarthouse.databinding.LayoutHomeBinding Home, int fieldId) {
        // Only BR._all from the include sets 0x1 and returns true; any other field id is ignored.
        if (fieldId == cn.wz.smarthouse.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.wz.smarthouse.mvvm.vm.HomeViewModel ViewModel, int fieldId) {
        // Only BR._all sets 0x2; for example, with 0x1 already set, the bits become 0x3.
        if (fieldId == cn.wz.smarthouse.BR._all) {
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
            // Clears the bits under the lock, then runs the include's pending bindings; no view of
            // this layout is written directly.
            mDirtyFlags = 0;
        }
        executeBindingsOn(home);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_home through DataBindingUtil, which attaches it to root only when
        // attachToRoot is true.
        return (FragmentHomeBinding)DataBindingUtil.<FragmentHomeBinding>inflate(inflater, cn.wz.smarthouse.R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses no parent and no attachment, then checks the tag through bind.
        return bind(inflater.inflate(cn.wz.smarthouse.R.layout.fragment_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fragment_home_0 is accepted; otherwise a RuntimeException
        // reports the tag it found.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
