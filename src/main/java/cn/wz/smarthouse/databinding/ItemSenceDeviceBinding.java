/*
 * Binds one AExecuteDeviceBean to a LinearLayout row with two text views. A setter stores the
 * value, marks a dirty bit and asks for a rebind, and the next executeBindings clears the bits and
 * rewrites the texts when the model or full-invalidate bit is set. The handler and view holder
 * setters only store their values, so they never cause a redraw. Construction ends in
 * invalidateAll, so the first pass fills both texts even if no model has been set yet.
 */
package cn.wz.smarthouse.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.model.scence.MScenceDetailRes;
import cn.wz.smarthouse.mvvm.presenter.ScencePresenter;

/**
 * Row for a device that a scene executes. The first text shows room, device and endpoint joined by "-",
 * and the second shows the operation. The row has no click handling; ScenceAddActivity listens on the
 * LRecyclerViewAdapter instead.
 */
public class ItemSenceDeviceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private ScencePresenter mItemEventHandler;
    @Nullable
    private MScenceDetailRes.AResultBean.AExecuteDeviceBean mModel;
    @Nullable
    private BGABindingViewHolder mViewHolder;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Dirty bits: 2 is the model and 8 a full invalidate; the handler and the view holder are only
     * stored. All bits start set.
     */
    private long mDirtyFlags = -1;

    public ItemSenceDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The count 3 gives indexes 0 to 2: the root layout, the path text and the operation text,
        // in the order executeBindings uses them.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing any pending bits with 8. Nothing is lost,
            // since 8 also lies in mask 10: for example, pending 2 becomes 8, and 8 & 10 = 8 still
            // redraws both texts.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * This is true from construction until executeBindings zeroes the flags, and again after any
     * model setter or invalidateAll.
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
     * Ids 1, 2 and 4 map to handler, model and view holder, and any other id returns false. A null
     * passes the cast, but an object of the wrong type for a known id throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItemEventHandler((ScencePresenter) variable);
        } else if (2 == variableId) {
            setModel((MScenceDetailRes.AResultBean.AExecuteDeviceBean) variable);
        } else if (4 == variableId) {
            setViewHolder((BGABindingViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This only stores the handler, with no dirty bit, notify or rebind, because no view in this
     * row reads it.
     */
    public void setItemEventHandler(@Nullable ScencePresenter ItemEventHandler) {
        this.mItemEventHandler = ItemEventHandler;
    }

    @Nullable
    public ScencePresenter getItemEventHandler() {
        return this.mItemEventHandler;
    }

    /**
     * The bit is set before the rebind request so that the pass already scheduled sees it.
     * notifyPropertyChanged(2) informs any registered property callbacks.
     */
    public void setModel(@Nullable MScenceDetailRes.AResultBean.AExecuteDeviceBean Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public MScenceDetailRes.AResultBean.AExecuteDeviceBean getModel() {
        return this.mModel;
    }

    /**
     * Like the handler, this is only stored and never triggers a pass.
     */
    public void setViewHolder(@Nullable BGABindingViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
    }

    @Nullable
    public BGABindingViewHolder getViewHolder() {
        return this.mViewHolder;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and cleared together under the lock. A setter that runs during
            // this pass sets its bit again and gets a later pass, so its change is not lost.
            this.mDirtyFlags = 0;
        }
        MScenceDetailRes.AResultBean.AExecuteDeviceBean Model = this.mModel;
        String endpointPath = null;
        String modelSEndpointOperation = null;
        String modelSRoomName = null;
        String modelSDeviceName = null;
        String modelSEndpointName = null;
        // Mask 10 is bits 2 and 8, so the row is refreshed only on a model change or a full
        // invalidate.
        long j = dirtyFlags & 10;
        // String concatenation writes a null part as "null", so a null model gives "null-null-null".
        if (j != 0) {
            if (Model != null) {
                modelSRoomName = Model.getS_room_name();
                modelSDeviceName = Model.getS_device_name();
                modelSEndpointName = Model.getS_endpoint_name();
                modelSEndpointOperation = Model.getS_endpoint_operation();
            }
            // For example, room "Hall", device "Lamp" and endpoint "Switch 1" give
            // "Hall-Lamp-Switch 1".
            endpointPath = modelSRoomName + "-" + modelSDeviceName + "-" + modelSEndpointName;
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, endpointPath);
            // The operation text is passed as is, so a null model or a null getter result reaches
            // the view as null.
            TextViewBindingAdapter.setText(this.mboundView2, modelSEndpointOperation);
        }
    }

    @NonNull
    public static ItemSenceDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSenceDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for R.layout.item_sence_device, and the cast holds
        // only for that layout.
        return (ItemSenceDeviceBinding) DataBindingUtil.inflate(inflater, R.layout.item_sence_device, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSenceDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSenceDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent and without attaching, then goes through bind, so the root
        // tag check still applies.
        return bind(inflater.inflate(R.layout.item_sence_device, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSenceDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSenceDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_sence_device carries this tag. Any other view throws.
        if ("layout/item_sence_device_0".equals(view.getTag())) {
            return new ItemSenceDeviceBinding(bindingComponent, view);
        }
        // The message carries the actual tag, which is null when the view has none.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
