/*
 * Full-screen dialog that, each time it is created, asks the API for the gateways of the
 * application's current home and fills a ListView with them. A tap on a row hands that gateway to
 * the item listener, and the close button calls the close listener; nothing here dismisses the
 * dialog, so the listeners must do it.
 */
package cn.wz.smarthouse.Myview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import cn.wz.smarthouse.Adapter.DialogGateBaseAdapter;
import cn.wz.smarthouse.AppConfig.BaseApplication;
import cn.wz.smarthouse.Bean.GatewayListBean;
import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择网关对话框：列出当前家的网关（gateway/get），点一个交给监听器。
 */
public class ChooseGatewayDialog extends Dialog {
    private ListView list;
    private BaseApplication mApp;
    private onCloseClickListener onCloseClickListener;
    private onItemClickListener onItemClickListener;

    public ChooseGatewayDialog(Context context) {
        super(context, R.style.custom_dialog_style);
        // The application context must be the BaseApplication, which supplies the home id and
        // access token for the request.
        mApp = (BaseApplication) context.getApplicationContext();
    }

    public void setOnCloseClickListener(onCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_gateway);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        list = (ListView) findViewById(R.id.choose_gate_list);
        findViewById(R.id.close).setOnClickListener(v -> {
            if (onCloseClickListener != null) {
                onCloseClickListener.onClose();
            }
        });
        // Starts the request only once the views exist, because the result goes straight into
        // list.
        getGatewayList();
    }

    private void getGatewayList() {
        Map<String, String> map = new HashMap<>();
        map.put("home_id", mApp.getHome_id());
        map.put("access_token", mApp.getAccess_token());
        // Results are observed on the main thread because they set the ListView's adapter; a
        // failure goes to CheckResposeMsg and the list stays empty.
        Engine.getRxJavaApi(getContext()).getGateway(map).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> list.setAdapter(new DialogGateBaseAdapter(getContext(), data, gateway -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(gateway);
                    }
                })), e -> CheckResposeMsg.showExceptionInfo(e));
    }

    @Override
    public void show() {
        super.show();
        // Done after super.show() so the window fills the screen and its decor view has no padding
        // around the content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    public interface onCloseClickListener {
        void onClose();
    }

    public interface onItemClickListener {
        void onItemClick(GatewayListBean.DataBean gateway);
    }
}
