/*
 * Shows a full-screen dialog that cannot be cancelled and lists AnchorUser invites in a horizontal
 * RecyclerView, where each row's action depends on the user's status. A caller builds it with
 * newInstance, which stores the list in the fragment arguments and keeps the FragmentManager, and
 * then shows it through asBase or initDialog. onViewCreated reads the list back and wires two
 * adapter callbacks: one opens the user's details page tagged with 1017, and the other greets,
 * opens a chat or posts a call event. While the dialog is attached, an IMEventWithTarget with that
 * same 1017 mode arrives over EventBus and marks its row as greeted. Dismissal stops the row
 * pulse, clears ready and logs a cancel event.
 */
package com.prisatec.android.ui.anchor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cloud.im.call.MediaCallManager;
import com.cloud.im.model.IMMessage;
import com.umeng.analytics.MobclickAgent;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.analytics.EventTracker;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.binding.AnchorDialogBinding;
import com.prisatec.android.ui.anchor.model.AnchorUser;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.anchor.adapter.AnchorAdapter;
import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.ui.home.IMCallEvent;
import com.prisatec.android.ui.home.IMEventWithTarget;
import com.prisatec.android.ui.message.IMChatActivity;
import com.prisatec.android.ui.message.MessageModelConverter;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.InAppToastHelper;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.widget.CustomLinearLayoutManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnchorDialog extends BaseBindingDialog<AnchorDialogBinding> {
    /**
     * Stays null if the fragment has no arguments; onViewCreated fills it from the "InviteList"
     * argument and passes it straight to the adapter.
     */
    private ArrayList<AnchorUser> inviteList;
    private AnchorAdapter adapter;
    /**
     * True from the end of onViewCreated until onDismiss, and reported through isReady.
     */
    private boolean ready;

    @Override
    public BaseBindingDialog asBase() {
        // Showing happens here, so calling asBase on an instance from newInstance displays it with
        // the FragmentManager that newInstance stored.
        return initDialog();
    }

    public static AnchorDialog newInstance(FragmentManager fragmentManager, ArrayList<AnchorUser> inviteList) {
        AnchorDialog dialog = new AnchorDialog();
        Bundle args = new Bundle();
        // Stored as a Serializable argument under the same key that onViewCreated reads back; the
        // two keys must match or the list comes back null.
        args.putSerializable("InviteList", inviteList);
        dialog.setArguments(args);
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is DialogFragment's STYLE_NO_TITLE value and theme 0 keeps the default theme; passing
        // raw ints is why the WrongConstant lint check is suppressed.
        setStyle(1, 0);
    }

    public AnchorDialog initDialog() {
        showDialog(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            // Unchecked cast: the argument is trusted to be the ArrayList<AnchorUser> that
            // newInstance put there.
            inviteList = (ArrayList<AnchorUser>) args.getSerializable("InviteList");
        }
        // With these settings and the key listener below, back presses and outside taps do not
        // close the dialog, while the close button does.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener((dialog1, keyCode, event) -> isBackKey(dialog1, keyCode, event));
        // Runs after the arguments are read because setupList hands inviteList to the adapter.
        setupList();
        binding.closeButton.setOnClickListener(this::onDismissClick);
        // Set last, so isReady turns true only once the list and listeners are in place.
        ready = true;
    }

    private void onDismissClick(View view) {
        // Allowing state loss avoids an IllegalStateException when the close button is tapped
        // after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupList() {
        adapter = new AnchorAdapter();
        adapter.a(binding.recyclerView);
        // Uses the application context, so the layout manager does not hold onto the activity.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(SocialApplication.getAppContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
        adapter.a(inviteList);
        // The casts decide which of the adapter's a overloads receives each callback.
        adapter.a((com.d.a.a.a.b_2.b_3) AnchorDialog::openDetails);
        adapter.a((com.d.a.a.a.b_2.a_2) this::onItemClick);
    }

    private static void openDetails(com.d.a.a.a.b_2 adapter, View view, int position) {
        // position comes from the adapter callback and indexes the list returned by h(); the
        // element is cast to AnchorUser.
        AnchorUser data = (AnchorUser) adapter.h().get(position);
        // In right-to-left layouts the details page opens through startWithAlbum with a
        // one-element array holding the avatar URL; otherwise it opens without it.
        if (DeviceUtils.isRtlLayout()) {
            DetailsActivity.startWithAlbum(SocialApplication.getAppContext(), data.getUserId(), position, new String[]{data.getAvatarUrl()}, 1017);
        } else {
            DetailsActivity.start(SocialApplication.getAppContext(), data.getUserId(), position, 1017);
        }
    }

    private void onItemClick(com.d.a.a.a.b_2 adapter, View view, final int position) {
        AnchorUser data = (AnchorUser) adapter.h().get(position);
        // Status 1 greets, 2 opens the chat and 3 starts a call; any other status does nothing on
        // tap.
        switch (data.getStatus()) {
            case 1:
                MediaCallManager.getInstance().sendMessageToUser(data.getUserId(), MessageModelConverter.toImModel(data));
                InAppToastHelper.showToastWithAction(true,
                        ResourceUtils.getResources().getString(R.string.toast_say_hi1),
                        ResourceUtils.getResources().getString(R.string.toast_say_hi2),
                        R.drawable.icon_new_hi, (v) -> openChat(data, v));
                // Moving the row to status 2 and refreshing it means the next tap opens the chat
                // instead of greeting again, and the rebind swaps the icon to iconRes[2].
                data.setStatus(2);
                this.adapter.notifyItemChanged(position);
                break;
            case 2:
                IMChatActivity.start(SocialApplication.getAppContext(), data.getUserId(), MessageModelConverter.toImModel(data));
                break;
            case 3:
                // Type 2 is the same value AnchorListAdapter posts for its video-call button.
                EventBus.getDefault().post(new IMCallEvent(data.getUserId(), 2, MessageModelConverter.toImModel(data)));
                break;
        }
    }

    private static void openChat(AnchorUser data, View view) {
        IMChatActivity.start(SocialApplication.getAppContext(), data.getUserId(), MessageModelConverter.toImModel(data));
    }

    @Override
    public void setupWindow(Dialog dialog) {
        if (null != dialog) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            Window window = getDialog().getWindow();
            // Zero decor padding and MATCH_PARENT in both directions make the window cover the
            // whole screen.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            applyWindowStyle(window);
            window.setAttributes(lp);
            // A ColorDrawable with no argument has color 0, which is fully transparent, so only
            // the dialog layout is visible.
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resets this preference on every dismissal, whatever closed the dialog.
        AppPrefs.getInstance().setStartAppOnlyOneHome(false);
        if (null != adapter) {
            // adapter is null if the dialog is dismissed before onViewCreated runs setupList.
            adapter.cancelPulse();
        }
        ready = false;
        // The same event name goes to both analytics back ends.
        MobclickAgent.onEvent(getContext(), "host_recommened_window_cancel");
        EventTracker.getInstance().trackEvent("host_recommened_window_cancel");
    }

    @Subscribe
    public void onEvent(IMEventWithTarget event) {
        // Only events tagged 1017, the value openDetails passes when it opens the details page,
        // are handled here.
        if (event != null && event.getMode() == 1017) {
            // getType is used as a row index into the adapter list without a range check, so it
            // must be a valid position.
            int position = event.getType();
            long id = event.getUserId();
            IMMessage message = event.getTargetUser();
            if (null != adapter) {
                AnchorUser data = adapter.h().get(position);
                data.setStatus(2);
                adapter.notifyItemChanged(position, "payload");
            }
            // The toast is shown even when adapter is null; its action opens the chat with the id
            // and message carried by the event.
            InAppToastHelper.showToastWithAction(true,
                    ResourceUtils.getResources().getString(R.string.toast_say_hi1),
                    ResourceUtils.getResources().getString(R.string.toast_say_hi2),
                    R.drawable.icon_new_hi, (v) -> openChatById(id, message, v));
        }
    }

    private static void openChatById(long id, IMMessage message, View view) {
        IMChatActivity.start(SocialApplication.getAppContext(), id, message);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration is paired with unregister in onDetach, so the dialog receives events only
        // while attached and EventBus drops its reference afterwards.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key for both down and up events, so the dialog stays
        // open.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.public_anchor_dialog;
    }
}
