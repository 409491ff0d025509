/*
 * Binds the activity_welcome layout, whose LinearLayout root is its only mapped view, and stores a
 * WelcomePresenter and a WelcomeViewModel passed in through setVariable or the typed setters. No
 * expression reads either variable. invalidateAll and a view-model field change only set dirty
 * bits and request a rebind, and executeBindings just takes and clears those bits. Instances come
 * from the inflate overloads or from bind, which checks the root's layout tag before constructing.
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
import android.widget.LinearLayout;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.mvvm.presenter.WelcomePresenter;
import cn.wz.smarthouse.mvvm.vm.WelcomeViewModel;

/**
 * Binding for activity_welcome: a LinearLayout root with no bound views.
 */
public class ActivityWelcomeBinding extends ViewDataBinding {
    @Nullable
    private WelcomePresenter mPresenter;
    @Nullable
    private WelcomeViewModel mViewModel;
    /**
     * Starts at -1 so every bit is set; the constructor's invalidateAll then narrows it to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityWelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // One slot, for the root at index 0; with no id map and no includes, nothing else is
        // collected.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind, and hasPendingBindings reports true until executeBindings
        // clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 goes to the presenter and id 5 to the view model; any other id returns false so the
        // caller knows it was not taken. A value of the wrong type throws ClassCastException at
        // the cast, while null is stored as is.
        if (3 == variableId) {
            setPresenter((WelcomePresenter) variable);
        }
        else if (5 == variableId) {
            setViewModel((WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested.
     */
    public void setPresenter(@Nullable WelcomePresenter Presenter) {
        this.mPresenter = Presenter;
    }
    @Nullable
    public WelcomePresenter getPresenter() {
        return mPresenter;
    }

    public void setViewModel(@Nullable WelcomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public WelcomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot handled; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WelcomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(WelcomeViewModel ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true so a rebind follows; other field ids are
        // ignored.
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
        // Takes and clears the flags under the lock, so a bit set by another thread during the
        // pass is kept for the next one; no view is written afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_welcome, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWelcomeBinding)DataBindingUtil.<ActivityWelcomeBinding>inflate(inflater, R.layout.activity_welcome, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with no tag gives false and throws the
        // RuntimeException instead of a NullPointerException.
        if (!"layout/activity_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWelcomeBinding(bindingComponent, view);
    }
}
