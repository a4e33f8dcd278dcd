package com.prisatec.android.ui.home.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseFragment2;
import com.prisatec.android.base.FragmentsAdapter;
import com.prisatec.android.binding.ToolbarTabBaseBinding;
import com.prisatec.android.ui.message.ConversationListFragment;
import com.prisatec.android.ui.message.LikeListFragment;
import com.prisatec.android.ui.message.SeeMeFragment;

import java.util.ArrayList;

/**
 * The message tab of the home screen: the conversations, the likes and the visitors, one page
 * each (0 chat, 1 like, 2 visitors).
 */
public class MessageFragment extends BaseFragment2 {

    private final ArrayList<Fragment> pages = new ArrayList<>();
    private ConversationListFragment conversationFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(View view) {
        conversationFragment = ConversationListFragment.newInstance();
        pages.add(conversationFragment);
        pages.add(LikeListFragment.newInstance());
        pages.add(SeeMeFragment.newInstance());
        ToolbarTabBaseBinding tabBinding = (ToolbarTabBaseBinding) binding;
        tabBinding.viewPager.setAdapter(new FragmentsAdapter(getChildFragmentManager(), pages));
        tabBinding.viewPager.setOffscreenPageLimit(pages.size());
        tabBinding.tabLayout.setViewPager(tabBinding.viewPager, new String[]{getString(R.string.message_tab_chat),
                getString(R.string.message_tab_like), getString(R.string.message_tab_visitor)});
    }

    /**
     * Called by HomeActivity when its pager turns to this tab.
     */
    public void onSelected() {
        if (conversationFragment != null) {
            conversationFragment.resumeList();
        }
    }

    /**
     * True while the conversation list is the page on screen.
     */
    public boolean isChatOpen() {
        return binding != null && ((ToolbarTabBaseBinding) binding).viewPager.getCurrentItem() == 0;
    }

    /**
     * A touch on the home screen first closes a conversation's open action panel; true when it
     * did, so the touch is used up.
     */
    public boolean handleTouch() {
        return isChatOpen() && conversationFragment.closeChatPanelIfOpen();
    }

    public void showTab(int index) {
        if (binding != null) {
            ((ToolbarTabBaseBinding) binding).viewPager.setCurrentItem(index);
        }
    }
}
