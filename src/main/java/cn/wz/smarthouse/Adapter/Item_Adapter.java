/*
 * Draws one page of home-screen device tiles from a Home_Bean. pager_num picks the page through
 * getDate().get(pager_num), and each row is one entry of that page's body. getItemCount rebuilds
 * the title list on every call and stops at the first entry whose room id is empty.
 * onBindViewHolder returns at once while that list is empty. Binding sets the device name, the
 * room name on page 0, and a status text, colour and icon chosen from the entry's is_controller
 * type and device value. The icon comes from IcoSelecterUtil by product code. A tap on a tile
 * whose type is at most 4 plays a sound, tells the listener and vibrates.
 */
package cn.wz.smarthouse.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.wz.smarthouse.Bean.Home_Bean;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.IcoSelecterUtil;
import cn.wz.smarthouse.util.SoundPoolUtil;

import com.meetsl.scardview.SCardView;

import java.util.ArrayList;
import java.util.List;

public class Item_Adapter extends RecyclerView.Adapter<Item_Adapter.MyViewHolder> {


    private OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener = null;
    private Context context;
    private Home_Bean home_bean = new Home_Bean();
    private LayoutInflater inflater;
    private int pager_num;
    /**
     * This holds the same list the caller passed in. getItemCount clears and refills it with room
     * names, so the caller's list changes with it.
     */
    private List<String> title = new ArrayList<>();
    private List<Boolean> se = new ArrayList<>();

