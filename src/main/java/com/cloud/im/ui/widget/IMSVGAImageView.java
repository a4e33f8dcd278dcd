/*
 * Adds nothing to SVGAImageView: its three constructors pass straight to the matching parent
 * constructors, so it inflates and behaves exactly like its parent.
 */
package com.cloud.im.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;

public class IMSVGAImageView extends SVGAImageView {

    public IMSVGAImageView(Context context) {
        super(context);
    }

    public IMSVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMSVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
