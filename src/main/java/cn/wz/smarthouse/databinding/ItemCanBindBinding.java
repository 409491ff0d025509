/*
 * Binds the item_can_bind list row to a CanBindEPRes.AResultBean, showing the room, device and
 * endpoint names joined by hyphens, and forwards taps on the row root to a SetPresenter. Each of
 * the three setters stores its variable, sets its own dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, rewrites the text when the model
 * changed, and installs the click listener only on a full invalidation. A tap reaches
 * _internalCallbackOnClick through the listener built in the constructor. The callback reads the
 * handler, view holder and model at tap time, so values set later still take effect without
 * reinstalling the listener. Every static inflate and bind factory ends in the constructor.
 */
package cn.wz.smarthouse.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewBindingAdapter;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.model.CanBindEPRes;
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;

public class ItemCanBindBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private SetPresenter mItemEventHandler;
    @Nullable
    private CanBindEPRes.AResultBean mModel;
    @Nullable
    private BGABindingViewHolder mViewHolder;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ItemCanBindBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 2 tagged views: slot 0 is the root LinearLayout and slot 1 is the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick. The listener is built
        // before invalidateAll so the first binding pass has something to install.
        mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8, the bit that triggers both the listener install and the text write.
            // Any earlier bits are overwritten.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means the views are behind the variables.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 1, 2 and 4 route to the handler, model and view-holder setters, and a wrong type
        // throws ClassCastException. Any other id returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setItemEventHandler((SetPresenter) variable);
        }
        else if (2 == variableId) {
            setModel((CanBindEPRes.AResultBean) variable);
        }
        else if (4 == variableId) {
            setViewHolder((BGABindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemEventHandler(@Nullable SetPresenter ItemEventHandler) {
        this.mItemEventHandler = ItemEventHandler;
        synchronized (this) {
            // Bit 0x1 forces a pass, but no view depends on the handler, because the click
            // callback fetches this field at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public SetPresenter getItemEventHandler() {
        return mItemEventHandler;
    }

    public void setModel(@Nullable CanBindEPRes.AResultBean Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x2 is part of mask 0xa, so the next pass rebuilds the hyphen-joined text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public CanBindEPRes.AResultBean getModel() {
        return mModel;
    }

    public void setViewHolder(@Nullable BGABindingViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized (this) {
            // Bit 0x4 schedules a pass, but no view reads the view holder. It matters only when a
            // tap arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public BGABindingViewHolder getViewHolder() {
        return mViewHolder;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so a setter racing with this pass
            // leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.wz.smarthouse.mvvm.presenter.SetPresenter itemEventHandler = mItemEventHandler;
        cn.wz.smarthouse.model.CanBindEPRes.AResultBean model = mModel;
        BGABindingViewHolder viewHolder = mViewHolder;
        java.lang.String interpolatedStringRoombandDevice = null;
        java.lang.String model_s_endponit_name = null;
        java.lang.String model_s_device_nameJavaLangStringBand = null;
        java.lang.String model_s_device_name = null;
        java.lang.String model_s_room_nameJavaLangStringB = null;
        java.lang.String model_s_room_name = null;
        java.lang.String model_s_endponit_nameJavaLangStr = null;

        // Mask 0xa means the model changed (0x2) or everything was invalidated (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
                // A null model leaves all three names null, and concatenation renders each as
                // null, giving null-null-null. Room Hall, device Fan and endpoint Out1 give
                // Hall-Fan-Out1.
                if (model != null) {
                    // read model.s_endponit_name
                    model_s_endponit_name = model.getS_endponit_name();
                    // read model.s_device_name
                    model_s_device_name = model.getS_device_name();
                    // read model.s_room_name
                    model_s_room_name = model.getS_room_name();
                }
                // read (model.s_room_name) + ("-")
                model_s_room_nameJavaLangStringB = (model_s_room_name) + ("-");
                // read ((model.s_room_name) + ("-")) + (model.s_device_name)
                model_s_device_nameJavaLangStringBand = (model_s_room_nameJavaLangStringB) + (model_s_device_name);
                // read (((model.s_room_name) + ("-")) + (model.s_device_name)) + ("-")
                model_s_endponit_nameJavaLangStr = (model_s_device_nameJavaLangStringBand) + ("-");
                // read ((((model.s_room_name) + ("-")) + (model.s_device_name)) + ("-")) + (model.s_endponit_name)
                interpolatedStringRoombandDevice = (model_s_endponit_nameJavaLangStr) + (model_s_endponit_name);
        }
        // Only a full invalidation (0x8) installs the listener through
        // BGAViewBindingAdapter.onNoDoubleClick. Changes to handler, model or view holder need no
        // reinstall, because the listener object never changes.
        if ((dirtyFlags & 0x8L) != 0) {
            BGAViewBindingAdapter.onNoDoubleClick(this.mboundView0, mCallback15);
        }
        // Uses the same mask as the computation, so the text is written only when it was rebuilt.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, interpolatedStringRoombandDevice);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        cn.wz.smarthouse.model.CanBindEPRes.AResultBean model = mModel;
        // itemEventHandler
        cn.wz.smarthouse.mvvm.presenter.SetPresenter itemEventHandler = mItemEventHandler;
        // itemEventHandler != null
        boolean itemEventHandlerJavaLangObjectNull = false;
        // viewHolder
        BGABindingViewHolder viewHolder = mViewHolder;

        // With a null handler the tap is dropped. Otherwise the view holder and model are passed
        // as they are, even when null. sourceId is not checked because id 1 is the only callback
        // created.
        itemEventHandlerJavaLangObjectNull = (itemEventHandler) != (null);
        if (itemEventHandlerJavaLangObjectNull) {
            itemEventHandler.onCanBindClick(viewHolder, model);
        }
    }

    @NonNull
    public static ItemCanBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCanBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_can_bind, attaches it to root only when attachToRoot is
        // true, and returns the binding for it.
        return (ItemCanBindBinding) DataBindingUtil.inflate(inflater, R.layout.item_can_bind, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCanBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCanBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_can_bind, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCanBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCanBindBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // the layout root must carry the tag generated for this layout
        if (!"layout/item_can_bind_0".equals(view.getTag())) {
            // A null or foreign tag means the view did not come from item_can_bind, so its
            // children would not match the expected slots.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCanBindBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so nothing ever changes here.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemEventHandler
        flag 1 (0x2L): model
        flag 2 (0x4L): viewHolder
        flag 3 (0x8L): null
    flag mapping end*/
}
