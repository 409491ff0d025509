/*
 * Binds a list of SmartByUserIdBean.DataBean entries into RecyclerView rows, using one of two
 * layouts per item according to its controller type. Each row shows an icon, a title, a fixed
 * label, an enable toggle and a nested ListView of devices. The nested list is sized by two static
 * helpers: full height when the item's biaoji value is nonzero, and only the first device's height
 * when it is 0. Tapping the nested list flips that value and resizes the list. The toggle, edit
 * and change controls update the bean or pass it to the single registered listener, together with
 * a key string.
 */
package cn.wz.smarthouse.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wz.smarthouse.Bean.SmartByUserIdBean;
import cn.wz.smarthouse.Myview.view.iosbtn.IosLikeToggleButton;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.IcoSelecterUtil;

import java.util.List;

public class SmartListRecycleAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so the is_enable and biaoji changes made in the click handlers are
     * written into these beans and are still there when a row is bound again.
     */
    private List<SmartByUserIdBean.DataBean> mList;
    private Context context;
    /**
     * Every toggle, edit and change click calls this directly, so setOnOpenBtnClickListener must
     * be called before the user can touch any row.
     */
    private onOpenBtnClickListener onOpenBtnClickListener;

    public void setOnOpenBtnClickListener(SmartListRecycleAdapter.onOpenBtnClickListener onOpenBtnClickListener) {
        this.onOpenBtnClickListener = onOpenBtnClickListener;
    }
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_AUTO = 1;
    private static final int TYPE_NOAUTO = 2;
    /**
     * Replaced on every bind, so it only ever points at the device adapter of the row bound most
     * recently; each ListView keeps its own adapter through setAdapter.
     */
    private SmartListDeviceListAdapter mAdapter;
    public SmartListRecycleAdapter(Context context, List<SmartByUserIdBean.DataBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two constants, but getItemViewType only
        // returns those two.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_AUTO:
                View view1 = LayoutInflater.from(context).inflate(R.layout.smart_list_item_auto, parent, false);
                viewHolder = new AutoRunHolder(view1);
                break;
            case TYPE_NOAUTO:
                View view2 = LayoutInflater.from(context).inflate(R.layout.smart_list_item, parent, false);
                viewHolder = new NoAutoRunHolder(view2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Chooses the binding by holder class; any holder that is not an AutoRunHolder is cast to
        // NoAutoRunHolder.
        if (holder instanceof AutoRunHolder){
            setAutoRunData( (AutoRunHolder) holder,position );
        } else {
            setNoAutoRunData((NoAutoRunHolder) holder,position);

        }


    }
    /**
     * Fills a manual-layout row. The position is captured as final by every listener, so each
     * handler reads mList at the position the row had when it was bound.
     */
    private void setNoAutoRunData(NoAutoRunHolder noAutoRunHolder, final int position) {
        noAutoRunHolder.shoudong_img1.setImageResource( IcoSelecterUtil.getIcoInfo( mList.get( position ).getDevice_pro_code(),"false"));
        // bringToFront moves rowFG to the end of its parent's child order, so it is drawn over its
        // siblings.
        noAutoRunHolder.rowFG.bringToFront();

        noAutoRunHolder.shoudong_biaoqian.setText( "手动" );
        noAutoRunHolder.shoudong_title.setText( mList.get( position ).getSmart_name() );
        mAdapter = new SmartListDeviceListAdapter( mList.get( position ).getDevices(), context );
        noAutoRunHolder.shoudong_img2_list.setAdapter( mAdapter );
        // The height is only set when there is at least one device, which the collapsed helper
        // needs because it always measures item 0. Example: biaoji 0 gives the first item's
        // height, and biaoji 1 gives the full height.
        if (mAdapter.getCount() > 0) {
            if (mList.get( position ).getBiaoji()==0) {
                setListViewHeightBasedOnChildren_suojin(noAutoRunHolder.shoudong_img2_list);
            } else {
                setListViewHeightBasedOnChildren(noAutoRunHolder.shoudong_img2_list);
            }
        }
        // A tap on any device entry, whatever position1 is, toggles the whole list. Example:
        // biaoji 0, then a tap gives full height and stores 1; a second tap collapses the list and
        // stores 0.
        noAutoRunHolder.shoudong_img2_list.setOnItemClickListener( (parent, view, position1, id) -> {
            if (mList.get( position ).getBiaoji()==0){
                setListViewHeightBasedOnChildren(noAutoRunHolder.shoudong_img2_list);
                mList.get( position ).setBiaoji( 1 );
            }else {
                setListViewHeightBasedOnChildren_suojin(noAutoRunHolder.shoudong_img2_list);
                mList.get( position ).setBiaoji( 0 );
            }

        } );
        // Only is_enable 2 shows the switch off; 1 or any other value shows it on.
        if(mList.get( position ).getIs_enable()==2){
            noAutoRunHolder.button.setChecked(false);
        }else {
            noAutoRunHolder.button.setChecked(true);
        }
        noAutoRunHolder.button.setOnCheckedChangeListener(new IosLikeToggleButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(IosLikeToggleButton iosStyleButton, boolean on) {

                // Flips is_enable from the stored value and ignores the on argument. A stored 1
                // becomes 2, and anything else becomes 1. The updated bean is then reported with
                // the key "shoudong".
                if (mList.get(position).getIs_enable()==1) {
                    mList.get(position).setIs_enable(2);
                }else {
                    mList.get(position).setIs_enable(1);
                }
                onOpenBtnClickListener.onClick(mList.get(position),"shoudong");

            }
        });
        noAutoRunHolder.edit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit control reports key "1", and the change control below reports key "2".
                onOpenBtnClickListener.onClick(mList.get(position),"1");

            }
        } );
        noAutoRunHolder.change.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOpenBtnClickListener.onClick(mList.get(position),"2");
            }
        } );
    }

    /**
     * Fills an auto-layout row with the same steps as the manual row. Here the toggle is wired
     * before the device list, and it reports the same "shoudong" key.
     */
    private void setAutoRunData(final AutoRunHolder autoRunHolder , final int position) {
        autoRunHolder.zidong_img1.setImageResource( IcoSelecterUtil.getIcoInfo( mList.get( position ).getDevice_pro_code(),"false"));
        autoRunHolder.rowFG.bringToFront();

        autoRunHolder.zidong_title.setText( mList.get( position ).getSmart_name() );
        autoRunHolder.zidong_biaoqian.setText( "自动" );
        if(mList.get( position ).getIs_enable()==2){
            autoRunHolder.zidong_run.setChecked(false);
        }else {
            autoRunHolder.zidong_run.setChecked(true);
        }
        autoRunHolder.zidong_run.setOnCheckedChangeListener(new IosLikeToggleButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(IosLikeToggleButton iosStyleButton, boolean on) {

                if (mList.get(position).getIs_enable()==1){
                        mList.get(position).setIs_enable(2);
                    }else {
                        mList.get(position).setIs_enable(1);
                }
                onOpenBtnClickListener.onClick(mList.get(position),"shoudong");

            }
        });
        mAdapter = new SmartListDeviceListAdapter( mList.get( position ).getDevices(), context );
        autoRunHolder.zidong_img2_list.setAdapter( mAdapter );
        if (mAdapter.getCount() > 0) {
            if (mList.get( position ).getBiaoji()==0) {
                setListViewHeightBasedOnChildren_suojin(autoRunHolder.zidong_img2_list);
            } else {
                setListViewHeightBasedOnChildren(autoRunHolder.zidong_img2_list);
            }
        }
        autoRunHolder.zidong_img2_list.setOnItemClickListener( (parent, view, position1, id) -> {
        if (mList.get( position ).getBiaoji()==0){
            setListViewHeightBasedOnChildren(autoRunHolder.zidong_img2_list);
            mList.get( position ).setBiaoji( 1 );
        }else {
            setListViewHeightBasedOnChildren_suojin(autoRunHolder.zidong_img2_list);
            mList.get( position ).setBiaoji( 0 );
        }

        } );

        autoRunHolder.edit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOpenBtnClickListener.onClick(mList.get(position),"1");
            }
        } );
        autoRunHolder.change.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOpenBtnClickListener.onClick(mList.get(position),"2");

            }
        } );



    }

    @Override
    public int getItemCount() {

        // Reads the current size on every call, so the list must not be null.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // controller_type 1 selects the manual layout; every other value selects the auto layout.
        if (mList.get( position ).getController_type()==1)
            return TYPE_NOAUTO;
        else {
            return TYPE_AUTO;
        }

    }

    /**
     * Sizes the ListView to show every row without scrolling. It measures each item with no
     * constraint, adds up the heights, and adds one divider height for each gap. Example: three
     * items of 40px with a 2px divider give 120 + 2*2 = 124. With zero items the divider term
     * becomes negative; this class only calls it when the count is above zero.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {

        // 获取ListView对应的Adapter

        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {

            return;

        }

        int totalHeight = 0;

        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {// listAdapter.getCount()返回数据项的数目

            // A null convertView makes the adapter create a fresh view for each item; these views
            // are only used for measuring.
            View listItem = listAdapter.getView(i, null, listView);

            // UNSPECIFIED in both directions lets each item report its natural size.
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            totalHeight += listItem.getMeasuredHeight();// 统计所有子项的总高度

        }

        // The ListView must already have layout params, as an inflated child does, or setting the
        // height fails.
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

// listView.getDividerHeight()获取子项间分隔符占用的高度

//params.height最后得到整个ListView完整显示需要的高度

        listView.setLayoutParams(params);

    }
    /**
     * Collapsed sizing: the height of item 0 alone, with no dividers. It needs at least one item,
     * which both callers check first.
     */
    public static void setListViewHeightBasedOnChildren_suojin(ListView listView) {

        // 获取ListView对应的Adapter

        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {

            return;

        }

        int totalHeight = 0;

        // 收起时只按第一项的高度显示
        for (int i = 0, len = 1; i < len; i++) {

            View listItem = listAdapter.getView(i, null, listView);

            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            totalHeight += listItem.getMeasuredHeight();

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        params.height = totalHeight ;

        listView.setLayoutParams(params);

    }

    /**
     * Caches the views of the smart_list_item_auto layout, which is inflated for TYPE_AUTO.
     */
    public class AutoRunHolder extends RecyclerView.ViewHolder {
        private TextView zidong_title, zidong_biaoqian;
        private IosLikeToggleButton zidong_run;
        private RelativeLayout edit, change;
        private LinearLayout rowFG;
        private ImageView zidong_img1;
        private ListView zidong_img2_list;


        public AutoRunHolder(View itemView) {
            super( itemView );
            zidong_title = (TextView) itemView.findViewById( R.id.zidong_title );
            zidong_biaoqian = itemView.findViewById( R.id.zidong_biaoqian );
            zidong_run = itemView.findViewById( R.id.zidong_run );
            zidong_img1 = itemView.findViewById( R.id.zidong_img1 );
            zidong_img2_list = itemView.findViewById( R.id.zidong_img2_list );
            edit = itemView.findViewById( R.id.edit );
            change = itemView.findViewById( R.id.change );
            rowFG = itemView.findViewById( R.id.rowFG );
        }
    }

    /**
     * Caches the views of the smart_list_item layout; its toggle has the id addscene_list_isopen.
     */
    public class NoAutoRunHolder extends RecyclerView.ViewHolder {
        private TextView shoudong_title, shoudong_biaoqian;
        private IosLikeToggleButton button;
        private RelativeLayout edit, change;
        private LinearLayout rowFG;
        private ImageView shoudong_img1;
        private ListView shoudong_img2_list;

        public NoAutoRunHolder(View itemView) {
            super( itemView );
            shoudong_title = (TextView) itemView.findViewById( R.id.shoudong_title );
            shoudong_biaoqian = itemView.findViewById( R.id.shoudong_biaoqian );
            shoudong_img1 = itemView.findViewById( R.id.shoudong_img1 );
            shoudong_img2_list = itemView.findViewById( R.id.shoudong_img2_list );
            edit = itemView.findViewById( R.id.edit );
            change = itemView.findViewById( R.id.change );
            rowFG = itemView.findViewById( R.id.rowFG );
            button = itemView.findViewById( R.id.addscene_list_isopen );
        }
    }
    /**
     * Receives the row's bean and a key. The key is "shoudong" after a toggle has flipped
     * is_enable, "1" from edit and "2" from change.
     */
    public interface onOpenBtnClickListener {

        void onClick(SmartByUserIdBean.DataBean data ,String key);
    }
}
