/*
 * Finds a gateway on the local Wi-Fi network and hands it to GatewayConnActivity. Pressing scan
 * requires Wi-Fi; without it, a warning dialog appears and closes itself after 1.5 s. With Wi-Fi,
 * the press resets the view model's IP list and adapter and starts a DeviceScanManager scan whose
 * callback restores the button and passes each result to presenter.checkGateway. An RxBus
 * subscription on code 0, live between onResume and onPause, receives an IP_MAC, swaps the scan
 * button for the connect button and stores the value. The connect button passes that value as the
 * "GATEWAY" extra. Scanning stops on pause and on destroy.
 */
package cn.wz.smarthouse.ui.activity.set;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.app.MyApplication;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.utils.DeviceScan.DeviceScanManager;
import cn.wz.smarthouse.common.utils.DeviceScan.DeviceScanResult;
import cn.wz.smarthouse.common.utils.DeviceScan.IP_MAC;
import cn.wz.smarthouse.common.utils.NetworkUtil;
import cn.wz.smarthouse.common.widget.CreateDialog;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.databinding.ActivityGatewayAddBinding;
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;
import cn.wz.smarthouse.mvvm.vm.SetViewModel;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GatewayAddActivity extends
    BaseActivity<ActivityGatewayAddBinding, SetViewModel, SetPresenter> {

    /**
     * Last IP_MAC received on code 0; null until then. The connect button sends whatever value it
     * holds.
     */
    private IP_MAC mIPMAC;

    private Disposable msg;

    /**
     * Created on the first scan press and reused afterwards, so it is null if scan was never
     * pressed.
     */
    private DeviceScanManager manager;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);

        binding.incTitle.titleTextTv.setText("添加网关");
        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtil.isWifiConnected(GatewayAddActivity.this)) {
                    final MDialog md = CreateDialog.mutiDialog(GatewayAddActivity.this,
                        R.mipmap.ic_warm, "请先连接WIFI", false);
                    // The Handler is created in a click listener, so the dismissal is posted to
                    // that thread's looper after 1500 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // The dialog may already be gone by then, so cancel runs only on a
                            // dialog that is still showing.
                            if (md != null && md.isShowing()) {
                                md.cancel();
                            }
                        }
                    }, 1500);
                    return;
                }

                binding.scan.setText("扫描中...");
                binding.scan.setEnabled(false);
                binding.scanRes.setVisibility(View.INVISIBLE);

                // Clears the list and the inner adapter, then notifies the outer adapter, so
                // results from an earlier scan vanish before the new one begins.
                viewModel.gatewayIPList.clear();
                viewModel.ipinnerAdapter.clear();
                viewModel.ipadapter.notifyDataSetChanged();

                if (manager == null) {
                    manager = new DeviceScanManager();
                }
                // Stops any scan still running before starting another, so two scans never feed
                // the same callback.
                manager.stopScan();

                // The scan gets the application instance as its context, not this activity. Each
                // result re-enables the button and goes to presenter.checkGateway.
                manager.startScan(MyApplication.instance, new DeviceScanResult() {
                    @Override
                    public void deviceScanResult(IP_MAC mIP_MAC) {

                        binding.scanRes.setVisibility(View.VISIBLE);
                        binding.scan.setText("扫描");
                        binding.scan.setEnabled(true);

                        presenter.checkGateway(mIP_MAC);
                    }
                });
            }
        });

        binding.conn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(GatewayAddActivity.this, GatewayConnActivity.class);
                intent.putExtra("GATEWAY", mIPMAC);
                startActivity(intent);

                // Finishing here means pressing back on the connect screen does not return to this
                // one.
                finish();
            }
        });

        binding.gatewayLRV.setLayoutManager(new LinearLayoutManager(this));
        binding.gatewayLRV.setAdapter(viewModel.ipadapter);
        binding.gatewayLRV.setPullRefreshEnabled(false);

        Uri uri = Uri.parse("res://" + getPackageName() + "/2131165340");

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setAutoPlayAnimations(true)
            .build();

        binding.draweeView.setController(controller);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Subscribing here and disposing in onPause means code-0 events are handled only while the
        // screen is in the foreground. Each resume creates a fresh subscription.
        msg = RxBus.getInstance()
            .tObservable(0, IP_MAC.class)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<IP_MAC>() {
                @Override
                public void accept(IP_MAC mIP_MAC) throws Exception {

                    binding.scan.setVisibility(View.GONE);
                    binding.conn.setVisibility(View.VISIBLE);

                    // The hint shows the received IP address, which the user sees before pressing
                    // connect.
                    binding.hint.setText("已连接到网关设备\n" + "IP:  " + mIP_MAC.mIp + "智在屋网关");
                    mIPMAC = mIP_MAC;
                }
            });
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (!msg.isDisposed()) {
            msg.dispose();
        }
        // The null check covers the case where scan was never pressed.
        if (manager != null) {
            manager.stopScan();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            manager.stopScan();
        }catch (Exception e){
            // manager is null when no scan was started
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gateway_add;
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
