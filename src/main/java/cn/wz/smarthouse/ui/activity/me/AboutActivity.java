/*
 * Shows a static about screen whose title-bar back area closes the activity. The three getter
 * overrides tell the base class which presenter, view model and layout to use. init then hands the
 * inherited presenter and view model to the data binding, so the layout can reach them, and sets
 * the title text.
 */
package cn.wz.smarthouse.ui.activity.me;

import android.os.Bundle;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.databinding.ActivityAboutBinding;
import cn.wz.smarthouse.mvvm.presenter.MePresenter;
import cn.wz.smarthouse.mvvm.vm.MeViewModel;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, MeViewModel, MePresenter> {

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);
        binding.incTitle.titleTextTv.setText("关于我们");
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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
        return R.layout.activity_about;
    }
}
