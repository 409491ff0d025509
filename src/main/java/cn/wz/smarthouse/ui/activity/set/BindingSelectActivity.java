/*
 * Lets the user pick the endpoint to pair with the one passed in through the "BINDING" intent
 * extra. It removes entries with the same endpoint id from the shared list MyApplication.ca and
 * then gives that list to the view model for display. Tapping a row asks the presenter to bind the
 * passed endpoint to the tapped one. The removal changes the shared list itself, not a copy.
 */
package cn.wz.smarthouse.ui.activity.set;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.databinding.ActivityBindingSelectBinding;
import cn.wz.smarthouse.model.CanBindEPRes;
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;
import cn.wz.smarthouse.mvvm.vm.SetViewModel;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

public class BindingSelectActivity extends
    BaseActivity<ActivityBindingSelectBinding, SetViewModel, SetPresenter> {

    /**
     * Source endpoint read from the intent; its id is used both for filtering and as the first
     * argument of bind.
     */
    private CanBindEPRes.AResultBean ca;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);

        // The caller must put a CanBindEPRes.AResultBean under key "BINDING"; the loop below and
        // the click handler both read its endpoint id.
        ca = (CanBindEPRes.AResultBean) getIntent().getSerializableExtra("BINDING");

        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.canBindLRV.setLayoutManager(new LinearLayoutManager(this));
        binding.canBindLRV.setPullRefreshEnabled(false);

        // the device being bound cannot be its own binding target
        for (int i = 0;i < MyApplication.ca.size();i++) {
            if (MyApplication.ca.get(i).getI_endpoint_id().equals(ca.getI_endpoint_id())) {
                MyApplication.ca.remove(i);
            }
        }

        binding.incTitle.titleTextTv.setText("选择绑定设备");

        binding.canBindLRV.setAdapter(viewModel.canBindAdapter0);

        // Hands the filtered shared list to the view model, which backs canBindAdapter0.
        viewModel.setCanBindList0(MyApplication.ca);

        viewModel.canBindAdapter0.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The tapped row is looked up by position in canBindinnerAdapter0; the source
                // endpoint id goes first and the chosen target's id second.
                presenter.bind(ca.getI_endpoint_id(),viewModel.canBindinnerAdapter0.getItem(position).getI_endpoint_id());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_select;
    }

    @Override
    protected Class<SetPresenter> getPresenterClass() {
        return SetPresenter.class;
    }

    @Override
    protected Class<SetViewModel> getViewModelClass() {
        return SetViewModel.class;
    }
}
