/*
 * Abstract binding with no view fields; its constructor only forwards the binding component, root
 * view and local field count to ViewDataBinding.
 */
package com.prisatec.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeNativeMusicBinding extends ViewDataBinding {
    protected IncludeNativeMusicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
