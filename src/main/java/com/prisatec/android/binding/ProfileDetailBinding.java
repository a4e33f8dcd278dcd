/*
 * Exposes the 49 views of a profile detail screen as public final fields. ProfileDetailBindingImpl
 * passes every view to the protected constructor, which stores each one exactly once. The base
 * ViewDataBinding keeps the root and the rebind machinery. Several field names differ from the ids
 * that fill them, so any layout change has to be checked against the slot each field is cast from
 * in ProfileDetailBindingImpl.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.opensource.svgaplayer.SVGAImageView;
import com.prisatec.android.widget.AttachConstraintlayout;

public abstract class ProfileDetailBinding extends ViewDataBinding {
    public final FrameLayout adContainer;

    public final ConstraintLayout aboutMeLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout sayHiLayout;

    /**
     * Filled from the view with id cl_i_want (slot 26); tagText comes from tv_i_want in the same
     * group.
     */
    public final ConstraintLayout tagLayout;

    /**
     * Filled from the view with id cl_score (slot 23).
     */
    public final ConstraintLayout anchorLayout;

    /**
     * Typed as a ConstraintLayout and filled from cl_vip (slot 13).
     */
    public final ConstraintLayout contactButton;

    public final ConstraintLayout giftLayout;

    /**
     * Filled from dot_container (slot 38), the same id that PhotoPagerBinding reads into
     * dotContainer.
     */
    public final LinearLayout indicatorLayout;

    public final RecyclerView giftList;

    public final ImageView backButton;

    public final ImageView countryImage;

    public final ImageView giftImage;

    public final ImageView sayHiImage;

    public final ImageView likeImage;

    /**
     * Filled from img_setting (slot 39).
     */
    public final ImageView moreButton;

    /**
     * Filled from img_svg_voice (slot 7).
     */
    public final ImageView voiceIcon;

    /**
     * Filled from img_video (slot 47), while videoCallButton comes from video_call (slot 43).
     */
    public final ImageView avatarImage;

    public final ImageView vipImage;

    public final ImageView voiceCallButton;

    public final TextView likeCountText;

    /**
     * Filled from ll_bottom_table (slot 44).
     */
    public final LinearLayout operateLayout;

    public final ConstraintLayout voiceIntroLayout;

    /**
     * Typed as a ProgressBar and filled from progress_bar (slot 42).
     */
    public final ProgressBar videoCover;

    /**
     * Filled from recycler (slot 33), while recyclerLayout comes from recycler_layout (slot 32).
     */
    public final RecyclerView interestList;

    public final RelativeLayout recyclerLayout;

    /**
     * Filled from score_recycler (slot 25), in the same id group as cl_score (anchorLayout) and
     * tv_score (scoreText).
     */
    public final RecyclerView labelList;

    /**
     * Filled from scroll_view, the first id mapped (slot 1).
     */
    public final NestedScrollView scrollView;

    /**
     * voicePlayingAnim is an SVGAImageView that plays SVGA animations, while voiceIcon above is a
     * plain ImageView. They are separate views with separate ids.
     */
    public final SVGAImageView voicePlayingAnim;

    /**
     * Filled from title_menu (slot 36).
     */
    public final ConstraintLayout headerLayout;

    public final ConstraintLayout topCard;

    public final TextView aboutMeText;

    public final TextView aboutMeTitle;

    public final TextView ageText;

    public final TextView giftText;

    public final TextView giftClickText;

    /**
     * Filled from tv_i_want (slot 27).
     */
    public final TextView tagText;

    public final TextView iWantTitle;

    public final TextView locationText;

    public final TextView nameText;

    public final TextView scoreText;

    public final TextView vipText;

    public final TextView voiceDurationText;

    public final ImageView videoCallButton;

    public final AttachConstraintlayout videoLayout;

    public final VideoView videoView;

    /**
     * A plain View filled from view_line (slot 34); bottomPlaceView likewise comes from
     * view_place_bottom (slot 3).
     */
    public final View lineView;

    /**
     * Typed as the plain androidx ViewPager and filled from view_pager (slot 2). The cast in
     * ProfileDetailBindingImpl throws ClassCastException if the view with that id in this layout
     * is not a ViewPager.
     */
    public final ViewPager photoPager;

    public final View bottomPlaceView;

    /**
     * The parameters arrive in the same order as the field declarations, and each one is stored
     * unchanged. ProfileDetailBindingImpl supplies them by slot, so adding a view means adding a
     * field, a parameter and a cast at the same position.
     */
    protected ProfileDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   FrameLayout adContainer, ConstraintLayout aboutMeLayout, ConstraintLayout contentLayout,
                                   ConstraintLayout sayHiLayout, ConstraintLayout tagLayout, ConstraintLayout anchorLayout,
                                   ConstraintLayout contactButton, ConstraintLayout giftLayout, LinearLayout indicatorLayout,
                                   RecyclerView giftList, ImageView backButton, ImageView countryImage, ImageView giftImage,
                                   ImageView sayHiImage, ImageView likeImage, ImageView moreButton, ImageView voiceIcon,
                                   ImageView avatarImage, ImageView vipImage, ImageView voiceCallButton, TextView likeCountText, LinearLayout operateLayout,
                                   ConstraintLayout voiceIntroLayout, ProgressBar videoCover, RecyclerView interestList,
                                   RelativeLayout recyclerLayout, RecyclerView labelList, NestedScrollView scrollView,
                                   SVGAImageView voicePlayingAnim, ConstraintLayout headerLayout, ConstraintLayout topCard, TextView aboutMeText,
                                   TextView aboutMeTitle, TextView ageText, TextView giftText, TextView giftClickText,
                                   TextView tagText, TextView iWantTitle, TextView locationText, TextView nameText, TextView scoreText,
                                   TextView vipText, TextView voiceDurationText, ImageView videoCallButton, AttachConstraintlayout videoLayout,
                                   VideoView videoView, View lineView, ViewPager photoPager, View bottomPlaceView) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.aboutMeLayout = aboutMeLayout;
        this.contentLayout = contentLayout;
        this.sayHiLayout = sayHiLayout;
        this.tagLayout = tagLayout;
        this.anchorLayout = anchorLayout;
        this.contactButton = contactButton;
        this.giftLayout = giftLayout;
        this.indicatorLayout = indicatorLayout;
        this.giftList = giftList;
        this.backButton = backButton;
        this.countryImage = countryImage;
        this.giftImage = giftImage;
        this.sayHiImage = sayHiImage;
        this.likeImage = likeImage;
        this.moreButton = moreButton;
        this.voiceIcon = voiceIcon;
        this.avatarImage = avatarImage;
        this.vipImage = vipImage;
        this.voiceCallButton = voiceCallButton;
        this.likeCountText = likeCountText;
        this.operateLayout = operateLayout;
        this.voiceIntroLayout = voiceIntroLayout;
        this.videoCover = videoCover;
        this.interestList = interestList;
        this.recyclerLayout = recyclerLayout;
        this.labelList = labelList;
        this.scrollView = scrollView;
        this.voicePlayingAnim = voicePlayingAnim;
        this.headerLayout = headerLayout;
        this.topCard = topCard;
        this.aboutMeText = aboutMeText;
        this.aboutMeTitle = aboutMeTitle;
        this.ageText = ageText;
        this.giftText = giftText;
        this.giftClickText = giftClickText;
        this.tagText = tagText;
        this.iWantTitle = iWantTitle;
        this.locationText = locationText;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.vipText = vipText;
        this.voiceDurationText = voiceDurationText;
        this.videoCallButton = videoCallButton;
        this.videoLayout = videoLayout;
        this.videoView = videoView;
        this.lineView = lineView;
        this.photoPager = photoPager;
        this.bottomPlaceView = bottomPlaceView;
    }
}
