/*
 * Shows the quick-reply texts for one tab, fetched through ApiClient.QuickReplyList, in a
 * three-row grid that scrolls sideways. It hands a tapped item to the listener of the owning
 * QuickMessageDialog. newInstance stores the dialog on the fragment and the tab id in the
 * arguments; onViewCreated reads the tab id back, and loadData builds the adapter and starts one
 * fetch. fetchData checks connectivity, subscribes on the io scheduler and delivers to
 * handleResponse or handleError on the main thread. Both handlers set the MultiStateView state
 * from the result and the row count.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.base.common.utils.NetworkUtils;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.base.recyclerview.view.MultiStateView;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.QuickReplyItem;
import com.prisatec.android.ui.audio.adapter.SimpleTextAdapter;
import com.prisatec.android.ui.audio.dialog.QuickMessageDialog;
import com.prisatec.android.util.RxUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class QuickMessageFragment extends Fragment {
    private int page = 1;
    private Disposable disposable;
    private RecyclerView recyclerView;
    private MultiStateView multiStateView;
    private SimpleTextAdapter adapter;
    /**
     * Held only as a field and assigned only in newInstance. While it is null, taps do nothing.
     */
    private QuickMessageDialog dialog;
    /**
     * Sent with each request. It stays 0 when no arguments are present.
     */
    private int tabId=0;
    public static QuickMessageFragment newInstance(QuickMessageDialog dialog,int id) {
        QuickMessageFragment fragment = new QuickMessageFragment();
        fragment.dialog = dialog;
        Bundle args = new Bundle();
        args.putInt("tabId",id);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_quick_message, null);
        multiStateView = contentView.findViewById(R.id.multi_view);
        recyclerView = contentView.findViewById(R.id.recycler);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // tabId is read here, before loadData, so fetchData sends the tab passed to
            // newInstance.
            tabId=bundle.getInt("tabId");
        }
        loadData();
    }

    private void loadData() {
        adapter = new SimpleTextAdapter();

        // A span count of 3 with HORIZONTAL orientation lays the items out in three rows that
        // scroll sideways.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));

        adapter.a(recyclerView);
        adapter.a((b_2.b_3) (adapter, view, position) -> onItemClick(adapter, view, position));
        fetchData(true);
    }

    private void onItemClick(b_2 adapter, View view, int position) {
        if (dialog != null && dialog.getListener() != null) {
            // The item is looked up through this.adapter, not through the parameter that shares
            // its name.
            dialog.getListener().onClickQuickMessage(this.adapter.h().get(position), position);
        }
    }

    private void fetchData(boolean isRefresh) {
        // For tab 0, an adapter that already holds rows skips the fetch entirely, leaving the
        // current rows and state untouched.
        if(tabId==0&&adapter.getItemCount()>0)
            return;
        if (isRefresh && adapter.getItemCount() <= 0) {
            multiStateView.setViewState(3);
        } else {
            multiStateView.setViewState(0);
        }
        if (ObjectUtils.isNotNull(disposable)) {
            RxUtils.dispose(disposable);
        }

        // Without a network no request is made and state 1 is shown, whatever rows exist.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            adapter.g();
            multiStateView.setViewState(1);
            return;
        }

        if (isRefresh) {
            page = 1;
        } else {
            ++page;
        }
        // Each request carries a fresh random UUID string and the current time in milliseconds
        // along with tabId.
        disposable = ApiClient.getInstance().QuickReplyList(UUID.randomUUID().toString(), System.currentTimeMillis(),tabId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handleResponse(isRefresh, response),
                        throwable -> handleError(throwable));
    }

    /**
     * The casts require data to be an ArrayList of QuickReplyItem. With data present the state is
     * 0 if rows remain and 2 if none do. With null data it is 0 if rows remain and 1 otherwise.
     * Example: an empty list on refresh gives state 2.
     */
    private void handleResponse(boolean isRefresh, ApiResponse response) throws Exception {
        adapter.g();
        if (ObjectUtils.isNotNull(response.getData())) {
            if (isRefresh) {
                adapter.a((ArrayList<QuickReplyItem>) response.getData());
            } else if (((ArrayList<QuickReplyItem>) response.getData()).size() > 0) {
                adapter.a((Collection<QuickReplyItem>) response.getData());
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
     * Rows already shown stay visible under state 0; only an empty list falls back to state 1.
     */
    private void handleError(Throwable throwable) throws Exception {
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
        // Stops a pending request from calling back into views that no longer exist.
        RxUtils.dispose(disposable);
    }
}
