/*
 * Adds no state or behavior beyond what BaseViewModel supplies, and its constructor does nothing.
 */
package cn.wz.smarthouse.mvvm.vm;

import cn.wz.smarthouse.common.core.BaseViewModel;

public class WelcomeViewModel extends BaseViewModel {

    public WelcomeViewModel(){
    }
}
