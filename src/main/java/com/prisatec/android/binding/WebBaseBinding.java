/*
 * Holds the views of a web page screen as public final fields: a RelativeLayout, a ProgressBar, a
 * title text and a LollipopFixedWebView. A subclass resolves them once and passes them to the
 * constructor. The constructor first forwards the outer rootView and local field count to
 * ViewDataBinding.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.widget.LollipopFixedWebView;

public abstract class WebBaseBinding extends ViewDataBinding {
    public final RelativeLayout root;
    public final ProgressBar progress;
    public final TextView title;
    public final LollipopFixedWebView webView;

    protected WebBaseBinding(DataBindingComponent bindingComponent, View rootView, int localFieldCount
        , RelativeLayout root
        , ProgressBar progress
        , TextView title
        , LollipopFixedWebView webView
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.progress = progress;
        this.title = title;
        this.webView = webView;
    }

}
