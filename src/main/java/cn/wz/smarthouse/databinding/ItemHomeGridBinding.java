/*
 * Binds the home grid cell layout to a MRoomDevicesRes.AResultBean.AListBean model, showing a
 * label, an image and an offline marker. setModel ORs bit 0x2 into mDirtyFlags and requests a
 * rebind, and invalidateAll sets 0x8. executeBindings takes and clears the bits under the lock and
 * refreshes all three views whenever either bit is present. Within that pass the nick name and sub
 * type each fall back to another field when empty, and branch bits 0x80 and 0x200 make the
 * fallback field be read only when needed, while the handler and holder setters just store their
 * values.
 */
package cn.wz.smarthouse.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.model.room.MRoomDevicesRes;
import cn.wz.smarthouse.mvvm.presenter.HomePresenter;

public class ItemHomeGridBinding extends android.databinding.ViewDataBinding  {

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
    public final android.widget.LinearLayout itemGuestRoom;
    @NonNull
    public final android.widget.TextView roomtv;
    @NonNull
    public final android.widget.ImageView offdev;
    @NonNull
    public final android.widget.ImageView roomiv;
    // variables
    @Nullable
    private HomePresenter mItemEventHandler;
    @Nullable
    private BGABindingViewHolder mViewHolder;
    @Nullable
    private MRoomDevicesRes.AResultBean.AListBean mModel;
    // Dirty flag value is set at compile time
    private long mDirtyFlags = 0xffffffffffffffffL;


