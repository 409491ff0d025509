/*
 * Presenter bound to MainViewModel that adds no behaviour of its own to BasePresenter.
 */
package cn.wz.smarthouse.mvvm.presenter;

import cn.wz.smarthouse.common.core.BasePresenter;
import cn.wz.smarthouse.mvvm.vm.MainViewModel;

public class MainPresenter extends BasePresenter<MainViewModel> {
    @Override
    public void onCreatePresenter() {
    }
}
