/*
 * Abstract holder for a large view tree with 38 public final fields: 36 views and 2
 * included-layout bindings. A concrete subclass looks them up and hands them in by position. The
 * constructor forwards the root and observed-field count to ViewDataBinding and stores each
 * argument. For the two included bindings it also calls setContainedBinding, so their rebind and
 * executePendingBindings requests run through this binding. No other state or logic lives here.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.ui.widget.liveinput.IMLiveEmojiPanel;
import com.cloud.im.ui.widget.liveinput.IMLiveGiftPanel;
import com.cloud.im.ui.widget.liveinput.IMLiveInputView;
import com.cloud.im.ui.widget.livemsg.IMLiveMsgList;
import com.opensource.svgaplayer.SVGAImageView;
import com.prisatec.android.widget.CircleImageView;

public abstract class RoomBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so only View methods apply unless a caller casts.
     */
    @NonNull
    public final View bgHeader;

    /**
     * SVGAImageView comes from the SVGA player library; this class only stores the reference.
     */
    @NonNull
    public final SVGAImageView bigGift;

    @NonNull
    public final View blockView;

    @NonNull
    public final ConstraintLayout clTime;

    @NonNull
    public final ConstraintLayout clTopic;

    @NonNull
    public final ConstraintLayout clUser;

    @NonNull
    public final LinearLayout commonGift;

    /**
     * The panel, input and message-list widgets come from the com.cloud.im UI package and are held
     * as they are.
     */
    @NonNull
    public final IMLiveEmojiPanel emojiPanel;

    @NonNull
    public final IMLiveGiftPanel giftPanel;

    @NonNull
    public final LinearLayout globalGift;

    @NonNull
    public final ImageView imgAddTime;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgEdit;

    /**
     * CircleImageView is this app's own widget class, used for imgHeader and imgMaster.
     */
    @NonNull
    public final CircleImageView imgHeader;

    @NonNull
    public final ImageView imgLike;

    @NonNull
    public final ImageView imgLocation;

    @NonNull
    public final CircleImageView imgMaster;

    @NonNull
    public final ImageView imgMasterIcon;

    @NonNull
    public final ImageView imgTotalBg;

    /**
     * A nested binding, not a view; its own fields reach into the included layout.
     */
    @NonNull
    public final PopupRoomCallBinding includeRoomCall;

    @NonNull
    public final IncludeNativeMusicBinding includeNativeMusic;

    @NonNull
    public final IMLiveInputView inputView;

    @NonNull
    public final IMLiveMsgList msgList;

    @NonNull
    public final RelativeLayout rlGame;

    @NonNull
    public final RecyclerView rvOnline;

    @NonNull
    public final RecyclerView rvSeat;

    @NonNull
    public final SVGAImageView svgEmoji;

    @NonNull
    public final SVGAImageView svgEmojiSmall;

    @NonNull
    public final SVGAImageView svgGame;

    @NonNull
    public final SVGAImageView svgLike;

    @NonNull
    public final SVGAImageView svgSoundMonitor;

    @NonNull
    public final SVGAImageView svgSoundMonitorSmall;

    @NonNull
    public final TextView tvContributions;

    @NonNull
    public final TextView tvGift;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTopic;

    @NonNull
    public final TextView tvTotalCount;

    /**
     * Parameters are positional and many neighbours share a type. Swapping two of the same type
     * compiles but wires the wrong views, so keep this order in step with the subclass call.
     */
    protected RoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View bgHeader
        , SVGAImageView bigGift
        , View blockView
        , ConstraintLayout clTime
        , ConstraintLayout clTopic
        , ConstraintLayout clUser
        , LinearLayout commonGift
        , IMLiveEmojiPanel emojiPanel
        , IMLiveGiftPanel giftPanel
        , LinearLayout globalGift
        , ImageView imgAddTime
        , ImageView imgClose
        , ImageView imgEdit
        , CircleImageView imgHeader
        , ImageView imgLike
        , ImageView imgLocation
        , CircleImageView imgMaster
        , ImageView imgMasterIcon
        , ImageView imgTotalBg
        , PopupRoomCallBinding includeRoomCall
        , IncludeNativeMusicBinding includeNativeMusic
        , IMLiveInputView inputView
        , IMLiveMsgList msgList
        , RelativeLayout rlGame
        , RecyclerView rvOnline
        , RecyclerView rvSeat
        , SVGAImageView svgEmoji
        , SVGAImageView svgEmojiSmall
        , SVGAImageView svgGame
        , SVGAImageView svgLike
        , SVGAImageView svgSoundMonitor
        , SVGAImageView svgSoundMonitorSmall
        , TextView tvContributions
        , TextView tvGift
        , TextView tvName
        , TextView tvTime
        , TextView tvTopic
        , TextView tvTotalCount
        ) {
        // Runs first, as Java requires, before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgHeader = bgHeader;
        this.bigGift = bigGift;
        this.blockView = blockView;
        this.clTime = clTime;
        this.clTopic = clTopic;
        this.clUser = clUser;
        this.commonGift = commonGift;
        this.emojiPanel = emojiPanel;
        this.giftPanel = giftPanel;
        this.globalGift = globalGift;
        this.imgAddTime = imgAddTime;
        this.imgClose = imgClose;
        this.imgEdit = imgEdit;
        this.imgHeader = imgHeader;
        this.imgLike = imgLike;
        this.imgLocation = imgLocation;
        this.imgMaster = imgMaster;
        this.imgMasterIcon = imgMasterIcon;
        this.imgTotalBg = imgTotalBg;
        this.includeRoomCall = includeRoomCall;
        // Makes this binding the container of includeRoomCall, so that child's requestRebind and
        // executePendingBindings are forwarded here. Without it the include would bind on its own
        // schedule.
        setContainedBinding(this.includeRoomCall);
        this.includeNativeMusic = includeNativeMusic;
        // Same link for includeNativeMusic; the field must be assigned first because the call
        // reads it.
        setContainedBinding(this.includeNativeMusic);
        this.inputView = inputView;
        this.msgList = msgList;
        this.rlGame = rlGame;
        this.rvOnline = rvOnline;
        this.rvSeat = rvSeat;
        this.svgEmoji = svgEmoji;
        this.svgEmojiSmall = svgEmojiSmall;
        this.svgGame = svgGame;
        this.svgLike = svgLike;
        this.svgSoundMonitor = svgSoundMonitor;
        this.svgSoundMonitorSmall = svgSoundMonitorSmall;
        this.tvContributions = tvContributions;
        this.tvGift = tvGift;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvTopic = tvTopic;
        this.tvTotalCount = tvTotalCount;
    }
}
