package com.prisatec.android.ui.message.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog of the chat screens: built with the manager it shows on, shown by show(), its
 * listeners set afterwards and read when a button is tapped.
 */
public abstract class BaseChatDialog<T extends BaseChatDialog<T>> extends DialogFragment {

    protected FragmentManager fragmentManager;

    protected abstract int getLayoutResId();

    protected abstract void bindViews(View view, Bundle arguments);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view, getArguments() != null ? getArguments() : new Bundle());
    }

    @SuppressWarnings("unchecked")
    public T show() {
        show(fragmentManager, getClass().getSimpleName());
        return (T) this;
    }

    protected static void click(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
