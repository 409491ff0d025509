/*
 * Binds the item_linkage_event_device layout, a LinearLayout root with one TextView, to an
 * EventDeviceRes.AResultBean and a BGABindingViewHolder. The TextView shows the bean's room,
 * device and endpoint names, joined by hyphens. inflate and bind create the instance after the
 * root's layout tag is checked. setModel sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets the refresh bit 0x4. executeBindings takes and clears the bits under a lock,
 * then rebuilds and writes the label when either bit is set. The view holder is only stored and
 * never changes the view.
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
import cn.wz.smarthouse.model.EventDeviceRes;

public class ItemLinkageEventDeviceBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so bindings count as pending until invalidateAll in the
     * constructor narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private EventDeviceRes.AResultBean mModel;
    @Nullable
    private BGABindingViewHolder mViewHolder;

    public ItemLinkageEventDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 2 is the number of views to map: index 0 is the root LinearLayout and index 1 is the
        // TextView that holds the label.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 discards any earlier bits, so the next pass recomputes the label from
            // whatever model is stored at that time.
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
        // Ids 2 and 4 are the ids that setModel passes to notifyPropertyChanged and the view
        // holder's id. Any other id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setModel((EventDeviceRes.AResultBean) variable);
        }
        else if (4 == variableId) {
            setViewHolder((BGABindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable EventDeviceRes.AResultBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets the model bit under the same lock that executeBindings uses to read and clear
            // it, so a change made mid-pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public EventDeviceRes.AResultBean getModel() {
        return mModel;
    }
    public void setViewHolder(@Nullable BGABindingViewHolder ViewHolder) {
        // Only stores the holder. No bit is set and no rebind is requested, because nothing in the
        // label uses it.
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
            // Taking a snapshot and resetting to zero lets the rest of the method work on a fixed
            // set of bits without holding the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelString = null;
        String modelSResultBeanS_device_name = null;
        String modelSResultBeanS_room_name = null;
        String modelSResultBeanS_endpoint_name = null;

        // Reads the field once so that all three getters see the same bean even if setModel runs
        // meanwhile.
        EventDeviceRes.AResultBean model = mModel;

        // Builds room-device-endpoint with two hyphens. For example, room Kitchen, device Lamp and
        // endpoint 1 give Kitchen-Lamp-1.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the three names stay null, and Java string concatenation turns
                // each one into the text null, so the label reads null-null-null. A single getter
                // that returns null puts null into its slot in the same way.
                if (model != null) {
                    // read model.S_device_name
                    modelSResultBeanS_device_name = model.getS_device_name();
                    // read model.S_room_name
                    modelSResultBeanS_room_name = model.getS_room_name();
                    // read model.S_endpoint_name
                    modelSResultBeanS_endpoint_name = model.getS_endpoint_name();
                }


                // read (model.S_room_name) + ("-")
                modelSResultBeanS_room_name = modelSResultBeanS_room_name + ("-");


                // read ((model.S_room_name) + ("-")) + (model.S_device_name)
                modelString = modelSResultBeanS_room_name + modelSResultBeanS_device_name;


                // read (((model.S_room_name) + ("-")) + (model.S_device_name)) + ("-")
                modelString = modelString + ("-");


                // read ((((model.S_room_name) + ("-")) + (model.S_device_name)) + ("-")) + (model.S_endpoint_name)
                modelString = modelString + modelSResultBeanS_endpoint_name;
        }

        // Uses the same 0x5 mask as the block above, so modelString is computed whenever it is
        // written. When neither bit is set, the TextView keeps its old text.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelString);
        }
    }
    @NonNull
    public static ItemLinkageEventDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLinkageEventDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and without a parent, then calls bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.item_linkage_event_device, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLinkageEventDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLinkageEventDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemLinkageEventDeviceBinding>inflate(inflater, R.layout.item_linkage_event_device, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLinkageEventDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLinkageEventDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is missing or differs is rejected with a RuntimeException that includes
        // the tag found.
        if (!"layout/item_linkage_event_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLinkageEventDeviceBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
