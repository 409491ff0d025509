/*
 * Second step of registration (mode 0) and password reset (mode 1): it reads the mode, phone and
 * user_id extras, says where the code was sent, and collects the verification code and a password.
 * Two watchers enable the button only while both fields hold text; a click calls
 * presenter.registPhone or presenter.resetPsw depending on the mode. A 60 s countdown starts as
 * soon as init runs: while it ticks, the counter shows the seconds left and ignores taps, and when
 * it ends the counter becomes a resend link that calls presenter.verifyCode and restarts the same
 * timer. onDestroy cancels the timer.
 */
package cn.wz.smarthouse.ui.activity.enter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.databinding.ActivityRegistStep1Binding;
import cn.wz.smarthouse.mvvm.presenter.LoginPresenter;
import cn.wz.smarthouse.mvvm.vm.LoginViewModel;

/**
 * 注册&找回密码步骤1
 */
public class RegistStep1Activity extends BaseActivity<ActivityRegistStep1Binding, LoginViewModel, LoginPresenter> {

    /**
     * Mode from the LOGIN_STEP extra; values other than 0 or 1 keep the layout's texts and make
     * the button do nothing.
     */
    private int isRegist;
    private String phone;
    /**
     * Used only by the reset call in mode 1; it is null when the extra is absent.
     */
    private String user_id;
    /**
     * One timer is reused for the first countdown and every resend; it is cancelled and cleared in
     * onDestroy.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_step1;
    }

    @Override
    protected Class<LoginPresenter> getPresenterClass() {
        return LoginPresenter.class;
    }

    @Override
    protected Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);

        isRegist = getIntent().getIntExtra("LOGIN_STEP", 0);
        phone = getIntent().getStringExtra("PHONE");
        user_id = getIntent().getStringExtra("user_id");
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If the PHONE extra is missing, Java string concatenation shows the word "null" after the
        // prefix.
        binding.regHint.setText("验证码已发送到" + phone);

        if (isRegist == 0) {
            binding.incTitle.titleTextTv.setText("设置密码");
            binding.inputPsw.setHint("输入密码");
            binding.registBtn.setText("立即注册");
        } else if (isRegist == 1) {
            binding.incTitle.titleTextTv.setText("重置密码");
            binding.inputPsw.setHint("输入新密码");
            binding.registBtn.setText("完成");
        }

        binding.inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code watcher checks the password field's current text and the password
                // watcher checks the code field's, so both must be non-empty, e.g. code "1234" and
                // an empty password keeps the button disabled.
                if (binding.inputPsw.getText().length() > 0 && s.length() > 0) {
                    binding.registBtn.setEnabled(true);
                } else {
                    binding.registBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.inputPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.inputCode.getText().length() > 0 && s.length() > 0) {
                    binding.registBtn.setEnabled(true);
                } else {
                    binding.registBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.registBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRegist == 0) {
                    // The argument order is phone, password, then code.
                    presenter.registPhone(phone, binding.inputPsw.getText().toString()
                            , binding.inputCode.getText().toString());
                } else if (isRegist == 1) {
                    // The reset call also takes user_id, followed by the phone, the new password
                    // and the code.
                    presenter.resetPsw(user_id, phone,
                            binding.inputPsw.getText().toString(), binding.inputCode.getText().toString());
                }
            }
        });

        //60000ms,per 1000ms
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Size 16 during the countdown against 14 for the resend text, so the size is
                // reset on each tick after a resend.
                binding.counter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                // Integer division drops the remainder; e.g. 42 800 ms left shows "42s".
                binding.counter.setText(millisUntilFinished / 1000 + "s");
                // Clearing the listener on every tick means taps do nothing until onFinish
                // installs the resend listener again.
                binding.counter.setOnClickListener(null);
            }

            @Override
            public void onFinish() {
                binding.counter.setText("重发验证码");
                binding.counter.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                binding.counter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The code is requested again and the countdown restarts; its first tick
                        // removes this listener, which stops repeated resends during the new 60 s.
                        presenter.verifyCode(phone);
                        timer.start(); //run again
                    }
                });
            }
        };
        timer.start(); //first run
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops further onTick and onFinish calls, which would otherwise keep touching
        // the binding of a destroyed activity.
        timer.cancel();
        timer = null;
    }
}
