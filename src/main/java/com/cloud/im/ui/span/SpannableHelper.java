package com.cloud.im.ui.span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Text in which given words are links: drawn in a colour, each tap reports the word.
 */
public class SpannableHelper {

    public interface OnLinkClickListener {
        void onClick(String link);
    }

    /**
     * Marks the first occurrence of each link in text and makes the view follow taps on them.
     */
    public static CharSequence buildClickableText(String text, String[] links, int color,
                                                  OnLinkClickListener listener, TextView view) {
        SpannableString spannable = new SpannableString(text);
        for (String link : links) {
            int start = text.indexOf(link);
            if (start < 0) {
                continue;
            }
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(link);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return spannable;
    }
}
