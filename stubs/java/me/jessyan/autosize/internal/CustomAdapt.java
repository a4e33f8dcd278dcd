// Stand-in for the AndroidAutoSize screen-adaptation library (not served): the interface a screen
// implements to give its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
