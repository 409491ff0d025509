/*
 * Edits or deletes a gateway record that arrives as a serialized result bean in the "GATEWAY"
 * intent extra. init binds the presenter and view model, fills every field from the bean, and
 * wires back, finish and delete buttons. Finish sends the bean's id with the current text of seven
 * fields to editGateway. Delete asks for confirmation before calling delGateway with the same id.
 */
package cn.wz.smarthouse.ui.activity.set;

import android.os.Bundle;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.widget.CreateDialog;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.databinding.ActivityGatewayDetailBinding;
import cn.wz.smarthouse.model.gateway.MGatewaysRes;
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;
import cn.wz.smarthouse.mvvm.vm.SetViewModel;

public class GatewayEditActivity extends BaseActivity<ActivityGatewayDetailBinding, SetViewModel, SetPresenter> {

    /**
     * Set once in init and required, since the pre-fill and both handlers dereference it without a
     * null check.
     */
    private MGatewaysRes.AResultBean mGateway;
    /**
     * Kept as a field because the dialog's own button listeners must close the dialog they belong
     * to, and they run only after this assignment is done.
     */
    private MDialog mDel;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);
        mGateway = (MGatewaysRes.AResultBean) getIntent().getSerializableExtra("GATEWAY");


        binding.incTitle.titleTextTv.setText("网关编辑");
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id always comes from the received bean, so no field on this screen changes
                // which record is edited.
                presenter.editGateway(mGateway.getI_id(), binding.name.getText().toString(),
                        binding.wifiname.getText().toString(),
                        binding.wifipsw.getText().toString(),
                        binding.wifiip.getText().toString(),
                        binding.wifimac.getText().toString(),
                        binding.localip.getText().toString(),
                        binding.localmac.getText().toString());
            }
        });

        binding.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDel = CreateDialog.alertDialog(GatewayEditActivity.this, "您确定要删除网关？", "取消", "确定删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDel.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the dialog first, then requests deletion by the gateway's id.
                        mDel.cancel();
                        presenter.delGateway(mGateway.getI_id());
                    }
                });

            }
        });

        // Pre-filling means an untouched field is sent back with its stored value; the cable IP
        // and MAC go into the localip and localmac fields.
        binding.name.setText(mGateway.getS_nick_name());
        binding.wifiname.setText(mGateway.getS_ssid());
        binding.wifipsw.setText(mGateway.getS_password());
        binding.wifiip.setText(mGateway.getS_wifi_ip());
        binding.wifimac.setText(mGateway.getS_wifi_mac());
        binding.localip.setText(mGateway.getS_cable_ip());
        binding.localmac.setText(mGateway.getS_cable_mac());
        binding.version.setText("V." + mGateway.getI_version());

    }



    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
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
        return R.layout.activity_gateway_detail;
    }
}
