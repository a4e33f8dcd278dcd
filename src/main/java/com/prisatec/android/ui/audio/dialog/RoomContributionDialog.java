/*
 * Lists the room's givers in a vertical list. The daily rank loads at once and again on the daily
 * tab, and the weekly rank loads on the weekly tab. Both calls ask for page 1 with 50 entries and
 * a fresh nonce and time each, and both go through load.
 */
package com.prisatec.android.ui.audio.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.binding.RoomContributionDialogBinding;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.RankUser;
import com.prisatec.android.network.model.RankingItem;
import com.prisatec.android.ui.audio.adapter.RankingAdapter;
import com.prisatec.android.util.RxUtils;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The room's gift ranks, of the day and of the week.
 */
public class RoomContributionDialog extends BaseBindingDialog<RoomContributionDialogBinding> {
    private final RankingAdapter adapter = new RankingAdapter();
    private long roomId;
    private Disposable request;

    public static RoomContributionDialog newInstance(FragmentManager fragmentManager, long roomId) {
        RoomContributionDialog dialog = new RoomContributionDialog();
        dialog.setFragmentManager(fragmentManager);
        dialog.roomId = roomId;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_contribtion_dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.a(binding.recyclerView);
        binding.tvDaily.setOnClickListener(v -> load(ApiClient.getService().daily(nonce(), now(), roomId, 1, 50)));
        binding.tvWeekly.setOnClickListener(v -> load(ApiClient.getService().weekly(nonce(), now(), roomId, 1, 50)));
        load(ApiClient.getService().daily(nonce(), now(), roomId, 1, 50));
    }

    private void load(Observable<ApiResponse<ArrayList<RankUser>>> call) {
        // Disposing the previous call first means a slow answer for the tab tapped before cannot
        // overwrite the list of the one tapped last.
        RxUtils.dispose(request);
        request = call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> adapter.a(new ArrayList<RankingItem>(response.getData() != null ? response.getData() : new ArrayList<>())),
                        throwable -> {
                            throwable.printStackTrace();
                            // On failure the list is emptied rather than left showing the other
                            // tab's rank.
                            adapter.a(new ArrayList<RankingItem>());
                        });
    }

    private static String nonce() {
        return UUID.randomUUID().toString();
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    @Override
    public void onDestroyView() {
        // Disposing here keeps a late answer from reaching the adapter after the view is
        // destroyed.
        RxUtils.dispose(request);
        super.onDestroyView();
    }
}
