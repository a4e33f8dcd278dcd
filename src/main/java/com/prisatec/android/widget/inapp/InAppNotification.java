/*
 * Builds a banner notification and shows it at the top of the current Activity's window. show()
 * first checks that the weakly held context is still a live Activity. It then asks
 * WindowNotifier.canShow whether this priority may replace the banner already on that window. If
 * so, createView inflates and fills the layout, the card slides in once it has been measured, and
 * a new WindowNotifier adds the view and removes it after duration. A tap runs the click listener
 * and then dismisses through that notifier. setDuration only takes effect if it is called before
 * show().
 */
package com.prisatec.android.widget.inapp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.util.DeviceUtils;
import com.prisatec.android.util.lifecycle.ActivityTracker;

import java.lang.ref.WeakReference;

/**
 * 内部广播展示类
 */
public class InAppNotification {

    /**
     * Weak, so a pending notification does not keep the Activity alive; show() returns null once
     * it is cleared.
     */
    protected WeakReference<Context> contextRef;
    /**
     * When true, tv_single_content gets title and tv_single_title gets text; when false, only
     * tv_multi_content is shown, holding text.
     */
    private boolean single;
    private String text;
    private String title;
    private String imageUrl;
    /**
     * Applied only when greater than 0; the icon URL constructor leaves it 0, so the left icon
     * keeps its layout default.
     */
    private int iconRes;


    /**
     * Milliseconds before the automatic dismissal, read once when show() builds the
     * WindowNotifier.
     */
    protected long duration = 5000;

    /**
     * Compared in WindowNotifier.canShow against the priority of the banner already on the same
     * window.
     */
    protected Priority priority = Priority.NORMAL;

    private boolean shown;

    private ClickListener clickListener;
    private DismissListener dismissListener;


    /**
     * Null until show() succeeds; handleClick dismisses through it.
     */
    protected WindowNotifier notifier;

    public InAppNotification(Context context, boolean single, String text, @DrawableRes int iconRes) {
        this.contextRef = new WeakReference<>(context);
        this.single = single;
        this.text = text;
        this.title = "";
        this.iconRes = iconRes;
    }


    /**
     * Uses whatever Activity ActivityTracker reports as current; if that is null, show() returns
     * null because null fails the instanceof check.
     */
    public InAppNotification(boolean single, String text, String title, @DrawableRes int iconRes) {
        this.contextRef = new WeakReference<>(ActivityTracker.getInstance().getCurrentActivity());
        this.single = single;
        this.text = text;
        this.title = title;
        this.iconRes = iconRes;

    }

    /**
     * The URL is loaded with Glide into the head image; iconRes stays 0, so no left icon is set.
     */
    public InAppNotification(boolean single, String text, String title, String iconUrl) {
        this.contextRef = new WeakReference<>(ActivityTracker.getInstance().getCurrentActivity());
        this.single = single;
        this.text = text;
        this.title = title;
        this.imageUrl = iconUrl;

    }

    public InAppNotification(boolean single, String text, @DrawableRes int iconRes) {
        this(single, text, "", iconRes);
    }


    /**
     * Returns the added view, or null when the context is gone, is not an Activity, is destroyed
     * or finishing, or is outranked by the banner already shown.
     */
    public View show() {
        Context context = this.contextRef.get();

        if (!(context instanceof Activity)) {
            return null;
        }
        Activity activity = (Activity) context;
        if (activity.isDestroyed() || activity.isFinishing()) {
            return null;
        }

        if (WindowNotifier.canShow(this.contextRef.get(), this.priority)) {
            FloatNotificationView view = null;
            this.shown = true;

            view = createView();
            // Top padding equal to the status bar height keeps the card below the status bar,
            // because the window sits at the top with a translucent status flag.
            view.setPadding(0, DeviceUtils.getStatusBarHeight(contextRef.get()), 0, 0);

            View finalView = view.findViewById(R.id.root_content);
            // Posted so that the card has been laid out and getHeight() is real when animateIn
            // reads it.
            finalView.post(() -> animateIn(finalView));

            // show() returns the notifier itself, so this field holds the live instance that
            // handleClick later dismisses.
            notifier = new WindowNotifier(duration, dismissListener).show(this.contextRef.get(), view, this.priority);
            return view;
        }
        return null;
    }

    /**
     * setY(-height) moves the card's top edge to y = -height, fully above its parent; a 180 px
     * card starts at y = -180 and slides down over 600 ms to translation 0, its laid-out place,
     * overshooting slightly on the way.
     */
    private static void animateIn(View card) {
        card.setY(-card.getHeight());
        card.animate()
                .setInterpolator(new AnticipateOvershootInterpolator())
                .translationY(0)
                .setDuration(600);
    }


    /**
     * Inflates toast_common, fills text and images from the fields, fixes the card size and routes
     * taps to handleClick.
     */
    protected FloatNotificationView createView() {
        FloatNotificationView view =
                (FloatNotificationView)
                        ((LayoutInflater) contextRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                .inflate(R.layout.toast_common, null);

        CardView card = view.findViewById(R.id.card_view);
        ConstraintLayout clParent = view.findViewById(R.id.cl_parent);

        TextView tvContent = view.findViewById(R.id.tv_single_content);
        TextView tvTitle =  view.findViewById(R.id.tv_single_title);
        TextView tvLeftContent = view.findViewById(R.id.tv_multi_content);

        ImageView imgLeft = view.findViewById(R.id.img_icon);
        ImageView imgUserHead = view.findViewById(R.id.img_head);

        ImageView imgRight = view.findViewById(R.id.img_go);

        if (single){
            tvContent.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            tvContent.setText(title);
            tvTitle.setText(text);
        }else {
            tvLeftContent.setVisibility(View.VISIBLE);
            tvLeftContent.setText(text);
        }


        // A resource id of 0 means none was given, so the layout's own image is kept.
        if (iconRes > 0){
            imgLeft.setImageResource(iconRes);
        }

        // The head image is made visible only for a non-empty URL; the placeholder shows while
        // Glide loads.
        if (!TextUtils.isEmpty(imageUrl)){
            imgUserHead.setVisibility(View.VISIBLE);
            Glide.with(imgUserHead)
                    .load(imageUrl)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.pla_hp))
                    .into(imgUserHead);
        }


        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) card.getLayoutParams();
        // Card width is the screen width less dpToPx(20); for example, a 1080 px screen with
        // dpToPx(20) = 60 gives a 1020 px card, with a fixed height of dpToPx(60).
        int wScreen = DeviceUtils.getScreenWidth(SocialApplication.getAppContext()) - DeviceUtils.dpToPx(20);
        int hScreen = DeviceUtils.dpToPx(60);

        layoutParams.width = wScreen;
        layoutParams.height = hScreen;

        card.setLayoutParams(layoutParams);

        view.setOnNotificationClickListener(() -> handleClick());

        return view;
    }


    /**
     * The listener runs first, while the banner is still attached; dismiss() then removes it and
     * fires the dismiss listener.
     */
    private void handleClick() {
        if (clickListener != null) {
            clickListener.onNotificationClick();
        }
        notifier.dismiss();
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public void setDuration(long durationMillis) {
        this.duration = durationMillis;
    }

}
