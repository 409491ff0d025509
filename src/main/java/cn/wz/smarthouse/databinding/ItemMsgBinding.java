/*
 * Binds the item_msg layout to a MePresenter handler, an MMsgRes.AResultBean message and a
 * BGABindingViewHolder. It shows the message's create time, title and content in three TextViews
 * and forwards clicks on an inner LinearLayout to the handler. Each setter stores its value, sets
 * its own bit in mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits,
 * refreshes the texts when the model or refresh bit is set, and attaches the click listener only
 * on a full refresh. At click time _internalCallbackOnClick reads the current fields and calls
 * onClickMsg only when a handler is set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewBindingAdapter;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.model.me.MMsgRes;
import cn.wz.smarthouse.mvvm.presenter.MePresenter;

public class ItemMsgBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 handler, 0x2 model, 0x4 view holder, 0x8 full refresh. Starting at -1 keeps
     * bindings pending until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Created once in the constructor with source id 1. It routes clicks on mboundView2 back into
     * _internalCallbackOnClick on this object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private MePresenter mItemEventHandler;
    @Nullable
    private MMsgRes.AResultBean mModel;
    @Nullable
    private BGABindingViewHolder mViewHolder;

    public ItemMsgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five views are mapped by tag number: 0 root, 1 create time, 2 clickable row, 3 title, 4
        // content.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((LinearLayout) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 makes the next pass both refresh all three texts (0x8 is inside
            // 0xa) and reattach the click listener.
            mDirtyFlags = 0x8L;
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
        // Ids 1, 2 and 4 match the notifyPropertyChanged ids used by the three setters. Other ids
        // return false, and a value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setItemEventHandler((MePresenter) variable);
        }
        else if (2 == variableId) {
            setModel((MMsgRes.AResultBean) variable);
        }
        else if (4 == variableId) {
            setViewHolder((BGABindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemEventHandler(@Nullable MePresenter ItemEventHandler) {
        this.mItemEventHandler = ItemEventHandler;
        synchronized(this) {
            // Bit 0x1 is in neither mask used by executeBindings, so a new handler does not redraw
            // anything. The click callback picks it up because it reads mItemEventHandler at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public MePresenter getItemEventHandler() {
        return mItemEventHandler;
    }
    public void setModel(@Nullable MMsgRes.AResultBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xa, so the next pass rewrites the time, title and
            // content.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MMsgRes.AResultBean getModel() {
        return mModel;
    }
    public void setViewHolder(@Nullable BGABindingViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x4 is in neither mask, so the pass triggered here updates no view; the new
            // holder is read only when a click arrives.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock keeps bits set by other threads during the pass for
            // the next rebind.
            mDirtyFlags = 0;
        }
        MePresenter itemEventHandler = mItemEventHandler;
        MMsgRes.AResultBean model = mModel;
        BGABindingViewHolder viewHolder = mViewHolder;
        String modelSMsgResModelS_create_time = null;
        String modelSMsgResModelS_content = null;
        String modelSMsgResModelS_title = null;

        // 0xa is the model bit 0x2 plus the refresh bit 0x8. For example, setModel alone gives
        // 0x2, and 0x2 & 0xa is nonzero, so the three texts update; setItemEventHandler alone
        // gives 0x1, and 0x1 & 0xa is zero.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null model the three strings stay null and are passed to setText as null.
                if (model != null) {
                    // read model.S_create_time
                    modelSMsgResModelS_create_time = model.getS_create_time();
                    // read model.S_content
                    modelSMsgResModelS_content = model.getS_content();
                    // read model.S_title
                    modelSMsgResModelS_title = model.getS_title();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelSMsgResModelS_create_time);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelSMsgResModelS_title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelSMsgResModelS_content);
        }
        // The listener reads its data at click time, so it is attached only on a full refresh and
        // not on every model change. It is registered through the library's onNoDoubleClick
        // adapter rather than set directly.
        if ((dirtyFlags & 0x8L) != 0) {
            BGAViewBindingAdapter.onNoDoubleClick(this.mboundView2, mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewHolder
        BGABindingViewHolder viewHolder = mViewHolder;
        // model
        MMsgRes.AResultBean model = mModel;
        // itemEventHandler != null
        boolean itemEventHandlerJavaLangObjectNull = false;
        // itemEventHandler
        MePresenter itemEventHandler = mItemEventHandler;



        // Reads the handler, model and holder from the fields at the moment of the click, so
        // values set after the last rebind are used. With no handler the click does nothing.
        itemEventHandlerJavaLangObjectNull = (itemEventHandler) != (null);
        if (itemEventHandlerJavaLangObjectNull) {




            // Either argument may be null if the model or holder has not been set; only the
            // handler is checked.
            itemEventHandler.onClickMsg(viewHolder, model);
        }
    }
    @NonNull
    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then goes through bind so the root tag is
        // verified.
        return bind(inflater.inflate(R.layout.item_msg, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemMsgBinding>inflate(inflater, R.layout.item_msg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Roots whose tag is not exactly this string, including untagged ones, are rejected with a
        // RuntimeException that shows the tag found.
        if (!"layout/item_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
