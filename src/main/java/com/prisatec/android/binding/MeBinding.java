/*
 * Declares typed, final references to the many views of one layout, plus a constructor that
 * assigns each from a positional argument. The class is abstract and adds no methods. A generated
 * subclass locates the views and calls this constructor, after which callers read the fields
 * directly. Because the fields are final, every reference stays fixed for the lifetime of the
 * binding.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.prisatec.android.widget.CircleImageView;
import com.prisatec.android.widget.NoScrollViewPager;
import com.prisatec.android.widget.ReboundScrollView;

public abstract class MeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout consTitle;

    /**
     * consVip is a LinearLayout while consTitle above is a ConstraintLayout. The prefix does not
     * follow the type, so any cast must use the declared type.
     */
    @NonNull
    public final LinearLayout consVip;

    @NonNull
    public final LinearLayout llIndicator;

    @NonNull
    public final ImageView imgAddEmail;

    @NonNull
    public final ImageView imgBeautySetting;

    @NonNull
    public final ImageView imgBeautySettingGo;

    @NonNull
    public final ImageView imgCoin;

    @NonNull
    public final ImageView imgCoinGo;

    @NonNull
    public final ImageView imgDiamond;

    @NonNull
    public final ImageView imgNotifyDot;

    @NonNull
    public final ImageView imgEdt;

    @NonNull
    public final ImageView imgFree;

    @NonNull
    public final ImageView imgFreeGo;

    @NonNull
    public final ImageView imgGame;

    @NonNull
    public final ImageView imgGameGo;

    /**
     * imgHeaderIcon is the one img field typed as the app's CircleImageView rather than a plain
     * ImageView, so CircleImageView methods can be called on it without a cast.
     */
    @NonNull
    public final CircleImageView imgHeaderIcon;

    @NonNull
    public final ImageView imgLucky;

    @NonNull
    public final ImageView imgLuckyGo;

    @NonNull
    public final ImageView imgNotify;

    @NonNull
    public final ImageView imgNotifyAddEmail;

    @NonNull
    public final ImageView imgNotifyGo;

    @NonNull
    public final ImageView imgOrder;

    @NonNull
    public final ImageView imgOrderGo;

    @NonNull
    public final ImageView imgPhotoIcon;

    @NonNull
    public final ImageView imgPrice;

    @NonNull
    public final ImageView imgPriceGo;

    @NonNull
    public final ImageView imgRecordIcon;

    @NonNull
    public final ImageView imgSetting;

    @NonNull
    public final ImageView imgSettingGo;

    @NonNull
    public final ImageView imgSignin;

    @NonNull
    public final ImageView imgSigninGo;

    @NonNull
    public final ImageView imgVoice;

    @NonNull
    public final ImageView imgVipBadge;

    @NonNull
    public final ImageView imgVipGo;

    @NonNull
    public final ImageView imgVipIcon;

    @NonNull
    public final ImageView imgWalletGo;

    @NonNull
    public final ConstraintLayout layoutVipItem;

    /**
     * llVoice is a ConstraintLayout, although llIndicator, with the same prefix, is a
     * LinearLayout.
     */
    @NonNull
    public final ConstraintLayout llVoice;

    @NonNull
    public final ProgressBar loadingVoice;

    @NonNull
    public final RelativeLayout rlAddEmail;

    @NonNull
    public final RelativeLayout rlBeautySetting;

    @NonNull
    public final RelativeLayout rlCoin;

    /**
     * rlDiamond is a ConstraintLayout, while every other rl field here is a RelativeLayout. Code
     * that treats it as a RelativeLayout throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rlDiamond;

    @NonNull
    public final RelativeLayout rlFree;

    @NonNull
    public final RelativeLayout rlGame;

    @NonNull
    public final RelativeLayout rlIcon;

    @NonNull
    public final RelativeLayout rlLucky;

    @NonNull
    public final RelativeLayout rlNotify;

    @NonNull
    public final RelativeLayout rlOrder;

    @NonNull
    public final RelativeLayout rlLivePrice;

    @NonNull
    public final RelativeLayout rlSetting;

    @NonNull
    public final RelativeLayout rlSignin;

    @NonNull
    public final RelativeLayout rlVip;

    @NonNull
    public final RelativeLayout rlVoice;

    /**
     * Typed as the app's ReboundScrollView, so that widget's own methods are reachable from this
     * field.
     */
    @NonNull
    public final ReboundScrollView scrollView;

    /**
     * An SVGAImageView from the svgaplayer library, as in LocationBinding.
     */
    @NonNull
    public final SVGAImageView svgaVoicePlay;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvBeautySettingName;

    /**
     * tvCoins and tvCoinName are separate TextViews whose names differ by a few letters, as are
     * tvDiamonds and tvDiamondName. Using the wrong one compiles and shows text in the other view.
     */
    @NonNull
    public final TextView tvCoins;

    @NonNull
    public final TextView tvCoinName;

    @NonNull
    public final TextView tvDiamonds;

    @NonNull
    public final TextView tvDiamondName;

    @NonNull
    public final TextView tvFreeName;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvLuckyName;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvNotifyAddEmail;

    @NonNull
    public final TextView tvNotifyName;

    @NonNull
    public final TextView tvOrderName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceMin;

    @NonNull
    public final TextView tvPriceName;

    @NonNull
    public final TextView tvReward;

    @NonNull
    public final TextView tvSettingName;

    @NonNull
    public final TextView tvSigninName;

    @NonNull
    public final TextView tvVipName;

    @NonNull
    public final TextView tvVipStatus;

    @NonNull
    public final TextView tvVoiceDuration;

    /**
     * vLine is a LinearLayout, while viewLine and viewLine1 below are plain View, so of the three
     * only vLine can hold children.
     */
    @NonNull
    public final LinearLayout vLine;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine1;

    /**
     * Typed as the app's NoScrollViewPager, not the base pager class.
     */
    @NonNull
    public final NoScrollViewPager vpBanner;

    protected MeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout consTitle
        , LinearLayout consVip
        , LinearLayout llIndicator
        , ImageView imgAddEmail
        , ImageView imgBeautySetting
        , ImageView imgBeautySettingGo
        , ImageView imgCoin
        , ImageView imgCoinGo
        , ImageView imgDiamond
        , ImageView imgNotifyDot
        , ImageView imgEdt
        , ImageView imgFree
        , ImageView imgFreeGo
        , ImageView imgGame
        , ImageView imgGameGo
        , CircleImageView imgHeaderIcon
        , ImageView imgLucky
        , ImageView imgLuckyGo
        , ImageView imgNotify
        , ImageView imgNotifyAddEmail
        , ImageView imgNotifyGo
        , ImageView imgOrder
        , ImageView imgOrderGo
        , ImageView imgPhotoIcon
        , ImageView imgPrice
        , ImageView imgPriceGo
        , ImageView imgRecordIcon
        , ImageView imgSetting
        , ImageView imgSettingGo
        , ImageView imgSignin
        , ImageView imgSigninGo
        , ImageView imgVoice
        , ImageView imgVipBadge
        , ImageView imgVipGo
        , ImageView imgVipIcon
        , ImageView imgWalletGo
        , ConstraintLayout layoutVipItem
        , ConstraintLayout llVoice
        , ProgressBar loadingVoice
        , RelativeLayout rlAddEmail
        , RelativeLayout rlBeautySetting
        , RelativeLayout rlCoin
        , ConstraintLayout rlDiamond
        , RelativeLayout rlFree
        , RelativeLayout rlGame
        , RelativeLayout rlIcon
        , RelativeLayout rlLucky
        , RelativeLayout rlNotify
        , RelativeLayout rlOrder
        , RelativeLayout rlLivePrice
        , RelativeLayout rlSetting
        , RelativeLayout rlSignin
        , RelativeLayout rlVip
        , RelativeLayout rlVoice
        , ReboundScrollView scrollView
        , SVGAImageView svgaVoicePlay
        , TextView tvAge
        , TextView tvBeautySettingName
        , TextView tvCoins
        , TextView tvCoinName
        , TextView tvDiamonds
        , TextView tvDiamondName
        , TextView tvFreeName
        , TextView tvGameName
        , TextView tvLevel
        , TextView tvHelp
        , TextView tvLuckyName
        , TextView tvNickname
        , TextView tvNotifyAddEmail
        , TextView tvNotifyName
        , TextView tvOrderName
        , TextView tvPrice
        , TextView tvPriceMin
        , TextView tvPriceName
        , TextView tvReward
        , TextView tvSettingName
        , TextView tvSigninName
        , TextView tvVipName
        , TextView tvVipStatus
        , TextView tvVoiceDuration
        , LinearLayout vLine
        , View viewLine
        , View viewLine1
        , NoScrollViewPager vpBanner
        ) {
        // The ViewDataBinding constructor runs first with the component, root and local field
        // count. The view fields are assigned afterwards, so they are still null while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.consTitle = consTitle;
        this.consVip = consVip;
        this.llIndicator = llIndicator;
        this.imgAddEmail = imgAddEmail;
        this.imgBeautySetting = imgBeautySetting;
        this.imgBeautySettingGo = imgBeautySettingGo;
        this.imgCoin = imgCoin;
        this.imgCoinGo = imgCoinGo;
        this.imgDiamond = imgDiamond;
        this.imgNotifyDot = imgNotifyDot;
        this.imgEdt = imgEdt;
        this.imgFree = imgFree;
        this.imgFreeGo = imgFreeGo;
        this.imgGame = imgGame;
        this.imgGameGo = imgGameGo;
        // This argument must be a CircleImageView; the other img parameters accept any ImageView.
        this.imgHeaderIcon = imgHeaderIcon;
        this.imgLucky = imgLucky;
        this.imgLuckyGo = imgLuckyGo;
        this.imgNotify = imgNotify;
        this.imgNotifyAddEmail = imgNotifyAddEmail;
        this.imgNotifyGo = imgNotifyGo;
        this.imgOrder = imgOrder;
        this.imgOrderGo = imgOrderGo;
        this.imgPhotoIcon = imgPhotoIcon;
        this.imgPrice = imgPrice;
        this.imgPriceGo = imgPriceGo;
        this.imgRecordIcon = imgRecordIcon;
        this.imgSetting = imgSetting;
        this.imgSettingGo = imgSettingGo;
        this.imgSignin = imgSignin;
        this.imgSigninGo = imgSigninGo;
        this.imgVoice = imgVoice;
        this.imgVipBadge = imgVipBadge;
        this.imgVipGo = imgVipGo;
        this.imgVipIcon = imgVipIcon;
        this.imgWalletGo = imgWalletGo;
        this.layoutVipItem = layoutVipItem;
        this.llVoice = llVoice;
        this.loadingVoice = loadingVoice;
        this.rlAddEmail = rlAddEmail;
        this.rlBeautySetting = rlBeautySetting;
        this.rlCoin = rlCoin;
        this.rlDiamond = rlDiamond;
        this.rlFree = rlFree;
        this.rlGame = rlGame;
        this.rlIcon = rlIcon;
        this.rlLucky = rlLucky;
        this.rlNotify = rlNotify;
        this.rlOrder = rlOrder;
        this.rlLivePrice = rlLivePrice;
        this.rlSetting = rlSetting;
        this.rlSignin = rlSignin;
        this.rlVip = rlVip;
        this.rlVoice = rlVoice;
        this.scrollView = scrollView;
        this.svgaVoicePlay = svgaVoicePlay;
        this.tvAge = tvAge;
        this.tvBeautySettingName = tvBeautySettingName;
        this.tvCoins = tvCoins;
        this.tvCoinName = tvCoinName;
        this.tvDiamonds = tvDiamonds;
        this.tvDiamondName = tvDiamondName;
        this.tvFreeName = tvFreeName;
        this.tvGameName = tvGameName;
        this.tvLevel = tvLevel;
        this.tvHelp = tvHelp;
        this.tvLuckyName = tvLuckyName;
        this.tvNickname = tvNickname;
        this.tvNotifyAddEmail = tvNotifyAddEmail;
        this.tvNotifyName = tvNotifyName;
        this.tvOrderName = tvOrderName;
        this.tvPrice = tvPrice;
        this.tvPriceMin = tvPriceMin;
        this.tvPriceName = tvPriceName;
        this.tvReward = tvReward;
        this.tvSettingName = tvSettingName;
        this.tvSigninName = tvSigninName;
        this.tvVipName = tvVipName;
        this.tvVipStatus = tvVipStatus;
        this.tvVoiceDuration = tvVoiceDuration;
        this.vLine = vLine;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
        this.vpBanner = vpBanner;
    }
}
