/*
 * Binds the linkage device row layout to a MUnionDetailRes.AResultBean.AExecuteDeviceBean model.
 * One TextView gets a dash-joined room, device and endpoint label and a second gets the endpoint
 * operation. setModel ORs bit 0x1 into mDirtyFlags and requests a rebind, and invalidateAll sets
 * 0x4. executeBindings takes and clears the bits under the lock and rewrites both texts when
 * either bit is present, while the view holder setter only stores its value.
 */
package cn.wz.smarthouse.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.model.union.MUnionDetailRes;

public class ItemLinkageDeviceBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private BGABindingViewHolder mViewHolder;
    @Nullable
    private MUnionDetailRes.AResultBean.AExecuteDeviceBean mModel;
    // Dirty flag value is set at compile time
    private long mDirtyFlags = 0xffffffffffffffffL;


    /**
     * Dirty bits here differ from the other item bindings: 0x1 is the model and 0x4 the full
     * rebind.
     */
    public ItemLinkageDeviceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Expects 3 tagged views: 0 the root LinearLayout, 1 the combined label, 2 the operation
        // text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with bit 0x4 so the first pass writes both texts even before a model is set.
        invalidateAll();
    }

    /**
     * Overwrites all bits with 0x4, which passes the 0x5 mask and so rewrites both texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Only ids 2 (model) and 4 (holder) are accepted; any other id, including 1, returns false,
     * and a value of the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((MUnionDetailRes.AResultBean.AExecuteDeviceBean) variable);
        }
        else if (4 == variableId) {
            setViewHolder((BGABindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 but notifies property id 2, the same id setVariable uses for the model.
     */
    public void setModel(@Nullable MUnionDetailRes.AResultBean.AExecuteDeviceBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MUnionDetailRes.AResultBean.AExecuteDeviceBean getModel() {
        return mModel;
    }
    /**
     * Only stores the holder: no dirty bit and no rebind, and executeBindings does not read it.
     */
    public void setViewHolder(@Nullable BGABindingViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
    }
    @Nullable
    public BGABindingViewHolder getViewHolder() {
        return mViewHolder;
    }

    /**
     * Flags are copied and zeroed under one lock, so a setModel call during the pass sets fresh
     * bits and schedules another rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MUnionDetailRes.AResultBean.AExecuteDeviceBean model = mModel;
        java.lang.String modelAExecuteDeviceBeanSRoomRootModelAExecuteDeviceBeanSDeviceString3 = null;
        java.lang.String modelAExecuteDeviceBeanSRoomRootModelAExecuteDeviceBeanSDeviceString3Modelenum = null;
        java.lang.String modelAExecuteDeviceBeanSRoomRootModelAExecuteDeviceBeanSDeviceString3Model = null;
        java.lang.String modelAExecuteDeviceBeanSRoomRootModelAExecuteDeviceBeanSDeviceString3ModelenumRoot = null;
        java.lang.String modelAExecuteDeviceBeanSDevice = null;
        java.lang.String modelAExecuteDeviceBeanSEndpoint = null;
        java.lang.String str = null;
        java.lang.String modelAExecuteDeviceBeanSRoom = null;

        // 0x5 is 0x1 (model changed) or 0x4 (full rebind).
        if ((dirtyFlags & 0x5L) != 0) {



                // Go by the getters, not the local names: modelAExecuteDeviceBeanSEndpoint
                // receives s_endpoint_operation and str receives s_endpoint_name; with a null
                // model all four stay null.
                if (model != null) {
                    // read model.s_device_name
                    modelAExecuteDeviceBeanSDevice = model.getS_device_name();
                    // read model.s_endpoint_operation
                    modelAExecuteDeviceBeanSEndpoint = model.getS_endpoint_operation();
                    // read model.s_room_name
                    modelAExecuteDeviceBeanSRoom = model.getS_room_name();
                    // read model.s_endpoint_name
                    str = model.getS_endpoint_name();
                }


                // read model.s_room_name+"-"
                modelAExecuteDeviceBeanSRoomRootModelAExecuteDeviceBeanSDeviceString3 = modelAExecuteDeviceBeanSRoom + "-";
                // read model.s_room_name+"-"+model.s_device_name
                modelAExecuteDeviceBeanSRoomRootModelAExecuteDeviceBeanSDeviceString3Model = modelAExecuteDeviceBeanSRoomRootModelAExecuteDeviceBeanSDeviceString3 + modelAExecuteDeviceBeanSDevice;
                // read model.s_room_name+"-"+model.s_device_name+"-"
                modelAExecuteDeviceBeanSRoomRootModelAExecuteDeviceBeanSDeviceString3Modelenum = modelAExecuteDeviceBeanSRoomRootModelAExecuteDeviceBeanSDeviceString3Model + "-";
                // read model.s_room_name+"-"+model.s_device_name+"-"+model.s_endpoint_name
                modelAExecuteDeviceBeanSRoomRootModelAExecuteDeviceBeanSDeviceString3ModelenumRoot = modelAExecuteDeviceBeanSRoomRootModelAExecuteDeviceBeanSDeviceString3Modelenum + str;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The label is built by plain string concatenation, so a null part prints as "null":
            // room "Bedroom", device "Switch", endpoint "Key1" give "Bedroom-Switch-Key1", while a
            // null model gives "null-null-null".
            TextViewBindingAdapter.setText(this.mboundView1, modelAExecuteDeviceBeanSRoomRootModelAExecuteDeviceBeanSDeviceString3ModelenumRoot);
            // Shows s_endpoint_operation on its own; with a null model the text passed is null
            // rather than "null".
            TextViewBindingAdapter.setText(this.mboundView2, modelAExecuteDeviceBeanSEndpoint);
        }
    }
    @NonNull
    public static ItemLinkageDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLinkageDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_linkage_device under the optional parent and
        // returns this binding for it.
        return DataBindingUtil.inflate(inflater, R.layout.item_linkage_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLinkageDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLinkageDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.item_linkage_device, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLinkageDeviceBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLinkageDeviceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_linkage_device_0"; any other tag, null
        // included, throws a RuntimeException.
        if (!"layout/item_linkage_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLinkageDeviceBinding(bindingComponent, view);
    }

    /**
     * The super constructor was given 0 observable fields, so there is never a field change to
     * handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
