/*
 * Binds the item_cur_home row to an MHomeRes.AResultBean. The TextView shows the home name, and
 * the ImageView is visible only when the bean reports selected; otherwise it is INVISIBLE and
 * keeps its space. Only setModel marks a dirty bit and schedules a rebind, while the handler and
 * view-holder setters just store their values. executeBindings snapshots and clears the flags
 * under the lock, then on a model change or full invalidation reads both values and applies them
 * together. The root RelativeLayout is exposed as itemGuestRoom; the inner views stay private.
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
import cn.wz.smarthouse.model.home.MHomeRes;
import cn.wz.smarthouse.mvvm.presenter.HomePresenter;

public class ItemCurHomeBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.RelativeLayout itemGuestRoom;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @Nullable
    private HomePresenter mItemEventHandler;
    @Nullable
    private MHomeRes.AResultBean mModel;
    @Nullable
    private BGABindingViewHolder mViewHolder;

    public ItemCurHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 3 tagged views: slot 0 is the root RelativeLayout, slot 1 the name TextView and
        // slot 2 the ImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemGuestRoom = (android.widget.RelativeLayout) bindings[0];
        this.itemGuestRoom.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only 0x8 set, which is enough because both view updates test mask 0xa.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1, 2 and 4 route to the handler, model and view-holder setters. Any other id returns
        // false.
        if (1 == variableId) {
            setItemEventHandler((HomePresenter) variable);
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
     * Stored only, with no dirty bit or rebind, since no binding here reads the handler.
     */
    public void setItemEventHandler(@Nullable HomePresenter ItemEventHandler) {
        this.mItemEventHandler = ItemEventHandler;
    }
    @Nullable
    public HomePresenter getItemEventHandler() {
        return mItemEventHandler;
    }

    public void setModel(@Nullable MHomeRes.AResultBean Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x2 marks the model. OR-ing keeps any pending 0x8 from invalidateAll.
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
     * Stored only, the same as the handler.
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
            // Copying and clearing in one locked step keeps a concurrent setModel from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.wz.smarthouse.model.home.MHomeRes.AResultBean model = mModel;
        boolean modelSelected = false;
        int modelSelectedViewVISIBLEViewINVISIBLE = 0;
        java.lang.String modelS_name = null;

        if ((dirtyFlags & 0xaL) != 0) {
                // With a null model the name stays null and selected stays false, so the image
                // ends up INVISIBLE.
                if (model != null) {
                    // read model.s_name
                    modelS_name = model.getS_name();
                    // read model.selected
                    modelSelected = model.isSelected();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(modelSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.selected ? View.VISIBLE : View.INVISIBLE
                modelSelectedViewVISIBLEViewINVISIBLE = ((modelSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Text and visibility are applied together under one mask. For example, selected true
        // gives View.VISIBLE and false gives View.INVISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelS_name);
            this.mboundView2.setVisibility(modelSelectedViewVISIBLEViewINVISIBLE);
        }
    }

    @NonNull
    public static ItemCurHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCurHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_cur_home, attaches it to root only when attachToRoot is
        // true, and returns the binding for it.
        return (ItemCurHomeBinding) DataBindingUtil.inflate(inflater, R.layout.item_cur_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCurHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCurHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_cur_home, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCurHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCurHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // the layout root must carry the tag generated for this layout
        if (!"layout/item_cur_home_0".equals(view.getTag())) {
            // A null or different tag means the view did not come from item_cur_home, so slot
            // mapping would not match.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCurHomeBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always reports no change.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemEventHandler
        flag 1 (0x2L): model
        flag 2 (0x4L): viewHolder
        flag 3 (0x8L): null
        flag 4 (0x10L): model.selected ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): model.selected ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
