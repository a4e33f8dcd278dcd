/*
 * Fetches the quick reply tabs when the view is created, then builds one text tab and one reply
 * page per tab returned, each page holding this dialog and its tab id. The pages hold the dialog,
 * and getListener exposes the listener set on it. A failed or empty fetch still gives a single
 * page with tab id 0 and no tab strip. The request is disposed when the view goes.
 */
package com.prisatec.android.ui.audio.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.base.FragmentsAdapter;
import com.prisatec.android.binding.QuickMessageDialogBinding;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.QuickReplyItem;
import com.prisatec.android.network.model.QuickReplyTab;
import com.prisatec.android.ui.audio.fragment.QuickMessageFragment;
import com.prisatec.android.util.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Quick replies by tab, one page per tab; a tap hands the reply to the listener.
 */
public class QuickMessageDialog extends BaseBindingDialog<QuickMessageDialogBinding> {
    private OnQuickMessageListener listener;
    private Disposable request;

    public interface OnQuickMessageListener {
        void onClickQuickMessage(QuickReplyItem item, int position);
    }

    public static QuickMessageDialog newInstance(FragmentManager fragmentManager) {
        QuickMessageDialog dialog = new QuickMessageDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public void setOnItemClickListener(OnQuickMessageListener listener) {
        this.listener = listener;
    }

    public OnQuickMessageListener getListener() {
        return listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.quick_message_dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each request carries a fresh random nonce and the current time. Work runs on the io
        // scheduler and the result is handled on the main thread, where views may be touched.
        request = ApiClient.getService().requestQuickTabList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTabs, throwable -> showTabs(null));
    }

    private void showTabs(ApiResponse<ArrayList<QuickReplyTab>> response) {
        // A null response and null data both fall back to an empty list, so the code below never
        // sees null.
        List<QuickReplyTab> tabs = response != null && response.getData() != null ? response.getData() : new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        // With no tabs, one page with tab id 0 is still added so the pager is not left empty.
        if (tabs.isEmpty()) pages.add(QuickMessageFragment.newInstance(this, 0));
        for (int i = 0; i < tabs.size(); i++) {
            pages.add(QuickMessageFragment.newInstance(this, tabs.get(i).getId()));
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getName());
            tab.setPadding(24, 16, 24, 16);
            // A final copy of i for the lambda. For example, the third tab view moves the pager to
            // page 2, and that page was added in the same pass, so tab and page indexes match.
            int index = i;
            tab.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
            binding.tabs.addView(tab);
        }
        binding.viewPager.setAdapter(new FragmentsAdapter(getChildFragmentManager(), pages));
    }

    @Override
    public void onDestroyView() {
        // Disposing before the view goes stops showTabs from touching a binding that no longer
        // exists.
        RxUtils.dispose(request);
        super.onDestroyView();
    }
}
