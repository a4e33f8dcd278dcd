/*
 * Builds a SignInRewardBinding from an inflated FrameLayout root. mapBindings fills 16 slots from
 * the root and 15 id'd views, the private constructor casts them into the parent's parameters, and
 * invalidateAll marks the binding dirty. The id table lists views card by card, while the parent
 * orders them by kind, so slot numbers and argument order differ throughout.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class SignInRewardBindingImpl extends SignInRewardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run per card: flip view, dia image, dia text and for image take 3 to 6 for one, 7
        // to 10 for two and 11 to 14 for three. svg_free takes 1, the layout 2 and the close image
        // 15. That makes 15 ids plus root slot 0, the 16 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svg_free, 1);
        sViewsWithIds.put(R.id.signin_reward_layout, 2);
        sViewsWithIds.put(R.id.reward_flipView_one, 3);
        sViewsWithIds.put(R.id.signin_reward_dia_one_iv, 4);
        sViewsWithIds.put(R.id.signin_reward_dia_one_tv, 5);
        sViewsWithIds.put(R.id.signin_reward_one_for_iv, 6);
        sViewsWithIds.put(R.id.reward_flipView_two, 7);
        sViewsWithIds.put(R.id.signin_reward_dia_two_iv, 8);
        sViewsWithIds.put(R.id.signin_reward_dia_two_tv, 9);
        sViewsWithIds.put(R.id.signin_reward_two_for_iv, 10);
        sViewsWithIds.put(R.id.reward_flipView_three, 11);
        sViewsWithIds.put(R.id.signin_reward_dia_three_iv, 12);
        sViewsWithIds.put(R.id.signin_reward_dia_three_tv, 13);
        sViewsWithIds.put(R.id.signin_reward_three_for_iv, 14);
        sViewsWithIds.put(R.id.signin_reward_close_iv, 15);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout mRoot;

    public SignInRewardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SignInRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order. For example, reward_flipView_two is slot 7 but goes
        // third, after slot 11 for flipViewThree.
        super(bindingComponent, root, 0
            , (com.prisatec.android.widget.EasyFlipView) bindings[3]
            , (com.prisatec.android.widget.EasyFlipView) bindings[11]
            , (com.prisatec.android.widget.EasyFlipView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[1]
            );
        // The root must be a FrameLayout, or this cast throws ClassCastException after the parent
        // fields are already set.
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        long dirtyFlags = 0;
        // Shares the lock with invalidateAll, so no invalidation can slip between the read and the
        // clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
