/*
 * Binds one list-item layout to a MOauthsRes.AResultBean and a SetPresenter. It fills two text
 * views from the bean and sends clicks on the root to the presenter. Each setter stores its
 * variable, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those flags under the object's lock and refreshes only the views whose inputs changed.
 * The click listener is attached once, on the full refresh, and reads the presenter, model and
 * view holder only when a click arrives, so later setter calls reach clicks without reattaching
 * it.
 */
package cn.wz.smarthouse.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGABindingViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewBindingAdapter;
import cn.wz.smarthouse.model.oauth.MOauthsRes;
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;

public class ItemVerifyBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout itemGuestRoom;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Single click callback with source id 1, created in the constructor and handed to
     * BGAViewBindingAdapter.onNoDoubleClick during the first full binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // variables
    @Nullable
    private SetPresenter mItemEventHandler;
    @Nullable
    private MOauthsRes.AResultBean mModel;
    @Nullable
    private BGABindingViewHolder mViewHolder;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemVerifyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three binding slots: the root RelativeLayout in slot 0 and the two TextViews in slots 1
        // and 2. No view ids or included layouts are mapped, so the views are found by position.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemGuestRoom = (android.widget.RelativeLayout) bindings[0];
        this.itemGuestRoom.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // invalidateAll replaces the initial all-ones flag value with 0x8 alone, so the first
        // executeBindings both attaches the click listener and sets the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Both update checks mask with 0xa, and 0xa = 0x8 |
                // 0x2, so this bit alone refreshes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * hasPendingBindings reports true while any dirty bit is set, from any setter or invalidateAll
     * until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by id: 1 goes to setItemEventHandler, 2 to setModel and 4 to setViewHolder. Any
        // other id stores nothing and returns false. A value of the wrong type fails at the cast
        // with ClassCastException.
        boolean variableSet = true;
            if (1 == variableId) {
                setItemEventHandler((SetPresenter) variable);
            }
            else if (2 == variableId) {
                setModel((MOauthsRes.AResultBean) variable);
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
        synchronized(this) {
            // Bit 0x1 is tested by no update branch, so the rebind it schedules changes no view.
            // The new presenter still takes effect because the click callback reads the field at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public SetPresenter getItemEventHandler() {
        return mItemEventHandler;
    }
    public void setModel(@Nullable MOauthsRes.AResultBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 lies inside the text mask. After setModel alone, 0x2 & 0xa is 0x2, so both
            // texts refresh, while 0x2 & 0x8 is 0, so the listener is not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MOauthsRes.AResultBean getModel() {
        return mModel;
    }
    public void setViewHolder(@Nullable BGABindingViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x4 is tested by no update branch; the holder is read only by the click
            // callback.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and gets its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSAuthUserNickName = null;
        cn.wz.smarthouse.model.oauth.MOauthsRes.AResultBean.AUserInfoBean modelAUserInfo = null;
        java.lang.String AUserInfoSUserName = null;
        cn.wz.smarthouse.mvvm.presenter.SetPresenter itemEventHandler = mItemEventHandler;
        cn.wz.smarthouse.model.oauth.MOauthsRes.AResultBean model = mModel;
        BGABindingViewHolder viewHolder = mViewHolder;

        // The nick name and the nested user name are read only when the model changed or a full
        // refresh is pending. With a null model or a null a_user_info, the matching string stays
        // null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (model != null) {
                    // read model.a_user_info
                    modelAUserInfo = model.getA_user_info();
                    // read model.s_auth_user_nick_name
                    modelSAuthUserNickName = model.getS_auth_user_nick_name();
                }


                if (modelAUserInfo != null) {
                    // read model.a_user_info.s_user_name
                    AUserInfoSUserName = modelAUserInfo.getS_user_name();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full refresh, because the callback object never
            // changes after construction.
            BGAViewBindingAdapter.onNoDoubleClick(this.itemGuestRoom, mCallback6);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Null strings from a missing model are still passed on, replacing whatever the views
            // showed before instead of leaving old values.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelSAuthUserNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, AUserInfoSUserName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        cn.wz.smarthouse.model.oauth.MOauthsRes.AResultBean model = mModel;
        // itemEventHandler
        cn.wz.smarthouse.mvvm.presenter.SetPresenter itemEventHandler = mItemEventHandler;
        // viewHolder
        BGABindingViewHolder viewHolder = mViewHolder;
        // itemEventHandler != null
        boolean itemEventHandlerJavaLangObjectNull = false;



        // sourceId is not checked because only callback 1 exists. With no presenter set, the click
        // is dropped. Otherwise the model and view holder captured above, either of which may be
        // null, go to onClickVerify.
        itemEventHandlerJavaLangObjectNull = (itemEventHandler) != (null);
        if (itemEventHandlerJavaLangObjectNull) {




            itemEventHandler.onClickVerify(viewHolder, model);
        }
    }
    /**
     * Without a component, the factories use DataBindingUtil's default one. The overloads that
     * take a parent inflate through DataBindingUtil; the others inflate with no parent and then go
     * through bind.
     */
    @NonNull
    public static ItemVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemVerifyBinding)android.databinding.DataBindingUtil.<ItemVerifyBinding>inflate(inflater, cn.wz.smarthouse.R.layout.item_verify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.wz.smarthouse.R.layout.item_verify, null, false), bindingComponent);
    }
    @NonNull
    public static ItemVerifyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVerifyBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the plain tag "layout/item_verify_0". Any other view fails with a
        // RuntimeException, including a root already bound once, because the constructor set its
        // plain tag to null.
        if (!"layout/item_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVerifyBinding(bindingComponent, view);
    }
}
