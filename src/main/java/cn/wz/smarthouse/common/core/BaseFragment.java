/*
 * Each tab fragment inflates its data-binding layout and creates its presenter and view model from
 * the classes the subclass returns. It wires them together and hands the root view to
 * LazyFragment. onDestroyView then lets the presenter drop its requests.
 */
package cn.wz.smarthouse.common.core;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.fragment.LazyFragment;

/**
 * Base of the tab fragments, the fragment counterpart of BaseActivity: binds the layout and creates
 * the presenter and the view model before LazyFragment calls onCreateViewLazy of the subclass.
 */
public abstract class BaseFragment<DB extends ViewDataBinding, VM extends BaseViewModel, P extends BasePresenter<VM>>
        extends LazyFragment
{
    protected DB binding;
    protected VM viewModel;
    protected P presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the view is given to LazyFragment through setContentView,
        // not added to the container here.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        try
        {
            // Both classes need a public no-argument constructor. If the presenter fails to build,
            // the view model is never created and the error is only printed. A null presenter
            // skips all the wiring below.
            presenter = getPresenterClass() == null ? null : getPresenterClass().newInstance();
            viewModel = getViewModelClass() == null ? null : getViewModelClass().newInstance();
        }
        catch (java.lang.InstantiationException | IllegalAccessException e)
        {
            e.printStackTrace();
        }
        if (presenter != null)
        {
            // The setters run before onCreate, so onCreatePresenter already sees the view model,
            // context and activity.
            presenter.setViewModel(viewModel);
            presenter.setContext(getContext());
            presenter.setActivity(getActivity());
            presenter.onCreate();
        }
        setContentView(binding.getRoot());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        // Disposing here, not in onDestroy, ends this view's requests together with the view.
        super.onDestroyView();
        if (presenter != null)
        {
            presenter.onDestroy();
        }
    }

    protected abstract int getLayoutId();

    protected abstract Class<VM> getViewModelClass();

    protected abstract Class<P> getPresenterClass();
}
