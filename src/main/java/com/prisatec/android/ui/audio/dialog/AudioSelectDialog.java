/*
 * A pager of three list pages, each given this dialog, with one static set of picked uids for all
 * of them. The static methods let the pages read and change the set, refresh updates the send
 * count, and updateSelection redraws a uid on another page. The set is cleared whenever the view
 * is created, so a selection lasts for one opening only. Send passes a copy of it to the listener
 * and closes.
 */
package com.prisatec.android.ui.audio.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.base.FragmentsAdapter;
import com.prisatec.android.binding.TabPagerBinding2;
import com.prisatec.android.ui.audio.fragment.ImUserFragment;
import com.prisatec.android.ui.audio.fragment.RankItemFragment;
import com.prisatec.android.ui.audio.fragment.RankUserFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Picks up to 9 users to invite into the room, from three pages: chat contacts (0), users who
 * liked the user (1) and users the user liked (2). One selection serves all three pages.
 */
public class AudioSelectDialog extends BaseBindingDialog<TabPagerBinding2> {
    /**
     * Static, so pages reach it without a dialog reference. The linked set drops duplicate uids
     * and keeps picks in the order made, and onSend receives them in that order.
     */
    private static final Set<Long> selected = new LinkedHashSet<>();
    private OnSendListener listener;
    private List<Fragment> pages;

    public interface OnSendListener {
        void onSend(List<Long> uids);
    }

    public static AudioSelectDialog newInstance(FragmentManager fragmentManager, OnSendListener listener) {
        AudioSelectDialog dialog = new AudioSelectDialog();
        dialog.setFragmentManager(fragmentManager);
        dialog.listener = listener;
        return dialog;
    }

    public static boolean isSelected(long uid) {
        return selected.contains(uid);
    }

    public static void add(long uid) {
        selected.add(uid);
    }

    public static void remove(long uid) {
        selected.remove(uid);
    }

    public static Set<Long> getSelected() {
        return selected;
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_select_users_dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selected.clear();
        // The tab index passed to updateSelection follows the order of this list.
        pages = Arrays.asList(ImUserFragment.newInstance().setSelectDialog(this),
                RankItemFragment.newInstance().setSelectDialog(this), RankUserFragment.newInstance().setSelectDialog(this));
        binding.viewPager.setAdapter(new FragmentsAdapter(getChildFragmentManager(), pages));
        binding.titleText.setText(R.string.tv_invite_to_room);
        binding.sendButton.setOnClickListener(v -> {
            // An empty selection sends nothing but still closes. A copy is passed, so clearing the
            // set on the next opening cannot change the listener's list.
            if (!selected.isEmpty()) listener.onSend(new ArrayList<>(selected));
            dismissAllowingStateLoss();
        });
        refresh();
    }

    public void refresh() {
        // Call this after each change to the set so the button shows its size; for example, two
        // picks give a count of 2 in the send text.
        binding.sendButton.setText(getString(R.string.tv_send_count, selected.size()));
    }

    /** Marks uid again on the page of that tab, after another page changed it. */
    public void updateSelection(int tab, long uid) {
        Fragment page = pages.get(tab);
        // Each page type has its own notifyItemForId, so the page is cast to its type before the
        // call.
        if (page instanceof ImUserFragment) ((ImUserFragment) page).notifyItemForId(uid);
        else if (page instanceof RankItemFragment) ((RankItemFragment) page).notifyItemForId(uid);
        else ((RankUserFragment) page).notifyItemForId(uid);
    }
}
