/*
 * Lets the user pick one country for the hot deck's filter from the country list stored in
 * AppPrefs. newInstance keeps the current value in the arguments, and onViewCreated marks the
 * matching item and fills a list adapter. A click on an unlocked country reports its value to the
 * filter listener and closes the dialog. A locked one logs an analytics event and opens the
 * subscription screen at position 2, leaving the dialog open. Every dismissal is also passed to
 * the optional dismiss listener.
 */
package com.prisatec.android.ui.home.filter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.network.model.ChoiceItem;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.home.cards.ChoiceAdapter;
import com.prisatec.android.ui.subscription.SubscriptionActivity;
import com.prisatec.android.firebase.AnalyticsTracker;

import java.util.ArrayList;

/**
 * The hot deck's filter: one country from the stored country list. The filter value is the
 * country's value, the one the hot list is asked for. A locked country opens the subscription
 * page instead.
 */
public class FilterDialog extends BaseBindingDialog {

    private OnFilterSelectedListener filterListener;
    private DialogInterface.OnDismissListener dismissListener;

    public interface OnFilterSelectedListener {
        void onFilterSelected(int filter);
    }

    public static FilterDialog newInstance(FragmentManager fragmentManager, int selected) {
        FilterDialog dialog = new FilterDialog();
        Bundle arguments = new Bundle();
        // Kept in the fragment arguments rather than a field, because arguments survive when the
        // system recreates the fragment.
        arguments.putInt("SELECTED", selected);
        dialog.setArguments(arguments);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_country;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int selected = getArguments().getInt("SELECTED");
        ArrayList<ChoiceItem> countries = AppPrefs.getInstance().getCountryList();
        // A missing stored list gives an empty dialog instead of failing in the loop below.
        if (countries == null) {
            countries = new ArrayList<>();
        }
        for (ChoiceItem item : countries) {
            // Sets the flag on every item, true only where the value equals selected; if nothing
            // matches, no row is marked.
            item.setSelected(item.getValue() == selected);
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ChoiceAdapter adapter = new ChoiceAdapter();
        recyclerView.setAdapter(adapter);
        adapter.a(countries);
        adapter.a((com.d.a.a.a.b_2.b_3) (quickAdapter, v, position) -> onCountryClick((ChoiceItem) quickAdapter.h().get(position)));
    }

    private void onCountryClick(ChoiceItem item) {
        if (!item.isUnlocked()) {
            AnalyticsTracker.getInstance().logEvent("vip_hot_country");
            SubscriptionActivity.launchAtPosition(SocialApplication.getAppContext(), 2);
            // Returning here keeps the dialog open and leaves the filter unchanged.
            return;
        }
        if (filterListener != null) {
            filterListener.onFilterSelected(item.getValue());
        }
        // Runs even when no filter listener is set, so a click on an unlocked country always
        // closes the dialog.
        dismiss();
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        filterListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Calls the parent first, then the optional listener, so the host hears of every close,
        // including a back press or an outside touch.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
