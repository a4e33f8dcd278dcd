/*
 * Binds a layout with a LinearLayout root and eight views by id, exposing them as public fields.
 * It extends ViewDataBinding directly and binds no variables, so after construction the single
 * pending pass only clears the dirty flag.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prisatec.android.R;

public class ActivityAudioCallBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 go to the eight ids in this order; the constructor reads the same slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_accept, 1);
        sViewsWithIds.put(R.id.btn_decline, 2);
        sViewsWithIds.put(R.id.btn_hang_up, 3);
        sViewsWithIds.put(R.id.btn_mute, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_call_time, 6);
        sViewsWithIds.put(R.id.tv_nickname, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
    }

    @NonNull
    public final TextView btnAccept;
    @NonNull
    public final TextView btnDecline;
    @NonNull
    public final TextView btnHangUp;
    @NonNull
    public final TextView btnMute;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvCallTime;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 marks every bit dirty until invalidateAll in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityAudioCallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, the ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAudioCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: there are no observable variables to watch.
        super(bindingComponent, root, 0);
        // Each field is cast from its slot, so the view with that id must be a TextView or
        // subclass, or construction throws ClassCastException.
        this.btnAccept = (TextView) bindings[1];
        this.btnDecline = (TextView) bindings[2];
        this.btnHangUp = (TextView) bindings[3];
        this.btnMute = (TextView) bindings[4];
        this.ivAvatar = (ImageView) bindings[5];
        this.tvCallTime = (TextView) bindings[6];
        this.tvNickname = (TextView) bindings[7];
        this.tvStatus = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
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
            // Any non-zero flag means a pass is pending; this holds from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
