/*
 * Shows a paged vertical list of square users and reacts to say-hi results. setupRecyclerView
 * wires the adapter, loadMore and pull-to-refresh, and sends the first request; requestSquare
 * keeps pageIndex and asks the presenter for 20 rows of user type 1 per page. The presenter
 * answers through the SquareView callbacks, with the refresh flag choosing onSquareLoaded or
 * onSquareLoadedMore. Tapping a row opens DetailsActivity in mode 1002, and two EventBus handlers
 * mark a row as greeted and show a toast whose action opens the chat.
 */
package com.prisatec.android.ui.square.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.base.BaseFragment2;
import com.prisatec.android.binding.SwipeRefreshBaseBinding;
import com.prisatec.android.ui.event.ChatEvent;
import com.prisatec.android.ui.square.adapter.SquareAdapter;
import com.prisatec.android.ui.square.contract.SquareContract;
import com.prisatec.android.ui.square.presenter.SquarePresenter;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.SquareUser;
import com.prisatec.android.analytics.EventTracker;
import com.prisatec.android.firebase.AnalyticsTracker;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.ui.home.IMEventWithTarget;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.widget.CustomLinearLayoutManager;
import com.prisatec.android.widget.DefaultEmptyView;
import com.cloud.im.model.IMMessage;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.Subscribe;

public class SquareVipFragment extends BaseFragment2 implements SquareContract.SquareView {

    private SquareAdapter adapter;
    /**
     * One-based page number. It resets to 1 on refresh or when the list is empty, and goes up by
     * one for each load-more request, and back down by one when that request fails.
     */
    private int pageIndex = 1;

    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_vip;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(View view) {
        setupRecyclerView();
    }

    /**
     * 初始化recyclerview
     */
    private void setupRecyclerView() {
        adapter = new SquareAdapter();
        // The layout manager is vertical and not reversed; change animations are switched off
        // below so the "payload" updates from the say-hi handlers redraw a row without a
        // crossfade.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getFragmentContext(), RecyclerView.VERTICAL, false);
        adapter.a(new DefaultEmptyView());
        adapter.a(((SwipeRefreshBaseBinding) binding).recycler);

        ((SwipeRefreshBaseBinding) binding).recycler.setLayoutManager(linearLayoutManager);
        ((SwipeRefreshBaseBinding) binding).recycler.getItemAnimator().setChangeDuration((long) 0);
        ((androidx.recyclerview.widget.SimpleItemAnimator) ((SwipeRefreshBaseBinding) binding).recycler.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter.a(this::loadMore, ((SwipeRefreshBaseBinding) binding).recycler);
        ((SwipeRefreshBaseBinding) binding).refresh.setOnRefreshListener(this::refresh);
        // The first load counts as a refresh, so it asks for page 1.
        requestSquare(true);
        // The cast tells the compiler which overload of a the method reference targets.
        adapter.a((com.d.a.a.a.b_2.b_3) this::onItemClick);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        requestSquare(false);
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        requestSquare(true);
    }

    /**
     * Returns early when the list is empty or the tapped row has no v_bg view; position is used
     * directly as the index into the list.
     */
    private void onItemClick(com.d.a.a.a.b_2 adapter, View view, int position) {
        View containerView = view.findViewById(R.id.v_bg);
        ArrayList<SquareUser> data = (ArrayList<SquareUser>) this.adapter.h();
        if (data.size() == 0 || containerView == null) {
            return;
        }

        SquareUser item = data.get(position);
        if (item == null) {
            return;
        }

        // Only the RTL path passes the user's photo. Both paths pass the same id, position
        // and 1002, the mode the IMEventWithTarget handler below takes.
        if (DeviceUtils.isRtlLayout()) {
            DetailsActivity.startWithAlbum(SocialApplication.getInstance(), item.getId(), position, new String[]{item.getPhoto()}, 1002);
        } else {
            DetailsActivity.start(SocialApplication.getInstance(), item.getId(), position, 1002);
        }
    }

    /**
     * For example, with rows shown and pageIndex 3, load-more asks for page 4, and a failure
     * brings it back to 3 in onRequestError. The refresh flag is passed on so the presenter can
     * route the answer to onSquareLoaded or onSquareLoadedMore.
     */
    private void requestSquare(boolean refresh) {
        if (refresh || adapter.h().size() == 0) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }
        ((SquareContract.SquarePresenterContract) presenter).loadSquare(pageIndex, 20, 1, refresh);
    }

