/*
 * Fills a dialog list with size editable name fields, each prefilled from the zone type of the
 * point at the same index in json_bean: a device name from IcoSelecterUtil, or a fixed prompt for
 * certain switch and outlet types. The shown text is stored in list_name at the row's position. A
 * per-row TextWatcher then copies every later edit into that slot and passes the whole list to the
 * listener. list_name is the caller's list and must already hold at least size entries, since rows
 * only ever call set on it.
 */
package cn.wz.smarthouse.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.wz.smarthouse.Bean.Json_Bean;
import cn.wz.smarthouse.Bean.RoomManageBean;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.IcoSelecterUtil;
import cn.wz.smarthouse.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_add_list_Adapter extends RecyclerView.Adapter<Dialog_add_list_Adapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Must be non-null, because afterTextChanged calls it without a check on every edit.
     */
    private OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener = null;
    private int size;
    private List<Boolean> se = new ArrayList<>();
    private String hint;
    private String name_2;
    private Json_Bean json_bean;
    private List<RoomManageBean.DataBean> roomNameList = new ArrayList<>();
    private List<String> list_name = new ArrayList<>();

    public Dialog_add_list_Adapter(Context context, int size, String hint, String name_2, List<String> list_name,
                                   Json_Bean json_bean,
                                   OnRecyclerviewItemClickListener mOnRecyclerviewItemClickListener) {
        this.size = size;
        this.hint = hint;
        this.json_bean = json_bean;
        this.name_2 = name_2;
        this.roomNameList = roomNameList;
        this.list_name = list_name;
        inflater = LayoutInflater.from(context);
        this.mOnRecyclerviewItemClickListener = mOnRecyclerviewItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.dialog_add_list_item, parent,
                false);
        context = parent.getContext();
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {
        // The layout position is captured as final so the watcher created below writes into this
        // row's slot of list_name.
        final int position = holder.getLayoutPosition();
        // A recycled holder still carries the watcher from the row it showed before. Removing it
        // first keeps the setText calls below from writing this row's text into the old row's slot
        // and firing the listener.
        if (holder.watcher != null) {
            holder.adddevice_txt.removeTextChangedListener(holder.watcher);
        }
        holder.adddevice_txt.setHint(UIUtil.sethinttext(15, true, hint));
        try {
            holder.adddevice_txt.setText(IcoSelecterUtil.getDevecName(json_bean.getPointList().get(position).getZoneType()));
            // On/off types get a generic name prompt and plug/outlet types get a switch-name
            // prompt in place of the device name; any other type keeps the name from
            // IcoSelecterUtil.
            if (json_bean.getPointList().get(position).getZoneType().equals("OnOffSwitch") ||
                    json_bean.getPointList().get(position).getZoneType().equals("OnOffOutput") ||
                    json_bean.getPointList().get(position).getZoneType().equals("OnOffLight")) {
                holder.adddevice_txt.setText("请输入名称");
            }
            if (json_bean.getPointList().get(position).getZoneType().equals("SmartPlug") ||
                    json_bean.getPointList().get(position).getZoneType().equals("MainsPowerOutlet")) {
                holder.adddevice_txt.setText("请输入开关名称");
            }
            // Any exception in this block is only logged. The field then keeps just its hint, and
            // nothing is written to list_name for this row.
            list_name.set(position, holder.adddevice_txt.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The watcher is attached only after the prefilled text is set, so prefilling never
        // reaches the listener and only later edits do.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                list_name.set(position, holder.adddevice_txt.getText().toString());
                // Fires after each single change and passes the shared list itself, not just this
                // row's value.
                mOnRecyclerviewItemClickListener.onItemClickListener(list_name);

            }
        };
        holder.adddevice_txt.addTextChangedListener(holder.watcher);
    }


    @Override
    public int getItemCount() {
        // The row count comes from the constructor, not from the point list, so a row past the end
        // of the point list throws inside the try above and shows only its hint.
        return size;
    }

    /**
     * Keeps the row's current watcher so the next bind of this holder can detach it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        EditText adddevice_txt;
        TextWatcher watcher;

        public MyViewHolder(View view) {
            super(view);
            adddevice_txt = (EditText) view.findViewById(R.id.adddevice_txt);
        }
    }

    public interface OnRecyclerviewItemClickListener {
        void onItemClickListener(List<String> names);
    }

}
