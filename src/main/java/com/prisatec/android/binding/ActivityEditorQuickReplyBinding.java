/*
 * Holds public final references to four views of one layout, an EditText, an ImageView and two
 * TextViews, which a subclass passes in through the protected constructor while also implementing
 * the binding methods this abstract class leaves open.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditorQuickReplyBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvSubmit;

    protected ActivityEditorQuickReplyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etContent
        , ImageView imgBack
        , TextView tvCount
        , TextView tvSubmit
        ) {
        // The local field count goes straight to the superclass; the four fields are then set
        // once.
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.imgBack = imgBack;
        this.tvCount = tvCount;
        this.tvSubmit = tvSubmit;
    }
}
