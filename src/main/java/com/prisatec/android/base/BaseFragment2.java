package com.prisatec.android.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

/**
 * BaseFragment with a presenter, made by initPresenter, getPresenter or createPresenter (the first
 * that gives one), attached to this fragment on create and detached on destroy.
 */
public abstract class BaseFragment2<B extends ViewDataBinding, P extends BaseContract.BasePresenter> extends BaseFragment<B> {

    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseContract.BasePresenter made = initPresenter();
        if (made == null) {
            made = getPresenter();
        }
        if (made == null) {
            made = createPresenter();
        }
        presenter = (P) made;
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    protected BaseContract.BasePresenter initPresenter() {
        return null;
    }

    protected BaseContract.BasePresenter getPresenter() {
        return null;
    }

    protected BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
