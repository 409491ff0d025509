/*
 * Shows two lists of endpoints on one screen: those that can still be bound and those already
 * bound. Both lists use adapters owned by SetViewModel. On every post-resume the activity asks the
 * presenter to fetch both lists. Independently, it listens on RxBus for lists posted under codes 6
 * and 7 and shows or hides each section depending on whether its list is empty. Both subscriptions
 * are created in init and disposed in onDestroy.
 */
package cn.wz.smarthouse.ui.activity.set;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.wz.smarthouse.R;
import cn.wz.smarthouse.common.core.BaseActivity;
import cn.wz.smarthouse.databinding.ActivityBindingBinding;
import cn.wz.smarthouse.model.BindedEPRes;
import cn.wz.smarthouse.model.CanBindEPRes;
import cn.wz.smarthouse.mvvm.presenter.SetPresenter;
import cn.wz.smarthouse.mvvm.vm.SetViewModel;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class BindingActivity extends BaseActivity<ActivityBindingBinding, SetViewModel, SetPresenter> {

    /**
     * Subscription to code-6 lists of CanBindEPRes.AResultBean; kept in a field so onDestroy can
     * dispose it.
     */
    private Disposable canbind;
    private Disposable binded;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Gives the generated binding class the presenter and view model, so layout expressions
        // can call into them.
        binding.setPresenter(presenter);
        binding.setViewModel(viewModel);

        binding.incTitle.titleBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.canBindLRV.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off; reloading happens through onPostResume instead.
        binding.canBindLRV.setPullRefreshEnabled(false);
        binding.bindedLRV.setLayoutManager(new LinearLayoutManager(this));
        binding.bindedLRV.setPullRefreshEnabled(false);

        // Observed on the main thread because the consumer changes view visibility. The stream is
        // typed by the raw List class and cast to the element type in the consumer.
        canbind = RxBus.getInstance()
                .tObservable(6, List.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CanBindEPRes.AResultBean>>() {
                    @Override
                    public void accept(List<CanBindEPRes.AResultBean> mCanBind) throws Exception {
                        // The header row and the recycler are toggled together: a list of 3 shows
                        // both, and an empty list sets both to GONE.
                        if (mCanBind.size() > 0){
                            binding.canBindLL.setVisibility(View.VISIBLE);
                            binding.canBindLRV.setVisibility(View.VISIBLE);
                        }else {
                            binding.canBindLL.setVisibility(View.GONE);
                            binding.canBindLRV.setVisibility(View.GONE);
                        }
                    }
                });

        binded = RxBus.getInstance()
                .tObservable(7, List.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BindedEPRes.AResultBean>>() {
                    @Override
                    public void accept(List<BindedEPRes.AResultBean> mBinded) throws Exception {
                        if (mBinded.size() > 0){
                            binding.bindedLL.setVisibility(View.VISIBLE);
                            binding.bindedLRV.setVisibility(View.VISIBLE);
                        }else {
                            binding.bindedLL.setVisibility(View.GONE);
                            binding.bindedLRV.setVisibility(View.GONE);
                        }
                    }
                });

        binding.incTitle.titleTextTv.setText("双控管理");

        // This activity only attaches the view model's adapters and never fills them itself.
        binding.canBindLRV.setAdapter(viewModel.canBindAdapter);
        binding.bindedLRV.setAdapter(viewModel.bindedAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs on every post-resume, so coming back from another screen fetches both lists again.
        presenter.getCanBindList();
        presenter.getBindedList();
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
    protected void onDestroy() {
        super.onDestroy();
        // Each subscription is disposed only if it is not already disposed.
        if (!canbind.isDisposed()){
            canbind.dispose();
        }
        if (!binded.isDisposed()){
            binded.dispose();
        }
    }
}
