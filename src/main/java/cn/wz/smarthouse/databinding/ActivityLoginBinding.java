/*
 * Connects the activity_login view tree to a login presenter and view model. The static tables
 * tell mapBindings which slot each view with an id goes into. The constructor copies those slots
 * into final fields and marks the binding dirty, and executeBindings later clears the dirty bits
 * without writing to any view. The presenter and view model are only stored, through setVariable
 * or their setters, so callers can read them back. A dirty-flag bitmask, guarded by synchronizing
 * on this, is shared by invalidateAll, onChangeViewModel, hasPendingBindings and executeBindings.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.mvvm.presenter.LoginPresenter;
import cn.wz.smarthouse.mvvm.vm.LoginViewModel;

/**
 * Binding for the activity_login layout: phone and password fields, the login button and the
 * register and forgot-password links under a LinearLayout root. There is no title bar.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot count must equal the array size passed to mapBindings: 0 root, 1 phone, 2
        // password, 3 login button, 4 register link, 5 forgot-password link.
        sIncludes = null;
        // Keys are view ids and values are slot indices in the array that mapBindings returns; a
        // view whose id is missing here gets no slot and no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone, 1);
        sViewsWithIds.put(R.id.psw, 2);
        sViewsWithIds.put(R.id.loginBtn, 3);
        sViewsWithIds.put(R.id.regist, 4);
        sViewsWithIds.put(R.id.forget, 5);
    }
    @Nullable
    private LoginPresenter mPresenter;
    @Nullable
    private LoginViewModel mViewModel;

    /**
     * Starts at -1, every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView forget;
    @NonNull
    public final Button loginBtn;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText phone;
    @NonNull
    public final EditText psw;
    @NonNull
    public final TextView regist;
    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields: index 0 for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.forget = (TextView) bindings[5];
        this.loginBtn = (Button) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the "layout/activity_login_0" tag that bind matched, after mapBindings has read
        // it.
        this.mboundView0.setTag(null);
        this.phone = (EditText) bindings[1];
        this.psw = (EditText) bindings[2];
        this.regist = (TextView) bindings[4];
        // Stores this binding on the root view so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Narrows the flags from -1 to 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 4, outside the 0x1 bit set by a view-model change.
                mDirtyFlags = 0x4L;
        }
        // Called outside the synchronized block, so the lock is held only while the flags are
        // written.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. After construction the flags are 0x4, and after a view-model
            // change they are 0x4 | 0x1 = 0x5; only executeBindings sets them back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(5, vm) casts vm to LoginViewModel, stores it and returns true, and
        // an object of another type throws ClassCastException. An unknown id such as 7 is ignored
        // and returns false.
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

    public void setPresenter(@Nullable LoginPresenter Presenter) {
        // Only stores the reference, which may be null; no dirty bit is set and no rebind is
        // requested.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed local field, matching the 1 passed to the super constructor;
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets 0x1 and reports the change as handled; any other field id returns
        // false and leaves the flags untouched.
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
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component held by DataBindingUtil, which the annotations allow to be
        // null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through bind so the
        // tag check still runs.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding from the layout id; when attachToRoot is true the
        // inflated view is also added to root.
        return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // Same tag check as the two-argument form, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views that were not inflated from activity_login by throwing a
        // RuntimeException that names the tag found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            // A view with no tag also fails the equals check, and the message then ends in null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
