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

/**
 * Holds one typed reference per view of the profile detail layout, so callers reach views through
 * these fields instead of looking them up. Every field is final and is assigned exactly once, in
 * the constructor.
 */
public abstract class ProfileDetailBinding extends ViewDataBinding {
    public final FrameLayout adLayout;

    public final ConstraintLayout aboutMeLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout hiLayout;

    public final ConstraintLayout iWantLayout;

    public final ConstraintLayout scoreLayout;

    public final ConstraintLayout vipLayout;

    public final ConstraintLayout giftLayout;

    public final LinearLayout dotContainer;

    public final RecyclerView giftRecycler;

    public final ImageView backImage;

    public final ImageView countryImage;

    public final ImageView giftImage;

    public final ImageView hiImage;

    public final ImageView likeImage;

    public final ImageView settingImage;

    public final ImageView svgVoiceImage;

    public final ImageView videoImage;

    public final ImageView vipImage;

    public final ImageView voiceImage;

    public final TextView likeCount;

    public final LinearLayout bottomTable;

    public final ConstraintLayout voiceLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recycler;

    public final RelativeLayout recyclerLayout;

    public final RecyclerView scoreRecycler;

    public final NestedScrollView scrollView;

    /**
     * svgVoice is an SVGAImageView that plays SVGA animations, while svgVoiceImage above is a
     * plain ImageView. They are separate views with separate ids.
     */
    public final SVGAImageView svgVoice;

    public final ConstraintLayout titleMenu;

    public final ConstraintLayout topCard;

    public final TextView aboutMeText;

    public final TextView aboutMeTitle;

    public final TextView ageText;

    public final TextView giftText;

    public final TextView giftClickText;

    public final TextView iWantText;

    public final TextView iWantTitle;

    public final TextView locationText;

    public final TextView nameText;

    public final TextView scoreText;

    public final TextView vipText;

    public final TextView voiceTimeText;

    public final ImageView videoCallImage;

    /**
     * videoLayout uses the project's AttachConstraintlayout type, so the view at its id must be of
     * that type or the cast in ProfileDetailBindingImpl fails.
     */
    public final AttachConstraintlayout videoLayout;

    public final VideoView videoView;

    /**
     * lineView and bottomPlaceView are typed as plain View, so only View methods are available on
     * them.
     */
    public final View lineView;

    public final ViewPager viewPager;

    public final View bottomPlaceView;

    /**
     * Parameters arrive positionally, in the same order as the fields above. Long runs share one
     * type (ConstraintLayout, ImageView, TextView), so the compiler cannot catch a swap inside a
     * run. Reordering or inserting a parameter needs the same change in every caller, or views
     * land in the wrong fields.
     */
    protected ProfileDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   FrameLayout adLayout, ConstraintLayout aboutMeLayout, ConstraintLayout contentLayout,
                                   ConstraintLayout hiLayout, ConstraintLayout iWantLayout, ConstraintLayout scoreLayout,
                                   ConstraintLayout vipLayout, ConstraintLayout giftLayout, LinearLayout dotContainer,
                                   RecyclerView giftRecycler, ImageView backImage, ImageView countryImage, ImageView giftImage,
                                   ImageView hiImage, ImageView likeImage, ImageView settingImage, ImageView svgVoiceImage,
                                   ImageView videoImage, ImageView vipImage, ImageView voiceImage, TextView likeCount, LinearLayout bottomTable,
                                   ConstraintLayout voiceLayout, ProgressBar progressBar, RecyclerView recycler,
                                   RelativeLayout recyclerLayout, RecyclerView scoreRecycler, NestedScrollView scrollView,
                                   SVGAImageView svgVoice, ConstraintLayout titleMenu, ConstraintLayout topCard, TextView aboutMeText,
                                   TextView aboutMeTitle, TextView ageText, TextView giftText, TextView giftClickText,
                                   TextView iWantText, TextView iWantTitle, TextView locationText, TextView nameText, TextView scoreText,
                                   TextView vipText, TextView voiceTimeText, ImageView videoCallImage, AttachConstraintlayout videoLayout,
                                   VideoView videoView, View lineView, ViewPager viewPager, View bottomPlaceView) {
        // localFieldCount is the number of observed values the base class tracks.
        // ProfileDetailBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.aboutMeLayout = aboutMeLayout;
        this.contentLayout = contentLayout;
        this.hiLayout = hiLayout;
        this.iWantLayout = iWantLayout;
        this.scoreLayout = scoreLayout;
        this.vipLayout = vipLayout;
        this.giftLayout = giftLayout;
        this.dotContainer = dotContainer;
        this.giftRecycler = giftRecycler;
        this.backImage = backImage;
        this.countryImage = countryImage;
        this.giftImage = giftImage;
        this.hiImage = hiImage;
        this.likeImage = likeImage;
        this.settingImage = settingImage;
        this.svgVoiceImage = svgVoiceImage;
        this.videoImage = videoImage;
        this.vipImage = vipImage;
        this.voiceImage = voiceImage;
        this.likeCount = likeCount;
        this.bottomTable = bottomTable;
        this.voiceLayout = voiceLayout;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.recyclerLayout = recyclerLayout;
        this.scoreRecycler = scoreRecycler;
        this.scrollView = scrollView;
        this.svgVoice = svgVoice;
        this.titleMenu = titleMenu;
        this.topCard = topCard;
        this.aboutMeText = aboutMeText;
        this.aboutMeTitle = aboutMeTitle;
        this.ageText = ageText;
        this.giftText = giftText;
        this.giftClickText = giftClickText;
        this.iWantText = iWantText;
        this.iWantTitle = iWantTitle;
        this.locationText = locationText;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.vipText = vipText;
        this.voiceTimeText = voiceTimeText;
        this.videoCallImage = videoCallImage;
        this.videoLayout = videoLayout;
        this.videoView = videoView;
        this.lineView = lineView;
        this.viewPager = viewPager;
        this.bottomPlaceView = bottomPlaceView;
    }
}
