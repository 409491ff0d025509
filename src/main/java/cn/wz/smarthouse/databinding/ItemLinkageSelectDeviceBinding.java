/*
 * Binds the item_linkage_select_device layout, a LinearLayout root with one TextView, to a
 * ControlDeviceRes.AResultBean and a BGABindingViewHolder. The TextView shows the bean's room,
 * device and endpoint names separated by hyphens. Instances come from inflate or bind, which first
 * checks the root's layout tag. setModel sets dirty bit 0x1 and schedules a rebind, and
 * invalidateAll sets refresh bit 0x4. executeBindings snapshots and clears the bits under a lock,
 * rebuilds the label when either bit is present, and writes it to the TextView. The view holder is
 * kept only for getViewHolder.
 */
package cn.wz.smarthouse.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.model.ControlDeviceRes;

public class ItemLinkageSelectDeviceBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Every bit is set at first, so hasPendingBindings returns true until the constructor's
     * invalidateAll sets exactly 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private ControlDeviceRes.AResultBean mModel;
    @Nullable
    private BGABindingViewHolder mViewHolder;

    public ItemLinkageSelectDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two views are mapped, indexed by tag number: 0 is the root LinearLayout and 1 is the
        // label TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // The tags served only to locate the views during mapping, so they are cleared once the
        // references are stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x4 forces the next pass to rebuild the label from the
            // current model, whatever bits were set before.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 2 and 4 are accepted; other ids return false. Passing a value of another type
        // for an accepted id throws ClassCastException at the cast.
        if (2 == variableId) {
            setModel((ControlDeviceRes.AResultBean) variable);
        }
        else if (4 == variableId) {
            setViewHolder((BGABindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ControlDeviceRes.AResultBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Guarded by the same lock as the snapshot in executeBindings, so a model set during a
            // pass leaves its bit for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ControlDeviceRes.AResultBean getModel() {
        return mModel;
    }
    /**
     * Stores the holder without marking anything dirty or requesting a rebind, because the label
     * does not use it.
     */
    public void setViewHolder(@Nullable BGABindingViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
    }
    @Nullable
    public BGABindingViewHolder getViewHolder() {
        return mViewHolder;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, and the rest of the pass uses the
            // local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelString = null;
        // Holds the intermediate strings. It takes room plus a hyphen first, and later the
        // room-device text plus a second hyphen, before each is extended into modelString.
        String javaLangStringModelString = null;
        String modelSAResultBeanS_device_name = null;
        String modelSAResultBeanS_room_name = null;
        String modelSAResultBeanS_endpoint_name = null;

        ControlDeviceRes.AResultBean model = mModel;

        // 0x5 combines the model bit 0x1 and the refresh bit 0x4. For example, room Hall, device
        // Switch and endpoint 2 give Hall-Switch-2.
        if ((dirtyFlags & 0x5L) != 0) {

                // If the model is null, the three names remain null and concatenation writes each
                // one as the text null, giving null-null-null. A null name from any single getter
                // shows up as null in its place.
                if (model != null) {
                    // read model.S_device_name
                    modelSAResultBeanS_device_name = model.getS_device_name();
                    // read model.S_room_name
                    modelSAResultBeanS_room_name = model.getS_room_name();
                    // read model.S_endpoint_name
                    modelSAResultBeanS_endpoint_name = model.getS_endpoint_name();
                }


                // read (model.S_room_name) + ("-")
                javaLangStringModelString = modelSAResultBeanS_room_name + ("-");


                // read ((model.S_room_name) + ("-")) + (model.S_device_name)
                modelString = javaLangStringModelString + modelSAResultBeanS_device_name;


                // read (((model.S_room_name) + ("-")) + (model.S_device_name)) + ("-")
                javaLangStringModelString = modelString + ("-");


                // read ((((model.S_room_name) + ("-")) + (model.S_device_name)) + ("-")) + (model.S_endpoint_name)
                modelString = javaLangStringModelString + modelSAResultBeanS_endpoint_name;
        }

        // Same mask as the computation above, so the label is never written without being rebuilt
        // first. With no relevant bits set, the TextView keeps its current text.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelString);
        }
    }
    @NonNull
    public static ItemLinkageSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLinkageSelectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, and hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.item_linkage_select_device, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLinkageSelectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLinkageSelectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemLinkageSelectDeviceBinding>inflate(inflater, R.layout.item_linkage_select_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLinkageSelectDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLinkageSelectDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag, including one with no tag, is rejected with a
        // RuntimeException that reports the tag it carried.
        if (!"layout/item_linkage_select_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLinkageSelectDeviceBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