    /**
     * Dirty bits: 0x2 model, 0x8 full rebind; the pairs 0x10/0x20, 0x40/0x80 and 0x100/0x200
     * record the offline, nick-name and sub-type branches during executeBindings.
     */
    public ItemHomeGridBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Expects 4 tagged views, whose indices do not follow field order: 0 is the root
        // LinearLayout, 1 roomiv, 2 offdev, 3 roomtv.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemGuestRoom = (android.widget.LinearLayout) bindings[0];
        this.itemGuestRoom.setTag(null);
        this.offdev = (android.widget.ImageView) bindings[2];
        this.offdev.setTag(null);
        this.roomiv = (android.widget.ImageView) bindings[1];
        this.roomiv.setTag(null);
        this.roomtv = (android.widget.TextView) bindings[3];
        this.roomtv.setTag(null);
        setRootTag(root);
        // Starts with bit 0x8 so the first executeBindings fills every view even before a model is
        // set.
        invalidateAll();
    }

    /**
     * Overwrites all bits with 0x8, which passes the 0xa mask and so redoes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * Ids 1, 2 and 4 map to handler, model and holder; other ids return false, and a value of the
     * wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItemEventHandler((HomePresenter) variable);
        }
        else if (2 == variableId) {
            setModel((MRoomDevicesRes.AResultBean.AListBean) variable);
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
     * Only stores the presenter: no dirty bit, no property notification and no rebind, and
     * executeBindings does not read it.
     */
    public void setItemEventHandler(@Nullable HomePresenter ItemEventHandler) {
        this.mItemEventHandler = ItemEventHandler;
    }
    @Nullable
    public HomePresenter getItemEventHandler() {
        return mItemEventHandler;
    }
    /**
     * Bit 0x2 passes the 0xa mask, so the next pass recomputes label, image and offline marker.
     */
    public void setModel(@Nullable MRoomDevicesRes.AResultBean.AListBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MRoomDevicesRes.AResultBean.AListBean getModel() {
        return mModel;
    }
    /**
     * Only stores the holder; nothing in executeBindings reads it.
     */
    public void setViewHolder(@Nullable BGABindingViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
    }
    @Nullable
    public BGABindingViewHolder getViewHolder() {
        return mViewHolder;
    }

    /**
     * Flags are copied and zeroed under one lock, so a setModel call made during the pass sets
     * fresh bits and schedules another rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean textUtilsIsEmptyModelSSubType = false;
        boolean modelIOfflineEq1 = false;
        boolean textUtilsIsEmptyModelSNickName = false;
        int modelIOfflineEq1React = 0;
        MRoomDevicesRes.AResultBean.AListBean model = mModel;
        java.lang.String modelSSubType = null;
        java.lang.String modelIOffline = null;
        java.lang.String modelSNickName = null;
        java.lang.String modelSEndpointStatus = null;
        java.lang.String modelSEndpointName = null;
        java.lang.String modelSType = null;
        java.lang.String modelSNickNameModelSEndpointName = null;
        java.lang.String modelSSubTypeModelSTypeModelSSubType = null;

        // 0xa is 0x2 (model changed) or 0x8 (full rebind); s_type and s_endpoint_name are not read
        // here but only in the later fallback steps.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null model leaves every string null, so both isEmpty tests are true and
                // "1".equals is false: label and image type end up null and the offline marker is
                // GONE.
                if (model != null) {
                    // read model.s_sub_type
                    modelSSubType = model.getS_sub_type();
                    // read model.i_offline
                    modelIOffline = model.getI_offline();
                    // read model.s_nick_name
                    modelSNickName = model.getS_nick_name();
                    // read model.s_endpoint_status
                    modelSEndpointStatus = model.getS_endpoint_status();
                }


                // read TextUtils.isEmpty(model.s_sub_type)
                textUtilsIsEmptyModelSSubType = TextUtils.isEmpty(modelSSubType);
                // read ("1").equals(model.i_offline)
                modelIOfflineEq1 = ("1").equals(modelIOffline);
                // read TextUtils.isEmpty(model.s_nick_name)
                textUtilsIsEmptyModelSNickName = TextUtils.isEmpty(modelSNickName);
            // 0x200 means s_sub_type is empty, so s_type is needed; 0x100 means s_sub_type itself
            // is used.
            if((dirtyFlags & 0xaL) != 0) {
                if(textUtilsIsEmptyModelSSubType) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // 0x20 marks i_offline equal to "1", 0x10 any other value including null; neither bit
            // is tested later.
            if((dirtyFlags & 0xaL) != 0) {
                if(modelIOfflineEq1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0x80 means s_nick_name is empty, so s_endpoint_name is needed; 0x40 means the nick
            // name itself is used.
            if((dirtyFlags & 0xaL) != 0) {
                if(textUtilsIsEmptyModelSNickName) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ("1").equals(model.i_offline) ? View.VISIBLE : View.GONE
                modelIOfflineEq1React = ((modelIOfflineEq1) ? (View.VISIBLE) : View.GONE);
        }

        // Reads s_endpoint_name only when the nick name was empty, and only from a non-null model.
        if ((dirtyFlags & 0x80L) != 0) {



                if (model != null) {
                    // read model.s_endpoint_name
                    modelSEndpointName = model.getS_endpoint_name();
                }
        }

        // Reads s_type only when s_sub_type was empty; otherwise modelSType stays null and the
        // choice below ignores it.
        if ((dirtyFlags & 0x200L) != 0) {



                if (model != null) {
                    // read model.s_type
                    modelSType = model.getS_type();
                }
        }

        // Example: s_nick_name "" and s_endpoint_name "Lamp" give the label "Lamp"; s_sub_type
        // null and s_type "light" give the image type "light".
        if ((dirtyFlags & 0xaL) != 0) {

                    // read TextUtils.isEmpty(model.s_nick_name) ? model.s_endpoint_name : model.s_nick_name
                    modelSNickNameModelSEndpointName = ((textUtilsIsEmptyModelSNickName) ? (modelSEndpointName) : (modelSNickName));
                    // read TextUtils.isEmpty(model.s_sub_type) ? model.s_type : model.s_sub_type
                    modelSSubTypeModelSTypeModelSSubType = ((textUtilsIsEmptyModelSSubType) ? (modelSType) : (modelSSubType));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // The offline marker is VISIBLE only when i_offline is exactly "1"; otherwise it is
            // GONE and takes no space.
            this.offdev.setVisibility(modelIOfflineEq1React);
            // The static loadImage on the model class receives the image view, the chosen type
            // string and s_endpoint_status, either of which may be null.
            cn.wz.smarthouse.model.room.MRoomDevicesRes.AResultBean.AListBean.loadImage(this.roomiv, modelSSubTypeModelSTypeModelSSubType, modelSEndpointStatus);
            TextViewBindingAdapter.setText(this.roomtv, modelSNickNameModelSEndpointName);
        }
    }
    @NonNull
    public static ItemHomeGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_grid, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeGridBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.item_home_grid, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeGridBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeGridBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_home_grid_0"; any other tag, null included,
        // throws a RuntimeException.
        if (!"layout/item_home_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeGridBinding(bindingComponent, view);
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
