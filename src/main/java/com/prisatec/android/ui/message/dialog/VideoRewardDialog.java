/*
 * Shows today's rewarded-video count and limit in a formatted message, with a single OK button.
 * The tap goes to the OK listener if one is set.
 */
package com.prisatec.android.ui.message.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.prisatec.android.R;

/**
 * Tells how many rewarded videos were watched today and the gems they earned.
 */
public class VideoRewardDialog extends BaseChatDialog<VideoRewardDialog> {

    private View.OnClickListener okListener;

    public static VideoRewardDialog newInstance(FragmentManager fragmentManager, int rewardCount, int rewardLimit) {
        VideoRewardDialog dialog = new VideoRewardDialog();
        Bundle arguments = new Bundle();
        // Both numbers go through the arguments, so they are still there when the dialog's view is
        // rebuilt.
        arguments.putInt("REWARD_COUNT", rewardCount);
        arguments.putInt("REWARD_LIMIT", rewardLimit);
        dialog.setArguments(arguments);
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.im_video_reward_dialog;
    }

    @Override
    protected void bindViews(View view, Bundle arguments) {
        ((TextView) view.findViewById(R.id.contentText)).setText(getString(R.string.ad_video_reward,
                arguments.getInt("REWARD_COUNT"), arguments.getInt("REWARD_LIMIT")));
        // The OK button does not dismiss by itself; it only calls okListener, which may be unset.
        view.findViewById(R.id.okButton).setOnClickListener(v -> click(okListener, v));
    }

    /**
     * May be set after show, since the listener is read on each tap.
     */
    public void setOkListener(View.OnClickListener listener) {
        okListener = listener;
    }
}
