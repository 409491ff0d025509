/*
 * Lets the signed-in user change their password. Three text fields collect the old password, the
 * new one and its repeat, and the submit handler checks them locally. changePassLogic then sends
 * the change to the server with the user id and access token taken from mApp. The reply only
 * produces a toast, and the screen stays open after success.
 */
package cn.wz.smarthouse.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.wz.smarthouse.Net.Util.CheckResposeMsg;
import cn.wz.smarthouse.Net.api.Engine;
import cn.wz.smarthouse.R;
import cn.wz.smarthouse.util.ToastUtil;
import cn.wz.smarthouse.util.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码页面
 */

public class ChangePasswordActivity extends BaseActivity {
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.old_pass)
    EditText oldPass;
    @InjectView(R.id.new_pass)
    EditText newPass;
    @InjectView(R.id.new2_pass)
    EditText new2Pass;
    @InjectView(R.id.real_pass_btn)
    TextView realPassBtn;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepass);
        ButterKnife.inject(this);
        setTransTitleLab(this, top1);
        oldPass.setHint(UIUtil.sethinttext(15, true, "请输入旧密码"));
        newPass.setHint(UIUtil.sethinttext(15, true, "请输入新密码"));
        new2Pass.setHint(UIUtil.sethinttext(15, true, "请确认新密码"));
        initListener();
    }

    private void initListener() {
        // The back arrow only closes the screen; it sends no request.
        txjl2Back.setOnClickListener((view -> finish()));
        // Rejects silently, with no message, when any field is empty or the two new entries
        // differ. equals compares exact text, so a trailing space makes them unequal.
        realPassBtn.setOnClickListener((view -> {
            if ((oldPass.getText().toString().equals("") || newPass.getText().toString().equals("") || new2Pass.getText().toString().equals(""))) {
                return;
            }
            if (!newPass.getText().toString().equals(new2Pass.getText().toString())) return;
            changePassLogic(oldPass.getText().toString(), newPass.getText().toString());
        }));
    }

    /**
     * 改密业务逻辑
     */
    private void changePassLogic(String old_pass, String new_pass) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("user_pass", old_pass);
        hashMap.put("user_new_pass", new_pass);
        hashMap.put("user_id", mApp.getUserId_2());
        hashMap.put("access_token", mApp.getAccess_token());
        Engine
                .getRxJavaApi(this)
                .updateUser(hashMap)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (String s) -> {

                            // CheckResposeMsg reads the server's verdict: success shows a fixed
                            // toast, and anything else shows the server's message. A network or
                            // parse error goes to showExceptionInfo. Nothing is cleared or stored
                            // locally afterwards.
                            if (CheckResposeMsg.msgIsOk(s)) {
                                ToastUtil.show("修改成功");
                            } else {
                                ToastUtil.show(CheckResposeMsg.getMsg(s));
                            }
                        },
                        (Throwable throwable) -> {
                            CheckResposeMsg.showExceptionInfo(throwable);
                        }
                );
    }
}
