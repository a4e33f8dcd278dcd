/*
 * Binds a large layout with a LinearLayout root and 34 id-mapped children, each exposed as a
 * public final field. They include buttons, texts, SVGA animation views, a TextureView, a
 * FrameLayout container, an IMLiveMsgList and a BeautyControlView. The static map gives the ids
 * slots 1 to 34 in alphabetical order; mapBindings walks the tree into a 35-slot array, and the
 * constructor casts every slot to its field before retagging and invalidating the root. No
 * expression is bound, so the class holds no state beyond the views and the dirty flag, and
 * executeBindings changes nothing on screen.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.im.ui.widget.livemsg.IMLiveMsgList;
import com.opensource.svgaplayer.SVGAImageView;
import com.prisatec.android.R;
import com.prisatec.android.widget.BeautyControlView;

public class IncludeVideoConnectedBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the alphabetical order of the ids, from beauty_panel at 1 to
        // waiting_view at 34. Each cast below indexes by number, so inserting an id in the middle
        // and renumbering means renumbering every later cast as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.beauty_panel, 1);
        sViewsWithIds.put(R.id.beauty_tip_view, 2);
        sViewsWithIds.put(R.id.btn_beauty, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.btn_gift, 5);
        sViewsWithIds.put(R.id.btn_gift_request, 6);
        sViewsWithIds.put(R.id.btn_kick_out, 7);
        sViewsWithIds.put(R.id.btn_message, 8);
        sViewsWithIds.put(R.id.btn_mute, 9);
        sViewsWithIds.put(R.id.btn_quick_reply, 10);
        sViewsWithIds.put(R.id.btn_recharge, 11);
        sViewsWithIds.put(R.id.caller_info_layout, 12);
        sViewsWithIds.put(R.id.countdown_layout, 13);
        sViewsWithIds.put(R.id.countdown_svga, 14);
        sViewsWithIds.put(R.id.face_tip_layout, 15);
        // iv_avatar, iv_country_flag, tv_nickname and tv_user_info also appear in
        // IncludeVideoCallingBinding's map. Slots belong to each binding separately, so here they
        // take 16, 17, 30 and 32.
        sViewsWithIds.put(R.id.iv_avatar, 16);
        sViewsWithIds.put(R.id.iv_country_flag, 17);
        sViewsWithIds.put(R.id.left_time_layout, 18);
        sViewsWithIds.put(R.id.left_time_svga, 19);
        sViewsWithIds.put(R.id.live_info_layout, 20);
        sViewsWithIds.put(R.id.live_playing_svga, 21);
        sViewsWithIds.put(R.id.matching_tips_view, 22);
        sViewsWithIds.put(R.id.message_list_view, 23);
        sViewsWithIds.put(R.id.no_face_icon, 24);
        // remote_video_view at slot 25 is cast to TextureView and small_video_container at 26 to
        // FrameLayout. If the view class in the layout changes, these casts must change too, or
        // construction fails with a ClassCastException.
        sViewsWithIds.put(R.id.remote_video_view, 25);
        sViewsWithIds.put(R.id.small_video_container, 26);
        sViewsWithIds.put(R.id.tv_call_time, 27);
        sViewsWithIds.put(R.id.tv_left_time, 28);
        sViewsWithIds.put(R.id.tv_live_time, 29);
        sViewsWithIds.put(R.id.tv_nickname, 30);
        sViewsWithIds.put(R.id.tv_no_face_countdown, 31);
        sViewsWithIds.put(R.id.tv_user_info, 32);
        sViewsWithIds.put(R.id.tv_video_time, 33);
        sViewsWithIds.put(R.id.waiting_view, 34);
    }

    @NonNull
    public final BeautyControlView beautyPanel;
    @NonNull
    public final View beautyTipView;
    @NonNull
    public final TextView btnBeauty;
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final TextView btnGift;
    @NonNull
    public final TextView btnGiftRequest;
    @NonNull
    public final TextView btnKickOut;
    @NonNull
    public final TextView btnMessage;
    @NonNull
    public final TextView btnMute;
    @NonNull
    public final TextView btnQuickReply;
    @NonNull
    public final TextView btnRecharge;
    @NonNull
    public final View callerInfoLayout;
    @NonNull
    public final View countdownLayout;
    @NonNull
    public final SVGAImageView countdownSvga;
    @NonNull
    public final View faceTipLayout;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivCountryFlag;
    @NonNull
    public final View leftTimeLayout;
    @NonNull
    public final SVGAImageView leftTimeSvga;
    @NonNull
    public final View liveInfoLayout;
    @NonNull
    public final SVGAImageView livePlayingSvga;
    @NonNull
    public final View matchingTipsView;
    @NonNull
    public final IMLiveMsgList messageListView;
    @NonNull
    public final ImageView noFaceIcon;
    @NonNull
    public final TextureView remoteVideoView;
    @NonNull
    public final FrameLayout smallVideoContainer;
    @NonNull
    public final TextView tvCallTime;
    @NonNull
    public final TextView tvLeftTime;
    @NonNull
    public final TextView tvLiveTime;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvNoFaceCountdown;
    @NonNull
    public final TextView tvUserInfo;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final View waitingView;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set until construction; afterwards only 0x1 or 0 is ever stored.
     */
    private long mDirtyFlags = -1L;

    public IncludeVideoConnectedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: the root at 0 plus the 34 ids, whose highest slot is waiting_view at 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private IncludeVideoConnectedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing observable is tracked, so only invalidateAll ever marks
        // this binding dirty.
        super(bindingComponent, root, 0);
        this.beautyPanel = (BeautyControlView) bindings[1];
        this.beautyTipView = (View) bindings[2];
        this.btnBeauty = (TextView) bindings[3];
        this.btnClose = (TextView) bindings[4];
        this.btnGift = (TextView) bindings[5];
        this.btnGiftRequest = (TextView) bindings[6];
        this.btnKickOut = (TextView) bindings[7];
        this.btnMessage = (TextView) bindings[8];
        this.btnMute = (TextView) bindings[9];
        this.btnQuickReply = (TextView) bindings[10];
        this.btnRecharge = (TextView) bindings[11];
        this.callerInfoLayout = (View) bindings[12];
        this.countdownLayout = (View) bindings[13];
        this.countdownSvga = (SVGAImageView) bindings[14];
        this.faceTipLayout = (View) bindings[15];
        this.ivAvatar = (ImageView) bindings[16];
        this.ivCountryFlag = (ImageView) bindings[17];
        this.leftTimeLayout = (View) bindings[18];
        this.leftTimeSvga = (SVGAImageView) bindings[19];
        this.liveInfoLayout = (View) bindings[20];
        this.livePlayingSvga = (SVGAImageView) bindings[21];
        this.matchingTipsView = (View) bindings[22];
        this.messageListView = (IMLiveMsgList) bindings[23];
        this.noFaceIcon = (ImageView) bindings[24];
        this.remoteVideoView = (TextureView) bindings[25];
        this.smallVideoContainer = (FrameLayout) bindings[26];
        this.tvCallTime = (TextView) bindings[27];
        this.tvLeftTime = (TextView) bindings[28];
        this.tvLiveTime = (TextView) bindings[29];
        this.tvNickname = (TextView) bindings[30];
        this.tvNoFaceCountdown = (TextView) bindings[31];
        this.tvUserInfo = (TextView) bindings[32];
        this.tvVideoTime = (TextView) bindings[33];
        this.waitingView = (View) bindings[34];
        // The root is assigned after the children, but the order does not matter: mapBindings
        // filled every slot before this constructor ran.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Requests the rebind after leaving the synchronized block, so the lock is not held while
        // the framework schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work only from this binding's own flag; there is no included child to
        // ask.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag to zero is the whole of the binding pass, since no view here is
            // set from an expression.
            mDirtyFlags = 0;
        }
    }
}
