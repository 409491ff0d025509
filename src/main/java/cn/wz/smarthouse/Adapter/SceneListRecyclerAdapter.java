/*
 * Lists scenes as card rows with a name, note, picture and open mark, and lets the user switch a
 * scene on or off, edit it or change it. setSceneDevListItem fills a row from the bean at its
 * index and wires three buttons. The on/off button flips the bean's isOpen in place, rebinds the
 * row and then reports the bean with type "3"; edit and change report "1" and "2". Because the
 * list is held by reference, a flipped state is also seen by whoever owns the list.
 */
package cn.wz.smarthouse.Adapter;

import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wz.smarthouse.Bean.SceneFgNoIdBean;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.SoundPoolUtil;

import java.util.List;

public class SceneListRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Backing list held by reference; the toggle writes isOpen straight into these beans.
     */
    private List<SceneFgNoIdBean.DataBean> mList;
    private Context context;
    private onOpenBtnClickListener onOpenBtnClickListener;


    public void setOnOpenBtnClickListener(onOpenBtnClickListener onOpenBtnClickListener) {
        this.onOpenBtnClickListener = onOpenBtnClickListener;
    }

    public SceneListRecyclerAdapter(Context context, List<SceneFgNoIdBean.DataBean> list) {
        this.mList = list;
        this.context = context;
    }

    public class SceneViewHolder extends RecyclerView.ViewHolder {
        private ImageView scene_reclist_img;
        private ImageView scene_reclist_btn;
        private ImageView scene_reclist_isopen;
        private TextView scene_reclist_model;
        private TextView scene_reclist_context;
        private RelativeLayout edit; // 编辑按钮
        private RelativeLayout change; // 修改按钮

        private CardView rowFG;

        public SceneViewHolder(View itemView) {
            super(itemView);
            scene_reclist_img = (ImageView) itemView.findViewById(R.id.scene_reclist_img);
            scene_reclist_btn = (ImageView) itemView.findViewById(R.id.scene_reclist_btn);
            scene_reclist_isopen = (ImageView) itemView.findViewById(R.id.scene_reclist_isopen);
            scene_reclist_model = (TextView) itemView.findViewById(R.id.scene_reclist_model);
            scene_reclist_context = (TextView) itemView.findViewById(R.id.scene_reclist_context);

            edit = (RelativeLayout) itemView.findViewById(R.id.edit);
            change = (RelativeLayout) itemView.findViewById(R.id.change);

            rowFG = (CardView) itemView.findViewById(R.id.rowFG);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent with attachToRoot false, so the row gets layout params from the
        // RecyclerView while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(
                R.layout.scene_reclist_item, parent, false);
        SceneViewHolder mHolder = new SceneViewHolder(view);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates SceneViewHolder.
        setSceneDevListItem(((SceneViewHolder) holder), position);
    }

    private void setSceneDevListItem(final SceneViewHolder holder, final int position) {
        holder.rowFG.bringToFront();
        holder.scene_reclist_model.setText(mList.get(position).getScene_name());
        holder.scene_reclist_context.setText(mList.get(position).getScene_note());
        holder.scene_reclist_img.setImageResource(getChoosePic(mList.get(position).getScene_img_num()));
        // The open mark shows only while isOpen is not 0, the value the toggle below treats as off.
        holder.scene_reclist_isopen.setBackgroundResource(mList.get(position).getIsOpen() == 0 ? 0 : R.drawable.btn_yuan_open);


        // The toggle handler is attached only if a listener is already set at bind time; rows
        // bound before setOnOpenBtnClickListener get none until they are bound again.
        if (onOpenBtnClickListener != null) {
            holder.scene_reclist_btn.setOnClickListener(v -> {
                // Gives feedback before the state changes: sound 1 from SoundPoolUtil and a 200 ms
                // vibration.
                SoundPoolUtil.getInstance(context).play(1);
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);

                // Only 0 counts as off and becomes 1; any other value counts as on and becomes 0,
                // so a stored 2 turns into 0, not 3.
                if (mList.get(position).getIsOpen() == 0) {
                    mList.get(position).setIsOpen(1);
                } else {
                    mList.get(position).setIsOpen(0);
                }
                // The row is rebound so the open mark shows the new value. The listener runs after
                // the flip, so it receives the bean already switched.
                notifyItemChanged(position);
                onOpenBtnClickListener.onClick(mList.get(position), "3");
            });
        }


        holder.edit.setOnClickListener(v -> {
            onOpenBtnClickListener.onClick(mList.get(position), "1");
        });

        holder.change.setOnClickListener(v -> {
            onOpenBtnClickListener.onClick(mList.get(position), "2");
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void reFlashAll(List<SceneFgNoIdBean.DataBean> mList) {
        this.mList.clear();
        this.mList = mList;
        notifyDataSetChanged();//这样可以页面同步刷新了
    }

    /**
     * @des 根据场景图片标号 获得图片
     */
    private int getChoosePic(int scenepic) {
        int picNum = 0;
        if (scenepic == 1) {
            picNum = R.drawable.pic1;
        } else if (scenepic == 2) {
            picNum = R.drawable.pic2;
        } else if (scenepic == 3) {
            picNum = R.drawable.pic3;
        } else if (scenepic == 4) {
            picNum = R.drawable.pic4;
        } else if (scenepic == 5) {
            picNum = R.drawable.pic5;
        } else if (scenepic == 6) {
            picNum = R.drawable.pic6;
        }
        return picNum;
    }

    /**
     * @des 点击监听接口
     */
    public interface onOpenBtnClickListener {
        void onClick(SceneFgNoIdBean.DataBean sceneBean, String type);
    }


}
