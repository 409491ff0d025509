/*
 * Lists the user's homes in a recycler view and offers a title-bar add button that opens
 * AddHomeActivity. That intent carries no extras, so the add screen starts in add mode. The list
 * is requested from the presenter each time the activity resumes, so coming back from that screen
 * asks for the list again.
 */
package cn.wz.smarthouse.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.databinding.ActivityHomeBinding;
import cn.wz.smarthouse.mvvm.presenter.MePresenter;
import cn.wz.smarthouse.mvvm.vm.MeViewModel;

public class HomeActivity extends BaseActivity<ActivityHomeBinding, MeViewModel, MePresenter> {
    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);
        binding.incTitle.titleTextTv.setText("我的家");
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Made visible here; tapping it starts the add screen without a "HOME" extra.
        binding.incTitle.titleAddLl.setVisibility(View.VISIBLE);
        binding.incTitle.titleAddLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this,AddHomeActivity.class);
                startActivity(intent);
            }
        });
        binding.gatewayLRV.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off; reloading happens in onPostResume instead.
        binding.gatewayLRV.setPullRefreshEnabled(false);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The adapter is attached again on every resume, before the presenter request, so the list
        // is bound to the view model's adapter whenever data is fetched.
        binding.gatewayLRV.setAdapter(viewModel.adapter);
        presenter.getHomeList();
    }

    @Override
    protected Class<MePresenter> getPresenterClass() {
        return MePresenter.class;
    }

    @Override
    protected Class<MeViewModel> getViewModelClass() {
        return MeViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }
}
