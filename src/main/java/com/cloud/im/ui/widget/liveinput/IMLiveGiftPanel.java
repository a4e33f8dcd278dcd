/*
 * Holds a vertical list that setGifts rebuilds on every call. Each row shows the gift's name and
 * diamond price through the tv_gift_row string and reports that gift when tapped. The panel starts
 * hidden and never hides itself, so showing and closing it is up to the caller.
 */
package com.cloud.im.ui.widget.liveinput;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.im.http.model.IMGiftBean;
import com.prisatec.android.R;

import java.util.List;

/**
 * The room's gifts with their prices; hidden until the bar's gift button opens it.
 */
public class IMLiveGiftPanel extends FrameLayout {
    private LinearLayout list;
    private OnGiftClickListener listener;

    public interface OnGiftClickListener {
        void onGift(IMGiftBean gift);
    }

    public IMLiveGiftPanel(Context context) {
        super(context);
        init();
    }

    public IMLiveGiftPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IMLiveGiftPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVisibility(GONE);
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void setGifts(List<IMGiftBean> gifts) {
        // Old rows are removed first, so a null list leaves the panel empty.
        list.removeAllViews();
        if (gifts == null) return;
        for (IMGiftBean gift : gifts) {
            TextView item = new TextView(getContext());
            item.setText(getContext().getString(R.string.tv_gift_row, gift.getName(), gift.getDiamond()));
            item.setPadding(16, 16, 16, 16);
            item.setOnClickListener(v -> {
                // Each row captures its own gift, so the listener receives the bean itself rather
                // than an index. The listener is read at tap time, so one set after setGifts still
                // works.
                if (listener != null) listener.onGift(gift);
            });
            list.addView(item);
        }
    }

    public void setOnGiftClickListener(OnGiftClickListener listener) {
        this.listener = listener;
    }
}
