/*
 * Binds the home list item layout to a MHomeRes.AResultBean model, a MePresenter handler and a
 * BGABindingViewHolder. Each setter stores its value, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views they affect. The model's s_name fills a TextView and its i_relation_type sets an
 * ImageView's visibility, while a click on the root layout runs through mCallback7 into
 * _internalCallbackOnClick, which hands the current holder and model to the presenter.
 */
package cn.wz.smarthouse.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewBindingAdapter;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.model.home.MHomeRes;
import cn.wz.smarthouse.mvvm.presenter.MePresenter;

/**
 * Implements the callback listener so that the OnClickListener built with source id 1 calls back
 * into _internalCallbackOnClick on this instance.
 */
public class ItemHomeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.RelativeLayout itemGuestRoom;
    // variables
    @Nullable
    private MePresenter mItemEventHandler;
    @Nullable
    private BGABindingViewHolder mViewHolder;
    @Nullable
    private MHomeRes.AResultBean mModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback7;
    // Dirty flag value is set at compile time
    private long mDirtyFlags = 0xffffffffffffffffL;


    /**
     * Dirty bits: 0x1 handler, 0x2 model, 0x4 view holder, 0x8 full rebind; 0x10 and 0x20 only
     * record the relation-type branch inside executeBindings.
     */
    public ItemHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Expects 3 tagged views: index 0 is the root RelativeLayout, 1 the name TextView, 2 the
        // ImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemGuestRoom = (android.widget.RelativeLayout) bindings[0];
        this.itemGuestRoom.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Must follow the creation of mCallback7, because the first executeBindings pass attaches
        // that listener under bit 0x8.
        invalidateAll();
    }

    /**
     * Overwrites all bits with 0x8 rather than ORing; 0x8 alone is enough because both the
     * listener step and the 0xa text/visibility step test it.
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
     * Ids 1, 2 and 4 map to handler, model and holder; any other id returns false, and a value of
     * the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItemEventHandler((MePresenter) variable);
        }
        else if (2 == variableId) {
            setModel((MHomeRes.AResultBean) variable);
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
     * Sets bit 0x1, which executeBindings never tests, so the requested rebind changes no view;
     * the new handler takes effect when a click reads the field.
     */
    public void setItemEventHandler(@Nullable MePresenter ItemEventHandler) {
        this.mItemEventHandler = ItemEventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public MePresenter getItemEventHandler() {
        return mItemEventHandler;
    }
    /**
     * Bit 0x2 falls inside the 0xa mask, so the next pass refreshes both the name text and the
     * image visibility.
     */
    public void setModel(@Nullable MHomeRes.AResultBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MHomeRes.AResultBean getModel() {
        return mModel;
    }
    /**
     * Bit 0x4 is tested by no step in executeBindings; the holder matters only to the click
     * callback.
     */
    public void setViewHolder(@Nullable BGABindingViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public BGABindingViewHolder getViewHolder() {
        return mViewHolder;
    }

    /**
     * Flags are copied and zeroed in one synchronized block, so a setter running during the pass
     * sets fresh bits and schedules another rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MePresenter itemEventHandler = mItemEventHandler;
        MHomeRes.AResultBean model = mModel;
        BGABindingViewHolder viewHolder = mViewHolder;
        java.lang.String modelIRelationType = null;
        boolean modelIRelationTypeEq2 = false;
        java.lang.String modelSName = null;
        int modelIRelationTypeEq2Int4Int0 = 0;

        // 0xa is 0x2 (model changed) or 0x8 (full rebind).
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null model both strings stay null, so "2".equals gives false and the
                // image stays visible next to null text.
                if (model != null) {
                    // read model.i_relation_type
                    modelIRelationType = model.getI_relation_type();
                    // read model.s_name
                    modelSName = model.getS_name();
                }


                // read "2".equals(model.i_relation_type)
                modelIRelationTypeEq2 = "2".equals(modelIRelationType);
            if((dirtyFlags & 0xaL) != 0) {
                if(modelIRelationTypeEq2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read "2".equals(model.i_relation_type) ? View.INVISIBLE : View.VISIBLE
                modelIRelationTypeEq2Int4Int0 = ((modelIRelationTypeEq2) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only under 0x8, that is on the first pass and after invalidateAll, so the
            // listener is not reattached on every model change.
            BGAViewBindingAdapter.onNoDoubleClick(this.itemGuestRoom, mCallback7);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelSName);
            // Example: i_relation_type "2" gives View.INVISIBLE, hiding the image while keeping
            // its space; "1" or null gives View.VISIBLE.
            this.mboundView2.setVisibility(modelIRelationTypeEq2Int4Int0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        MHomeRes.AResultBean model = mModel;
        // itemEventHandler != null
        boolean itemEventHandlerJavaLangObjectNull = false;
        // itemEventHandler
        MePresenter itemEventHandler = mItemEventHandler;
        // viewHolder
        BGABindingViewHolder viewHolder = mViewHolder;



        // Fields are read when the click arrives, so the handler gets the latest holder and model
        // even before a rebind; sourceId is not checked because only one callback exists.
        itemEventHandlerJavaLangObjectNull = (itemEventHandler) != (null);
        if (itemEventHandlerJavaLangObjectNull) {




            itemEventHandler.onClickHomeItem(viewHolder, model);
        }
    }
    @NonNull
    public static ItemHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind, so the layout
        // tag check applies.
        return bind(inflater.inflate(R.layout.item_home, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_home_0"; any other tag, null included, throws a
        // RuntimeException instead of building a binding on the wrong layout.
        if (!"layout/item_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeBinding(bindingComponent, view);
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
