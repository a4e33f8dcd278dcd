/*
 * Abstract base that holds the views of a two-button dialog: cancel and OK texts, a close
 * ImageView, content text and title text. A concrete subclass resolves these views from its layout
 * and passes them in. This constructor forwards the component, root and local field count to
 * ViewDataBinding and stores each view in a public final field.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView okButton;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order sets which view lands in which field, and subclasses rely on it when
     * they cast their binding slots.
     */
    protected CustomDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView cancelButton
        , ImageView closeButton
        , TextView contentText
        , TextView okButton
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.contentText = contentText;
        this.okButton = okButton;
        this.titleText = titleText;
    }
}