    /**
     * createPresenter calls this factory, so a subclass can override it to supply another
     * presenter.
     */
    protected SquareContract.SquarePresenterContract newPresenter() {
        return new SquarePresenter();
    }

    /**
     * Called by the presenter after both answers and failures; it stops the pull-to-refresh
     * spinner.
     */
    @Override
    public void onRequestFinish() {
        ((SwipeRefreshBaseBinding) binding).refresh.setRefreshing(false);
        if (adapter != null) {
            adapter.g();
        }
    }

    @Override
    public void onRequestError() {
        // Only load-more pages are stepped back; page 1 stays at 1, so the next try asks for the
        // same page.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
        InAppToastHelper.showErrorToast(1000);
    }

    @Override
    public void onSquareLoaded(ApiResponse<ArrayList<SquareUser>> data) {
        // adapter.a is only called with a non-empty list; a null or empty first page leaves the
        // adapter untouched.
        ArrayList<SquareUser> list = data.getData();
        if (list != null && list.size() > 0) {
            adapter.a(list);
        }
    }

    @Override
    public void onSquareLoadedMore(ApiResponse<ArrayList<SquareUser>> data) {
        // An empty or null page calls adapter.f() instead, and pageIndex keeps its raised value,
        // so the next load-more asks for the page after it.
        ArrayList<SquareUser> list = data.getData();
        if (list != null && list.size() > 0) {
            adapter.a((Collection) list);
        } else {
            adapter.f();
        }
    }

    @Override
    public void onSquareEmpty() {

    }

    @Override
    public void onSquareFinished() {
    }

    @Override
    public Context getContext() {
        return context;
    }


    @Subscribe
    public void onEvent(ChatEvent event) {
        // Only a fragment whose user-visible hint is set reacts.
        if (!getUserVisibleHint())
            return;
        if (event != null) {
            // The event's position indexes the list directly; setSayHiState(1) and the "payload"
            // argument let the row be rebound in place.
            int position = event.getPosition();
            long userId = event.getUserId();
            IMMessage targetUser = event.getMessage();
            if (adapter != null) {
                adapter.h().get(position).setSayHiState(1);
                adapter.notifyItemChanged(position, "payload");
            }
            EventTracker.getInstance().trackEvent("sayhi");
            AnalyticsTracker.getInstance().logEvent("sayhi");
            // The toast's action opens the chat with the user id and message taken from the event.
            InAppToastHelper.showToastWithAction(true, ResourceUtils.getResources().getString(R.string.toast_say_hi1),
                    ResourceUtils.getResources().getString(R.string.toast_say_hi2), R.drawable.icon_new_hi, v -> openChat(userId, targetUser, v));
        }
    }

    private static void openChat(long userId, IMMessage targetUser, View v) {
        IMChatActivity.start(SocialApplication.getInstance(), userId, targetUser);
    }

    @Subscribe
    public void onEvent(IMEventWithTarget event) {
        // getType() carries the row position here, and only mode 1002 is handled; unlike the
        // ChatEvent handler, no visibility check is made.
        if (event != null && event.getMode() == 1002) {
            int position = event.getType();
            long userId = event.getUserId();
            IMMessage targetUser = event.getTargetUser();
            if (adapter != null) {
                adapter.h().get(position).setSayHiState(1);
                adapter.notifyItemChanged(position, "payload");
            }
            EventTracker.getInstance().trackEvent("sayhi");
            AnalyticsTracker.getInstance().logEvent("sayhi");
            InAppToastHelper.showToastWithAction(true, ResourceUtils.getResources().getString(R.string.toast_say_hi1),
                    ResourceUtils.getResources().getString(R.string.toast_say_hi2), R.drawable.icon_new_hi, v -> openChatFromTarget(userId, targetUser, v));
        }
    }

    private static void openChatFromTarget(long userId, IMMessage targetUser, View v) {
        IMChatActivity.start(SocialApplication.getInstance(), userId, targetUser);
    }

}
