/*
 * Connects the activity_room_add view tree to a set presenter and view model and owns a nested
 * TitleBarBinding for the included title bar. The static tables assign slots for the include and
 * for the views with ids, and the constructor copies the slots into fields and registers the
 * title-bar binding as its child. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then pass the same call on to the child. The
 * presenter and view model are only stored. The dirty-flag mask, locked on this, uses bit 0x1 for
 * title-bar changes, 0x2 for view-model changes and 8 for a full invalidation.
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
import android.widget.RelativeLayout;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;
import cn.wz.smarthouse.mvvm.vm.SetViewModel;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for the activity_room_add layout: a root LinearLayout holding an included title bar, the
 * background picture with its clickable area, the room name field, and the delete and finish
 * buttons.
 */
public class ActivityRoomAddBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root, 1 the included title bar, 2 the picture, 3 its clickable
        // area, 4 the name field, 5 and 6 the buttons.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares that the root, slot 0, contains one include tagged title_bar whose binding goes
        // into slot 1 and is built from R.layout.title_bar.
        sIncludes.setIncludes(0,
                new String[] { "title_bar" },
                new int[] { 1 },
                new int[] { R.layout.title_bar });
        // Slots 2 to 6 go to the views that have ids; the include takes slot 1 through sIncludes
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.roombg, 2);
        sViewsWithIds.put(R.id.selectRoomRL, 3);
        sViewsWithIds.put(R.id.roomName, 4);
        sViewsWithIds.put(R.id.del, 5);
        sViewsWithIds.put(R.id.finish, 6);
    }
    @Nullable
    private SetPresenter mPresenter;
    @Nullable
    private SetViewModel mViewModel;

    /**
     * Starts with every bit set, so the binding is pending before invalidateAll replaces the value
     * with 8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button del;
    @NonNull
    public final Button finish;
    @Nullable
    public final TitleBarBinding incTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SimpleDraweeView roombg;
    @NonNull
    public final EditText roomName;
    @NonNull
    public final RelativeLayout selectRoomRL;
    public ActivityRoomAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: slot 0 is the title-bar binding and slot 1 the view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Returns the views and, in slot 1, the TitleBarBinding that mapBindings created for the
        // include.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.del = (Button) bindings[5];
        this.finish = (Button) bindings[6];
        this.incTitle = (TitleBarBinding) bindings[1];
        // Makes this binding the parent of the title-bar binding, so rebind requests from the
        // child go through this binding.
        setContainedBinding(this.incTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag after mapping has used it.
        this.mboundView0.setTag(null);
        this.roombg = (SimpleDraweeView) bindings[2];
        this.roomName = (EditText) bindings[4];
        this.selectRoomRL = (RelativeLayout) bindings[3];
        setRootTag(root);
        // Sets the flags to 8, invalidates the title-bar binding too, and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 is kept apart from 0x1 and 0x2, which field changes use.
                mDirtyFlags = 8L;
        }
        // Invalidated along with this binding, so the title bar's own bindings run again on the
        // next pass.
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
        // Pending work in the title bar counts as pending for the whole layout, even when this
        // binding's own flags are 0.
        if (incTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 takes a SetPresenter and id 5 a SetViewModel; a mismatched type throws
        // ClassCastException, and any other id returns false.
        if (3 == variableId) {
            setPresenter((SetPresenter) variable);
        }
        else if (5 == variableId) {
            setViewModel((SetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable SetPresenter Presenter) {
        // Only stores the reference; it neither sets a dirty bit nor requests a rebind.
        this.mPresenter = Presenter;
    }
    @Nullable
    public SetPresenter getPresenter() {
        return mPresenter;
    }

    public void setViewModel(@Nullable SetViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public SetViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes with the same lifecycle owner as this
        // binding.
        incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 dispatches to the title-bar handler and slot 1 to the view-model handler; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncTitle((TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((SetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncTitle(TitleBarBinding IncTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: starting from 8, a title-bar change gives 9 and a later view-model
                    // change gives 0xB.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SetViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 marks a view-model change, apart from the title bar's 0x1 and the
                    // full-invalidation 8.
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
            // Clears all bits at once; no view of this layout is written from them.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after clearing this binding's own flags; without
        // this call the child's pending work would not run here.
        executeBindingsOn(incTitle);
    }
    
    @NonNull
    public static ActivityRoomAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRoomAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent so the view goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_room_add, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRoomAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRoomAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding, attaching the view to root when attachToRoot is
        // true.
        return (ActivityRoomAddBinding)DataBindingUtil.<ActivityRoomAddBinding>inflate(inflater, R.layout.activity_room_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRoomAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRoomAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_room_add_0".equals(view.getTag())) {
            // Reached for any other tag, including none, since equals on null returns false.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRoomAddBinding(bindingComponent, view);
    }
}
