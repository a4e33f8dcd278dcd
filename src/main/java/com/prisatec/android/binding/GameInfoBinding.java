/*
 * Keeps final references to a layout's two TextView buttons, a FrameLayout content area and a
 * RecyclerView. A concrete subclass sets them once through the protected constructor.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GameInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final FrameLayout layoutContent;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * btnCancel and btnClose share a type, so their argument order decides which field each view
     * lands in.
     */
    protected GameInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel
        , TextView btnClose
        , FrameLayout layoutContent
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.layoutContent = layoutContent;
        this.recyclerView = recyclerView;
    }
}
