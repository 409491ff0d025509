/*
 * One screen serving four flows, picked by the LOGIN_STEP extra (default 0) and kept in isRegist,
 * which both the watcher and the click listener read. In modes 0 (register) and 1 (recover
 * password) the field takes a phone number: the button is enabled only for a number that
 * CommonUtils.isMobileNO accepts, and a click calls presenter.verifyPhone. In mode 2 (change
 * password) the field takes the current password, and a click relaunches this activity in mode 3
 * with that text in the PSW extra. In mode 3 the field takes the new password, and a click calls
 * presenter.changePsw with the old and new values.
 */
package cn.wz.smarthouse.ui.activity.enter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.utils.CommonUtils;
import cn.wz.smarthouse.databinding.ActivityRegistStep0Binding;
import cn.wz.smarthouse.mvvm.presenter.LoginPresenter;
import cn.wz.smarthouse.mvvm.vm.LoginViewModel;

/**
 * 注册&找回密码步骤0
 */
public class RegistStep0Activity extends BaseActivity<ActivityRegistStep0Binding, LoginViewModel, LoginPresenter> {

    /**
     * Mode from 0 to 3; any other value leaves the layout's own texts in place, falls under the
     * non-empty rule in the watcher, and makes the button do nothing.
     */
    private int isRegist;
    /**
     * Current password carried from mode 2; it is set only when this screen is started in mode 3
     * from mode 2, and is null otherwise.
     */
    private String psw;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_step0;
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

        // A missing extra gives 0, so a plain launch behaves as registration.
        isRegist = getIntent().getIntExtra("LOGIN_STEP", 0);
        psw = getIntent().getStringExtra("PSW");
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (isRegist == 0) {
            binding.incTitle.titleTextTv.setText("注册");
            binding.registPhone.setHint("输入手机号");
        } else if (isRegist == 1) {
            binding.incTitle.titleTextTv.setText("找回密码");
            binding.registPhone.setHint("输入您的手机号");
        } else if (isRegist == 2) {
            binding.incTitle.titleTextTv.setText("修改密码");
            binding.registPhone.setHint("输入当前密码");
            // setFilters replaces any filters set in the layout, so in the password modes the
            // field accepts up to 100 characters.
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(100)};
            binding.registPhone.setFilters(filters);
            // The password variation masks the typed text, which the phone-number modes do not.
            binding.registPhone.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.registBtn.setText("下一步");
        } else if (isRegist == 3) {
            binding.incTitle.titleTextTv.setText("设置新密码");
            binding.registPhone.setHint("输入新密码");
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(100)};
            binding.registPhone.setFilters(filters);
            binding.registPhone.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.registBtn.setText("完成");
        }

        binding.registPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Modes 0 and 1 need a valid mobile number; modes 2 and 3 accept any non-empty
                // text, e.g. a one-character password enables the button.
                if (isRegist == 0 || isRegist == 1) {
                    if (CommonUtils.isMobileNO(s.toString())) {
                        binding.registBtn.setEnabled(true);
                    } else {
                        binding.registBtn.setEnabled(false);
                    }
                } else {
                    if (s.length() > 0) {
                        binding.registBtn.setEnabled(true);
                    } else {
                        binding.registBtn.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.registBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRegist == 0 || isRegist == 1) {
                    // The mode is passed along so the presenter can tell a registration check from
                    // a recovery check for the same number.
                    presenter.verifyPhone(isRegist, binding.registPhone.getText().toString());
                } else if (isRegist == 2){
                    Intent intent = new Intent(RegistStep0Activity.this, RegistStep0Activity.class);
                    intent.putExtra("LOGIN_STEP", 3);
                    // The current password travels in the PSW extra to the mode-3 instance, and
                    // finish() removes this mode-2 screen so Back from mode 3 skips it.
                    intent.putExtra("PSW", binding.registPhone.getText().toString());
                    startActivity(intent);
                    finish();
                } else if (isRegist == 3) {
                    // The old password comes from the PSW extra and the new one from the field, in
                    // that argument order.
                    presenter.changePsw(psw, binding.registPhone.getText().toString());
                }
            }
        });
    }

}
