/*
 * Registers a new account by phone number. The get-code button asks the server to send an SMS
 * code. On success the button disables itself and MyCount counts down 60 seconds, showing the
 * remaining seconds on the button before enabling it again. The register button sends the trimmed
 * phone, password and code, and closes the screen on success. sendSMSLogic, the timer and
 * onDestroy all share mc; onDestroy cancels it so that no tick touches the views after the
 * activity is gone.
 */
package cn.wz.smarthouse.Activity;

import android.os.Bundle;
import android.os.CountDownTimer;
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

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class RegisterActivity extends BaseActivity_login {


    @InjectView(R.id.txjl2_back)
    ImageView txjl2Back;
    @InjectView(R.id.top1)
    LinearLayout top1;
    @InjectView(R.id.register_phone)
    EditText registerPhone;
    @InjectView(R.id.forget_code)
    EditText forgetCode;
    @InjectView(R.id.register_getcode)
    TextView registerGetcode;
    @InjectView(R.id.register_pass)
    EditText registerPass;
    @InjectView(R.id.register_btn)
    TextView registerBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);
        setTransTitleLab(this, top1);

        registerPhone.setHint(UIUtil.sethinttext(15, true, "请输入手机号"));
        forgetCode.setHint(UIUtil.sethinttext(15, true, "请输入验证码"));
        registerPass.setHint(UIUtil.sethinttext(15, true, "请输入密码"));
        initListener();

    }

    @Override
    protected void onDestroy() {
        // mc is null when no code was ever sent successfully, hence the check.
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }

    private void initListener() {
        txjl2Back.setOnClickListener(v -> {
            finish();
        });

        registerBtn.setOnClickListener(v -> {
            registerLogic();
        });
        registerGetcode.setOnClickListener(v -> {
            sendSMSLogic();
        });
    }

    /**
     * Fields are trimmed but not checked here, so empty input reaches the server, and any
     * rejection comes back as a toast.
     */
    private void registerLogic() {
        Map<String, String> map = new HashMap<>();
        //PASS:user_phone:用户手机号
        //PASS:user_pass:用户密码
        //PASS:phone_code:发送到手机的验证码
        map.put("user_phone", registerPhone.getText().toString().trim());
        map.put("user_pass", registerPass.getText().toString().trim());
        map.put("phone_code", forgetCode.getText().toString().trim());

        Engine.getRxJavaApi(this).register(map)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(registers -> {
                    if (CheckResposeMsg.msgIsOk(registers)) {
                        ToastUtil.show("注册成功");
                        // Closes this screen and returns to the previous one.
                        finish();
                    } else {
                        ToastUtil.show(CheckResposeMsg.getMsg(registers));

                    }

                }, throwable -> {
                    CheckResposeMsg.showExceptionInfo(throwable);

                });
    }

    /**
     * If the request fails or is rejected, the button stays enabled and no countdown starts, so
     * the user can retry at once.
     */
    private void sendSMSLogic() {
        Map<String, String> map = new HashMap<>();
        //PASS:user_phone:手机号
        //PASS:code_type:1=注册验证码
        map.put("user_phone", registerPhone.getText().toString().trim());
        map.put("code_type", "1");

        Engine.getRxJavaApi(this).sendSMS(map)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(registers -> {
                    if (CheckResposeMsg.msgIsOk(registers)) {
                        ToastUtil.show("发送成功");
                        // 60000 ms in 1000 ms steps gives about one onTick per second for a
                        // minute, after which onFinish restores the button.
                        mc = new MyCount(60000, 1000);
                        mc.start();

                        // Keeping the button disabled during the countdown stops a second request
                        // from starting another timer and overwriting mc before this one ends.
                        registerGetcode.setEnabled(false);
                        registerGetcode.setBackgroundResource(R.drawable.button_shape2_hui);
                    } else {
                        ToastUtil.show(CheckResposeMsg.getMsg(registers));

                    }

                }, throwable -> {
                    CheckResposeMsg.showExceptionInfo(throwable);

                });
    }

    /**
     * Holds the running countdown so that onDestroy can cancel it; replaced on each successful
     * code request.
     */
    MyCount mc;

    /**
     * Inner class, so its callbacks reach the activity's registerGetcode directly.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            //计时结束
            registerGetcode.setEnabled(true);
            registerGetcode.setText("获取验证码");
            registerGetcode.setBackgroundResource(R.drawable.button_shape2);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //计时中，更新剩余秒数

            SimpleDateFormat format = new SimpleDateFormat("ss");
            format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            String time = format.format(millisUntilFinished);
            registerGetcode.setText(time);

        }
    }

}
