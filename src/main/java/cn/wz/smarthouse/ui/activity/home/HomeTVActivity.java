/*
 * Acts as a TV remote. It requests this device's infrared button list, keeps the list from RxBus
 * event 12 in mBtns, and maps view ids in onClick to button names such as "vol+" or "ok". getBtn
 * resolves those names to infrared numbers and sends them through the presenter. The number pad
 * opens MTVNumDialog, which receives the same device, button list, view model and presenter. The
 * subscription is disposed in onDestroy.
 */
package cn.wz.smarthouse.ui.activity.home;

import android.os.Bundle;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.common.widget.MDialog;
import cn.wz.smarthouse.common.widget.MTVNumDialog;
import cn.wz.smarthouse.databinding.ActivityHomeTvBinding;
import cn.wz.smarthouse.model.device.MInfraredBtnsRes;
import cn.wz.smarthouse.model.room.MRoomDevicesRes;
import cn.wz.smarthouse.mvvm.presenter.HomePresenter;
import cn.wz.smarthouse.mvvm.vm.HomeViewModel;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class HomeTVActivity extends BaseActivity<ActivityHomeTvBinding, HomeViewModel, HomePresenter> implements View.OnClickListener {
    /**
     * Device read from the "device" extra; getI_xh() picks the button list, and getI_id()
     * addresses sends.
     */
    private MRoomDevicesRes.AResultBean.AListBean model;
    private Disposable msg;
    /**
     * Null until the first event-12 message; until then getBtn sends nothing.
     */
    private List<MInfraredBtnsRes.AResultBean> mBtns;
    private MDialog mConn;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);

        model = (MRoomDevicesRes.AResultBean.AListBean) getIntent().getSerializableExtra("device");

        binding.incTitle.titleTextTv.setText("电视");

        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.avtv.setOnClickListener(this);

        presenter.getInfraredBtns(model.getI_xh());

        // Each event replaces mBtns on the main thread, where onClick and the dialog construction
        // read it.
        msg = RxBus.getInstance().tObservable(12, MInfraredBtnsRes.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MInfraredBtnsRes>() {
                    @Override
                    public void accept(MInfraredBtnsRes mInfraredBtnsRes) throws Exception {
                        mBtns = mInfraredBtnsRes.getA_result();
                    }
                });

        binding.num.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_tv;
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
            case R.id.num:
                // Passes mBtns as it stands at the moment of the tap, so a dialog opened before
                // the list arrives receives null.
                MTVNumDialog d = new MTVNumDialog(HomeTVActivity.this, R.style.dialog_bg, model, mBtns, viewModel, presenter);
                d.show();
                break;
            case R.id.volAdd:
                getBtn("vol+");
                break;
            case R.id.volMinus:
                getBtn("vol-");
                break;
            case R.id.up:
                getBtn("up");
                break;
            case R.id.down:
                getBtn("down");
                break;
            case R.id.left:
                getBtn("left");
                break;
            case R.id.right:
                getBtn("right");
                break;
            case R.id.back:
                getBtn("back");
                break;
            case R.id.power:
                getBtn("power");
                break;
            case R.id.chAdd:
                getBtn("ch+");
                break;
            case R.id.chMinus:
                getBtn("ch-");
                break;
            case R.id.ok:
                getBtn("ok");
                break;
        }
    }

    /**
     * Walks the whole list and sends the number of every button whose name equals the string, so a
     * name listed twice is sent twice; an unknown name sends nothing.
     */
    private void getBtn(String string) {
        if (mBtns == null || mBtns.size() == 0) {
            return;
        }
        for (MInfraredBtnsRes.AResultBean btn : mBtns) {
            if (string.equals(btn.getS_button_name())) {
                presenter.sendInfraredBtn(model.getI_id(), btn.getI_number());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ending the subscription keeps later events from touching this activity after
        // destruction.
        if (msg != null && !msg.isDisposed()) {
            msg.dispose();
        }
    }
}
