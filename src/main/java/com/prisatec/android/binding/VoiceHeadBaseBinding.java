/*
 * Holds the dot container and the NoScrollViewPager of a banner header, and inflates the
 * voice_head_item layout through DataBindingUtil. The inflate overloads return the binding
 * DataBindingUtil creates for that layout, cast to this type. The overload without a component
 * uses DataBindingUtil's default component.
 */
package com.prisatec.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;
import com.prisatec.android.widget.NoScrollViewPager;

public abstract class VoiceHeadBaseBinding extends ViewDataBinding {
    public final LinearLayout dotLayout;
    public final NoScrollViewPager bannerPager;
    public final LinearLayout indicatorLayout;

    protected VoiceHeadBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout dotLayout
        , NoScrollViewPager bannerPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dotLayout = dotLayout;
        this.bannerPager = bannerPager;
        // indicatorLayout refers to the same LinearLayout as dotLayout, not a separate view, so
        // changes through either field affect one view.
        this.indicatorLayout = dotLayout;
    }

    public static VoiceHeadBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VoiceHeadBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot set to true, the inflated view is added to root. The cast throws
        // ClassCastException if the binding created for voice_head_item is not a
        // VoiceHeadBaseBinding.
        return (VoiceHeadBaseBinding) DataBindingUtil.inflate(inflater, R.layout.voice_head_item, root, attachToRoot, bindingComponent);
    }
}
