/*
 * Shows a paged list of nearby users from the location endpoint, 20 at a time. Pull-to-refresh and
 * load-more both go through one loadPage method. Only one request is live at a time, because each
 * load disposes the previous subscription. When a load-more fails, page is rolled back so the next
 * attempt asks for the same page. Event-bus events about a sent hi update that row and show a
 * toast that opens the chat, but only while this fragment is visible.
 */
package com.prisatec.android.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cloud.im.model.IMMessage;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseFragment2;
import com.prisatec.android.binding.TitleListBaseBinding;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.NearbyUser;
import com.prisatec.android.ui.boost.BoostActivity;
import com.prisatec.android.ui.home.IMEventWithTarget;
import com.prisatec.android.ui.home.IMTargetEvent;
import com.prisatec.android.ui.home.cards.NearbyAdapter;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.RxUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The location tab: users near the signed-in user, 20 a page, with say-hi on each row.
 */
public class FollowFragment extends BaseFragment2 {

    private final NearbyAdapter adapter = new NearbyAdapter();
    private Disposable listDisposable;
    /**
     * Last page requested: it starts at 1 and every refresh resets it to 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    protected void initView(View view) {
        TitleListBaseBinding listBinding = (TitleListBaseBinding) binding;
        listBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        listBinding.recycler.setAdapter(adapter);
        adapter.a(() -> loadPage(false), listBinding.recycler);
        listBinding.refresh.setOnRefreshListener(() -> loadPage(true));
        listBinding.imgBoost.setOnClickListener(v -> BoostActivity.start(getContext()));
        loadPage(true);
    }

    private void loadPage(boolean refresh) {
        // A refresh goes back to page 1, while load-more advances first; after pages 1 and 2 the
        // next call asks for 3.
        page = refresh ? 1 : page + 1;
        // Cancels any request still in flight, so a late answer for an older page cannot land
        // after a newer one.
        RxUtils.dispose(listDisposable);
        listDisposable = ApiClient.getApi().getLocationList(page, 20, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onPage(response, refresh), e -> {
                    if (!refresh) {
                        // Undoes the advance made above, so a failed request for page 3 leaves
                        // page at 2.
                        page--;
                    }
                    onPageError(e);
                });
    }

    private void onPage(ApiResponse<ArrayList<NearbyUser>> response, boolean refresh) {
        ((TitleListBaseBinding) binding).refresh.setRefreshing(false);
        ArrayList<NearbyUser> users = response.getData();
        if (refresh) {
            // A refresh replaces the whole list, and a null data field clears it.
            adapter.a(users == null ? new ArrayList<>() : users);
        } else if (users != null && users.size() > 0) {
            adapter.a((Collection) users);
            adapter.g();
        } else {
            adapter.f();
        }
    }

    private void onPageError(Throwable e) {
        e.printStackTrace();
        ((TitleListBaseBinding) binding).refresh.setRefreshing(false);
        adapter.g();
    }

    /** A hi sent from a row of the visible list. */
    @Subscribe
    public void onEvent(IMTargetEvent event) {
        // Events arriving while this tab is not visible are dropped, so rows are marked only in
        // the list on screen.
        if (getUserVisibleHint()) {
            markSaidHi(event.getType(), event.getUserId(), event.getTargetUser());
        }
    }

    /** A hi sent on a profile opened from this list (request code 1001). */
    @Subscribe
    public void onEvent(IMEventWithTarget event) {
        if (event.getMode() == 1001 && getUserVisibleHint()) {
            markSaidHi(event.getType(), event.getUserId(), event.getTargetUser());
        }
    }

    private void markSaidHi(int position, long userId, IMMessage message) {
        // Sets the row's hi state before the change notice, and the payload argument asks
        // RecyclerView for a partial rebind of that one row.
        adapter.h().get(position).setSayHiState(1);
        adapter.notifyItemChanged(position, "payload");
        InAppToastHelper.showToastWithAction(true, ResourceUtils.getResources().getString(R.string.toast_say_hi1),
                ResourceUtils.getResources().getString(R.string.toast_say_hi2), R.drawable.icon_new_hi,
                v -> IMChatActivity.start(SocialApplication.getAppContext(), userId, message));
    }

    @Override
    public void onDestroyView() {
        // Disposed before the view goes, so a late response cannot reach a binding that no longer
        // exists.
        RxUtils.dispose(listDisposable);
        super.onDestroyView();
    }
}
