/*
 * Binds one list-row layout (item_can_bind0) to a CanBindEPRes.AResultBean and shows its room,
 * device and endpoint names joined by hyphens in a TextView inside a LinearLayout root. The
 * setters store the three layout variables, but only setModel marks a dirty bit and requests a
 * rebind. executeBindings later clears the bits and writes the text. Every static inflate and bind
 * factory ends in the constructor, which maps the two views, clears their tags and calls
 * invalidateAll so that the first pass writes the text. Dirty bits are read and reset under the
 * object's lock, so setters and the binding pass can run on different threads.
 */
package cn.wz.smarthouse.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.model.CanBindEPRes;
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;

public class ItemCanBind0Binding extends android.databinding.ViewDataBinding {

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

    public ItemCanBind0Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings gathers the 2 tagged views of the layout into an array indexed by binding
        // slot: slot 0 is the root LinearLayout and slot 1 is the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with bit 0x8 alone, so the first
        // executeBindings writes the text even while the model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending bits. 0x8 alone is enough because the
            // only binding in executeBindings tests mask 0xa, which includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from invalidateAll or setModel, means the views lag behind the
            // variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1, 2 and 4 select the event handler, model and view holder. A wrong object type
        // throws ClassCastException. Any other id returns false, telling the caller this layout
        // has no such variable.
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

    /**
     * Only stored, with no dirty bit and no rebind, since executeBindings never reads the handler.
     */
    public void setItemEventHandler(@Nullable SetPresenter ItemEventHandler) {
        this.mItemEventHandler = ItemEventHandler;
    }
    @Nullable
    public SetPresenter getItemEventHandler() {
        return mItemEventHandler;
    }

    public void setModel(@Nullable CanBindEPRes.AResultBean Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x2 is the model flag. OR-ing keeps other pending bits, such as 0x8 from
            // invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public CanBindEPRes.AResultBean getModel() {
        return mModel;
    }

    /**
     * Stored without a dirty bit or rebind, the same as the handler.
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
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setModel arriving during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.wz.smarthouse.model.CanBindEPRes.AResultBean model = mModel;
        java.lang.String interpolatedStringRoombandDevice = null;
        java.lang.String model_s_endponit_name = null;
        java.lang.String model_s_device_nameJavaLangStringBand = null;
        java.lang.String model_s_device_name = null;
        java.lang.String model_s_room_nameJavaLangStringB = null;
        java.lang.String model_s_room_name = null;
        java.lang.String model_s_endponit_nameJavaLangStr = null;

        // Mask 0xa is the model bit (0x2) or full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
                // With a null model all three names stay null, and Java string concatenation turns
                // each into the word null, giving null-null-null. Room Kitchen, device Lamp and
                // endpoint Switch1 give Kitchen-Lamp-Switch1.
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
        // Uses the same mask as the computation above, so the text is written exactly when it was
        // recomputed.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, interpolatedStringRoombandDevice);
        }
    }

    @NonNull
    public static ItemCanBind0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCanBind0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_can_bind0, attaches it to root only when attachToRoot is
        // true, and returns the binding for it.
        return (ItemCanBind0Binding) DataBindingUtil.inflate(inflater, R.layout.item_can_bind0, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCanBind0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCanBind0Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag and builds the binding through bind.
        return bind(inflater.inflate(R.layout.item_can_bind0, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCanBind0Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCanBind0Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // the layout root must carry the tag generated for this layout
        if (!"layout/item_can_bind0_0".equals(view.getTag())) {
            // A null or different tag means the view did not come from this layout, so mapping its
            // children by slot could cast the wrong views.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCanBind0Binding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observed fields, so there is no field change to react to and
        // false is returned.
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
