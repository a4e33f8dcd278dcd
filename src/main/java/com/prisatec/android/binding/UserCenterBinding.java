/*
 * Finds 84 views by id under a ConstraintLayout root and passes them, each cast to its widget
 * type, to the MeBinding constructor. The public constructor maps the whole tree into 85 slots
 * once. The private one reorders those slots into that constructor's argument order, then clears
 * the root's tag, links the binding to the root and calls invalidateAll. A single dirty-flag word
 * is set by invalidateAll and cleared by executeBindings, which changes no view values.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class UserCenterBinding extends MeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 84 in listing order, with slot 0 left for the root.
        // SparseIntArray.put replaces an earlier value for the same key, so listing an id twice
        // would leave its first slot unfilled.
        sViewsWithIds = new SparseIntArray();
        // Example: scroll_view goes to slot 1, and bindings[1] is the 55th argument below, cast to
        // ReboundScrollView.
        sViewsWithIds.put(R.id.scroll_view, 1);
        // cons_title at slot 2 becomes the first constructor argument, a ConstraintLayout, because
        // the arguments run in alphabetical order of the ids.
        sViewsWithIds.put(R.id.cons_title, 2);
        sViewsWithIds.put(R.id.rl_icon, 3);
        sViewsWithIds.put(R.id.img_header_icon, 4);
        sViewsWithIds.put(R.id.img_vip, 5);
        sViewsWithIds.put(R.id.img_photo_icon, 6);
        // tv_name at slot 7 is read as bindings[7] and cast to TextView; a view of another type
        // under this id would throw ClassCastException when the binding is built.
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.img_edt, 8);
        sViewsWithIds.put(R.id.tv_age, 9);
        sViewsWithIds.put(R.id.v_line, 10);
        // ll_voice is cast to ConstraintLayout while cons_vip at 18 is cast to LinearLayout, so
        // each cast follows the view's actual type in the layout, not the id's prefix.
        sViewsWithIds.put(R.id.ll_voice, 11);
        sViewsWithIds.put(R.id.tv_voice_time, 12);
        sViewsWithIds.put(R.id.rl_voice, 13);
        sViewsWithIds.put(R.id.img_svg_voice, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
        sViewsWithIds.put(R.id.svg_voice, 16);
        sViewsWithIds.put(R.id.img_record_icon, 17);
        sViewsWithIds.put(R.id.cons_vip, 18);
        sViewsWithIds.put(R.id.view_line, 19);
        sViewsWithIds.put(R.id.layout_vip_item, 20);
        // viewpager_banner at 21 is the last argument, a NoScrollViewPager, while dot_Layout at 22
        // is the third, a LinearLayout; slot order and argument order are unrelated.
        sViewsWithIds.put(R.id.viewpager_banner, 21);
        sViewsWithIds.put(R.id.dot_Layout, 22);
        sViewsWithIds.put(R.id.rl_vip, 23);
        sViewsWithIds.put(R.id.img_vip_icon, 24);
        sViewsWithIds.put(R.id.tv_vip_name, 25);
        sViewsWithIds.put(R.id.tv_vip_type, 26);
        sViewsWithIds.put(R.id.img_vip_go, 27);
        sViewsWithIds.put(R.id.view_line1, 28);
        // rl_diamond is cast to ConstraintLayout while every other rl_ view is a RelativeLayout;
        // changing that view's type in the layout means changing its cast too.
        sViewsWithIds.put(R.id.rl_diamond, 29);
        sViewsWithIds.put(R.id.img_diamond, 30);
        sViewsWithIds.put(R.id.tv_diamond_name, 31);
        sViewsWithIds.put(R.id.tv_gems_cont, 32);
        sViewsWithIds.put(R.id.tv_diamond_cont, 33);
        sViewsWithIds.put(R.id.img_wallet_go, 34);
        sViewsWithIds.put(R.id.rl_free, 35);
        sViewsWithIds.put(R.id.img_free, 36);
        sViewsWithIds.put(R.id.tv_free_name, 37);
        sViewsWithIds.put(R.id.img_free_go, 38);
        sViewsWithIds.put(R.id.rl_game, 39);
        sViewsWithIds.put(R.id.img_game, 40);
        sViewsWithIds.put(R.id.tv_game_name, 41);
        sViewsWithIds.put(R.id.img_game_go, 42);
        sViewsWithIds.put(R.id.rl_coin, 43);
        sViewsWithIds.put(R.id.img_coin, 44);
        sViewsWithIds.put(R.id.tv_coin_name, 45);
        sViewsWithIds.put(R.id.tv_coin_cont, 46);
        sViewsWithIds.put(R.id.img_coin_go, 47);
        sViewsWithIds.put(R.id.rl_price, 48);
        sViewsWithIds.put(R.id.img_price, 49);
        sViewsWithIds.put(R.id.tv_price_name, 50);
        sViewsWithIds.put(R.id.tv_price_cont, 51);
        sViewsWithIds.put(R.id.tv_price_min, 52);
        sViewsWithIds.put(R.id.img_price_go, 53);
        sViewsWithIds.put(R.id.rl_beauty_setting, 54);
        sViewsWithIds.put(R.id.img_beauty_setting, 55);
        sViewsWithIds.put(R.id.tv_beauty_setting_name, 56);
        sViewsWithIds.put(R.id.img_beauty_setting_go, 57);
        sViewsWithIds.put(R.id.rl_order, 58);
        sViewsWithIds.put(R.id.img_order, 59);
        sViewsWithIds.put(R.id.tv_order_name, 60);
        sViewsWithIds.put(R.id.img_order_go, 61);
        sViewsWithIds.put(R.id.rl_lucky, 62);
        sViewsWithIds.put(R.id.img_lucky, 63);
        sViewsWithIds.put(R.id.tv_lucky_name, 64);
        sViewsWithIds.put(R.id.img_lucky_go, 65);
        sViewsWithIds.put(R.id.rl_signin, 66);
        sViewsWithIds.put(R.id.img_signin, 67);
        sViewsWithIds.put(R.id.tv_signin_name, 68);
        sViewsWithIds.put(R.id.img_signin_go, 69);
        sViewsWithIds.put(R.id.rl_notify, 70);
        sViewsWithIds.put(R.id.img_notify, 71);
        sViewsWithIds.put(R.id.tv_notify_name, 72);
        sViewsWithIds.put(R.id.img_dot, 73);
        sViewsWithIds.put(R.id.img_notify_go, 74);
        sViewsWithIds.put(R.id.rl_add_email, 75);
        sViewsWithIds.put(R.id.img_add_email, 76);
        sViewsWithIds.put(R.id.tv_notify_add_email, 77);
        sViewsWithIds.put(R.id.tv_reward, 78);
        sViewsWithIds.put(R.id.img_notify_add_email, 79);
        sViewsWithIds.put(R.id.rl_setting, 80);
        sViewsWithIds.put(R.id.img_setting, 81);
        sViewsWithIds.put(R.id.tv_setting_name, 82);
        sViewsWithIds.put(R.id.img_setting_go, 83);
        // tv_help takes the last slot, 84, which is why the array below has 85 entries; a new id
        // would take 85 and need the count raised.
        sViewsWithIds.put(R.id.tv_help, 84);
    }
    // views
    private final ConstraintLayout mboundView0;

    public UserCenterBinding(DataBindingComponent bindingComponent, View root) {
        // 85 covers root slot 0 plus slots 1 to 84. mapBindings fills each slot with the view
        // carrying that id, so a slot whose id is absent from the layout stays null and its
        // argument below is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 85, sIncludes, sViewsWithIds));
    }
    private UserCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered alphabetically by id, not by slot: bindings[2] (cons_title) comes
        // first and bindings[21] (viewpager_banner) last. Each slot from 1 to 84 is used exactly
        // once, so editing the map means finding and moving the matching cast here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[42]
            , (com.prisatec.android.widget.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[80]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.prisatec.android.widget.ReboundScrollView) bindings[1]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[28]
            , (com.prisatec.android.widget.NoScrollViewPager) bindings[21]
            );
        // Slot 0, the root, is kept here rather than passed up; its tag is cleared and the binding
        // is attached to root before invalidateAll requests the first bind.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here; setting it makes hasPendingBindings true until
                // executeBindings runs, and it replaces the all-bits-set starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one synchronized block means an invalidateAll that
        // lands after this block sets the flag again and requests another bind instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
