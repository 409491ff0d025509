/*
 * Binds one row of the item_binded layout to a BindedEPRes.AResultBean and shows two hyphen-joined
 * paths, one in each TextView. Taps on the row go to SetPresenter.onBindedClick. Setters store
 * their variable, set one bit in mDirtyFlags, notify that property and request a rebind.
 * executeBindings builds both strings only when the model bit or the full-rebind bit is pending.
 * The tap path reads the handler, model and view holder when the tap happens, so it does not
 * depend on a bind pass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewBindingAdapter;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.model.BindedEPRes;
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;

public class ItemBindedBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private SetPresenter mItemEventHandler;
    @Nullable
    private BindedEPRes.AResultBean mModel;
    @Nullable
    private BGABindingViewHolder mViewHolder;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * A single callback with source id 1; taps on it arrive in _internalCallbackOnClick on this
     * binding.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending bits: 1 handler, 2 model, 4 view holder, 8 full rebind. It starts with every bit set
     * until the constructor's invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1;

    public ItemBindedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Three slots: 0 is the LinearLayout root, and 1 and 2 are the two TextViews.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Built once and reused on every pass, so the same listener object stays attached.
        this.mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets exactly 8 and drops other bits. Bit 8 is inside mask 10, so both paths are rebuilt.
     */
    public void invalidateAll() {
        synchronized (this) {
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
     * Ids 1, 2 and 4 go to the handler, model and view holder; any other id returns false. An
     * object of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItemEventHandler((SetPresenter) variable);
        } else if (2 == variableId) {
            setModel((BindedEPRes.AResultBean) variable);
        } else if (4 == variableId) {
            setViewHolder((BGABindingViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 1 is outside both masks in executeBindings, so a new handler redraws nothing. The tap
     * path reads the field directly.
     */
    public void setItemEventHandler(@Nullable SetPresenter ItemEventHandler) {
        this.mItemEventHandler = ItemEventHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public SetPresenter getItemEventHandler() {
        return this.mItemEventHandler;
    }

    /**
     * Bit 2 lies inside mask 10, so both path strings are rebuilt on the next pass.
     */
    public void setModel(@Nullable BindedEPRes.AResultBean Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public BindedEPRes.AResultBean getModel() {
        return this.mModel;
    }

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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setModel alone the bits are 2. Then 2 & 10 = 2 rebuilds both texts, and 2 & 8
     * = 0 leaves the click listener alone. After setViewHolder alone the bits are 4, and 4 & 10 =
     * 0, so nothing is redrawn.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SetPresenter ItemEventHandler = this.mItemEventHandler;
        BindedEPRes.AResultBean Model = this.mModel;
        BGABindingViewHolder ViewHolder = this.mViewHolder;
        // Mask 10 is bits 2 and 8, the model bit and the full-rebind bit.
        long j = dirtyFlags & 10;
        String bindPath = null;
        String endpointPath;
        if (j != 0) {
            String modelSEndponitName;
            String modelSDeviceName;
            String modelSRoomName;
            String modelSBindRoomName = null;
            String modelSBindDeviceName;
            String modelSBindEndponitName;
            // The six getters are called only for a non-null model; otherwise every part stays
            // null.
            if (Model != null) {
                modelSEndponitName = Model.getS_endponit_name();
                modelSDeviceName = Model.getS_device_name();
                modelSBindRoomName = Model.getS_bind_room_name();
                modelSRoomName = Model.getS_room_name();
                modelSBindEndponitName = Model.getS_bind_endponit_name();
                modelSBindDeviceName = Model.getS_bind_device_name();
            } else {
                modelSBindDeviceName = null;
                modelSDeviceName = null;
                modelSEndponitName = null;
                modelSRoomName = null;
                modelSBindEndponitName = null;
            }
            // Both lines read "room-device-endpoint"
            bindPath = modelSBindRoomName + "-" + modelSBindDeviceName + "-" + modelSBindEndponitName;
            // Java concatenation writes a null part as the text null. For example, room "A",
            // device null and endpoint "B" give "A-null-B", and a null model gives
            // "null-null-null" on both lines.
            endpointPath = modelSRoomName + "-" + modelSDeviceName + "-" + modelSEndponitName;
        } else {
            endpointPath = null;
        }
        if ((8 & dirtyFlags) != 0) {
            // Attached through BGAViewBindingAdapter.onNoDoubleClick, and only on a full rebind
            // (bit 8).
            BGAViewBindingAdapter.onNoDoubleClick(this.mboundView0, this.mCallback8);
        }
        if (j != 0) {
            // The first TextView gets the path from the room, device and endpoint getters; the
            // second gets the path from the s_bind_ getters.
            TextViewBindingAdapter.setText(this.mboundView1, endpointPath);
            TextViewBindingAdapter.setText(this.mboundView2, bindPath);
        }
    }

    /**
     * Handles mCallback8 whatever sourceId is. With no handler it does nothing; otherwise it
     * passes the current view holder and model, either of which may be null.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean ItemEventHandlerJavaLangObjectNull = false;
        BindedEPRes.AResultBean Model = this.mModel;
        SetPresenter ItemEventHandler = this.mItemEventHandler;
        BGABindingViewHolder ViewHolder = this.mViewHolder;
        if (ItemEventHandler != null) {
            ItemEventHandlerJavaLangObjectNull = true;
        }
        if (ItemEventHandlerJavaLangObjectNull) {
            ItemEventHandler.onBindedClick(ViewHolder, Model);
        }
    }

    @NonNull
    public static ItemBindedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBindedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.item_binded through DataBindingUtil; the shorter overloads fill in the
        // default component.
        return (ItemBindedBinding) DataBindingUtil.inflate(inflater, R.layout.item_binded, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBindedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBindedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag check applies.
        return bind(inflater.inflate(R.layout.item_binded, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBindedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBindedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged "layout/item_binded_0". Anything else throws RuntimeException
        // naming the tag it found.
        if ("layout/item_binded_0".equals(view.getTag())) {
            return new ItemBindedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
