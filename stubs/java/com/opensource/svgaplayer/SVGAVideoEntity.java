// Stand-in for the SVGA animation player (not served): a loaded animation. The stand-in does not
// decode the SVGA format (a renderer is not rebuilt); it keeps the file and plays it as one
// second per loop.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final byte[] data;
    final int frames = 25;
    final int frameMillis = 40;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
