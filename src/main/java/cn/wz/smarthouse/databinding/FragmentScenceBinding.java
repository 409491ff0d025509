/*
 * Binds the fragment_scence layout to a ScencePresenter and a ScenceViewModel. Its LinearLayout
 * root includes title_bar above a GridView found by id. The static inflate and bind methods check
 * the root tag before construction, and the constructor fills three slots, registers the title bar
 * binding and marks all dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each reach into the title bar binding as well. Change notifications set dirty
 * bits under the instance lock, and executeBindings clears them.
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
public class FragmentScenceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root holds the single include, title_bar, and its binding fills slot 1.
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {cn.wz.smarthouse.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The scences id points at slot 2, which the constructor casts to a GridView.
        sViewsWithIds.put(cn.wz.smarthouse.R.id.scences, 2);
    }
    // views
    @Nullable
    public final cn.wz.smarthouse.databinding.TitleBarBinding incTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.GridView scences;
    // variables
    @Nullable
    private cn.wz.smarthouse.mvvm.presenter.ScencePresenter mPresenter;
    @Nullable
    private cn.wz.smarthouse.mvvm.vm.ScenceViewModel mViewModel;

    public FragmentScenceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Local field 0 is the title bar binding and 1 the view model, as onFieldChange switches
        // on.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.incTitle = (cn.wz.smarthouse.databinding.TitleBarBinding) bindings[1];
        // Registers the title bar as a child binding so its changes come back as local field 0.
        setContainedBinding(this.incTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping; the GridView keeps its tag because it was found
        // by id.
        this.mboundView0.setTag(null);
        this.scences = (android.widget.GridView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 requests a full rebind here, and the title bar is invalidated alongside.
                mDirtyFlags = 0x8L;
        }
        incTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if the title bar still has work, even with this binding's bits at 0.
        if (incTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the ScencePresenter and id 5 the ScenceViewModel; other ids return false.
        if (3 == variableId) {
            setPresenter((cn.wz.smarthouse.mvvm.presenter.ScencePresenter) variable);
        }
        else if (5 == variableId) {
            setViewModel((cn.wz.smarthouse.mvvm.vm.ScenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable cn.wz.smarthouse.mvvm.presenter.ScencePresenter Presenter) {
        // Stores the reference only; no dirty bit is set.
        this.mPresenter = Presenter;
    }
    @Nullable
    public cn.wz.smarthouse.mvvm.presenter.ScencePresenter getPresenter() {
        return mPresenter;
    }

    public void setViewModel(@Nullable cn.wz.smarthouse.mvvm.vm.ScenceViewModel ViewModel) {
        // Stores the reference only; no rebind is requested.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public cn.wz.smarthouse.mvvm.vm.ScenceViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same lifecycle owner.
        incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the title bar and case 1 the view model; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncTitle((cn.wz.smarthouse.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((cn.wz.smarthouse.mvvm.vm.ScenceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncTitle(cn.wz.smarthouse.databinding.TitleBarBinding IncTitle, int fieldId) {
        // BR._all from the title bar sets 0x1; any other id is ignored and returns false.
        if (fieldId == cn.wz.smarthouse.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.wz.smarthouse.mvvm.vm.ScenceViewModel ViewModel, int fieldId) {
        // BR._all from the view model sets 0x2; for example, after both notifications the bits are
        // 0x3.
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
            // Clearing under the lock means a notification arriving during the pass sets new bits
            // for a later pass.
            mDirtyFlags = 0;
        }
        // Runs whatever the title bar has pending.
        executeBindingsOn(incTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentScenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentScenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_scence through DataBindingUtil, attaching it to root only when
        // attachToRoot is true.
        return (FragmentScenceBinding)DataBindingUtil.<FragmentScenceBinding>inflate(inflater, cn.wz.smarthouse.R.layout.fragment_scence, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentScenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentScenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then validated by bind.
        return bind(inflater.inflate(cn.wz.smarthouse.R.layout.fragment_scence, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentScenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentScenceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the root tag layout/fragment_scence_0; otherwise a RuntimeException carries the
        // actual tag.
        if (!"layout/fragment_scence_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentScenceBinding(bindingComponent, view);
    }
}
