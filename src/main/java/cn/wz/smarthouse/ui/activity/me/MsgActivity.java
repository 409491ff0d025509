/*
 * Shows the message list. init wires the recycler view to the view model's message adapter,
 * registers an empty-state view and turns off pull-to-refresh. Every resume asks the presenter for
 * messages again.
 */
package cn.wz.smarthouse.ui.activity.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.databinding.ActivityMsgBinding;
import cn.wz.smarthouse.mvvm.presenter.MePresenter;
import cn.wz.smarthouse.mvvm.vm.MeViewModel;

public class MsgActivity extends BaseActivity<ActivityMsgBinding, MeViewModel, MePresenter> {
    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);
        binding.incTitle.titleTextTv.setText("消息");
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.msgLRV.setLayoutManager(new LinearLayoutManager(this));
        // Unlike the home list, the adapter is attached once in init, and the list keeps this one
        // adapter for its lifetime.
        binding.msgLRV.setAdapter(viewModel.msgAdapter);
        binding.msgLRV.setPullRefreshEnabled(false);
        // Registers the layout's emptyView with the list for when there are no messages.
        binding.msgLRV.setEmptyView(binding.emptyView);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Fetching here rather than in init reloads messages each time the screen returns to the
        // front.
        presenter.getMsg();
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
        return R.layout.activity_msg;
    }
}