    public Item_Adapter(Context context, Home_Bean home_bean, int pager_num, List<String> title, OnRecyclerviewItemClickListener onRecyclerviewItemClickListener) {
        this.home_bean = home_bean;
        this.context = context;
        this.pager_num = pager_num;
        this.se = se;
        this.title = title;
        inflater = LayoutInflater.from(context);
        this.mOnRecyclerviewItemClickListener = onRecyclerviewItemClickListener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.index_rec_item, viewGroup, false);
        context = viewGroup.getContext();
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int pos) {

        if (title.size() == 0) {
            return;
        }
        // The click handler reads is_controller with this bind-time position, but it reports
        // position1, which is read again when the tap happens.
        final int position = myViewHolder.getLayoutPosition();
        myViewHolder.dakuai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int is_controller = home_bean.getDate().get(pager_num).getBody().get(position).getIs_controller();
                // Only types up to 4 react to taps. A tile of type 6, the numeric kind, gives no
                // sound, callback or vibration.
                if (is_controller <= 4) {
                    // Plays sound 1 from the SoundPoolUtil singleton before the listener is told.
                    SoundPoolUtil.getInstance(context).play(1);
                    int position1 = myViewHolder.getLayoutPosition();
                    // The listener gets the whole Home_Bean plus page and position so it can look
                    // up the entry itself. The device then vibrates for 200 ms.
                    mOnRecyclerviewItemClickListener.onItemClickListener(home_bean, pager_num, position1);
                    ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
                }
            }
        });

        // Any exception while reading or parsing the entry is logged, and the rest of this binding
        // is skipped. Examples are an index out of range, or a value that parseDouble or parseInt
        // cannot read.
        try {
            // pager_num is fixed for each adapter, so an instance always takes the same branch.
            // Page 0 shows the room name under the device name; other pages hide that view.
            if (pager_num == 0) {
                String senname = home_bean.getDate().get(pager_num).getBody().get(position).getDevice_name();
                myViewHolder.index_home_rec_senname.setText(senname);
                String home_name = home_bean.getDate().get(pager_num).getBody().get(position).getRoom_name();
                myViewHolder.down_txt.setText(home_name);
            } else {
                myViewHolder.down_txt.setVisibility(View.GONE);
                String senname = home_bean.getDate().get(pager_num).getBody().get(position).getDevice_name();
                myViewHolder.index_home_rec_senname.setText(senname);
            }

            // The product code picks the icon family, and the "ON" or "OFF" argument picks the
            // state within it.
            String proCodeParent = home_bean.getDate().get(pager_num).getBody().get(position).getPoint_pro_code();
            int is_controller = home_bean.getDate().get(pager_num).getBody().get(position).getIs_controller();
            // Type 6 shows the raw value as a number, and anything above zero counts as on.
            // Example: "23.5" gives the on icon and orange text; "0" gives the off icon and grey
            // text.
            if (is_controller == 6) {
                myViewHolder.index_home_rec_isopen.setText(
                        home_bean.getDate().get(pager_num).getBody().get(position).getDevice_value() + "");

                double device_value = Double.parseDouble(home_bean.getDate().get(pager_num).getBody().get(position).getDevice_value());
                if (device_value>0){
                    myViewHolder.index_home_rec_img.setImageResource(IcoSelecterUtil.getIcoInfo(proCodeParent, "ON"));
                    myViewHolder.index_home_rec_isopen.setTextColor(Color.parseColor("#f19501"));
                }else {
                    myViewHolder.index_home_rec_img.setImageResource(IcoSelecterUtil.getIcoInfo(proCodeParent, "OFF"));
                    myViewHolder.index_home_rec_isopen.setTextColor(Color.parseColor("#999999"));
                }
            } else {
                // For other types the value is either "ON"/"OFF" or "1"/"0". The numeric form is
                // only parsed when the value is neither "ON" nor "OFF".
                if (home_bean.getDate().get(pager_num).getBody().get(position).getDevice_value().equals("ON")) {
                    myViewHolder.index_home_rec_isopen.setText("开启");
                    myViewHolder.index_home_rec_isopen.setTextColor(Color.parseColor("#f19501"));
                    myViewHolder.index_home_rec_img.setImageResource(IcoSelecterUtil.getIcoInfo(proCodeParent, "ON"));
                } else if (home_bean.getDate().get(pager_num).getBody().get(position).getDevice_value().equals("OFF")) {
                    myViewHolder.index_home_rec_isopen.setText("关闭");
                    myViewHolder.index_home_rec_isopen.setTextColor(Color.parseColor("#999999"));
                    myViewHolder.index_home_rec_img.setImageResource(IcoSelecterUtil.getIcoInfo(proCodeParent, "OFF"));
                } else if (Integer.parseInt(home_bean.getDate().get(pager_num).getBody().get(position).getDevice_value()) == 1) {
                    myViewHolder.index_home_rec_isopen.setText("开启");
                    myViewHolder.index_home_rec_isopen.setTextColor(Color.parseColor("#f19501"));
                    myViewHolder.index_home_rec_img.setImageResource(IcoSelecterUtil.getIcoInfo(proCodeParent, "ON"));
                } else if (Integer.parseInt(home_bean.getDate().get(pager_num).getBody().get(position).getDevice_value()) == 0) {
                    myViewHolder.index_home_rec_isopen.setText("关闭");
                    myViewHolder.index_home_rec_isopen.setTextColor(Color.parseColor("#999999"));
                    myViewHolder.index_home_rec_img.setImageResource(IcoSelecterUtil.getIcoInfo(proCodeParent, "OFF"));
                }
                // This product code overrides whatever was set above, whatever its value: blank
                // status text, grey colour and the OFF icon.
                if (home_bean.getDate().get(pager_num).getBody().get(position).getPoint_pro_code()
                        .equals("PXFRMDHBQVEQCRMHWAASXFHQJ")) {
                    myViewHolder.index_home_rec_isopen.setText("");
                    myViewHolder.index_home_rec_isopen.setTextColor(Color.parseColor("#999999"));
                    myViewHolder.index_home_rec_img.setImageResource(IcoSelecterUtil.getIcoInfo(proCodeParent, "OFF"));
                }
                // This product code likewise overrides the value: it always shows the same on
                // text, orange colour and ON icon as the ON branch.
                if (home_bean.getDate().get(pager_num).getBody().get(position).getPoint_pro_code()
                        .equals("YRCEJMEMXTNSNURSRNUYNFWMN")) {
                    myViewHolder.index_home_rec_isopen.setText("开启");
                    myViewHolder.index_home_rec_isopen.setTextColor(Color.parseColor("#f19501"));
                    myViewHolder.index_home_rec_img.setImageResource(IcoSelecterUtil.getIcoInfo(proCodeParent, "ON"));
                }

            }
        } catch (Exception e) {
            Log.e("出错了", "item");
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Rebuilt from the bean on each call, so the count follows the bean's current contents
        // without any separate notify of the title list.
        title.clear();
        for (int j = 0; j < home_bean.getDate().get(pager_num).getBody().size(); j++) {
            String str = home_bean.getDate().get(pager_num).getBody().get(j).getRoom_id();
            // This is a break, not a skip. Example: room ids "3", "", "5" give a count of 1, and
            // the entry after the empty id is not shown.
            if (str.equals("")) {
                break;
            }
            String str1 = home_bean.getDate().get(pager_num).getBody().get(j).getRoom_name();
            title.add(str1);
        }


        return title.size();
    }


    /**
     * Caches the tile's views. dakuai is the card that takes taps, and down_txt is the second name
     * line (index_home_rec_senname2) used for the room name.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView index_home_rec_senname , index_home_rec_isopen;
        TextView down_txt;
        SCardView dakuai;
        ImageView index_home_rec_img;
        public MyViewHolder(View itemView) {
            super(itemView);
            index_home_rec_senname = itemView.findViewById(R.id.index_home_rec_senname);
            down_txt = itemView.findViewById(R.id.index_home_rec_senname2);
            dakuai = itemView.findViewById(R.id.home_kuai);
            index_home_rec_isopen = itemView.findViewById(R.id.index_home_rec_isopen);
            index_home_rec_img = itemView.findViewById(R.id.index_home_rec_img);
        }
    }
    public interface OnRecyclerviewItemClickListener {
        void onItemClickListener(Home_Bean home_bean, int pager_num, int pos);
    }
}
