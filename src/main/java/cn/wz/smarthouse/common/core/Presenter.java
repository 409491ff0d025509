package cn.wz.smarthouse.common.core;

import io.reactivex.disposables.Disposable;

public interface Presenter
{
    /**
     * 通知已经创建
     */
    void onCreate();
    /**
     * 通知已经销毁
     */
    void onDestroy();
    /**
     * 统一加载入口
     *
     * @param fromCache 是否从缓存加载
     */
    void loadData(boolean fromCache);
    /**
     * 通知请求加载数据失败
     * @param e 异常
     */
    void onFailure(Throwable e);
    /**
     * 将不需要使用的Disposable加入Presenter的集合
     * @param disposable 需要添加的Disposable
     */
    void addDisposable(Disposable disposable);
}
