/*
 * The constructor builds the whole content in code: an EditText with weight 1 and a send label in
 * one row, set as the dialog's content view. Each edit reports the full text to the listener. Send
 * reports the untrimmed text together with a new empty list, then dismisses the dialog. The
 * listener is read only when an event fires, so it can be set after construction.
 */
package com.cloud.im.ui.widget.liveinput;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.im.ui.widget.liveinput.listener.OnInputListener;
import com.prisatec.android.R;

import java.util.ArrayList;

/**
 * The text input of a live call: a field and send; send hands the text on and closes the dialog.
 */
public class LiveInputDialog extends Dialog {
    private OnInputListener listener;

    public LiveInputDialog(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        // cancelable decides whether the back key dismisses the dialog.
        setCancelable(cancelable);
        LinearLayout row = new LinearLayout(context);
        EditText input = new EditText(context);
        input.setId(R.id.live_input);
        input.setHint(R.string.tv_live_say_something);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) listener.onTextChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        row.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(context);
        send.setId(R.id.live_send);
        send.setText(R.string.tv_live_send);
        send.setPadding(16, 16, 16, 16);
        send.setOnClickListener(v -> {
            // Empty text is not checked here: an empty field still reports "", and the dialog
            // closes even when no listener is set.
            if (listener != null) listener.onSend(input.getText().toString(), new ArrayList<>());
            dismiss();
        });
        row.addView(send);
        setContentView(row);
    }

    public void setInputListener(OnInputListener listener) {
        this.listener = listener;
    }
}
