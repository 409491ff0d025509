/*
 * Drives an air-conditioner remote screen. It asks the presenter for this device's infrared button
 * list and keeps the list that arrives as RxBus event 12 in mBtns. Each tap in onClick builds a
 * button name, and getBtn looks that name up and sends the matching infrared number. Mode and
 * temperature live in mm (a name prefix) and mmNum (degrees), and are joined into names such as
 * "ar26". The subscription is disposed in onDestroy.
 */
package cn.wz.smarthouse.ui.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.databinding.ActivityHomeAirBinding;
import cn.wz.smarthouse.model.device.MInfraredBtnsRes;
import cn.wz.smarthouse.model.room.MRoomDevicesRes;
import cn.wz.smarthouse.mvvm.presenter.HomePresenter;
import cn.wz.smarthouse.mvvm.vm.HomeViewModel;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class HomeAirActivity extends BaseActivity<ActivityHomeAirBinding, HomeViewModel, HomePresenter> implements View.OnClickListener {
    /**
     * Device read from the "device" extra; getI_xh() selects which button list to request, and
     * getI_id() addresses every send.
     */
    private MRoomDevicesRes.AResultBean.AListBean model;
    private Disposable msg;
    /**
     * Button list from the most recent event-12 message; while it is null or empty, getBtn sends
     * nothing.
     */
    private List<MInfraredBtnsRes.AResultBean> mBtns;
    private MDialog mConn;
    /**
     * Power state is tracked only here and starts off, so the first tap looks up "on"; it flips
     * even when no matching button was found.
     */
    private boolean isPowerOn = false;
    /**
     * Prefix of the mode's temperature button names: "ar" for cold, "ah" for hot, and empty for
     * dry, auto and auto-wind, where the temperature buttons return early.
     */
    private String mm = "ar";
    /**
     * Temperature in degrees, held between 16 and 30 by the temperature buttons; it starts at 26,
     * so a first tap on cold sends "ar26".
     */
    private int mmNum = 26;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);

        model = (MRoomDevicesRes.AResultBean.AListBean) getIntent().getSerializableExtra("device");

        binding.incTitle.titleTextTv.setText("空调");

        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        presenter.getInfraredBtns(model.getI_xh());

        // Each event replaces mBtns, and it is observed on the main thread so onClick reads the
        // list on the same thread that writes it.
        msg = RxBus.getInstance().tObservable(12, MInfraredBtnsRes.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MInfraredBtnsRes>() {
                    @Override
                    public void accept(MInfraredBtnsRes mInfraredBtnsRes) throws Exception {
                        mBtns = mInfraredBtnsRes.getA_result();
                    }
                });

        binding.power.setOnClickListener(this);
        binding.tempAdd.setOnClickListener(this);
        binding.tempMinus.setOnClickListener(this);
        binding.speedUp.setOnClickListener(this);
        binding.speedLow.setOnClickListener(this);
        binding.cold.setOnClickListener(this);
        binding.hot.setOnClickListener(this);
        binding.dry.setOnClickListener(this);
        binding.auto.setOnClickListener(this);
        binding.autoWind.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_air;
    }

    @Override
    protected Class<HomePresenter> getPresenterClass() {
        return HomePresenter.class;
    }

    @Override
    protected Class<HomeViewModel> getViewModelClass() {
        return HomeViewModel.class;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.power:
                if (isPowerOn) {
                    getBtn("off");
                } else {
                    getBtn("on");
                }
                isPowerOn = !isPowerOn;
                break;
            case R.id.tempAdd:
                if (TextUtils.isEmpty(mm)) {
                    return;
                }
                // Caps the value at 30: a tap at 30 in cold mode resends "ar30" and leaves the
                // display at 30℃.
                if (mmNum != 30) {
                    mmNum++;
                }
                getBtn(mm + mmNum);
                binding.tempTV.setText(mmNum + "℃");
                break;
            case R.id.tempMinus:
                if (TextUtils.isEmpty(mm)) {
                    return;
                }
                // Floors the value at 16: from 17 one tap sends "ar16", and further taps keep
                // resending "ar16".
                if (mmNum != 16) {
                    mmNum--;
                }
                getBtn(mm + mmNum);
                binding.tempTV.setText(mmNum + "℃");
                break;
            case R.id.speedUp:
                break;
            case R.id.speedLow:
                break;
            case R.id.cold:
                // Choosing cold or hot sends the current temperature under the new prefix right
                // away, so hot at 26 sends "ah26".
                mm = "ar";
                getBtn(mm + mmNum);
                binding.modelIV.setImageResource(R.mipmap.ic_cold);
                binding.modelIV.setVisibility(View.VISIBLE);
                binding.autoIV.setVisibility(View.INVISIBLE);
                binding.wind.setVisibility(View.INVISIBLE);
                binding.wet.setVisibility(View.INVISIBLE);
                break;
            case R.id.hot:
                mm = "ah";
                getBtn(mm + mmNum);
                binding.modelIV.setImageResource(R.mipmap.ic_hot);
                binding.modelIV.setVisibility(View.VISIBLE);
                binding.autoIV.setVisibility(View.INVISIBLE);
                binding.wind.setVisibility(View.INVISIBLE);
                binding.wet.setVisibility(View.INVISIBLE);
                break;
            case R.id.dry:
                // Dry, auto and auto-wind clear the prefix, so temperature taps are ignored; mmNum
                // is kept and is reused when cold or hot is chosen again.
                mm = "";
                getBtn("ad");
                binding.modelIV.setVisibility(View.INVISIBLE);
                binding.autoIV.setVisibility(View.INVISIBLE);
                binding.wind.setVisibility(View.INVISIBLE);
                binding.wet.setVisibility(View.VISIBLE);
                break;
            case R.id.auto:
                mm = "";
                getBtn("aa");
                binding.modelIV.setVisibility(View.INVISIBLE);
                binding.autoIV.setVisibility(View.VISIBLE);
                binding.wind.setVisibility(View.INVISIBLE);
                binding.wet.setVisibility(View.INVISIBLE);
                break;
            case R.id.autoWind:
                mm = "";
                getBtn("aw");
                binding.modelIV.setVisibility(View.INVISIBLE);
                binding.autoIV.setVisibility(View.INVISIBLE);
                binding.wind.setVisibility(View.VISIBLE);
                binding.wet.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Sends the number of the first button whose name equals the given string for this device; a
     * name with no match sends nothing.
     */
    private void getBtn(String string) {
        if (mBtns == null || mBtns.size() == 0) {
            return;
        }
        for (MInfraredBtnsRes.AResultBean btn : mBtns) {
            if (string.equals(btn.getS_button_name())) {
                presenter.sendInfraredBtn(model.getI_id(), btn.getI_number());
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ending the subscription stops later event-12 messages from writing into this activity's
        // fields.
        if (msg != null && !msg.isDisposed()) {
            msg.dispose();
        }
    }
}
