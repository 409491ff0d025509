/*
 * Lets a user reset a password with a phone number, an SMS code and a new password. The get-code
 * button calls sendSMSLogic, which asks the server to send a code. On success it disables the
 * button and starts a 60 second MyCount countdown that shows the seconds left and re-enables the
 * button at the end. The reset button sends the phone, code and new password through
 * forgetPassLogic and closes the screen on success. Both requests deliver their results on the
 * main thread and report failures through CheckResposeMsg.
 */
package cn.wz.smarthouse.Activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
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

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 *
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity_login {

    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.forget_phone)
    EditText forgetPhone;//忘记密码-手机号
    @InjectView(R.id.forget_code)
    EditText forgetCode;//忘记密码-验证码
    @InjectView(R.id.forget_getcode)
    TextView forgetGetcode;//忘记密码-获取验证码
    @InjectView(R.id.forget_newpass)
    EditText forgetNewpass;//忘记密码-新密码
    @InjectView(R.id.forgetpass_btn)
    TextView forgetpassBtn;//忘记密码-重置密码
    @InjectView(R.id.top1)
    LinearLayout top1;

    /**
     * Countdown for the get-code button. It is null until a code is sent, replaced on each
     * successful send, and cancelled in onDestroy.
     */
    MyCount mc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpass);
        ButterKnife.inject(this);
        // Adjusts the title bar for the status bar. It needs the injected top1, so it has to come
        // after inject.
        setTransTitleLab(ForgetPasswordActivity.this, top1);
        forgetPhone.setHint(UIUtil.sethinttext(15, true, "请输入手机号"));
        forgetCode.setHint(UIUtil.sethinttext(15, true, "请输入验证码"));
        forgetNewpass.setHint(UIUtil.sethinttext(15, true, "请输入重置密码"));

        initListener();
        forgetGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSMSLogic();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks, so the timer cannot update views of a destroyed screen.
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }

    /**
     * 忘记密码--各按钮点击
     */
    private void initListener() {
        txjl2Back.setOnClickListener(v -> finish());
        forgetpassBtn.setOnClickListener(v -> forgetPassLogic());
    }

    /**
     * 忘记密码--逻辑
     */
    private void forgetPassLogic() {
        Map<String, String> params = new HashMap<>();
        // Inputs are trimmed but not checked here. Empty fields are sent as empty strings, and
        // msgIsOk on the reply decides whether the reset succeeded.
        params.put("user_phone", forgetPhone.getText().toString().trim());
        params.put("user_pass", forgetNewpass.getText().toString().trim());
        params.put("phone_code", forgetCode.getText().toString().trim());
        Engine.getRxJavaApi(this)
                .forgetPass(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (CheckResposeMsg.msgIsOk(info)) {
                        ToastUtil.show("修改成功");
                        // finish closes only this activity and returns to the previous screen.
                        finish();
                    } else {
                        ToastUtil.show(CheckResposeMsg.getMsg(info));
                    }
                }, e -> {
                  CheckResposeMsg.showExceptionInfo(e);
                });
    }

    /**
     * 忘记密码--获取验证码
     */
    private void sendSMSLogic() {
        Map<String, String> params = new HashMap<>();
        params.put("user_phone", forgetPhone.getText().toString().trim());
        params.put("code_type", "2");
        Engine.getRxJavaApi(this)
                .sendSMS(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (CheckResposeMsg.msgIsOk(info)) {
                        ToastUtil.show("发送成功");
                        // 60000 ms in 1000 ms steps gives roughly one tick per second for a
                        // minute.
                        mc = new MyCount(60000, 1000);
                        mc.start();
                        // The button stays disabled until MyCount.onFinish re-enables it, which
                        // blocks repeat requests during the countdown.
                        forgetGetcode.setEnabled(false);
                        forgetGetcode.setBackgroundResource(R.drawable.button_shape2_hui);
                    } else {
                        ToastUtil.show(CheckResposeMsg.getMsg(info));
                    }
                }, e -> {
                    CheckResposeMsg.showExceptionInfo(e);
                });
    }


    /**
     * 自定义倒计时类
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the text and background that were changed when the countdown started.
            forgetGetcode.setEnabled(true);
            forgetGetcode.setText("获取验证码");
            forgetGetcode.setBackgroundResource(R.drawable.button_shape2);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Formats the remaining milliseconds as a GMT clock time and keeps only the seconds
            // field, so 42500 ms shows 42. GMT stops the local offset from shifting the value. The
            // field wraps at a full minute, so 60000 would show 00.
            SimpleDateFormat timeFormat_second = new SimpleDateFormat("ss");
            timeFormat_second.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            String nowTime_second = timeFormat_second.format(millisUntilFinished);
            forgetGetcode.setText("" + nowTime_second);
        }
    }
}
