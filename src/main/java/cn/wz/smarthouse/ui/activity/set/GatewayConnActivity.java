/*
 * Shows the connection screen for a gateway found by a device scan, which arrives as an IP_MAC
 * object in the "GATEWAY" intent extra. init binds the inherited presenter and view model to the
 * layout, pre-fills the current Wi-Fi SSID, the firmware version and the scanned IP and MAC, and
 * wires three buttons. The connect button only changes what is shown, while the finish button
 * hands seven text fields to the presenter's addGateway.
 */
package cn.wz.smarthouse.ui.activity.set;

import android.os.Bundle;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.utils.DeviceScan.IP_MAC;
import cn.wz.smarthouse.common.utils.NetworkUtil;
import cn.wz.smarthouse.databinding.ActivityGatewayConnBinding;
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;
import cn.wz.smarthouse.mvvm.vm.SetViewModel;

public class GatewayConnActivity extends BaseActivity<ActivityGatewayConnBinding, SetViewModel, SetPresenter> {

    private IP_MAC mIPMAC;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);

        // The scan result must be in the intent, because the end of init reads its version, IP and
        // MAC without a null check.
        mIPMAC = (IP_MAC) getIntent().getSerializableExtra("GATEWAY");

        binding.incTitle.titleTextTv.setText("设备连接");
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.connbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the status text changes and the button is swapped for the connected
                // section; no request is made here.
                binding.connStatus.setText("无线连接状态（已连接）");
                binding.connectedLL.setVisibility(View.VISIBLE);
                binding.connbtn.setVisibility(View.GONE);
            }
        });

        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument order is name, SSID, Wi-Fi password, then the connip, connmac,
                // connlineip and connlinemac texts, all read at click time so user edits are
                // included.
                presenter.addGateway(binding.name.getText().toString(),
                        binding.selectWifi.getText().toString(),
                        binding.wifipsw.getText().toString(),
                        binding.connip.getText().toString(),
                        binding.connmac.getText().toString(),
                        binding.connlineip.getText().toString(),
                        binding.connlinemac.getText().toString());
            }
        });

        binding.selectWifi.setText(NetworkUtil.getCurrentSsid(this));
        // A version of 2, for example, shows as "V.2".
        binding.version.setText("V." + mIPMAC.getVersion());
        binding.connlineip.setText(mIPMAC.mIp);
        binding.connlinemac.setText(mIPMAC.mMac);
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
        return R.layout.activity_gateway_conn;
    }
}
