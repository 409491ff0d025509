/*
 * Adds nothing to BaseViewModel; it only gives this screen its own view-model type.
 */
package cn.wz.smarthouse.mvvm.vm;

import cn.wz.smarthouse.common.core.BaseViewModel;

public class MainViewModel extends BaseViewModel {
}
