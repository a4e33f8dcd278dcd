package com.prisatec.android.util;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Loads an SVGA animation (an asset name or a URL) into a view and plays it.
 */
public class SvgaLoader {

    public static void load(String source, SVGAImageView view) {
        if (source == null || view == null) {
            return;
        }
        new SVGAParser(view.getContext()).decode(source, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                view.setVideoItem(videoItem);
                view.startAnimation();
            }

            @Override
            public void onError() {
                Logger.logErrorTag("SvgaLoader", "cannot load " + source);
            }
        });
    }
}
