/*
 * Runs the login screen: the phone and password fields each have a watcher that keeps the login
 * button enabled only while both fields hold text, and the button hands both strings to
 * presenter.login. The register and forgot-password links both open RegistStep0Activity and differ
 * only in the LOGIN_STEP extra (0 or 1), which that screen reads to pick its mode. The presenter
 * and view model come from the base class and are handed to the data-binding layout before any
 * listener is set.
 */
package cn.wz.smarthouse.ui.activity.enter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.databinding.ActivityLoginBinding;
import cn.wz.smarthouse.mvvm.presenter.LoginPresenter;
import cn.wz.smarthouse.mvvm.vm.LoginViewModel;

/**
 * 登陆页面
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel, LoginPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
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
        // The binding needs the presenter and view model before the layout's binding expressions
        // can use them, so these two calls come first in init.
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);

        binding.regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegistStep0Activity.class);
                // Step 0 makes RegistStep0Activity run its register mode: the "注册" title, a
                // phone-number check on input, and presenter.verifyPhone on submit.
                intent.putExtra("LOGIN_STEP", 0);
                startActivity(intent);
            }
        });

        binding.forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegistStep0Activity.class);
                // Step 1 reuses the same screen in password-recovery mode; only the title, hint
                // and the mode passed to verifyPhone differ from registering.
                intent.putExtra("LOGIN_STEP", 1);
                startActivity(intent);
            }
        });

        binding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw field text is passed on with no trimming; the only check made here is
                // the non-empty rule enforced by the two watchers below.
                presenter.login(binding.phone.getText().toString(), binding.psw.getText().toString());
            }
        });

        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher tests its own new text s together with the other field's current
                // text, so the button follows both fields whichever one changes; e.g. phone "138"
                // and password "" gives false, and the button stays disabled.
                if (s.length() > 0 && binding.psw.getText().length() > 0) {
                    binding.loginBtn.setEnabled(true);
                } else {
                    binding.loginBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.psw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the phone watcher with the fields swapped, so clearing either field
                // disables the button again.
                if (s.length() > 0 && binding.phone.getText().length() > 0) {
                    binding.loginBtn.setEnabled(true);
                } else {
                    binding.loginBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

}
