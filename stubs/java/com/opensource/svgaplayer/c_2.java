package com.opensource.svgaplayer;

/**
 * Stand-in for the SVGA player's animation callback (library com.opensource.svgaplayer, not
 * served), under the names the app calls: a() when the last loop ends, b() at each repeat.
 */
public interface c_2 {

    void a();

    void a(int frame, double percentage);

    void b();
}
