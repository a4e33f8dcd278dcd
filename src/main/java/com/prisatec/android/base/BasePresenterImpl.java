package com.prisatec.android.base;

import android.content.Context;

/** Presenter holding its attached view (as view and mView); getContext is the view's context. */
public abstract class BasePresenterImpl<V> implements BaseContract.BasePresenter<V> {

    protected V view;
    protected V mView;

    @Override
    public void attachView(V view) {
        this.view = view;
        mView = view;
    }

    @Override
    public void detachView() {
        view = null;
        mView = null;
    }

    protected Context getContext() {
        return view instanceof BaseContract.BaseView ? ((BaseContract.BaseView) view).getViewContext() : null;
    }
}
