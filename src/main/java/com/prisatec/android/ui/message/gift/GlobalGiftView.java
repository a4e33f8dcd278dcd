package com.prisatec.android.ui.message.gift;

import com.cloud.im.model.message.GiftData;
import com.cloud.im.model.message.MessageRecord;
import com.prisatec.android.R;
import com.prisatec.android.util.InAppToastHelper;

/**
 * The in-app banner that tells everyone about a global gift: who sent it and which gift.
 */
public class GlobalGiftView {

    public static void show(MessageRecord record) {
        if (record.extensionData instanceof GiftData) {
            GiftData gift = (GiftData) record.extensionData;
            InAppToastHelper.showToastWithSubtitle(false, record.fromNick, gift.name + " x" + Math.max(gift.num, 1), R.drawable.icon_title_bouns);
        }
    }
}
