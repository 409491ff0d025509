/*
 * A presenter gets its view model, context and activity through setters, and onCreate then runs
 * the subclass's onCreatePresenter. Each Disposable passed to addDisposable is collected and
 * disposed in onDestroy.
 */
package cn.wz.smarthouse.common.core;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters: holds the screen's activity, context and view model, and the requests it
 * started, which are disposed when the screen goes.
 */
public abstract class BasePresenter<VM extends BaseViewModel> implements Presenter
{
    protected FragmentActivity activity;
    protected Context context;
    protected VM viewModel;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void setViewModel(VM viewModel)
    {
        this.viewModel = viewModel;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    public void setActivity(FragmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCreate()
    {
        onCreatePresenter();
    }

    public abstract void onCreatePresenter();

    @Override
    public void onDestroy()
    {
        // clear, unlike dispose, leaves the container usable. A presenter reused after onDestroy
        // can still collect new requests instead of having them disposed at once.
        disposables.clear();
    }

    /**
     * loadData and onFailure do nothing here, so subclasses override only what they need.
     */
    @Override
    public void loadData(boolean fromCache)
    {
    }

    @Override
    public void onFailure(Throwable e)
    {
    }

    @Override
    public void addDisposable(Disposable disposable)
    {
        disposables.add(disposable);
    }
}
