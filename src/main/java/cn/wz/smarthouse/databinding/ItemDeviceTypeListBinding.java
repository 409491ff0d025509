/*
 * Binds one row layout to an MQTTDeviceModel and a DevicePresenter. It puts the model's sub type
 * and type into two text views and routes taps on the row root to the presenter. Each setter
 * stores its variable, sets one bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose inputs
 * changed. Bit 1 is the handler, 2 the model, 4 the view holder and 8 a full invalidate; the
 * handler and view holder are never drawn and are read only when a tap arrives.
 */
package cn.wz.smarthouse.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewBindingAdapter;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.model.MQTTDeviceModel;
import cn.wz.smarthouse.mvvm.presenter.DevicePresenter;

/**
 * Row for one device that joined the network (MQTTDeviceModel). It shows the sub type and the type and
 * forwards root clicks to DevicePresenter.onClickTypeList.
 */
public class ItemDeviceTypeListBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Both lookup tables are null because the row has no included layouts and no views kept by id,
     * so mapBindings fills only the tagged slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Read only at tap time; while it is null, taps on the row do nothing.
     */
    @Nullable
    private DevicePresenter mItemEventHandler;
    /**
     * Source of both texts and the second argument passed on a tap; it may be null.
     */
    @Nullable
    private MQTTDeviceModel mModel;
    /**
     * Passed unchanged as the first argument of onClickTypeList; nothing else reads it.
     */
    @Nullable
    private BGABindingViewHolder mViewHolder;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Single listener with source id 1, created once in the constructor and attached to the root
     * on the first full pass.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 8 before any
     * binding runs.
     */
    private long mDirtyFlags = -1;

    public ItemDeviceTypeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array is sized for three views: slot 0 is the root, slot 1 shows the sub type and
        // slot 2 shows the type.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each view's layout tag is cleared once it has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it again
        // later.
        setRootTag(root);
        // Created before invalidateAll, because the first binding pass attaches this listener to
        // the root.
        this.mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 8 and drops any pending bits, since a full pass covers all of
     * them.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * True for any set bit, including handler-only or view-holder-only bits that change no view.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes by id: 1 to the handler, 2 to the model, 4 to the view holder, and any other id
     * returns false. A value of the wrong type throws ClassCastException; null is accepted and
     * clears the variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItemEventHandler((DevicePresenter) variable);
        } else if (2 == variableId) {
            setModel((MQTTDeviceModel) variable);
        } else if (4 == variableId) {
            setViewHolder((BGABindingViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 1, which executeBindings ignores, so a new handler takes effect on the next tap
     * without touching any view.
     */
    public void setItemEventHandler(@Nullable DevicePresenter ItemEventHandler) {
        this.mItemEventHandler = ItemEventHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public DevicePresenter getItemEventHandler() {
        return this.mItemEventHandler;
    }

    /**
     * Example: with flags at 0, setModel makes them 2; the next pass gets 2 & 10 = 2 and rewrites
     * both texts, but 2 & 8 = 0 so the listener is not attached again.
     */
    public void setModel(@Nullable MQTTDeviceModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public MQTTDeviceModel getModel() {
        return this.mModel;
    }

    /**
     * Sets bit 4, which executeBindings ignores.
     */
    public void setViewHolder(@Nullable BGABindingViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public BGABindingViewHolder getViewHolder() {
        return this.mViewHolder;
    }

    /**
     * The super constructor was given zero observable fields, so no field change ever causes a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during the pass sets bits for
            // the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local, so both texts come from the same model even if setModel runs in
        // the meantime.
        MQTTDeviceModel Model = this.mModel;
        String modelSSubType = null;
        String modelSType = null;
        // Mask 10 is bits 2 and 8, so the row is refreshed only on a model change or a full
        // invalidate.
        long j = dirtyFlags & 10;
        // A null model leaves both texts null.
        if (j != 0) {
            if (Model != null) {
                modelSSubType = Model.getS_sub_type();
                modelSType = Model.getS_type();
            }
        }
        // Only a full invalidate (bit 8) attaches the listener; the listener object never changes,
        // so model-only passes skip this.
        if ((8 & dirtyFlags) != 0) {
            BGAViewBindingAdapter.onNoDoubleClick(this.mboundView0, this.mCallback9);
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelSSubType);
            TextViewBindingAdapter.setText(this.mboundView2, modelSType);
        }
    }

    /**
     * Reads the three fields at tap time, so it passes whatever is current even before a rebind
     * has run. sourceId is not checked because this row has only one callback.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean ItemEventHandlerJavaLangObjectNull = false;
        MQTTDeviceModel Model = this.mModel;
        DevicePresenter ItemEventHandler = this.mItemEventHandler;
        BGABindingViewHolder ViewHolder = this.mViewHolder;
        // A null model or view holder is still passed on; only a null handler stops the call.
        if (ItemEventHandler != null) {
            ItemEventHandlerJavaLangObjectNull = true;
        }
        if (ItemEventHandlerJavaLangObjectNull) {
            ItemEventHandler.onClickTypeList(ViewHolder, Model);
        }
    }

    @NonNull
    public static ItemDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDeviceTypeListBinding) DataBindingUtil.inflate(inflater, R.layout.item_device_type_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then bind checks
        // the root tag.
        return bind(inflater.inflate(R.layout.item_device_type_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemDeviceTypeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceTypeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_device_type_list carries this tag. Any other view throws.
        if ("layout/item_device_type_list_0".equals(view.getTag())) {
            return new ItemDeviceTypeListBinding(bindingComponent, view);
        }
        // The message carries the tag that was actually found, to show which view was passed.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
