/*
 * Builds a RoomBinding for a room screen whose root holds two included layouts plus 36 id'd views.
 * mapBindings fills 39 slots, and the private constructor casts each slot into the parent's
 * arguments, including the two child bindings for the includes. Each state method also forwards to
 * those children: invalidateAll invalidates them, hasPendingBindings asks them and executeBindings
 * runs them, so the whole screen updates in one pass. This binding's own dirty state is one word
 * guarded by the instance lock.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class RoomBindingImpl extends RoomBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to match the slot count given to mapBindings: root slot 0, include slots 1 and 2,
        // and id slots 3 to 38 (36 entries), so 1 + 2 + 36 = 39.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // the root holds the included layouts at binding indexes 1 and 2
        sIncludes.setIncludes(0, new String[]{"popup_room_call", "include_native_music"}, new int[]{1, 2},
                new int[]{R.layout.popup_room_call, R.layout.include_native_music});
        // Ids start at 3 because the includes hold slots 1 and 2. Reusing either number would make
        // two entries claim one slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_user, 3);
        sViewsWithIds.put(R.id.bg_header, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.cl_topic, 6);
        sViewsWithIds.put(R.id.img_location, 7);
        sViewsWithIds.put(R.id.tv_topic, 8);
        sViewsWithIds.put(R.id.img_like, 9);
        sViewsWithIds.put(R.id.svg_like, 10);
        sViewsWithIds.put(R.id.svg_sound_monitor_small, 11);
        sViewsWithIds.put(R.id.img_header, 12);
        sViewsWithIds.put(R.id.svg_emoji_small, 13);
        sViewsWithIds.put(R.id.rv_online, 14);
        sViewsWithIds.put(R.id.img_total_bg, 15);
        sViewsWithIds.put(R.id.tv_total_count, 16);
        sViewsWithIds.put(R.id.img_close, 17);
        sViewsWithIds.put(R.id.img_edit, 18);
        sViewsWithIds.put(R.id.tv_gift, 19);
        sViewsWithIds.put(R.id.cl_time, 20);
        sViewsWithIds.put(R.id.tv_time, 21);
        sViewsWithIds.put(R.id.img_add_time, 22);
        sViewsWithIds.put(R.id.tv_contributions, 23);
        sViewsWithIds.put(R.id.svg_sound_monitor, 24);
        sViewsWithIds.put(R.id.img_master, 25);
        sViewsWithIds.put(R.id.img_master_icon, 26);
        sViewsWithIds.put(R.id.svg_emoji, 27);
        sViewsWithIds.put(R.id.rv_seat, 28);
        sViewsWithIds.put(R.id.msgList, 29);
        sViewsWithIds.put(R.id.commonGift, 30);
        sViewsWithIds.put(R.id.globalGift, 31);
        sViewsWithIds.put(R.id.blockView, 32);
        sViewsWithIds.put(R.id.inputView, 33);
        sViewsWithIds.put(R.id.svg_game, 34);
        sViewsWithIds.put(R.id.rl_game, 35);
        sViewsWithIds.put(R.id.emojiPanel, 36);
        sViewsWithIds.put(R.id.giftPanel, 37);
        sViewsWithIds.put(R.id.bigGift, 38);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;

    public RoomBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private RoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to PopupRoomCallBinding and slot 2 to IncludeNativeMusicBinding, the same
        // order as the include names in the static block. A slot holding another class throws
        // ClassCastException here.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[38]
            , (android.view.View) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[30]
            , (com.cloud.im.ui.widget.liveinput.IMLiveEmojiPanel) bindings[36]
            , (com.cloud.im.ui.widget.liveinput.IMLiveGiftPanel) bindings[37]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.prisatec.android.widget.CircleImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.prisatec.android.widget.CircleImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (PopupRoomCallBinding) bindings[1]
            , (IncludeNativeMusicBinding) bindings[2]
            , (com.cloud.im.ui.widget.liveinput.IMLiveInputView) bindings[33]
            , (com.cloud.im.ui.widget.livemsg.IMLiveMsgList) bindings[29]
            , (android.widget.RelativeLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[27]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[13]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[34]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[10]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[24]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only zero versus non-zero is read in this class, so the value 0x4 simply marks
                // pending work, as 0x1 does in the single-layout bindings.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated before requestRebind, so the pass it schedules finds them
        // dirty and rebinds them through executeBindingsOn.
        includeRoomCall.invalidateAll();
        includeNativeMusic.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only once this binding's own word is zero. The first child with
        // pending work returns true without the second being asked.
        if (includeRoomCall.hasPendingBindings()) {
            return true;
        }
        if (includeNativeMusic.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after the lock is released, so a slow child rebind never holds this binding's lock.
        executeBindingsOn(includeRoomCall);
        executeBindingsOn(includeNativeMusic);
    }
}
