/*
 * Binds the activity_about layout, a root LinearLayout that includes a title_bar layout exposed as
 * incTitle. The constructor maps the inflated tree into slots, links the include and calls
 * invalidateAll, which marks everything dirty and requests a rebind. executeBindings later clears
 * the bits and runs the title binding. A MePresenter and a MeViewModel are held for the layout,
 * and change callbacks set bits in mDirtyFlags under the instance lock.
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
import cn.wz.smarthouse.mvvm.presenter.MePresenter;
import cn.wz.smarthouse.mvvm.vm.MeViewModel;

public class ActivityAboutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final TitleBarBinding incTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit set of pending work: 1 marks a title binding change, 2 a view model change and 8 a full
     * rebind. Starting at -1 sets every bit until the constructor's invalidateAll replaces the
     * value with 8.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private MePresenter mPresenter;
    @Nullable
    private MeViewModel mViewModel;

    static {
        // Two slots: slot 0 is the root, and the root's include of R.layout.title_bar, tagged
        // title_bar, fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = null;
    }

    public ActivityAboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observed local fields, matching ids 0 (incTitle) and 1 (view
        // model) in onFieldChange.
        super(bindingComponent, root, 2);
        // The slot layout follows sIncludes, so bindings[0] is the root view and bindings[1] the
        // title binding.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.incTitle = (TitleBarBinding) bindings[1];
        setContainedBinding(this.incTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any earlier bits collapse into the single full-rebind
            // bit 8.
            this.mDirtyFlags = 8L;
        }
        this.incTitle.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding counts too, so false means both levels are
        // clean.
        if (this.incTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 selects the presenter and id 5 the view model; any other id returns false to report
        // that the variable is not declared here.
        if (3 == variableId) {
            setPresenter((MePresenter) variable);
        } else if (5 != variableId) {
            return false;
        } else {
            setViewModel((MeViewModel) variable);
        }
        return true;
    }

    public void setPresenter(@Nullable MePresenter Presenter) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mPresenter = Presenter;
    }

    @Nullable
    public MePresenter getPresenter() {
        return this.mPresenter;
    }

    public void setViewModel(@Nullable MeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public MeViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override // android.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title binding observes under the same owner as this one.
        this.incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncTitle((TitleBarBinding) object, fieldId);
            case 1:
                return onChangeViewModel((MeViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncTitle(TitleBarBinding IncTitle, int fieldId) {
        // Only field id 0 counts, setting bit 1; any other id leaves the flags alone and returns
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(MeViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock lets a change that arrives while bindings run
            // set fresh bits for the next pass. For example, invalidateAll followed by a view
            // model change leaves 8 | 2 = 10, which is reset here to 0.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.incTitle);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAboutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_about, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; a null or different tag, such as a view
        // from another layout, throws with the tag in the message.
        if ("layout/activity_about_0".equals(view.getTag())) {
            return new ActivityAboutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
