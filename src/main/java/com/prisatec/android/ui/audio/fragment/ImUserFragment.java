/*
 * Shows a pull-to-refresh list of IM users read from the local ImUserDao and lets the user toggle
 * users in the static selection held by AudioSelectDialog. initView wires the adapter and
 * listeners once the view exists, then starts the first load. Refresh and load-more both go
 * through loadData, which runs queryData on a ThreadPoolManager thread and posts the result back
 * to the main handler for handleResult. Only a refresh reads the DAO; a load-more posts an empty
 * list. Item taps change the shared selection and then ask the optional dialog to redraw.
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

import com.cloud.im.IMSApplication;
import com.cloud.im.db.dao.ImUserDao;
import com.cloud.im.model.user.ImUser;
import com.cloud.im.ui.thread.ThreadPoolManager;
import com.d.a.a.a.b_2;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.base.recyclerview.view.MultiStateView;
import com.prisatec.android.ui.audio.adapter.ImUserAdapter;
import com.prisatec.android.ui.audio.dialog.AudioSelectDialog;
import com.prisatec.android.util.RxUtils;
import com.prisatec.android.widget.CustomLinearLayoutManager;
import com.prisatec.android.widget.DefaultEmptyView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class ImUserFragment extends Fragment {
    private SwipeRefreshLayout refreshLayout;
    private MultiStateView multiStateView;
    private RecyclerView recyclerView;
    private ImUserAdapter adapter;
    private int page = 1;
    /**
     * Optional. It is set through setSelectDialog, which returns this so it can be chained after
     * newInstance. When it is null, taps still change the shared selection but no dialog is told.
     */
    private AudioSelectDialog dialog;
    private Disposable disposable;

    public ImUserFragment setSelectDialog(AudioSelectDialog dialog) {
        this.dialog = dialog;
        return this;
    }

    public static ImUserFragment newInstance() {
        ImUserFragment fragment = new ImUserFragment();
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
        adapter = new ImUserAdapter();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(SocialApplication.getAppContext()));
        adapter.a(recyclerView);
        adapter.b(true);
        adapter.a(new DefaultEmptyView());
        adapter.a(() -> loadMore(), recyclerView);
        refreshLayout.setOnRefreshListener(this::refresh);
        // The lambda is cast to b_2.b_3 so that this call to a, among its several overloads, takes
        // the listener; the listener forwards to onItemClick.
        adapter.a((b_2.b_3) (adapter, view, position) -> onItemClick(adapter, view, position));
        // The first load runs as a refresh and comes after the adapter is built, because loadData
        // reads adapter.getItemCount().
        loadData(true);
    }

    private void loadMore() {
        loadData(false);
    }

    private void refresh() {
        loadData(true);
    }

    /**
     * A selected uid is removed; an unselected one is added only while fewer than 9 are selected.
     * Example: with 9 already chosen, tapping an unselected user leaves the selection unchanged,
     * yet the row is still redrawn and the dialog is still told.
     */
    private void onItemClick(b_2 adapter, View view, int position) {
        long uid = this.adapter.h().get(position).uid;
        if (AudioSelectDialog.isSelected(uid)) {
            AudioSelectDialog.remove(uid);
        } else if (AudioSelectDialog.getSelected().size() < 9) {
            AudioSelectDialog.add(uid);
        }
        this.adapter.notifyItemChanged(position);
        if (dialog != null) {
            dialog.refresh();
            // Passes 1 and 2 but not 0, while RankItemFragment passes 0 and 2 and RankUserFragment
            // passes 0 and 1 for the same uid.
            dialog.updateSelection(1, uid);
            dialog.updateSelection(2, uid);
        }
    }

    /**
     * Any earlier subscription is disposed before the new query is queued on the pool.
     */
    private void loadData(boolean isRefresh) {
        // State 3 is used only when refreshLayout.isRefreshing() is false and no rows are shown yet; every
        // other case gets state 0.
        if (!refreshLayout.isRefreshing() && adapter.getItemCount() <= 0) {
            multiStateView.setViewState(3);
        } else {
            multiStateView.setViewState(0);
        }
        if (ObjectUtils.isNotNull(disposable)) {
            RxUtils.dispose(disposable);
        }
        if (isRefresh) {
            page = 1;
        } else {
            ++page;
        }
        //获取IM数据
        ThreadPoolManager.getInstance().execute(() -> queryData(isRefresh));
    }

    /**
     * Runs on a pool thread. A refresh reads the DAO with 0L; a load-more keeps result as the new
     * empty list, so handleResult takes its empty load-more branch.
     */
    private void queryData(boolean isRefresh) {
        List<ImUser> result = new ArrayList<>();
        if (isRefresh) {
            result = ImUserDao.getInstance().queryList(0L);
        }
        // The value is copied into an effectively final variable because the lambda below cannot
        // capture result, which is reassigned above.
        List<ImUser> finalResult = result;
        // Posting to the main handler keeps all adapter and view work in handleResult on the main
        // thread.
        IMSApplication.getInstance().getMainHandler().post(() -> handleResult(finalResult, isRefresh));
    }

    /**
     * Chooses the view state from the row count after the result is applied. With rows present the
     * state is 0. With no rows it is 2 when a list arrived and 1 when result is null. Example: a
     * refresh returning three users leaves 3 rows and state 0, and a refresh returning an empty
     * list gives state 2.
     */
    private void handleResult(List result, boolean isRefresh) {
        refreshLayout.setRefreshing(false);
        adapter.g();
        if (ObjectUtils.isNotNull((Object) result)) {
            if (isRefresh) {
                adapter.a(result);
            } else if (result.size() > 0) {
                adapter.a((Collection) result);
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a pending subscription from reaching views that no longer exist.
        RxUtils.dispose(disposable);
    }

    /**
     * Does nothing until initView has created the adapter, so calls made before the view exists
     * are dropped.
     */
    public void notifyItemForId(long uid) {
        if (adapter != null) adapter.notifyItemForId(uid);
    }
}
