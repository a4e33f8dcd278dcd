package com.prisatec.android.base.recyclerview.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.prisatec.android.R;

/** MultiStateView's empty state: a message of its type; a tap asks the listener to reload. */
public class EmptyView extends TextView {

    public interface OnEmptyListener {
        void onEmpty();
    }

    public EmptyView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setEmptyType(0);
    }

    public void setEmptyType(int type) {
        setText(getResources().getStringArray(R.array.state_empty_messages)[type]);
    }

    public void setOnEmptyListener(OnEmptyListener listener) {
        setOnClickListener(v -> listener.onEmpty());
    }
}
