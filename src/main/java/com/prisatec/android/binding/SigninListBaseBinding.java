/*
 * Stores the views of a sign-in list screen as public final fields, among them a
 * SwipeRefreshLayout, a RecyclerView, a multi-state view and a notification check box, each filled
 * once by a subclass.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisatec.android.base.recyclerview.view.MultiStateView;

public abstract class SigninListBaseBinding extends ViewDataBinding {
    public final MultiStateView multiView;
    public final AppCompatCheckBox notificationSigninSwitch;
    public final RecyclerView recycleView;
    public final SwipeRefreshLayout refresh;
    public final LinearLayout signinSwitchLl;
    public final TextView tvContent;
    /**
     * Parameters follow the alphabetical order of their names, which here matches the field order.
     * The fields are final, so these references stay fixed for the binding's lifetime.
     */
    protected SigninListBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , MultiStateView multiView
        , AppCompatCheckBox notificationSigninSwitch
        , RecyclerView recycleView
        , SwipeRefreshLayout refresh
        , LinearLayout signinSwitchLl
        , TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.multiView = multiView;
        this.notificationSigninSwitch = notificationSigninSwitch;
        this.recycleView = recycleView;
        this.refresh = refresh;
        this.signinSwitchLl = signinSwitchLl;
        this.tvContent = tvContent;
    }

}
