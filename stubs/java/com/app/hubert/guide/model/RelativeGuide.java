package com.app.hubert.guide.model;

/**
 * Stand-in for NewbieGuide's guide placed beside a highlight; callers pass none.
 */
public class RelativeGuide {
}
