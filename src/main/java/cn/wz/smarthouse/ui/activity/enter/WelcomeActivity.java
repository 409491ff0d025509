/*
 * Startup screen that binds its presenter and view model to the layout, then picks a route once
 * creation finishes: a stored user sends control into the presenter's home loading, otherwise the
 * login screen opens and this one closes.
 */
package cn.wz.smarthouse.ui.activity.enter;

import android.content.Intent;
import android.os.Bundle;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.utils.PreferenceManager;
import cn.wz.smarthouse.databinding.ActivityWelcomeBinding;
import cn.wz.smarthouse.mvvm.presenter.WelcomePresenter;
import cn.wz.smarthouse.mvvm.vm.WelcomeViewModel;

/**
 * 欢迎页面: with a stored login it loads the homes, gateways and rooms and enters the main screen;
 * without one it opens the login screen.
 */
public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding, WelcomeViewModel, WelcomePresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected Class<WelcomePresenter> getPresenterClass() {
        return WelcomePresenter.class;
    }

    @Override
    protected Class<WelcomeViewModel> getViewModelClass() {
        return WelcomeViewModel.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Any non-null stored user counts as logged in; nothing else about the login is checked
        // here.
        if (PreferenceManager.getInstance().getCurrentUserInfo() != null) {
            presenter.getHome();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            // Finishing removes the welcome screen, so pressing back from login does not return to
            // it.
            finish();
        }
    }
}
