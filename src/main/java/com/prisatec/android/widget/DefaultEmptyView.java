package com.prisatec.android.widget;

import com.d.a.a.a.LoadMoreView;

/** The app's load-more footer for the list adapters: the adapter library's own spinner. */
public class DefaultEmptyView extends LoadMoreView {
}
