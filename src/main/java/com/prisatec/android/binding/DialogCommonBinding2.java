/*
 * Abstract base holding a cancel text, an OK text and an SVGAImageView from the SVGA player
 * library. A concrete subclass resolves the three views and passes them in, and this constructor
 * forwards the component, root and local field count before storing each view in a public final
 * field.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class DialogCommonBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView okButton;

    @NonNull
    public final SVGAImageView svgView;

    /**
     * The two TextView parameters have the same type, so passing them in the wrong order compiles
     * but swaps the cancel and OK fields.
     */
    protected DialogCommonBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView cancelButton
        , TextView okButton
        , SVGAImageView svgView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.svgView = svgView;
    }
}
