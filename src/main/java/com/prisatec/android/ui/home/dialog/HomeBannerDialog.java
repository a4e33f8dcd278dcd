/*
 * Builds a one-button message dialog from a level change. Any positive levelChange picks the
 * level-up title, and zero or a negative value picks level-down. The body text is formatted with
 * the new level.
 */
package com.prisatec.android.ui.home.dialog;

import androidx.fragment.app.FragmentManager;

import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.ui.MessageDialog;

/**
 * Tells a host that their level went up (levelChange 1) or down (-1), and to which level.
 */
public class HomeBannerDialog extends MessageDialog {

    public static HomeBannerDialog newInstance(FragmentManager fragmentManager, int levelChange, int level) {
        String title = SocialApplication.getAppContext().getString(levelChange > 0 ? R.string.home_level_up : R.string.home_level_down);
        String content = SocialApplication.getAppContext().getString(R.string.home_level_now, level);
        HomeBannerDialog dialog = new HomeBannerDialog();
        // Takes only the arguments bundle from a throwaway MessageDialog built with these texts,
        // so this subclass is set up as that dialog would be.
        dialog.setArguments(MessageDialog.newInstance(fragmentManager, false, false, title, content,
                SocialApplication.getAppContext().getString(R.string.common_ok), "").getArguments());
        dialog.setFragmentManager(fragmentManager);
        dialog.setOkListener(v -> dialog.dismiss());
        return dialog;
    }
}
