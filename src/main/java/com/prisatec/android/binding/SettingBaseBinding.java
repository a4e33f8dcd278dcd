/*
 * Abstract holder for 36 views that a concrete subclass finds in its layout: ten
 * ConstraintLayouts, nine ImageViews, twelve TextViews and five plain Views. Each is exposed as a
 * public final field so callers attach text, images or listeners directly. The constructor only
 * passes the root and observed-field count to ViewDataBinding and stores each argument. There are
 * no included bindings, variables or other logic.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingBaseBinding extends ViewDataBinding {
    /**
     * clTop and the eight cost-prefixed fields are ConstraintLayouts, as is messageNotify further
     * down.
     */
    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ConstraintLayout costFeedback;

    @NonNull
    public final ConstraintLayout costKefu;

    @NonNull
    public final ConstraintLayout costLanguage;

    @NonNull
    public final ConstraintLayout costLog;

    @NonNull
    public final ConstraintLayout costNotice;

    @NonNull
    public final ConstraintLayout costPrivacyPolicy;

    /**
     * costQucilkReply is spelled as it stands, and callers refer to it by this exact name.
     */
    @NonNull
    public final ConstraintLayout costQucilkReply;

    @NonNull
    public final ConstraintLayout costService;

    /**
     * The nine ImageView fields run from imgBack to imgService in declaration order.
     */
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgFeedback;

    @NonNull
    public final ImageView imgKefu;

    @NonNull
    public final ImageView imgLanguage;

    @NonNull
    public final ImageView imgLog;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ImageView imgMessage;

    @NonNull
    public final ImageView imgPrivacyPolicy;

    @NonNull
    public final ImageView imgService;

    @NonNull
    public final ConstraintLayout messageNotify;

    /**
     * Twelve TextViews follow, from tvLanguage to tvVersion.
     */
    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvLogOutBtn;

    @NonNull
    public final TextView tvTextFeedback;

    @NonNull
    public final TextView tvTextKefu;

    @NonNull
    public final TextView tvTextLanguage;

    @NonNull
    public final TextView tvTextLog;

    @NonNull
    public final TextView tvTextMessage;

    @NonNull
    public final TextView tvTextNotice;

    @NonNull
    public final TextView tvTextPrivacyPolicy;

    @NonNull
    public final TextView tvTextService;

    /**
     * tvUserId and tvVersion are TextViews like the tvText fields; nothing here sets their text.
     */
    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvVersion;

    /**
     * viewFeedback through viewService are typed as plain View, so only View methods such as
     * setVisibility apply without a cast.
     */
    @NonNull
    public final View viewFeedback;

    @NonNull
    public final View viewLog;

    @NonNull
    public final View viewNotice;

    @NonNull
    public final View viewPrivacyPolicy;

    @NonNull
    public final View viewService;

    /**
     * All 36 parameters are positional, and long runs share a type, such as nine ConstraintLayouts
     * followed by nine ImageViews. A subclass that swaps two of the same type still compiles but
     * binds the wrong views.
     */
    protected SettingBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTop
        , ConstraintLayout costFeedback
        , ConstraintLayout costKefu
        , ConstraintLayout costLanguage
        , ConstraintLayout costLog
        , ConstraintLayout costNotice
        , ConstraintLayout costPrivacyPolicy
        , ConstraintLayout costQucilkReply
        , ConstraintLayout costService
        , ImageView imgBack
        , ImageView imgFeedback
        , ImageView imgKefu
        , ImageView imgLanguage
        , ImageView imgLog
        , ImageView imgLogo
        , ImageView imgMessage
        , ImageView imgPrivacyPolicy
        , ImageView imgService
        , ConstraintLayout messageNotify
        , TextView tvLanguage
        , TextView tvLogOutBtn
        , TextView tvTextFeedback
        , TextView tvTextKefu
        , TextView tvTextLanguage
        , TextView tvTextLog
        , TextView tvTextMessage
        , TextView tvTextNotice
        , TextView tvTextPrivacyPolicy
        , TextView tvTextService
        , TextView tvUserId
        , TextView tvVersion
        , View viewFeedback
        , View viewLog
        , View viewNotice
        , View viewPrivacyPolicy
        , View viewService
        ) {
        // @NonNull on the fields is not checked at runtime; it holds only if the subclass passes
        // every view found in the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.costFeedback = costFeedback;
        this.costKefu = costKefu;
        this.costLanguage = costLanguage;
        this.costLog = costLog;
        this.costNotice = costNotice;
        this.costPrivacyPolicy = costPrivacyPolicy;
        this.costQucilkReply = costQucilkReply;
        this.costService = costService;
        this.imgBack = imgBack;
        this.imgFeedback = imgFeedback;
        this.imgKefu = imgKefu;
        this.imgLanguage = imgLanguage;
        this.imgLog = imgLog;
        this.imgLogo = imgLogo;
        this.imgMessage = imgMessage;
        this.imgPrivacyPolicy = imgPrivacyPolicy;
        this.imgService = imgService;
        this.messageNotify = messageNotify;
        this.tvLanguage = tvLanguage;
        this.tvLogOutBtn = tvLogOutBtn;
        this.tvTextFeedback = tvTextFeedback;
        this.tvTextKefu = tvTextKefu;
        this.tvTextLanguage = tvTextLanguage;
        this.tvTextLog = tvTextLog;
        this.tvTextMessage = tvTextMessage;
        this.tvTextNotice = tvTextNotice;
        this.tvTextPrivacyPolicy = tvTextPrivacyPolicy;
        this.tvTextService = tvTextService;
        this.tvUserId = tvUserId;
        this.tvVersion = tvVersion;
        this.viewFeedback = viewFeedback;
        this.viewLog = viewLog;
        this.viewNotice = viewNotice;
        this.viewPrivacyPolicy = viewPrivacyPolicy;
        this.viewService = viewService;
    }
}
