/*
 * Stores the views of a sign-in detail screen as public final fields, among them a list, a check
 * box and a multi-state container, each set once by a subclass constructor.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisatec.android.base.recyclerview.view.MultiStateView;

public abstract class SigninDetailBaseBinding extends ViewDataBinding {
    public final ImageView imgBg;
    public final MultiStateView multiView;
    public final AppCompatCheckBox notificationSigninSwitch;
    public final RecyclerView recycleView;
    public final TextView signinTipsNumberTv;
    public final LinearLayout signinSwitchLl;
    public final TextView tvDays;
    public final TextView signinBtn;
    /**
     * Parameters run in alphabetical order of name, so signinBtn comes fifth here though its field
     * is declared last. Assignment is by name, so the mismatch is harmless, but callers must
     * follow the parameter order. signinBtn, signinTipsNumberTv and tvDays are all TextView, so a
     * swap among them would still compile.
     */
    protected SigninDetailBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgBg
        , MultiStateView multiView
        , AppCompatCheckBox notificationSigninSwitch
        , RecyclerView recycleView
        , TextView signinBtn
        , LinearLayout signinSwitchLl
        , TextView signinTipsNumberTv
        , TextView tvDays
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBg = imgBg;
        this.multiView = multiView;
        this.notificationSigninSwitch = notificationSigninSwitch;
        this.recycleView = recycleView;
        this.signinTipsNumberTv = signinTipsNumberTv;
        this.signinSwitchLl = signinSwitchLl;
        this.tvDays = tvDays;
        this.signinBtn = signinBtn;
    }

}
