/*
 * Stand-in for the shizhefei library's LazyFragment: a support Fragment whose content is built in
 * onCreateViewLazy. With the argument "intent_boolean_lazyLoad" false (or while the fragment is
 * visible) the content is built at once in onCreateView; otherwise an empty frame is shown and the
 * content is built the first time the fragment becomes visible (setUserVisibleHint(true)).
 * onResumeLazy / onPauseLazy / onDestroyViewLazy follow onResume / onPause / onDestroyView once
 * the content is built.
 *
 * A subclass may call setContentView before or inside onCreateViewLazy (e.g. from its own
 * onCreateView(LayoutInflater, ViewGroup, Bundle) before calling super); the view set is the one
 * shown.
 */
package com.shizhefei.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LazyFragment extends Fragment {

    private static final String INTENT_BOOLEAN_LAZYLOAD = "intent_boolean_lazyLoad";

    private LayoutInflater inflater;
    private ViewGroup container;
    private Bundle savedInstanceState;
    private View contentView;
    /** Stands in for the content until a lazily loaded fragment is first shown. */
    private FrameLayout lazyLayout;
    private boolean isInit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        this.savedInstanceState = savedInstanceState;
        Bundle arguments = getArguments();
        boolean lazyLoad = arguments == null || arguments.getBoolean(INTENT_BOOLEAN_LAZYLOAD, true);
        if (!lazyLoad || getUserVisibleHint()) {
            initLazy();
            return contentView;
        }
        lazyLayout = new FrameLayout(inflater.getContext());
        return lazyLayout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isInit && lazyLayout != null) {
            initLazy();
            if (isResumed()) {
                onResumeLazy();
            }
        }
    }

    private void initLazy() {
        isInit = true;
        onCreateViewLazy(savedInstanceState);
        if (lazyLayout != null && contentView != null && contentView.getParent() == null) {
            lazyLayout.addView(contentView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit) {
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit) {
            onPauseLazy();
        }
    }

    @Override
    public void onDestroyView() {
        if (isInit) {
            onDestroyViewLazy();
        }
        isInit = false;
        contentView = null;
        lazyLayout = null;
        inflater = null;
        container = null;
        super.onDestroyView();
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onDestroyViewLazy() {
    }

    public void setContentView(View view) {
        contentView = view;
        if (lazyLayout != null && isInit) {
            lazyLayout.removeAllViews();
            lazyLayout.addView(view);
        }
    }

    public void setContentView(int layoutResID) {
        setContentView(inflater.inflate(layoutResID, lazyLayout != null ? lazyLayout : container, false));
    }

    public View getContentView() {
        return contentView;
    }
}
