/*
 * Binds the activity_gateway_conn layout: it resolves the root LinearLayout, the included title
 * bar and sixteen id-bearing views, such as text fields, labels, buttons and containers, into
 * public fields, and it keeps a SetPresenter and a SetViewModel. Construction walks the view tree
 * once into an eighteen-slot array, casts each slot to its field, adopts the title binding as a
 * child and schedules a full bind. Callbacks from the observed fields OR bits into mDirtyFlags
 * under the lock. executeBindings swaps those bits for zero and runs the title binding's pending
 * bindings. The static inflate and bind methods are the ways to obtain an instance.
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

public class ActivityGatewayConnBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has eighteen slots: 0 is the root, 1 is the title binding, and 2 through 17
        // are the id-bearing views.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);

        // title_bar is included under slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(
                0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});

        sViewsWithIds = new SparseIntArray();

        // Slot numbers follow this table, not the order of the fields; for example, name is 2,
        // connbtn is 10 and finish is 17. Each bindings[n] cast in the constructor uses these same
        // numbers.
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.roomDivide, 3);
        sViewsWithIds.put(R.id.roomRL, 4);
        sViewsWithIds.put(R.id.select_room, 5);
        sViewsWithIds.put(R.id.conn_status, 6);
        sViewsWithIds.put(R.id.wifiRL, 7);
        sViewsWithIds.put(R.id.select_wifi, 8);
        sViewsWithIds.put(R.id.wifipsw, 9);
        sViewsWithIds.put(R.id.connbtn, 10);
        sViewsWithIds.put(R.id.connectedLL, 11);
        sViewsWithIds.put(R.id.connip, 12);
        sViewsWithIds.put(R.id.connmac, 13);
        sViewsWithIds.put(R.id.connlineip, 14);
        sViewsWithIds.put(R.id.connlinemac, 15);
        sViewsWithIds.put(R.id.version, 16);
        sViewsWithIds.put(R.id.finish, 17);
    }


    @NonNull

    public final android.widget.TextView connStatus;

    @NonNull

    public final android.widget.Button connbtn;

    @NonNull

    public final android.widget.LinearLayout connectedLL;

    @NonNull

    public final android.widget.EditText connip;

    @NonNull

    public final android.widget.EditText connlineip;

    @NonNull

    public final android.widget.EditText connlinemac;

    @NonNull

    public final android.widget.EditText connmac;

    @NonNull

    public final android.widget.Button finish;

    @Nullable

    public final cn.wz.smarthouse.databinding.TitleBarBinding incTitle;

    @NonNull

    private final android.widget.LinearLayout mboundView0;

    @NonNull

    public final android.widget.EditText name;

    @NonNull

    public final android.view.View roomDivide;

    @NonNull

    public final android.widget.RelativeLayout roomRL;

    @NonNull

    public final android.widget.TextView selectRoom;

    @NonNull

    public final android.widget.EditText selectWifi;

    @NonNull

    public final android.widget.TextView version;

    @NonNull

    public final android.widget.RelativeLayout wifiRL;

    @NonNull

    public final android.widget.EditText wifipsw;

    @Nullable

    private cn.wz.smarthouse.mvvm.presenter.SetPresenter mPresenter;

    @Nullable

    private SetViewModel mViewModel;
    /**
     * Bits of pending work are 1 for the title, 2 for the view model and 8 for everything. The
     * value -1 is all bits until invalidateAll runs.
     */
    private long mDirtyFlags = -1;


    public ActivityGatewayConnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // There are two local observable fields, which onFieldChange handles as ids 0 and 1.
        super(bindingComponent, root, 2);

        // A single traversal fills every slot, so editing the table above also means editing these
        // casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);

        // The ids conn_status and select_room correspond to the fields connStatus and selectRoom,
        // in slots 6 and 5.
        this.connStatus = (android.widget.TextView) bindings[6];

        this.connbtn = (android.widget.Button) bindings[10];

        this.connectedLL = (android.widget.LinearLayout) bindings[11];

        this.connip = (android.widget.EditText) bindings[12];

        // connlineip is slot 14 and connmac is slot 13, so the slots are interleaved relative to
        // the field order.
        this.connlineip = (android.widget.EditText) bindings[14];

        this.connlinemac = (android.widget.EditText) bindings[15];

        this.connmac = (android.widget.EditText) bindings[13];

        this.finish = (android.widget.Button) bindings[17];

        this.incTitle = (cn.wz.smarthouse.databinding.TitleBarBinding) bindings[1];

        // The title binding from slot 1 joins as a child so that lifecycle changes and rebinds
        // reach it.
        setContainedBinding(this.incTitle);


        this.mboundView0 = (android.widget.LinearLayout) bindings[0];

        // Drops the root's marker tag, since mapping has already used it.
        this.mboundView0.setTag(null);

        this.name = (android.widget.EditText) bindings[2];

        this.roomDivide = (android.view.View) bindings[3];

        this.roomRL = (android.widget.RelativeLayout) bindings[4];

        this.selectRoom = (android.widget.TextView) bindings[5];

        this.selectWifi = (android.widget.EditText) bindings[8];

        this.version = (android.widget.TextView) bindings[16];

        this.wifiRL = (android.widget.RelativeLayout) bindings[7];

        this.wifipsw = (android.widget.EditText) bindings[9];

        // Records this binding on the root view so that it can be looked up from the view.
        setRootTag(root);

        // Requests the first full pass.
        invalidateAll();

    }


    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Replaces the bits rather than ORing them, so 3 becomes 8.
            mDirtyFlags = 8;

        }

        // The title bar is fully rebound as well.
        incTitle.invalidateAll();

        // The work runs later in executeBindings, not here.
        requestRebind();

    }


    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            // True for any nonzero value, for example 2 after a view-model change.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        // Otherwise the result depends on the title binding's own pending state.
        if (incTitle.hasPendingBindings()) {

            return true;

        }

        return false;

    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {


        boolean variableSet = true;

        // Ids 3 and 5 route to the presenter and the view model, cast to SetPresenter and
        // SetViewModel. A value of the wrong type throws ClassCastException, and an unknown id
        // returns false.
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

        // Keeps the included title on the same lifecycle owner.
        this.incTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot 0 is the title binding and slot 1 the view model; other slots are not observed here
        // and return false.
        switch (localFieldId) {

            case 0:
                return onChangeIncTitle((cn.wz.smarthouse.databinding.TitleBarBinding) object, fieldId);
            case 1:
                return onChangeViewModel((SetViewModel) object, fieldId);
        }

        return false;

    }

    private boolean onChangeIncTitle(cn.wz.smarthouse.databinding.TitleBarBinding IncTitle, int fieldId) {

        if (fieldId == 0) {

            synchronized (this) {

                // Bit 1 is ORed in for field id 0 only, so 8 becomes 9.
                mDirtyFlags |= 1;

            }

            return true;

        }

        return false;

    }

    private boolean onChangeViewModel(SetViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Adds bit 2 and keeps the others, so 9 becomes 11.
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
            // Copying and clearing happen under one lock, so changes that land afterwards set bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Flushes the title binding's pending bindings within this pass.
        executeBindingsOn(incTitle);
    }


    /**
     * =========================================================================
     * JAVA API - Methods
     * =========================================================================
     */

    @NonNull

    public static ActivityGatewayConnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }


    @NonNull

    public static ActivityGatewayConnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        // DataBindingUtil chooses the binding class from the layout id, which makes this cast
        // hold.
        return (ActivityGatewayConnBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.wz.smarthouse.R.layout.activity_gateway_conn, root, attachToRoot, bindingComponent);

    }


    @NonNull

    public static ActivityGatewayConnBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }


    @NonNull

    public static ActivityGatewayConnBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // Inflates with no parent, so the root's layout params are not applied, and bind then
        // verifies the tag.
        return bind(inflater.inflate(cn.wz.smarthouse.R.layout.activity_gateway_conn, null, false), bindingComponent);

    }


    @NonNull

    public static ActivityGatewayConnBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }


    @NonNull

    public static ActivityGatewayConnBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // The root must carry this layout's tag, and any other tag or a null tag throws an
        // exception with the tag that was found.
        if (!"layout/activity_gateway_conn_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new ActivityGatewayConnBinding(bindingComponent, view);

    }

}
