/*
 * Binds the item_linkage_device_status layout, a LinearLayout root holding one TextView, to a
 * String model and a BGABindingViewHolder. Callers get an instance from inflate or bind, and bind
 * checks the root's layout tag before it constructs one. The constructor maps the two views and
 * calls invalidateAll. Setters record changes as bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings later takes and clears those bits, and writes the model into the
 * TextView only when the model bit or the full-refresh bit is set.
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

public class ItemLinkageDeviceStatusBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a model change and 0x4 a full refresh. The start value -1 has every bit set,
     * so hasPendingBindings reports true until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private String mModel;
    @Nullable
    private BGABindingViewHolder mViewHolder;

    public ItemLinkageDeviceStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the two views into an array indexed by their tag number: 0 is the
        // root LinearLayout and 1 is the TextView.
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
                    // This assigns rather than ORs, so earlier bits are dropped. The next
                    // executeBindings sees 0x4, which passes its 0x5 test and rewrites the text.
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
        // Any id other than 2 or 4 returns false, telling the caller that this layout does not
        // declare that variable. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (2 == variableId) {
            setModel((String) variable);
        }
        else if (4 == variableId) {
            setViewHolder((BGABindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable String Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // The TextView is not touched here; it changes only when the scheduled executeBindings
        // runs.
        super.requestRebind();
    }
    @Nullable
    public String getModel() {
        return mModel;
    }
    public void setViewHolder(@Nullable BGABindingViewHolder ViewHolder) {
        // Stores the holder without setting a dirty bit or requesting a rebind, because no view in
        // this layout reads it.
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
            // Copying and clearing the flags under the lock means a setter called while bindings
            // run sets fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelString = null;

        modelString = mModel;

        // 0x5 is the model bit 0x1 plus the refresh bit 0x4. For example, setModel("On") leaves
        // flags at 0x1, 0x1 & 0x5 is nonzero, and the TextView shows On.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelString);
        }
    }
    @NonNull
    public static ItemLinkageDeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLinkageDeviceStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so that the layout
        // tag is checked.
        return bind(inflater.inflate(R.layout.item_linkage_device_status, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLinkageDeviceStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLinkageDeviceStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemLinkageDeviceStatusBinding>inflate(inflater, R.layout.item_linkage_device_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLinkageDeviceStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLinkageDeviceStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, makes equals return false, and the view is rejected with
        // a RuntimeException that shows the tag it had.
        if (!"layout/item_linkage_device_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLinkageDeviceStatusBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
