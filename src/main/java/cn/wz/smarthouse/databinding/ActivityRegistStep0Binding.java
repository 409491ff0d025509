/*
 * Binds the activity_regist_step0 layout to typed fields: a root LinearLayout with an included
 * title bar, a phone EditText and a Button. The static inflate and bind methods create the
 * instance. The constructor fills a four-slot array from the view tree, wires the title bar as a
 * child and marks the binding dirty. A LoginPresenter and a LoginViewModel can be stored through
 * setVariable. Change notifications set bits in a lock-guarded flag word, and executeBindings
 * takes and resets those bits before running the title bar's bindings.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.mvvm.presenter.LoginPresenter;
import cn.wz.smarthouse.mvvm.vm.LoginViewModel;

public class ActivityRegistStep0Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 the included title bar, and 2 and 3 the id-matched views.
        // The include entry puts the title_bar binding found under slot 0 into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] { "title_bar" },
                new int[] { 1 },
                new int[] { R.layout.title_bar });
        // Id-to-slot table used by mapBindings. regist_phone goes to 2 and regist_btn to 3,
        // matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.regist_phone, 2);
        sViewsWithIds.put(R.id.regist_btn, 3);
    }
    @Nullable
    private LoginPresenter mPresenter;
    @Nullable
    private LoginViewModel mViewModel;

    /**
     * Pending-work bits: 0x1 for the title bar, 0x2 for the view model and 8 set by invalidateAll.
     * The -1 start sets all bits, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final TitleBarBinding incTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Button registBtn;
    @NonNull
    public final EditText registPhone;
    public ActivityRegistStep0Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed-object slots, addressed as localFieldId 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.incTitle = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child so it rebinds and receives the lifecycle owner
        // through this binding.
        setContainedBinding(this.incTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root now that bind has verified it and mapping is done.
        this.mboundView0.setTag(null);
        this.registBtn = (Button) bindings[3];
        this.registPhone = (EditText) bindings[2];
        setRootTag(root);
        // Sets the dirty flags, invalidates the title bar and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes happen under this object's lock, which executeBindings also holds when it takes
        // the flags.
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        incTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any own bit counts as pending work. Only when there is none is the title bar asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setPresenter((LoginPresenter) variable);
        }
        else if (5 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter only. No flag is set and no rebind is requested, unlike the change path
     * through onFieldChange.
     */
    public void setPresenter(@Nullable LoginPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    @Nullable
    public LoginPresenter getPresenter() {
        return mPresenter;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar is handed the same lifecycle owner.
        incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by slot: 0 to the title bar handler, 1 to the view model handler.
        // Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncTitle((TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncTitle(TitleBarBinding IncTitle, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true. Any other field id returns false with the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        // Same rule as for the title bar, but fieldId 0 sets bit 0x2.
        if (fieldId == 0) {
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
            // Reads and zeroes the flags in one locked step, so bits set by a change during this
            // pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass consists only of executing the title bar's bindings.
        executeBindingsOn(incTitle);
    }
    
    @NonNull
    public static ActivityRegistStep0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegistStep0Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then calls bind, which verifies the root tag.
        return bind(inflater.inflate(R.layout.activity_regist_step0, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegistStep0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegistStep0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent, when given, supplies layout params, and attachToRoot decides whether the
        // view is added to it.
        return (ActivityRegistStep0Binding)DataBindingUtil.<ActivityRegistStep0Binding>inflate(inflater, R.layout.activity_regist_step0, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegistStep0Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegistStep0Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without exactly this tag, including a null tag, throws a RuntimeException that
        // reports the tag seen.
        if (!"layout/activity_regist_step0_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegistStep0Binding(bindingComponent, view);
    }
}
