/*
 * Abstract base for a subscription plan card. It exposes thirteen views as public final fields:
 * tags, badges, a selection icon and mark, and texts for title, months, price, original price,
 * savings and free days. The constructor stores the views a subclass passes in, in alphabetical
 * parameter order. The static inflate methods load R.layout.item_dialog_subscription through
 * DataBindingUtil, and the three-argument form supplies the default component.
 */
package com.prisatec.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public abstract class ItemSubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView bestTag;

    /**
     * The card is the only FrameLayout among the fields, so a subclass must find a FrameLayout for
     * it.
     */
    @NonNull
    public final FrameLayout card;

    @NonNull
    public final TextView freeDayText;

    @NonNull
    public final TextView monthSuffix;

    @NonNull
    public final TextView monthsText;

    @NonNull
    public final TextView originalPriceText;

    /**
     * popularBadge and selectedIcon are the only ImageView fields, and selectedMark is the only
     * plain View.
     */
    @NonNull
    public final ImageView popularBadge;

    @NonNull
    public final TextView popularTag;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final ImageView selectedIcon;

    @NonNull
    public final View selectedMark;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow the field names alphabetically rather than their positions on screen. Most
     * are TextViews, so passing two of them in the wrong order would still compile but would swap
     * their contents.
     */
    protected ItemSubscriptionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView bestTag
        , FrameLayout card
        , TextView freeDayText
        , TextView monthSuffix
        , TextView monthsText
        , TextView originalPriceText
        , ImageView popularBadge
        , TextView popularTag
        , TextView priceText
        , TextView saveText
        , ImageView selectedIcon
        , View selectedMark
        , TextView titleText
        ) {
        // The base class is set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bestTag = bestTag;
        this.card = card;
        this.freeDayText = freeDayText;
        this.monthSuffix = monthSuffix;
        this.monthsText = monthsText;
        this.originalPriceText = originalPriceText;
        this.popularBadge = popularBadge;
        this.popularTag = popularTag;
        this.priceText = priceText;
        this.saveText = saveText;
        this.selectedIcon = selectedIcon;
        this.selectedMark = selectedMark;
        this.titleText = titleText;
    }
    @NonNull
    public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The generic result is cast to ItemSubscriptionBinding on return, and a layout bound to
        // an unrelated class would throw here.
        return DataBindingUtil.<ItemSubscriptionBinding>inflate(inflater, R.layout.item_dialog_subscription, root, attachToRoot, component);
    }
}
