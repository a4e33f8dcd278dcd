/*
 * Keeps the parent container, the IMSVGAImageView for time, and the time and title texts of an
 * item layout as public final fields. A subclass finds each view once and passes it to the
 * constructor. The constructor forwards the root and local field count to ViewDataBinding before
 * storing the views.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.im.ui.widget.IMSVGAImageView;

public abstract class SvgaItemBaseBinding extends ViewDataBinding {
    public final ConstraintLayout parent;
    public final IMSVGAImageView svgaTime;
    public final TextView time;
    public final TextView title;

    protected SvgaItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout parent
        , IMSVGAImageView svgaTime
        , TextView time
        , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.parent = parent;
        this.svgaTime = svgaTime;
        this.time = time;
        this.title = title;
    }

}
