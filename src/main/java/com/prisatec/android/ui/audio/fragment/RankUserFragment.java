/*
 * Shows a paged, pull-to-refresh list of users fetched through ApiClient.getFollow, twenty per
 * page, and lets the user toggle them in the static selection held by AudioSelectDialog. initView
 * sets up the adapter, swipe refresh and load-more, then runs a first refresh. loadData checks
 * connectivity, moves page, and subscribes on the io scheduler with delivery on the main thread.
 * handleResponse or handleError then choose the MultiStateView state from the result and the row
 * count. A failed load-more steps page back so the same page is retried.
 */
package com.prisatec.android.ui.audio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.base.recyclerview.view.MultiStateView;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.LikeUser;
import com.prisatec.android.ui.audio.adapter.RankUserAdapter;
import com.prisatec.android.ui.audio.dialog.AudioSelectDialog;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.widget.CustomLinearLayoutManager;
import com.prisatec.android.widget.DefaultEmptyView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RankUserFragment extends Fragment {
    private SwipeRefreshLayout refreshLayout;
    private MultiStateView multiStateView;
    private RecyclerView recyclerView;
    private RankUserAdapter adapter;
    private int page = 1;
    /**
     * Optional. When it is null, taps still change the shared selection but no dialog is updated.
     */
    private AudioSelectDialog dialog;
    private Disposable disposable;

    public RankUserFragment setSelectDialog(AudioSelectDialog dialog) {
        this.dialog = dialog;
        return this;
    }

    public static RankUserFragment newInstance() {
        RankUserFragment fragment = new RankUserFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_audio_daily, null);
        refreshLayout = contentView.findViewById(R.id.refresh);
        multiStateView = contentView.findViewById(R.id.multi_view);
        recyclerView = contentView.findViewById(R.id.recycler);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        adapter = new RankUserAdapter();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(SocialApplication.getAppContext()));
        adapter.a(recyclerView);
        adapter.b(true);
        adapter.a(new DefaultEmptyView());
        adapter.a(() -> loadMore(), recyclerView);
        refreshLayout.setOnRefreshListener(this::refresh);
        adapter.a((b_2.b_3) (adapter, view, position) -> onItemClick(adapter, view, position));
        // Runs as a refresh, so the first request is for page 1.
        loadData(true);
    }

    private void loadMore() {
        loadData(false);
    }

    private void refresh() {
        loadData(true);
    }

    /**
     * Toggling is capped: an unselected uid is added only while fewer than 9 are selected, and a
     * selected one is always removed. At the cap, a tap on a new user changes nothing but still
     * redraws that row.
     */
    private void onItemClick(b_2 adapter, View view, int position) {
        long uid = this.adapter.h().get(position).getUid();
        if (AudioSelectDialog.isSelected(uid)) {
            AudioSelectDialog.remove(uid);
        } else if (AudioSelectDialog.getSelected().size() < 9) {
            AudioSelectDialog.add(uid);
        }
        this.adapter.notifyItemChanged(position);
        if (dialog != null) {
            dialog.refresh();
            dialog.updateSelection(0, uid);
            // Passes 0 and 1; the other two selection fragments each pass a different pair.
            dialog.updateSelection(1, uid);
        }
    }

    private void loadData(boolean isRefresh) {
        // State 3 is used only when refreshLayout.isRefreshing() is false and the list is still empty;
        // otherwise the state is 0.
        if (!refreshLayout.isRefreshing() && adapter.getItemCount() <= 0) {
            multiStateView.setViewState(3);
        } else {
            multiStateView.setViewState(0);
        }
        // The previous request is disposed so that a slower earlier response cannot overwrite the
        // newer one.
        if (ObjectUtils.isNotNull(disposable)) {
            RxUtils.dispose(disposable);
        }

        // Returns before page is touched, so going offline during paging keeps the current page
        // number.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            refreshLayout.setRefreshing(false);
            adapter.g();
            multiStateView.setViewState(1);
            return;
        }

        if (isRefresh) {
            page = 1;
        } else {
            ++page;
        }
        // Requests 20 users per page, tagged with a fresh random UUID string and the current time
        // in milliseconds.
        disposable = ApiClient.getInstance().getFollow(page, 20, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handleResponse(isRefresh, response),
                        throwable -> {
                            // Only a load-more is rolled back. Example: page 4 fails and page
                            // returns to 3, so the next load-more asks for 4 again.
                            if (!isRefresh) {
                                --page;
                            }
                            handleError(throwable);
                        });
    }

    /**
     * Here data is the list of LikeUser itself, not a LikeListData wrapper as in RankItemFragment.
     * Non-null data gives state 0 with rows and 2 without; null data gives 0 with rows and 1
     * without.
     */
    private void handleResponse(boolean isRefresh, ApiResponse response) throws Exception {
        refreshLayout.setRefreshing(false);
        adapter.g();
        if (ObjectUtils.isNotNull(response.getData())) {
            if (isRefresh) {
                adapter.a((ArrayList<LikeUser>) response.getData());
            } else if (((ArrayList<LikeUser>) response.getData()).size() > 0) {
                adapter.a((Collection<LikeUser>) response.getData());
            } else {
                adapter.f();
            }
            if (adapter != null) {
                adapter.g();
                if (adapter.getItemCount() > 0) {
                    multiStateView.setViewState(0);
                } else {
                    multiStateView.setViewState(2);
                }
            }
        } else {
            if (adapter.getItemCount() > 0) {
                multiStateView.setViewState(0);
            } else {
                multiStateView.setViewState(1);
            }
        }
        RxUtils.dispose(disposable);
    }

    /**
     * Keeps any loaded rows under state 0, falling back to state 1 only when the list is empty.
     */
    private void handleError(Throwable throwable) throws Exception {
        refreshLayout.setRefreshing(false);
        adapter.g();
        if (adapter.getItemCount() > 0) {
            multiStateView.setViewState(0);
        } else {
            multiStateView.setViewState(1);
        }
        RxUtils.dispose(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here keeps a pending request from calling back into views that are gone.
        RxUtils.dispose(disposable);
    }

    /**
     * The null check drops calls made before initView has built the adapter.
     */
    public void notifyItemForId(long uid) {
        if (adapter != null) adapter.notifyItemForId(uid);
    }
}
