/*
 * Binds the fragment_me layout to a MePresenter and a MeViewModel. Its LinearLayout root includes
 * title_bar, and the class exposes seven views found by id plus the nested TitleBarBinding. The
 * static inflate and bind methods build an instance after checking the root tag, and the
 * constructor maps nine slots. The included binding is kept in step on invalidation, pending
 * checks, lifecycle owner and execution. Dirty bits 0x1, 0x2 and 0x8 stand for a title bar change,
 * a view model change and a full rebind, and they are read and cleared under the instance lock.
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
public class FragmentMeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // title_bar is included in the root (slot 0), and its binding is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {cn.wz.smarthouse.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot; for example, item_exit maps to 8, which the constructor
        // casts to a RelativeLayout as itemExit.
        sViewsWithIds.put(cn.wz.smarthouse.R.id.img_head, 2);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.acc, 3);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.item_help, 4);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.item_contact, 5);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.item_changepsw, 6);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.item_aboutme, 7);
        sViewsWithIds.put(cn.wz.smarthouse.R.id.item_exit, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView acc;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imgHead;
    @Nullable
    public final cn.wz.smarthouse.databinding.TitleBarBinding incTitle;
    @NonNull
    public final android.widget.RelativeLayout itemAboutme;
    @NonNull
    public final android.widget.RelativeLayout itemChangepsw;
    @NonNull
    public final android.widget.RelativeLayout itemContact;
    @NonNull
    public final android.widget.RelativeLayout itemExit;
    @NonNull
    public final android.widget.RelativeLayout itemHelp;
    // variables
    @Nullable
    private cn.wz.smarthouse.mvvm.presenter.MePresenter mPresenter;
    @Nullable
    private cn.wz.smarthouse.mvvm.vm.MeViewModel mViewModel;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: 0 is incTitle and 1 the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.acc = (android.widget.TextView) bindings[3];
        this.imgHead = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.incTitle = (cn.wz.smarthouse.databinding.TitleBarBinding) bindings[1];
        // Makes incTitle a child binding, so its notifications arrive as local field 0 and set bit
        // 0x1.
        setContainedBinding(this.incTitle);
        this.itemAboutme = (android.widget.RelativeLayout) bindings[7];
        this.itemChangepsw = (android.widget.RelativeLayout) bindings[6];
        this.itemContact = (android.widget.RelativeLayout) bindings[5];
        this.itemExit = (android.widget.RelativeLayout) bindings[8];
        this.itemHelp = (android.widget.RelativeLayout) bindings[4];
        // The root LinearLayout is bound privately because it has no id of its own.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root's tag so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to exactly 0x8, dropping any earlier 0x1 or 0x2, and invalidates the
                // title bar too.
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
        // The title bar's own pending work also makes this binding report true.
        if (incTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 sets the MePresenter and id 5 the MeViewModel; a mismatched type fails the cast,
        // and any other id returns false.
        if (3 == variableId) {
            setPresenter((cn.wz.smarthouse.mvvm.presenter.MePresenter) variable);
        }
        else if (5 == variableId) {
            setViewModel((cn.wz.smarthouse.mvvm.vm.MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable cn.wz.smarthouse.mvvm.presenter.MePresenter Presenter) {
        // Only keeps the reference; nothing is marked dirty or scheduled.
        this.mPresenter = Presenter;
    }
    @Nullable
    public cn.wz.smarthouse.mvvm.presenter.MePresenter getPresenter() {
        return mPresenter;
    }

    public void setViewModel(@Nullable cn.wz.smarthouse.mvvm.vm.MeViewModel ViewModel) {
        // Only keeps the reference, so a rebind does not follow from this call alone.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public cn.wz.smarthouse.mvvm.vm.MeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same lifecycle owner as this binding.
        incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 or 1 is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncTitle((cn.wz.smarthouse.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((cn.wz.smarthouse.mvvm.vm.MeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncTitle(cn.wz.smarthouse.databinding.TitleBarBinding IncTitle, int fieldId) {
        // The title bar sets 0x1 only for BR._all; other field ids return false.
        if (fieldId == cn.wz.smarthouse.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.wz.smarthouse.mvvm.vm.MeViewModel ViewModel, int fieldId) {
        // For example, a BR._all notification from the view model ORs in 0x2, so
        // hasPendingBindings returns true until executeBindings clears it.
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
            // After this the bits are 0; the pass then only runs the title bar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_me under root through DataBindingUtil and returns the binding it
        // creates.
        return (FragmentMeBinding)DataBindingUtil.<FragmentMeBinding>inflate(inflater, cn.wz.smarthouse.R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and is not attached, so the caller must add it to
        // a hierarchy.
        return bind(inflater.inflate(cn.wz.smarthouse.R.layout.fragment_me, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged anything other than layout/fragment_me_0, or with no tag, makes this throw
        // a RuntimeException.
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeBinding(bindingComponent, view);
    }
}
