/*
 * An abstract binding holding six views: three images, a FrameLayout container and two texts. They
 * are assigned once in the protected constructor by a subclass. The static inflate overloads load
 * adapter_item_signin through DataBindingUtil, and the three-argument one supplies the default
 * DataBindingComponent and then calls the four-argument one.
 */
package com.prisatec.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisatec.android.R;

public abstract class ItemCheckInBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkedIv;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView dayTv;

    @NonNull
    public final ImageView giftIv;

    @NonNull
    public final ImageView rewardIconIv;

    @NonNull
    public final TextView rewardTv;

    protected ItemCheckInBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView checkedIv
        , FrameLayout container
        , TextView dayTv
        , ImageView giftIv
        , ImageView rewardIconIv
        , TextView rewardTv
        ) {
        // Local field count comes from the subclass. The superclass uses it to size its tracking
        // of observable fields, and the fields below are assigned only after that call.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedIv = checkedIv;
        this.container = container;
        this.dayTv = dayTv;
        this.giftIv = giftIv;
        this.rewardIconIv = rewardIconIv;
        this.rewardTv = rewardTv;
    }
    @NonNull
    public static ItemCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent so both overloads share one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates adapter_item_signin. The result is typed as this class, so the binding created
        // for that layout must be a subclass.
        return DataBindingUtil.<ItemCheckInBinding>inflate(inflater, R.layout.adapter_item_signin, root, attachToRoot, component);
    }
}
