/*
 * Shared management list whose content depends on the "MANAGE_TYPE" extra: 0 gateways, 1 rooms, 2
 * authorizations, 3 linkages. init wires the back and add buttons. onPostResume sets the title,
 * attaches the matching SetViewModel adapter and reloads the data, so the list refreshes each time
 * the screen comes back, e.g. after an add screen closes. Any other type value leaves the title
 * unset, the list without an adapter and the add button doing nothing.
 */
package cn.wz.smarthouse.ui.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.widget.MyToast;
import cn.wz.smarthouse.databinding.ActivityListBinding;
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;
import cn.wz.smarthouse.mvvm.vm.SetViewModel;

public class ListActivity extends BaseActivity<ActivityListBinding, SetViewModel, SetPresenter> {

    /**
     * Defaults to 0, the gateway list, when the extra is missing.
     */
    private int type;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);
        type = getIntent().getIntExtra("MANAGE_TYPE", 0);
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.incTitle.titleAddLl.setVisibility(View.VISIBLE);
        binding.incTitle.titleAddLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each add screen is opened with startActivity rather than for a result; new
                // entries appear through the reload in onPostResume.
                if (type == 0) {
                    Intent intent = new Intent(ListActivity.this, GatewayAddActivity.class);
                    startActivity(intent);
                } else if (type == 1) {
                    // Rooms need a gateway: with no cached gateway list, or an empty one, a toast
                    // is shown and nothing opens.
                    if (MyApplication.mMGatewayRes == null || MyApplication.mMGatewayRes.getA_result() == null
                            || MyApplication.mMGatewayRes.getA_result().size() == 0) {
                        new MyToast(ListActivity.this).showinfo("请先添加网关");
                        return;
                    }
                    Intent intent = new Intent(ListActivity.this, RoomAddActivity.class);
                    startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent(ListActivity.this, VerifyAddActivity.class);
                    startActivity(intent);
                } else if (type == 3) {
                    // Linkages have the same gateway requirement as rooms.
                    if (MyApplication.mMGatewayRes == null || MyApplication.mMGatewayRes.getA_result() == null
                            || MyApplication.mMGatewayRes.getA_result().size() == 0) {
                        new MyToast(ListActivity.this).showinfo("请先添加网关");
                    } else {
                        Intent intent = new Intent(ListActivity.this, LinkageAddActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        binding.gatewayLRV.setLayoutManager(new LinearLayoutManager(this));
        binding.gatewayLRV.setPullRefreshEnabled(false);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (type == 0) {
            binding.incTitle.titleTextTv.setText("网关管理");
            binding.gatewayLRV.setAdapter(viewModel.adapter);
            presenter.getGatewayList(binding.incTitle.titleAddLl);
        } else if (type == 1) {
            binding.incTitle.titleTextTv.setText("房间管理");
            binding.gatewayLRV.setAdapter(viewModel.roomAdapter);
            // Rooms are filled by the view model directly, without a presenter request.
            viewModel.setRoomList();
        } else if (type == 2) {
            binding.incTitle.titleTextTv.setText("授权管理");
            // The hint view is shown only for the authorization list and is never hidden again
            // here.
            binding.hint.setVisibility(View.VISIBLE);
            binding.gatewayLRV.setAdapter(viewModel.verifyAdapter);
            presenter.getVerifyList();
        } else if (type == 3) {
            binding.incTitle.titleTextTv.setText("联动管理");
            binding.gatewayLRV.setAdapter(viewModel.activityAdapter);
            presenter.getActivityList();
        }
    }

    @Override
    protected Class<SetPresenter> getPresenterClass() {
        return SetPresenter.class;
    }

    @Override
    protected Class<SetViewModel> getViewModelClass() {
        return SetViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

}
