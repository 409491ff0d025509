/*
 * Shows one infrared model row by copying the model's name string into the row's single text view
 * when the model is set or the whole binding is invalidated. Setters record dirty bits and request
 * a rebind, and executeBindings later takes and clears those bits under the lock and writes only
 * what they call for. The handler and view holder are kept for the getters but are never read by
 * executeBindings. The static inflate and bind methods build the binding from the
 * item_device_xh_list layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.model.device.MGetInfraredBrandXHRes;
import cn.wz.smarthouse.mvvm.presenter.DevicePresenter;

/**
 * Row for one infrared model (xh). It shows the model name. The row has no click handling; the screen
 * listens on the LRecyclerViewAdapter instead.
 */
public class ItemDeviceXhListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private DevicePresenter mItemEventHandler;
    @Nullable
    private MGetInfraredBrandXHRes.AResultBean mModel;
    @Nullable
    private BGABindingViewHolder mViewHolder;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Dirty bits: 2 is the model and 8 a full invalidate; the handler and the view holder are only
     * stored. All bits start set.
     */
    private long mDirtyFlags = -1;

    public ItemDeviceXhListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Index 0 is the root and index 1 the text view, so the count of 2 must match the casts
        // below.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Ties the binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass writes the text even if no model is ever
        // set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the starting -1; since 8 & 10 = 8, the next pass
            // refreshes the text.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Any other id returns false and changes nothing; a non-null value of the wrong type fails at
     * the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItemEventHandler((DevicePresenter) variable);
        } else if (2 == variableId) {
            setModel((MGetInfraredBrandXHRes.AResultBean) variable);
        } else if (4 == variableId) {
            setViewHolder((BGABindingViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the handler: no dirty bit, no notify and no rebind request.
     */
    public void setItemEventHandler(@Nullable DevicePresenter ItemEventHandler) {
        this.mItemEventHandler = ItemEventHandler;
    }

    @Nullable
    public DevicePresenter getItemEventHandler() {
        return this.mItemEventHandler;
    }

    public void setModel(@Nullable MGetInfraredBrandXHRes.AResultBean Model) {
        this.mModel = Model;
        synchronized (this) {
            // ORed in so a pending full invalidate survives until the next pass.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than running it now, so several setters in a row can
        // share one pass.
        super.requestRebind();
    }

    @Nullable
    public MGetInfraredBrandXHRes.AResultBean getModel() {
        return this.mModel;
    }

    /**
     * Stored only, like the handler; it never marks the binding dirty.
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
        // Taking and clearing the bits under the lock means a setModel during this pass sets bit 2
        // again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MGetInfraredBrandXHRes.AResultBean Model = this.mModel;
        String modelSXh = null;
        // Mask 10 is bits 2 and 8, so the row is refreshed only on a model change or a full
        // invalidate.
        long j = dirtyFlags & 10;
        // A null model leaves the name null.
        if (j != 0) {
            if (Model != null) {
                modelSXh = Model.getS_xh();
            }
        }
        // For example, setModel alone leaves 2, and 2 & 10 = 2, so the text is written;
        // setViewHolder alone sets no bit and nothing is written.
        if (j != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelSXh);
        }
    }

    @NonNull
    public static ItemDeviceXhListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceXhListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDeviceXhListBinding) DataBindingUtil.inflate(inflater, R.layout.item_device_xh_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDeviceXhListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceXhListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then bound through the tag check below.
        return bind(inflater.inflate(R.layout.item_device_xh_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemDeviceXhListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceXhListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_device_xh_list carries this tag. Any other view throws.
        if ("layout/item_device_xh_list_0".equals(view.getTag())) {
            return new ItemDeviceXhListBinding(bindingComponent, view);
        }
        // The message carries the tag the view actually had.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
