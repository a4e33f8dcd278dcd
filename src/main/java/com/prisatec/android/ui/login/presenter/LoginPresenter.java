/*
 * Starts a login request for an account and account type on a background thread, and delivers the
 * response or error to the attached view on the main thread. The single disposable field holds the
 * request in flight: each new login disposes the previous one first, and both callbacks dispose it
 * when they finish. When a view is attached and there is no network, the view's progress is shown
 * and hidden and no request is made.
 */
package com.prisatec.android.ui.login.presenter;

import com.prisatec.android.base.BasePresenterImpl;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.ui.login.contract.LoginContract;
import com.prisatec.android.ui.register.bean.RegisterData;
import com.prisatec.android.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

public class LoginPresenter extends BasePresenterImpl<LoginContract.LoginView> implements LoginContract.LoginPresenter {
    /**
     * Holds the current request subscription; null until the first login call.
     */
    Disposable disposable;
    @Override
    public void login(String account, int accountType) {
        if(ObjectUtils.isNotNull(disposable)){
            RxUtils.dispose(disposable);
        }
        // The network check only runs while a view is attached; with no view the request still
        // goes out.
        if(ObjectUtils.isNotNull(view)&&!NetworkUtils.isNetworkAvailable(getContext())){
            view.showProgress();
            view.hideProgress();
            return;
        }
        // A fresh random UUID and the current time in milliseconds are sent with each request.
        disposable = ApiClient.getInstance().requestLogin(account,accountType, UUID.randomUUID().toString(),  System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginSuccess, this::onLoginError);
    }

    private void onLoginError(Throwable throwable) throws Exception {
        if(ObjectUtils.isNotNull(view)){
            view.showError();
            view.hideProgress();
        }
        RxUtils.dispose(disposable);
    }
    private void onLoginSuccess(ApiResponse<RegisterData> result) {
        if (ObjectUtils.isNotNull(view)) {
            // A null response is shown as an error rather than passed to onLoginResult.
            if(ObjectUtils.isNotNull(result)){
                view.onLoginResult(result);

            }else{
                view.showError();
            }
            view.hideProgress();
        }
        RxUtils.dispose(disposable);
    }
}
