/*
 * Requests a list of anchor users from the server and reports the outcome to the caller's listener
 * on the main thread. The request runs on the IO scheduler. A non-empty data list goes to
 * onInvitesLoaded. An empty or null list, or a thrown failure, goes to onError.
 */
package com.prisatec.android.gift;

import com.prisatec.android.network.ApiClient;
import com.prisatec.android.ui.anchor.model.AnchorUser;
import com.prisatec.android.network.model.ApiResponse;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AnchorInviteHelper {
    private static final AnchorInviteHelper instance = new AnchorInviteHelper();

    public static AnchorInviteHelper getInstance() {
        return instance;
    }

    private Disposable disposable;

    private AnchorInviteHelper() { }

    public interface AnchorInviteListener {
        void onInvitesLoaded(ArrayList<AnchorUser> invites);

        void onError(int errorCode);
    }

    public void fetchAnchorInvite(AnchorInviteListener listener) {
        // Each call sends a fresh random UUID string and the current time in milliseconds, and
        // overwrites disposable with the new subscription.
        disposable = ApiClient.getApi()
                .requestAnchorInvite(UUID.randomUUID().toString(),
                        System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> onInviteSuccess(listener, t), e -> onInviteError(listener, e));
    }

    private void onInviteSuccess(AnchorInviteListener listener,
                                 ApiResponse<ArrayList<AnchorUser>> response)
            throws Exception {
        // With a null listener the result is dropped.
        if (listener != null) {
            if (response.getData() != null && !response.getData().isEmpty()) {
                listener.onInvitesLoaded(response.getData());
            } else {
                // The server's own code is passed on when the list is missing or empty, which sets
                // this case apart from the -1 used for thrown errors.
                listener.onError(response.getCode());
            }
        }
    }

    private void onInviteError(AnchorInviteListener listener,
                               Throwable t) throws Exception {
        if (listener != null) {
            listener.onError(-1);
        }
    }
}
