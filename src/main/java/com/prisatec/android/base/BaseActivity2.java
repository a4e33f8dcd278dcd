/*
 * Adds a presenter to BaseActivity: onContentReady takes it from createPresenter and attaches this
 * activity as its view, and onDestroy detaches it through releaseResources before the base
 * teardown. Both fields are set to the same presenter.
 */
package com.prisatec.android.base;

import androidx.databinding.ViewDataBinding;

/**
 * BaseActivity with a presenter: createPresenter's result, attached to this activity before the
 * view hooks run (as presenter and mPresenter) and detached when it is destroyed.
 */
public abstract class BaseActivity2<B extends ViewDataBinding, P extends BaseContract.BasePresenter> extends BaseActivity<B> {

    protected P presenter;
    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    void onContentReady() {
        // P is erased, so this cast checks nothing here; a presenter of the wrong type fails only
        // where a subclass uses the field as its own type.
        presenter = (P) createPresenter();
        mPresenter = presenter;
        // A null from createPresenter leaves both fields null, and releaseResources then skips the
        // detach.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    protected abstract BaseContract.BasePresenter createPresenter();

    protected void releaseResources() {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    protected boolean isFinishingOrDestroyed() {
        return isFinishing() || isDestroyed();
    }

    protected void onConnectFailed() {
    }

    protected void showLoading(boolean show) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        super.onDestroy();
    }
}
