/*
 * Binds AnchorUser invites into AnchorInviteItemBinding rows for the invite dialog: name,
 * description, online background, cover image, bordered avatar and an action icon chosen by the
 * user's status. The base class's a overrides route holder creation and binding to createHolder
 * and bindHolder, which hand each row to AnchorViewHolder.bindAnchor. Each bind starts a repeating
 * pulse on that row's pulseView and stores it in the single pulseAnimator field, which cancelPulse
 * stops when the dialog is dismissed.
 */
package com.prisatec.android.ui.anchor.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prisatec.android.R;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.AnchorInviteItemBinding;
import com.prisatec.android.ui.anchor.model.AnchorUser;
import com.prisatec.android.util.ResourceUtils;
import com.prisatec.android.util.transform.ImageBorderTransformation;

public class AnchorAdapter extends com.d.a.a.a.b_2<AnchorUser, com.d.a.a.a.c_2> {
    private ObjectAnimator pulseAnimator;

    /**
     * Indexed directly by AnchorUser status: 0 and 1 both use anchor_dialog_hi, 2 uses
     * anchor_dialog_chat and 3 uses anchor_dialog_vedio.
     */
    private int iconRes[] = new int[]{
            R.drawable.anchor_dialog_hi, R.drawable.anchor_dialog_hi, R.drawable.anchor_dialog_chat, R.drawable.anchor_dialog_vedio
    };

    @Override
    protected com.d.a.a.a.c_2 a(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void a(com.d.a.a.a.c_2 helper, AnchorUser item) {
        // The cast holds because each holder is built by createHolder as an AnchorViewHolder.
        bindHolder((AnchorViewHolder) helper, item);
    }

    public AnchorAdapter() {
        super(null);
    }


    protected AnchorViewHolder createHolder(ViewGroup parent, int viewType) {
        return new AnchorViewHolder(AnchorInviteItemBinding.inflate(LayoutInflater.from(
                parent.getContext()), parent, false));
    }


    protected void bindHolder(AnchorViewHolder holder, AnchorUser item) {
        holder.bindAnchor(item);
    }


    class AnchorViewHolder extends BaseViewHolder<AnchorInviteItemBinding, AnchorUser> {

        @Override
        public void bind(AnchorUser model) {
            bindAnchor(model);
        }

        public AnchorViewHolder(AnchorInviteItemBinding b) {
            super(b);
        }

        public void bindAnchor(AnchorUser model) {
            super.bind(model);
            binding.nameText.setText(model.getNickname());
            binding.descriptionText.setText(model.getDescription());
            // Only onlineState 1 gets line_state_bg; every other value falls back to
            // unline_state_bg.
            if (model.getOnlineState() == 1) {
                ResourceUtils.setBackground(binding.nameText, R.drawable.line_state_bg);
            } else {
                ResourceUtils.setBackground(binding.nameText, R.drawable.unline_state_bg);
            }
            Glide.with(binding.coverImage).load(model.getCoverUrl())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .into(binding.coverImage);
            bindItem(binding, model);
            // getStatus must be between 0 and 3, because any other value indexes past iconRes and
            // throws ArrayIndexOutOfBoundsException.
            binding.actionIcon.setImageResource(iconRes[model.getStatus()]);
            c(binding.actionIcon.getId());
            // Each bind starts a new animator and replaces the field; it cancels any earlier pulse on
            // the same view. cancelPulse reaches only the one from the latest bind.
            startPulse(binding);
        }
    }

    private void startPulse(AnchorInviteItemBinding b) {
        // In each 1000 ms cycle pulseView grows from 1.0 to 1.3 scale while alpha fades from 0.5
        // to 0, then RESTART jumps back to the start values, with no end.
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.3f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0.5f, 0.0f);
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(b.pulseView, scaleXHolder, scaleYHolder, alphaHolder).setDuration(1000);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ObjectAnimator.RESTART);
        pulseAnimator.setAutoCancel(true);
        pulseAnimator.setDuration(1000);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.start();
    }

    private void bindItem(AnchorInviteItemBinding b, AnchorUser model) {
        // Visibility is reset on every bind because holders are recycled and may carry state from
        // an earlier row.
        b.badgeView.setVisibility(View.GONE);
        b.avatarImage.setVisibility(View.VISIBLE);
        b.maskView.setVisibility(View.GONE);
        Glide.with(b.avatarImage).load(model.getAvatarUrl())
                .apply(new RequestOptions().transform(new ImageBorderTransformation())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.pla_home1))
                .into(b.avatarImage);
    }

    public void cancelPulse() {
        // Null until the first row is bound, which happens when the dialog closes before any row
        // was shown.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }
}
