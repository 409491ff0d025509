/*
 * Full-screen dialog that loads the rooms of a given home, shows them in a vertical RecyclerView
 * and, when confirm is pressed, hands the id of the chosen room to the yes listener. The room list
 * starts empty and is replaced when the request succeeds, and the adapter's selection callback
 * updates the index that confirm reads. Button texts and listeners are meant to be set before
 * show(), since onCreate applies them.
 */
package cn.wz.smarthouse.Myview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import cn.wz.smarthouse.Adapter.RoomDialogRecyclerAdapter;
import cn.wz.smarthouse.Bean.RoomManageBean;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择房间对话框：列出家里的房间（room/get），确定把选中房间的 id 交给监听器。
 * The first room is chosen until another is tapped.
 */
public class ChooseRoomDialog extends Dialog {
    private Button yes;
    private Button no;
    private RecyclerView list;
    private String homeId;
    private String yesStr, noStr;//确定和取消按钮的字符串
    /**
     * Stays empty until the request returns, which is how confirm knows there is nothing to
     * choose.
     */
    private List<RoomManageBean.DataBean> roomList = new ArrayList<>();
    /**
     * Index into roomList; 0 picks the first room until the adapter reports another position.
     */
    private int selected = 0;
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器

    public ChooseRoomDialog(Context context, String homeId) {
        super(context, R.style.custom_dialog_style);
        this.homeId = homeId;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        // A null text keeps the layout's own label.
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_room);
        setCanceledOnTouchOutside(false);
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        list = (RecyclerView) findViewById(R.id.list_add);
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the rooms load, or when the home has none, confirm only shows a toast.
                if (roomList.isEmpty()) {
                    ToastUtil.show("请选择房间");
                } else if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick(roomList.get(selected).getId());
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
        getRoomList();
    }

    private void getRoomList() {
        Map<String, String> map = new HashMap<>();
        // Only home_id is sent; no access token is added here.
        map.put("home_id", homeId);
        Engine.getRxJavaApi(getContext()).getRoom(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    roomList = data;
                    RoomDialogRecyclerAdapter adapter = new RoomDialogRecyclerAdapter(roomList, getContext());
                    // Only the position is kept; the room and the tag passed along are not used.
                    adapter.setOnItemSelectedListener((room, pos, selectdTag) -> selected = pos);
                    list.setAdapter(adapter);
                }, e -> CheckResposeMsg.showExceptionInfo(e));
    }

    @Override
    public void show() {
        super.show();
        // Done after super.show() so the shown window fills the screen with no decor padding.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    public interface onYesOnclickListener {
        void onYesClick(String roomId);
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
