/*
 * Shows the "me" page: the signed-in user's name, phone and avatar from the application object,
 * plus entries that open the home, room, password, profile, help and message screens. Views are
 * bound in onCreateView; onActivityCreated then sizes the top strip, fills in the user info and
 * attaches the click handlers. The gateway entry asks the server for the current home's gateways
 * and opens the setup screen or the list screen depending on whether that list is empty. The
 * logout button closes the main screen, writes an empty auto-login time and opens login.
 */
package cn.wz.smarthouse.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Activity.ChangePasswordActivity;
import cn.wz.smarthouse.Activity.GateWayListActivity;
import cn.wz.smarthouse.Activity.GateWayManageActivity;
import cn.wz.smarthouse.Activity.HomeManageActivity;
import cn.wz.smarthouse.Activity.LoginActivity;
import cn.wz.smarthouse.Activity.MainActivity;
import cn.wz.smarthouse.Activity.MessagesActivity;
import cn.wz.smarthouse.Activity.RoomManageActivity;
import cn.wz.smarthouse.Activity.TestActivity;
import cn.wz.smarthouse.Activity.UserEditActivity;
import cn.wz.smarthouse.Myview.view.dialog.ShowDialog;
import cn.wz.smarthouse.Myview.view.roundimg.RoundedImageView;
import cn.wz.smarthouse.Net.Util.ApiException;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.SPUtil;
import cn.wz.smarthouse.util.ToastUtil;

import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;

/**
 * 我的区
 */

public class MeFragment_Index extends BaseFragment {
    private View view;
    /**
     * Holds the gateway request subscription, which onDestroyView clears so its callback no longer
     * runs after the views are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @InjectView(R.id.toptop)
    LinearLayout toptop;
    @InjectView(R.id.top2)
    RelativeLayout top2;
    @InjectView(R.id.mefg_touxiang)
    RoundedImageView mefgTouxiang;
    @InjectView(R.id.mefg_nickname)
    TextView mefgNickname;
    @InjectView(R.id.mefg_phonenums)
    TextView mefgPhonenums;
    @InjectView(R.id.mefg_userinfo)
    RelativeLayout mefgUserinfo;
    @InjectView(R.id.mefg_myhome)
    LinearLayout mefgMyhome;
    @InjectView(R.id.mefg_myroom)
    LinearLayout mefgMyroom;
    @InjectView(R.id.mefg_mygateway)
    LinearLayout mefgMygateway;
    @InjectView(R.id.mefg_cardview)
    CardView mefgCardview;
    @InjectView(R.id.mefg_callme)
    LinearLayout mefgCallme;
    @InjectView(R.id.mefg_changepwd)
    LinearLayout mefgChangepwd;
    @InjectView(R.id.mefg_help)
    LinearLayout mefgHelp;
    @InjectView(R.id.mefg_myserver)
    CardView mefgMyserver;
    @InjectView(R.id.mefg_loginout)
    TextView mefgLoginout;
    @InjectView(R.id.mefg_message)
    LinearLayout mefgMessage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.mefg_index, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // super must run first because it sets mApp, which initUserDefInfo reads.
        super.onActivityCreated(savedInstanceState);
        setTransTitleLabByPic(getActivity(),toptop);
        initUserDefInfo();
        initListener();
        mefgLoginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the main screen through MainActivity's static field before the login
                // screen is opened.
                MainActivity._instansehome.finish();
                try {
                    // An empty "autologintime" is written before login opens; any exception here
                    // is only printed.
                    SPUtil.putString(getActivity(), "autologintime", "");
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The views are null after ButterKnife.reset in onDestroyView, so the name, phone and
        // avatar are refreshed on return to this page only while the layout is bound.
        if (mefgNickname != null && mefgPhonenums != null &&mefgTouxiang != null){
            initUserDefInfo();
        }
    }

    private void initUserDefInfo() {
        mefgNickname.setText(mApp.getUser_name());
        mefgPhonenums.setText(mApp.getUser_phone());
        // Glide loads the avatar only for a non-null, non-empty URL; otherwise the image view
        // keeps its layout default.
        if(mApp.getHead_img()!=null && !mApp.getHead_img().equals("")){
            Glide.with(getContext()).load(mApp.getHead_img()).into(mefgTouxiang);
        }
    }

    private void initListener() {
        mefgCallme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone();
            }
        });
        /**
         * 家庭信息
         */
        mefgMyhome.setOnClickListener((View v) ->{
            startActivity(new Intent(getActivity(),HomeManageActivity.class));

        });
        /**
         *房间信息
         */
        mefgMyroom.setOnClickListener((View v) ->{
            startActivity(new Intent(getActivity(),RoomManageActivity.class));
        });
        /**
         * 修改密码
         */
        mefgChangepwd.setOnClickListener((View v) ->{
            startActivity(new Intent(getActivity(),ChangePasswordActivity.class));
        });
        /**
         * 网关管理
         */
        mefgMygateway.setOnClickListener((View v) ->{
            // Uses the home id cached in the application object, and the server's answer decides
            // which gateway screen opens.
            gatewayListLogic(mApp.getHome_id());
        });
        /**
         * 用户信息
         */
        mefgUserinfo.setOnClickListener((View v)->{
            startActivity(new Intent(getActivity(),UserEditActivity.class));
        });
        /**
         * 帮助
         */
        mefgHelp.setOnClickListener((v -> {
            startActivity(new Intent(getActivity(),TestActivity.class));
        }));
        /**
         * 消息
         */
        mefgMessage.setOnClickListener((View v)->{
                startActivity(new Intent(getActivity(),MessagesActivity.class));
        });
    }
    /**
     *网关管理按钮
     */
    private void gatewayListLogic(String home_id) {
        // The server receives the home id as the "home_id" parameter.
        Map<String,String> map =new HashMap<>();
        map.put("home_id",home_id);

        // observeOn puts both callbacks on the main thread, where the activities are started and
        // the toast is shown.
        disposables.add(Engine.getRxJavaApi(getActivity())
                .getGateway(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // For example, a home with 0 gateways opens GateWayManageActivity, while one
                    // with 1 or more opens GateWayListActivity.
                    if (list.size() == 0){
                        startActivity(new Intent(getActivity(),GateWayManageActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(),GateWayListActivity.class));
                    }
                }, (Throwable e) -> {
                    // HTTP and IO errors show nothing here. An ApiException is shown as code,
                    // message and description.
                    if (!(e instanceof HttpException || e instanceof IOException) && e instanceof ApiException) {
                        ApiException apiException = (ApiException)e;
                        ToastUtil.show(apiException.getCode() + "  "+apiException.getMessage() + "  "+apiException.getDec());
                    }
                }));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the pending gateway request but keeps the container usable if the view is
        // created again.
        disposables.clear();
        // Nulls the bound views; the null check in onResume depends on this.
        ButterKnife.reset(this);
    }
    private void phone() {
        // Builds a contact dialog whose two buttons both just dismiss it; no call is placed from
        // here.
        ShowDialog showDialog = new ShowDialog(getActivity());
        showDialog.setInfoTxtStyle("电话：000000000000",16, Color.parseColor("#FF666666"));
        showDialog.setTitleTxtStyle("联系电话",18,Color.parseColor("#FF181818"));
        showDialog.setNoOnclickListener("取消", () -> {
                showDialog.dismiss();
        });
        showDialog.setYesOnclickListener("确定", () -> {
            showDialog.dismiss();
        });
        showDialog.show();
    }
}
