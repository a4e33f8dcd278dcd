// Stand-in for the SVGA animation player (SVGAPlayer, not served): the playback callback, under
// the name the code calls. a(): finished; b(): a loop repeated; a(frame, percentage): a frame step.
package com.opensource.svgaplayer;

public interface c_2 {
    void a();

    void b();

    void a(int frame, double percentage);
}
