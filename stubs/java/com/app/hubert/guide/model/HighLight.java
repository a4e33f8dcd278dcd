package com.app.hubert.guide.model;

/**
 * Stand-in for NewbieGuide's highlight shapes.
 */
public interface HighLight {
    enum Shape {
        CIRCLE, ROUND_RECTANGLE
    }
}
