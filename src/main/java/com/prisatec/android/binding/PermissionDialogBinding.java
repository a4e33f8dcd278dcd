/*
 * Abstract holder for six views of a permission dialog layout, all public final and set by the
 * constructor that a concrete subclass calls; two are typed as TextView and four are kept as plain
 * View.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionDialogBinding extends ViewDataBinding {
    @NonNull
    public final View cameraItem;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final View microphoneItem;

    @NonNull
    public final View noticeView;

    @NonNull
    public final TextView requestAllButton;

    @NonNull
    public final View storageItem;

    /**
     * Forwards the component, root and local field count to ViewDataBinding, then stores the views
     * in declaration order. There is no inflate helper here, so instances come only from a
     * subclass.
     */
    protected PermissionDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View cameraItem
        , TextView closeButton
        , View microphoneItem
        , View noticeView
        , TextView requestAllButton
        , View storageItem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraItem = cameraItem;
        this.closeButton = closeButton;
        this.microphoneItem = microphoneItem;
        this.noticeView = noticeView;
        this.requestAllButton = requestAllButton;
        this.storageItem = storageItem;
    }
}
