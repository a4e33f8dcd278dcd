package com.fenbetec.picker.listener;

/**
 * Told the positions of the three wheels whenever one of them changes.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
