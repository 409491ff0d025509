/*
 * Binds the activity_regist_step1 layout to typed fields: a root LinearLayout with an included
 * title bar, a hint TextView, a code EditText, a counter TextView, a password EditText and a
 * Button. Construction goes through the static inflate or bind methods. The constructor fills a
 * seven-slot array from the tree, makes the title bar a child binding and marks everything dirty.
 * setVariable stores a LoginPresenter or LoginViewModel. Observed changes set bits in a
 * lock-guarded flag word that executeBindings reads and clears before running the title bar's
 * bindings.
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
import android.widget.TextView;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.mvvm.presenter.LoginPresenter;
import cn.wz.smarthouse.mvvm.vm.LoginViewModel;

public class ActivityRegistStep1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root, 1 the title bar include, and 2 through 6 the id-matched
        // views. The include entry places the title_bar binding found inside slot 0 into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] { "title_bar" },
                new int[] { 1 },
                new int[] { R.layout.title_bar });
        // Each id here maps to one slot: reg_hint 2, input_code 3, counter 4, input_psw 5 and
        // regist_btn 6. The constructor's casts read the same indexes, so the table and the casts
        // must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reg_hint, 2);
        sViewsWithIds.put(R.id.input_code, 3);
        sViewsWithIds.put(R.id.counter, 4);
        sViewsWithIds.put(R.id.input_psw, 5);
        sViewsWithIds.put(R.id.regist_btn, 6);
    }
    @Nullable
    private LoginPresenter mPresenter;
    @Nullable
    private LoginViewModel mViewModel;

    /**
     * Pending-work bits: 0x1 from title bar changes, 0x2 from view model changes and 8 from
     * invalidateAll. Starting at -1 sets every bit, so work is pending before the first
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView counter;
    @Nullable
    public final TitleBarBinding incTitle;
    @NonNull
    public final EditText inputCode;
    @NonNull
    public final EditText inputPsw;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView regHint;
    @NonNull
    public final Button registBtn;
    public ActivityRegistStep1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed-object slots, seen as localFieldId 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.counter = (TextView) bindings[4];
        this.incTitle = (TitleBarBinding) bindings[1];
        // The title bar becomes a child binding, so its passes and lifecycle owner are driven from
        // here.
        setContainedBinding(this.incTitle);
        this.inputCode = (EditText) bindings[3];
        this.inputPsw = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, which bind checked, once every view is in its field.
        this.mboundView0.setTag(null);
        this.regHint = (TextView) bindings[2];
        this.registBtn = (Button) bindings[6];
        setRootTag(root);
        // Dirties this binding and the title bar and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This object's lock guards every write to the flags and the read-and-clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        incTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first; only when none are set is the title bar asked for pending
        // work.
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
     * Only keeps the reference. It neither sets a dirty bit nor schedules a rebind.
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
        // The title bar is given the same lifecycle owner so its observers share it.
        incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 routes to the title bar handler and slot 1 to the view model handler. Any other
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncTitle((TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncTitle(TitleBarBinding IncTitle, int fieldId) {
        // A change with fieldId 0 sets bit 0x1 and is reported as handled. Other field ids return
        // false and set nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        // Same rule for the view model: fieldId 0 sets bit 0x2.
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
            // Takes and clears the flags together under the lock, so a change landing mid-pass
            // sets new bits rather than being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass has no work besides running the title bar's bindings.
        executeBindingsOn(incTitle);
    }
    
    @NonNull
    public static ActivityRegistStep1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegistStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then calls bind, which enforces the tag check.
        return bind(inflater.inflate(R.layout.activity_regist_step1, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegistStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegistStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the optional parent supplying layout params, attaches only
        // when attachToRoot is true, and returns the binding.
        return (ActivityRegistStep1Binding)DataBindingUtil.<ActivityRegistStep1Binding>inflate(inflater, R.layout.activity_regist_step1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegistStep1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegistStep1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's own tag. Anything else, a null tag included, throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_regist_step1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegistStep1Binding(bindingComponent, view);
    }
}
