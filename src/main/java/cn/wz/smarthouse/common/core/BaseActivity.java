/*
 * Base activity for screens built on data binding plus a presenter and view model. onCreate keeps
 * Wi-Fi awake, locks sensor portrait, registers on RxBus and inflates getLayoutId(). It then
 * creates the presenter and view model by reflection from the classes the subclass returns, wires
 * the view model and this activity into the presenter, and calls presenter.onCreate before the
 * subclass's init. onDestroy reverses this: it notifies the presenter, drops both references and
 * unregisters from RxBus.
 */
package cn.wz.smarthouse.common.core;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import gear.yc.com.gearlibrary.rxjava.rxbus.RxBus;

public abstract class BaseActivity<DB extends ViewDataBinding, VM extends BaseViewModel, P extends BasePresenter<VM>>
        extends FragmentActivity
{

    /**
     * Set in onCreate and cleared in onDestroy. presenter or viewModel stays null if its class
     * getter returns null or instantiation throws.
     */
    protected DB binding;
    protected VM viewModel;
    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 设置wifi不休眠
        Settings.System.putInt(getContentResolver(), Settings.System.WIFI_SLEEP_POLICY, Settings.System.WIFI_SLEEP_POLICY_NEVER);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        // 注册 RxBus
        RxBus.getInstance().register(this);
        // 设置 ViewDataBinding
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        if (presenter == null)
        {
            try
            {
                // newInstance needs an accessible no-arg constructor. If it fails, the exception
                // is only printed, presenter stays null, and the presenter steps below are
                // skipped.
                presenter = getPresenterClass() == null ? null : getPresenterClass().newInstance();
            }
            catch (InstantiationException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }
        if (viewModel == null)
        {
            try
            {
                viewModel = getViewModelClass() == null ? null : getViewModelClass().newInstance();
            }
            catch (InstantiationException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }
        // The view model is handed over before presenter.onCreate, so the presenter can already
        // use it there.
        if(presenter != null && viewModel != null)
        {
            presenter.setViewModel(viewModel);
        }
        if (presenter != null)
        {
            presenter.setContext(this);
            presenter.setActivity(this);
            presenter.onCreate();
        }
        // Called last, so subclasses find binding, presenter and viewModel already set up.
        init(savedInstanceState);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy()
    {
        if (presenter != null)
        {
            // The presenter is notified while its view model and activity are still in place, then
            // the references are dropped.
            presenter.onDestroy();
        }
        viewModel = null;
        presenter = null;
        super.onDestroy();
        // 反注册 RxBus
        RxBus.getInstance().unRegister(this);
    }

    /*****布局相关*****/

    /**
     * 获取布局Id
     * @return 布局Id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化
     */
    protected abstract void init(Bundle savedInstanceState);


    /*****Mvp相关初始化*****/
    /**
     * 获取ViewModel Class
     *
     * @return ViewModel Class，如果无法确定ViewModel，则返回null
     */
    protected abstract Class <VM> getViewModelClass();

    /**
     * 获取Presenter Class
     *
     * @return PresenterClass 如果无法确定Presenter，则返回null
     */
    protected abstract Class <P> getPresenterClass();
}
