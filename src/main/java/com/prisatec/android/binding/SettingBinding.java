/*
 * Binds a settings screen whose root is a ConstraintLayout. The root holds a top bar and a series
 * of ConstraintLayout groups (notice, message_notify, language, kefu, feedback, log, privacy
 * policy, service, qucilk reply), plus a log-out text, a logo and a version text. mapBindings
 * scans the inflated tree once against the 36 ids in sViewsWithIds and returns a 37-slot array.
 * The private constructor casts every slot and passes them to SettingBaseBinding by position.
 * mDirtyFlags, guarded by the instance lock, marks whether a rebind is pending and is cleared when
 * executeBindings runs.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public class SettingBinding extends SettingBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.cost_notice, 3);
        sViewsWithIds.put(R.id.tv_text_notice, 4);
        sViewsWithIds.put(R.id.tv_userId, 5);
        sViewsWithIds.put(R.id.view_notice, 6);
        sViewsWithIds.put(R.id.message_notify, 7);
        sViewsWithIds.put(R.id.tv_text_message, 8);
        sViewsWithIds.put(R.id.img_message, 9);
        sViewsWithIds.put(R.id.cost_language, 10);
        sViewsWithIds.put(R.id.tv_text_language, 11);
        sViewsWithIds.put(R.id.tv_language, 12);
        sViewsWithIds.put(R.id.img_language, 13);
        sViewsWithIds.put(R.id.cost_kefu, 14);
        sViewsWithIds.put(R.id.tv_text_kefu, 15);
        sViewsWithIds.put(R.id.img_kefu, 16);
        sViewsWithIds.put(R.id.cost_feedback, 17);
        sViewsWithIds.put(R.id.tv_text_feedback, 18);
        sViewsWithIds.put(R.id.img_feedback, 19);
        sViewsWithIds.put(R.id.view_feedback, 20);
        sViewsWithIds.put(R.id.cost_log, 21);
        sViewsWithIds.put(R.id.tv_text_log, 22);
        sViewsWithIds.put(R.id.img_log, 23);
        sViewsWithIds.put(R.id.view_log, 24);
        sViewsWithIds.put(R.id.cost_privacy_policy, 25);
        sViewsWithIds.put(R.id.tv_text_privacy_policy, 26);
        sViewsWithIds.put(R.id.img_privacy_policy, 27);
        sViewsWithIds.put(R.id.view_privacy_policy, 28);
        sViewsWithIds.put(R.id.cost_service, 29);
        sViewsWithIds.put(R.id.tv_text_service, 30);
        sViewsWithIds.put(R.id.img_service, 31);
        sViewsWithIds.put(R.id.view_service, 32);
        sViewsWithIds.put(R.id.cost_qucilk_reply, 33);
        sViewsWithIds.put(R.id.tv_log_out_btn, 34);
        sViewsWithIds.put(R.id.img_logo, 35);
        // Slot numbers run from 1 to 36 in this list. Slot 0 is left for the root, which is why
        // the public constructor requests 37 slots.
        sViewsWithIds.put(R.id.tv_version, 36);
    }
    // views
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array sized by this count. An index in sViewsWithIds of 37 or
        // more would not fit in it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by type, so slot numbers jump around. The order is nine
        // ConstraintLayouts, nine ImageViews, the message_notify ConstraintLayout, twelve
        // TextViews and five plain Views; tv_version at slot 36, for example, is the last
        // TextView. Many arguments share a type, so a swapped index compiles and silently binds
        // the wrong view. A cast throws ClassCastException if the view under an id has another
        // type.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[25]
            , (ConstraintLayout) bindings[33]
            , (ConstraintLayout) bindings[29]
            , (ImageView) bindings[2]
            , (ImageView) bindings[19]
            , (ImageView) bindings[16]
            , (ImageView) bindings[13]
            , (ImageView) bindings[23]
            , (ImageView) bindings[35]
            , (ImageView) bindings[9]
            , (ImageView) bindings[27]
            , (ImageView) bindings[31]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[34]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[22]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[26]
            , (TextView) bindings[30]
            , (TextView) bindings[5]
            , (TextView) bindings[36]
            , (View) bindings[20]
            , (View) bindings[24]
            , (View) bindings[6]
            , (View) bindings[28]
            , (View) bindings[32]
            );
        mRoot = (ConstraintLayout) bindings[0];
        // Drops the layout tag that let mapBindings find the root. setRootTag then attaches this
        // binding to the root view, so it can be fetched from that view later.
        mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The constructor also calls this, so a fresh binding always starts with one rebind
            // queued through requestRebind.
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
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting the flags in one synchronized block keeps them consistent with
            // invalidateAll. A bit set after this block stays set for the next pass.
            mDirtyFlags = 0;
        }
    }
}
