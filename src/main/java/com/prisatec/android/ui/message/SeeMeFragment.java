/*
 * Shows a paged list of users returned by the presenter's loadVisitors call, in pages of 20.
 * Setup, refresh and reload request page 1, and scrolling to the end requests the page after
 * pageIndex. The presenter answers through showVisitorList or showMoreVisitors, and only the
 * latter advances pageIndex, and only when its page has rows. Each row shows an avatar, the name
 * with age and the online state. Tapping the row's container opens a chat with an IMMessage built
 * by MessageModelConverter; tapping the row opens the profile for subscribers or posts a
 * subscription event otherwise.
 */
package com.prisatec.android.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseContract;
import com.prisatec.android.base.BaseFragment2;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.FragmentSeeMeBinding;
import com.prisatec.android.binding.ItemSeeMeBinding;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.UserListResponse;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.ui.message.contract.VisitorContract;
import com.prisatec.android.ui.message.presenter.VisitorPresenterImpl;
import com.prisatec.android.ui.pay.SubscriptionPrefs;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.transform.ImageBorderTransformation;
import com.prisatec.android.util.image.CornerTransform;
import com.prisatec.android.widget.CustomLinearLayoutManager;
import com.prisatec.android.widget.DefaultEmptyView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;

public class SeeMeFragment extends BaseFragment2 implements VisitorContract.VisitorView {
    /**
     * Created in initView; showLoading checks it for null because it can be called before that.
     */
    private SeeMeAdapter adapter;
    /**
     * Pages are 1-based. This field holds the page most recently loaded.
     */
    private int pageIndex = 1;

    /**
     * Delegates to createModel, so a subclass can swap the presenter by overriding that method
     * alone.
     */
    @Override
    protected BaseContract.BasePresenter createPresenter() {
        return createModel();
    }

