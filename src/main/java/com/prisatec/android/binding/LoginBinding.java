/*
 * Declares final references to five TextViews and a SurfaceView for a generated subclass to fill
 * through the constructor. Callers then read the fields directly.
 */
package com.prisatec.android.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnFacebook;

    @NonNull
    public final TextView btnGoogle;

    @NonNull
    public final TextView btnMoreOptions;

    @NonNull
    public final TextView btnQuickLogin;

    @NonNull
    public final SurfaceView surfaceView;

    @NonNull
    public final TextView tvAgreement;

    /**
     * Parameters map to fields one to one by position. Five of the six share the TextView type, so
     * their order in a subclass call decides which view each field gets.
     */
    protected LoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView btnFacebook
        , TextView btnGoogle
        , TextView btnMoreOptions
        , TextView btnQuickLogin
        , SurfaceView surfaceView
        , TextView tvAgreement
        ) {
        // Runs before any field is assigned, so the view fields are still null while the
        // superclass constructor executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFacebook = btnFacebook;
        this.btnGoogle = btnGoogle;
        this.btnMoreOptions = btnMoreOptions;
        this.btnQuickLogin = btnQuickLogin;
        this.surfaceView = surfaceView;
        this.tvAgreement = tvAgreement;
    }
}
