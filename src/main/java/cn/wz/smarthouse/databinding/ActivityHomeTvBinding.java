/*
 * Exposes the TV remote screen's thirteen key TextViews and its included title bar as fields.
 * mapBindings walks the inflated tree once, and the constructor copies each slot into a field by
 * index. The presenter and view model are held here for the activity. Field-change callbacks set
 * bits in mDirtyFlags, and executeBindings clears them and passes the pass to the title bar. The
 * title bar also receives this binding's invalidation, pending check and lifecycle owner.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.mvvm.presenter.HomePresenter;
import cn.wz.smarthouse.mvvm.vm.HomeViewModel;

/**
 * Binds activity_home_tv: a root LinearLayout, an included title bar and the TV remote keys.
 */
public class ActivityHomeTvBinding extends ViewDataBinding {
    /**
     * Places the title_bar include at slot 1 for mapBindings. Slot 0 is the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for the keys, from power at slot 2 to num at slot 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each key TextView below is non-null because its id appears in the static table. Its slot
     * there decides which array index it is read from.
     */
    @NonNull
    public final TextView avtv;
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView chAdd;
    @NonNull
    public final TextView chMinus;
    @NonNull
    public final TextView down;
    @Nullable
    public final TitleBarBinding incTitle;
    @NonNull
    public final TextView left;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView ok;
    @NonNull
    public final TextView power;
    @NonNull
    public final TextView right;
    @NonNull
    public final TextView up;
    @NonNull
    public final TextView volAdd;
    @NonNull
    public final TextView volMinus;
    /**
     * Bits: 1 for a title bar change, 2 for a view model change, 8 for a full rebind. Zero means
     * nothing is pending.
     */
    private long mDirtyFlags;
    @Nullable
    private HomePresenter mPresenter;
    @Nullable
    private HomeViewModel mViewModel;
    /**
     * The root LinearLayout from slot 0. It is kept so its layout tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // 15 binding slots: 0 is the root, 1 the included title_bar and 2 to 14 the views with ids
        // listed below. The count passed to mapBindings below must match.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.power, 2);
        sViewsWithIds.put(R.id.avtv, 3);
        sViewsWithIds.put(R.id.volAdd, 4);
        sViewsWithIds.put(R.id.volMinus, 5);
        sViewsWithIds.put(R.id.up, 6);
        sViewsWithIds.put(R.id.left, 7);
        sViewsWithIds.put(R.id.ok, 8);
        sViewsWithIds.put(R.id.right, 9);
        sViewsWithIds.put(R.id.down, 10);
        sViewsWithIds.put(R.id.chAdd, 11);
        sViewsWithIds.put(R.id.chMinus, 12);
        sViewsWithIds.put(R.id.back, 13);
        sViewsWithIds.put(R.id.num, 14);
    }

    public ActivityHomeTvBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 counts the observed local fields: the title bar at 0 and the view model at 1.
        super(bindingComponent, root, 2);
        // All bits are set until invalidateAll replaces them with 8.
        this.mDirtyFlags = -1;
        // The 15 must equal the slot count in sIncludes. Slot 14 comes back as num and slot 3 as
        // avtv. The call reads layout tags, so it has to come before the root tag is cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.avtv = (TextView) bindings[3];
        this.back = (TextView) bindings[13];
        this.chAdd = (TextView) bindings[11];
        this.chMinus = (TextView) bindings[12];
        this.down = (TextView) bindings[10];
        this.incTitle = (TitleBarBinding) bindings[1];
        // Registers this binding as the title bar's container.
        setContainedBinding(this.incTitle);
        this.left = (TextView) bindings[7];
        this.num = (TextView) bindings[14];
        this.ok = (TextView) bindings[8];
        this.power = (TextView) bindings[2];
        this.right = (TextView) bindings[9];
        this.up = (TextView) bindings[6];
        this.volAdd = (TextView) bindings[4];
        this.volMinus = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag, which mapBindings has finished with. setRootTag then records this
        // binding against the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Triggers the first pass, which also reaches the title bar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces earlier bits: 3 becomes 8.
            this.mDirtyFlags = 8;
        }
        // Invalidates the title bar too, so both bindings are rebound together.
        this.incTitle.invalidateAll();
        // Schedules executeBindings for later instead of running it inline.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no own bits set, only the title bar can report pending work.
        return this.incTitle.hasPendingBindings();
    }

    /**
     * Id 3 takes a HomePresenter and id 5 a HomeViewModel. Any other id returns false. A value of
     * another type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setPresenter((HomePresenter) variable);
        } else if (5 != variableId) {
            return false;
        } else {
            setViewModel((HomeViewModel) variable);
        }
        return true;
    }

    /**
     * Only stores the reference. No flag changes and no rebind is scheduled.
     */
    public void setPresenter(@Nullable HomePresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Nullable
    public HomePresenter getPresenter() {
        return this.mPresenter;
    }

    /**
     * Stores the view model without marking bit 2 or requesting a rebind.
     */
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public HomeViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the title bar observes with this screen's lifecycle.
        this.incTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the title bar and 1 the view model. A true result makes the base class request
     * a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncTitle((TitleBarBinding) object, fieldId);
            case 1:
                return onChangeViewModel((HomeViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncTitle(TitleBarBinding object, int fieldId) {
        // Only fieldId 0, the whole object, counts. Other field ids change nothing and return
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // OR keeps bits already pending: 2 becomes 3.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(HomeViewModel object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Adds bit 2: pending flags of 1 become 3.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that lands during the pass
        // sets fresh bits for the next pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The pass writes nothing to the key views. Its only work is running the title bar's
        // bindings.
        executeBindingsOn(this.incTitle);
    }

    @NonNull
    public static ActivityHomeTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_home_tv, attaching it to parent only when
        // attachToParent is true.
        return (ActivityHomeTvBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home_tv, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityHomeTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_home_tv, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHomeTvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeTvBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still tagged with this layout passes. A null tag, such as on a root this
        // class already bound, raises the exception below.
        if ("layout/activity_home_tv_0".equals(view.getTag())) {
            return new ActivityHomeTvBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
