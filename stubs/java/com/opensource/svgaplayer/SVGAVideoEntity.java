// Stand-in for the SVGA animation player (not served): a loaded animation file. The stand-in
// does not decode the SVGA format (a renderer is not rebuilt).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
