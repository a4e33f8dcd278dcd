/*
 * Abstract binding that exposes one public CardStackView field. A subclass passes the view found
 * in its layout, with its local field count, to the protected constructor, which stores it.
 */
package com.prisatec.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.widget.cardstackview.CardStackView;

public abstract class IncludeHomeDefaultBinding extends ViewDataBinding {
    @NonNull
    public final CardStackView cardStackView;

    protected IncludeHomeDefaultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CardStackView cardStackView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardStackView = cardStackView;
    }
}
