/*
 * Abstract holder for the banner layout's bottom title, center title and image, which the concrete
 * binding supplies. Both inflate methods resolve to DataBindingUtil.inflate with the
 * banner_home_full layout; the shorter one fills in the default component.
 */
package com.prisatec.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public abstract class BannerItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView bottomTitle;

    @NonNull
    public final TextView centerTitle;

    @NonNull
    public final ImageView image;

    /**
     * Both titles are TextViews, so a subclass that passes them in the wrong order compiles but
     * swaps which text lands where.
     */
    protected BannerItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView bottomTitle
        , TextView centerTitle
        , ImageView image
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTitle = bottomTitle;
        this.centerTitle = centerTitle;
        this.image = image;
    }
    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The type argument casts the library's result to this class, so the layout must produce a
        // subclass of it.
        return DataBindingUtil.<BannerItemBinding>inflate(inflater, R.layout.banner_home_full, root, attachToRoot, component);
    }
}
