/*
 * Builds a focusable dropdown PopupWindow that lists the countries stored in AppPrefs and reports
 * the user's pick to a CountrySelectListener. Tapping a locked country logs an analytics event and
 * opens the subscription screen without selecting it; tapping an unlocked one records its id,
 * notifies the listener, moves the single selection mark and dismisses the popup. Every dismissal
 * calls the listener's onDismiss without a null check, so setListener must be called before the
 * popup is shown.
 */
package com.prisatec.android.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.network.model.ChoiceItem;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.home.cards.SelectableAdapter;
import com.prisatec.android.ui.subscription.SubscriptionActivity;
import com.prisatec.android.firebase.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

public class CountryPopup {
    PopupWindow popupWindow;
    CountrySelectListener listener;
    SelectableAdapter adapter;
    /**
     * Id of the last unlocked country picked, set in the item click handler.
     */
    int selectedCountryId;
    int countryId;

    public CountryPopup(Context context, int width, int height, int windowPos) {
        // The view is inflated with a null parent because it becomes the popup's content rather
        // than part of an existing layout.
        View view = LayoutInflater.from(context).inflate(R.layout.country_window, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        adapter = new SelectableAdapter();
        adapter.a(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(SocialApplication.getAppContext()));
        ArrayList<ChoiceItem> datas = AppPrefs.getInstance().getCountryList();
        // With a null or empty list no click handler is set, and the popup is still built, showing
        // no rows.
        if (datas != null && datas.size() > 0) {

            // Marks only the first entry whose id matches countryId; the loop stops there.
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getId() == countryId) {
                    datas.get(i).setSelected(true);
                    break;
                }
            }
            adapter.a(datas);
            adapter.a((com.d.a.a.a.b_2.b_3) (baseAdapter, view1, position) -> {
                List<ChoiceItem> lists = adapter.h();
                // The empty check skips the lookup, but selectPosition and dismiss below still
                // run.
                if (lists.size() > 0) {
                    ChoiceItem choiceItem = lists.get(position);
                    // locked countries lead to the subscription page instead
                    if (!choiceItem.isUnlocked()) {
                        AnalyticsTracker.getInstance().logEvent("vip_hot_country");
                        SubscriptionActivity.launchAtPosition(SocialApplication.getAppContext(), 2);
                        // Returning here skips the selection update and the dismissal, so the
                        // popup stays open.
                        return;
                    }
                    selectedCountryId = lists.get(position).getId();
                    if (listener != null) {
                        listener.onCountrySelected(choiceItem);
                    }
                }
                // The listener is told first, then the selection marks are rewritten, and
                // dismissing last fires onDismiss through the dismiss listener.
                selectPosition(position);
                popupWindow.dismiss();
            });
        }
        popupWindow = new PopupWindow(view, width, height);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.country_popuwindow));
        // Focusable together with the background drawable lets the window take input and close on
        // a touch outside it.
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> notifyDismiss());
    }

    private void notifyDismiss() {
        listener.onDismiss();
    }

    public void showAt(View parent) {
        // Shows the popup below parent, offset 20 px to the right and 5 px down.
        popupWindow.showAsDropDown(parent, 20, 5);
    }

    /**
     * Rewrites the selected flag on every item in the list from adapter.h(), so only the tapped
     * position stays selected (position 2 of 4 gives false, false, true, false), then passes the
     * list to adapter.a.
     */
    private void selectPosition(int position) {
        if (adapter != null) {
            List<ChoiceItem> lists = adapter.h();
            if (lists.size() > 0) {
                for (int i = 0; i < lists.size(); i++) {
                    boolean selected = i == position ? true : false;
                    lists.get(i).setSelected(selected);
                }
                adapter.a(lists);
            }
        }
    }

    public void setListener(CountrySelectListener listener) {
        this.listener = listener;
    }

    public interface CountrySelectListener {
        void onDismiss();

        void onCountrySelected(ChoiceItem choiceItem);
    }
}
