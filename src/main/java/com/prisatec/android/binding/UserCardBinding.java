/*
 * Gives typed, final access to the twenty-four views of a user card: six TextViews, eight
 * ImageViews, a CircleImageView, an SVGAImageView, two LinearLayouts, two ConstraintLayouts and
 * four plain Views. It declares no variables and no inflate methods, so a caller must look all
 * twenty-four views up and hand them to the protected constructor, which stores each one once.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.prisatec.android.widget.CircleImageView;

public abstract class UserCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clName;

    @NonNull
    public final ImageView imgA;

    @NonNull
    public final ImageView imgDetails;

    @NonNull
    public final ImageView imgGift;

    /**
     * This is the only view on the card typed as CircleImageView; any behaviour beyond ImageView
     * comes from that class.
     */
    @NonNull
    public final CircleImageView imgHeader;

    @NonNull
    public final ImageView imgHi;

    @NonNull
    public final ImageView imgLike;

    @NonNull
    public final ImageView imgLocation;

    @NonNull
    public final ImageView imgMasterIcon;

    @NonNull
    public final ImageView imgStateIcon;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llMe;

    /**
     * This is a ConstraintLayout, unlike llBottom and llMe, which are LinearLayouts, so casting it
     * to LinearLayout throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llValue;

    /**
     * An SVGAImageView from the svgaplayer library, which plays SVGA animation files rather than
     * holding only a still image.
     */
    @NonNull
    public final SVGAImageView svgLike;

    @NonNull
    public final TextView tvAddTime;

    @NonNull
    public final TextView tvCountValue;

    @NonNull
    public final TextView tvGrabSeat;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvStandUp;

    @NonNull
    public final View vBg;

    @NonNull
    public final View vLine1;

    @NonNull
    public final View vLine2;

    @NonNull
    public final View vLine3;

    /**
     * Parameters follow the field order, which is alphabetical by name. Many neighbours share a
     * type, so two swapped arguments would still compile but would point the fields at the wrong
     * views.
     */
    protected UserCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clName
        , ImageView imgA
        , ImageView imgDetails
        , ImageView imgGift
        , CircleImageView imgHeader
        , ImageView imgHi
        , ImageView imgLike
        , ImageView imgLocation
        , ImageView imgMasterIcon
        , ImageView imgStateIcon
        , LinearLayout llBottom
        , LinearLayout llMe
        , ConstraintLayout llValue
        , SVGAImageView svgLike
        , TextView tvAddTime
        , TextView tvCountValue
        , TextView tvGrabSeat
        , TextView tvName
        , TextView tvReport
        , TextView tvStandUp
        , View vBg
        , View vLine1
        , View vLine2
        , View vLine3
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track; the views
        // are stored only after super has returned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clName = clName;
        this.imgA = imgA;
        this.imgDetails = imgDetails;
        this.imgGift = imgGift;
        this.imgHeader = imgHeader;
        this.imgHi = imgHi;
        this.imgLike = imgLike;
        this.imgLocation = imgLocation;
        this.imgMasterIcon = imgMasterIcon;
        this.imgStateIcon = imgStateIcon;
        this.llBottom = llBottom;
        this.llMe = llMe;
        this.llValue = llValue;
        this.svgLike = svgLike;
        this.tvAddTime = tvAddTime;
        this.tvCountValue = tvCountValue;
        this.tvGrabSeat = tvGrabSeat;
        this.tvName = tvName;
        this.tvReport = tvReport;
        this.tvStandUp = tvStandUp;
        this.vBg = vBg;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
    }
}
