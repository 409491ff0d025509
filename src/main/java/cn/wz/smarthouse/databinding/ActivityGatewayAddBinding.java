/*
 * Binds the activity_gateway_add layout, exposing as fields its root LinearLayout, the included
 * title bar, an image view, a hint text, two buttons, a result panel and the gatewayLRV list, and
 * it keeps a SetPresenter and a SetViewModel. The constructor fills an eight-slot array from the
 * view tree, casts each slot into its field, adopts the title binding as a child and requests a
 * full bind. Property-change callbacks set bits in mDirtyFlags under the lock. executeBindings
 * clears those bits and runs the title binding's pending work. The static inflate and bind methods
 * create instances after checking the root tag.
 */
package cn.wz.smarthouse.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;
import cn.wz.smarthouse.mvvm.vm.SetViewModel;

public class ActivityGatewayAddBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has eight slots: 0 is the root, 1 is the title binding, and 2 to 7 are the
        // views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);

        // title_bar is included under slot 0, and its binding lands in slot 1.
        sIncludes.setIncludes(
                0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});

        sViewsWithIds = new SparseIntArray();

        // Views found by id fill slots 2 to 7 in this order, and the constructor casts bindings[n]
        // with the same numbers, so the table and the casts must stay in step.
        sViewsWithIds.put(R.id.draweeView, 2);
        sViewsWithIds.put(R.id.hint, 3);
        sViewsWithIds.put(R.id.scan, 4);
        sViewsWithIds.put(R.id.conn, 5);
        sViewsWithIds.put(R.id.scanRes, 6);
        sViewsWithIds.put(R.id.gatewayLRV, 7);
    }


    @NonNull

    public final android.widget.Button conn;

    @NonNull

    public final com.facebook.drawee.view.SimpleDraweeView draweeView;

    @NonNull

    public final com.github.jdsjlzx.recyclerview.LRecyclerView gatewayLRV;

    @NonNull

    public final android.widget.TextView hint;

    @Nullable

    public final cn.wz.smarthouse.databinding.TitleBarBinding incTitle;

    @NonNull

    private final android.widget.LinearLayout mboundView0;

    @NonNull

    public final android.widget.Button scan;

    @NonNull

    public final android.widget.RelativeLayout scanRes;

    @Nullable

    private cn.wz.smarthouse.mvvm.presenter.SetPresenter mPresenter;

    @Nullable

    private SetViewModel mViewModel;
    /**
     * Bit 1 marks a title change, bit 2 a view-model change and bit 8 a full refresh. The value -1
     * holds every bit until invalidateAll sets 8.
     */
    private long mDirtyFlags = -1;


    public ActivityGatewayAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // There are two observed local fields, with ids 0 and 1, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);

        // One tree walk returns all eight entries. A wrong slot number below would show up either
        // as a ClassCastException or as a field holding the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        // conn is slot 5 and scan is slot 4, following sViewsWithIds rather than the order of the
        // fields.
        this.conn = (android.widget.Button) bindings[5];

        this.draweeView = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];

        this.gatewayLRV = (com.github.jdsjlzx.recyclerview.LRecyclerView) bindings[7];

        this.hint = (android.widget.TextView) bindings[3];

        this.incTitle = (cn.wz.smarthouse.databinding.TitleBarBinding) bindings[1];

        // Makes the title binding a child so that the lifecycle owner and rebind requests reach
        // it.
        setContainedBinding(this.incTitle);


        this.mboundView0 = (android.widget.LinearLayout) bindings[0];

        // The root no longer needs its marker tag after mapping.
        this.mboundView0.setTag(null);

        this.scan = (android.widget.Button) bindings[4];

        this.scanRes = (android.widget.RelativeLayout) bindings[6];

        // Attaches this binding to the root view for later lookup.
        setRootTag(root);

        // Schedules the first binding pass.
        invalidateAll();

    }


    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Overwrites all bits with 8, which means a full refresh.
            mDirtyFlags = 8;

        }

        incTitle.invalidateAll();

        // This only schedules the work, and executeBindings runs later.
        requestRebind();

    }


    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            // Pending while any bit is set: 8 after invalidateAll, 9 if the title then changes,
            // and 0 after a pass.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        // A title binding with pending work of its own also counts as pending.
        if (incTitle.hasPendingBindings()) {

            return true;

        }

        return false;

    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {


        boolean variableSet = true;

        // Id 3 goes to the presenter and id 5 to the view model, typed here as SetPresenter and
        // SetViewModel. Any other id returns false, and a mistyped value throws
        // ClassCastException.
        if (3 == variableId) {
            setPresenter((SetPresenter) variable);
        } else if (5 == variableId) {
            setViewModel((SetViewModel) variable);
        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void setPresenter(@Nullable SetPresenter Presenter) {

        this.mPresenter = Presenter;

    }

    @Nullable

    public SetPresenter getPresenter() {

        return mPresenter;

    }

    public void setViewModel(@Nullable SetViewModel ViewModel) {

        this.mViewModel = ViewModel;

    }

    @Nullable

    public SetViewModel getViewModel() {

        return mViewModel;

    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Passes the same owner to the title binding so that both observe under one lifecycle.
        this.incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot 0 is the title binding and slot 1 the view model; any other slot returns false.
        switch (localFieldId) {

            case 0:
                return onChangeIncTitle((cn.wz.smarthouse.databinding.TitleBarBinding) object, fieldId);
            case 1:
                return onChangeViewModel((SetViewModel) object, fieldId);
        }

        return false;

    }

    private boolean onChangeIncTitle(cn.wz.smarthouse.databinding.TitleBarBinding IncTitle, int fieldId) {

        // Only field id 0 sets bit 1, while other ids return false and leave the flags untouched.
        if (fieldId == 0) {

            synchronized (this) {

                mDirtyFlags |= 1;

            }

            return true;

        }

        return false;

    }

    private boolean onChangeViewModel(SetViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Sets bit 2 without clearing others, so 9 becomes 11.
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing together under the lock prevents a change that arrives
            // concurrently from being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The title binding's own bindings run within this pass.
        executeBindingsOn(incTitle);
    }


    /**
     * =========================================================================
     * JAVA API - Methods
     * =========================================================================
     */

    @NonNull

    public static ActivityGatewayAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }


    @NonNull

    public static ActivityGatewayAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        // DataBindingUtil chooses the binding class from the layout id, and the cast fits because
        // that id maps to this class.
        return (ActivityGatewayAddBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.wz.smarthouse.R.layout.activity_gateway_add, root, attachToRoot, bindingComponent);

    }


    @NonNull

    public static ActivityGatewayAddBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }


    @NonNull

    public static ActivityGatewayAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // Inflating with no parent ignores parent layout params, and the result goes through the
        // tag check in bind.
        return bind(inflater.inflate(cn.wz.smarthouse.R.layout.activity_gateway_add, null, false), bindingComponent);

    }


    @NonNull

    public static ActivityGatewayAddBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }


    @NonNull

    public static ActivityGatewayAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // A mismatched or null root tag throws an exception that names the tag found.
        if (!"layout/activity_gateway_add_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new ActivityGatewayAddBinding(bindingComponent, view);

    }

}