    /**
     * Attaches an empty argument Bundle.
     */
    public static SeeMeFragment newInstance() {
        Bundle args = new Bundle();
        SeeMeFragment fragment = new SeeMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected VisitorContract.VisitorPresenter createModel() {
        return new VisitorPresenterImpl();
    }

    @Override
    protected void onViewCreated(View view) {
        initView();
    }

    /**
     * Wires the adapter and list, hooks load-more to onLoadMore and pull-to-refresh to onRefresh,
     * then requests page 1 straight away.
     */
    private void initView() {
        adapter = new SeeMeAdapter();
        adapter.b(true);
        adapter.a(new DefaultEmptyView());
        ((FragmentSeeMeBinding) binding).recyclerView.setLayoutManager(new CustomLinearLayoutManager(getHostContext()));
        ((FragmentSeeMeBinding) binding).recyclerView.setAdapter(adapter);
        adapter.a(() -> onLoadMore(), ((FragmentSeeMeBinding) binding).recyclerView);
        ((FragmentSeeMeBinding) binding).refreshLayout.setOnRefreshListener(() -> onRefresh());
        requestData(true);
    }

    private void onLoadMore() {
        requestData(false);
    }

    private void onRefresh() {
        requestData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_me;
    }

    /**
     * Re-runs onFirstLoad, which requests page 1 as a refresh.
     */
    public void reload() {
        onFirstLoad();
    }

    @Override
    protected void onFirstLoad() {
        super.onFirstLoad();
        requestData(true);
    }

    /**
     * Page size is fixed at 20, and isFirstLoad is passed on to the presenter together with the
     * page number.
     */
    private void requestData(boolean isFirstLoad) {
        // A refresh, or an adapter that holds no items, always restarts at page 1. Otherwise the
        // next page is requested and the index moves up once it arrives. For example, after pages
        // 1 and 2 a load-more asks for page 3, and a pull-to-refresh goes back to 1.
        int page;
        if (isFirstLoad || adapter.h().size() == 0) {
            // A refresh presets 1 because showVisitorList never changes pageIndex. A load-more on
            // an empty list presets 0, and the one that showMoreVisitors adds for a non-empty page
            // brings it to 1.
            pageIndex = isFirstLoad ? 1 : 0;
            page = 1;
        } else {
            page = pageIndex + 1;
        }
        ((VisitorContract.VisitorPresenter) presenter).loadVisitors(page, 20, isFirstLoad);
    }

    /**
     * Stops the pull-to-refresh spinner before the adapter is touched.
     */
    @Override
    public void showLoading() {
        ((FragmentSeeMeBinding) binding).refreshLayout.setRefreshing(false);
        if (adapter != null) {
            adapter.g();
        }
    }

    /**
     * Leaves pageIndex alone; requestData has already set it to 1 for a refresh.
     */
    @Override
    public void showVisitorList(ApiResponse<UserListResponse> response) {
        adapter.a(response.getData().getList());
    }

    /**
     * A null or empty page leaves pageIndex unchanged. For example, with pages 1 and 2 shown
     * pageIndex is 2 and a load-more asks for 3; if page 3 is empty, the next load-more asks for 3
     * again.
     */
    @Override
    public void showMoreVisitors(ApiResponse<UserListResponse> response) {
        ArrayList<UserListResponse.UserListItem> moments = response.getData().getList();
        if (moments != null && moments.size() > 0) {
            adapter.a((Collection<UserListResponse.UserListItem>) moments);
            pageIndex++;
        } else {
            adapter.f();
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    /**
     * Returns the host activity, which Fragment.getActivity gives as null while the fragment is
     * not attached.
     */
    @Override
    public Context getViewContext() {
        return getActivity();
    }

    /**
     * A non-static inner class of the fragment; each row is a UserListItem shown by
     * SeeMeViewHolder.
     */
    class SeeMeAdapter extends com.d.a.a.a.b_2<UserListResponse.UserListItem, SeeMeAdapter.SeeMeViewHolder> {
        public class SeeMeViewHolder extends BaseViewHolder<ItemSeeMeBinding, UserListResponse.UserListItem> {
            public SeeMeViewHolder(ItemSeeMeBinding binding) {
                super(binding);
            }

            @Override
            public void bind(UserListResponse.UserListItem data) {
                super.bind(data);
                RequestOptions options;
                // Sex 1 gets a border transform. Any other value gets a rounded transform
                // with radius 25.
                if(AppPrefs.getInstance().getUserInfo().getSex() == 1) {
                    options = RequestOptions.bitmapTransform(new ImageBorderTransformation()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp);
                } else {
                    options = RequestOptions.bitmapTransform(new CornerTransform(SocialApplication.getAppContext(), 25)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.pla_hp);
                }
                Glide.with(binding.avatar).load(data.getAvatar()).apply(options).into(binding.avatar);

                // Nickname, the common_separate string and age are joined, so a nickname Ana with
                // age 25 shows as Ana, then the separator, then 25.
                String nameStr = data.getNickname() + ResourceUtils.getResources().getString(R.string.common_separate) + data.getAge();
                binding.nameText.setText(nameStr);
                // The online flag picks one of two status drawables.
                if (data.isOnline()) {
                    binding.statusIcon.setImageResource(R.drawable.bg_status_online);
                } else {
                    binding.statusIcon.setImageResource(R.drawable.unline_state_bg);
                }

                // Both listeners are set again on every bind, so a recycled holder acts on its
                // current item. A tap inside itemContainer opens the chat, while the itemView
                // listener handles the row itself.
                binding.itemContainer.setOnClickListener(v -> {
                    openChat(data, v);
                });

                itemView.setOnClickListener(v -> {
                    onItemClick(data, v);
                });
            }

            private void openChat(UserListResponse.UserListItem data, View v) {
                // Passes the visitor's uin and the gender-0 IMMessage from MessageModelConverter
                // to IMChatActivity, using the application context.
                IMChatActivity.start(SocialApplication.getAppContext(), data.getUin(), MessageModelConverter.toImModel(data));
            }

            /**
             * Profile access is gated on SubscriptionPrefs.isSubscribed(). Both DetailsActivity
             * calls pass the same uin, -1 and 1007 and differ only in the album argument.
             */
            private void onItemClick(UserListResponse.UserListItem data, View v) {
                if (SubscriptionPrefs.isSubscribed()) {
                    // When DeviceUtils.isRtlLayout() is true, the list avatar is handed over
                    // as a one-image album.
                    if (DeviceUtils.isRtlLayout()) {
                        DetailsActivity.startWithAlbum(SocialApplication.getAppContext(), data.getUin(), -1, new String[]{data.getAvatar()}, 1007);
                    } else {
                        DetailsActivity.start(SocialApplication.getAppContext(), data.getUin(), -1, 1007);
                    }
                } else {
                    // Without a subscription the profile is not opened; the string event goes to
                    // the default EventBus for a subscriber elsewhere to act on.
                    EventBus.getDefault().post("EVENT_SHOW_SUBSCRIPTION_VISITOR");
                }
            }
        }

        public SeeMeAdapter() {
            super(null);
        }

        @Override
        public SeeMeViewHolder a(ViewGroup parent, int viewType) {
            // attachToParent is false because the RecyclerView adds the row view itself.
            return new SeeMeViewHolder(ItemSeeMeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        protected void a(SeeMeViewHolder holder, UserListResponse.UserListItem item) {
            holder.bind(item);
        }
    }
}
