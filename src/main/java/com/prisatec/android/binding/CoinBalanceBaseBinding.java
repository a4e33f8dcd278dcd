/*
 * Abstract holder for seven views of a coin balance screen: a button, two LinearLayouts, two
 * RelativeLayouts, a TextView and a PieChart from the MPAndroidChart library. A concrete subclass
 * finds these views and passes them in. This constructor only forwards the component, root and
 * local field count to ViewDataBinding and then keeps each view in a public final field.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

public abstract class CoinBalanceBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button coinRecordBtn;

    @NonNull
    public final LinearLayout lineItem;

    @NonNull
    public final PieChart mPieChart;

    @NonNull
    public final LinearLayout rlBalanceView;

    @NonNull
    public final RelativeLayout rlChartView;

    @NonNull
    public final RelativeLayout rlTotalItem;

    @NonNull
    public final TextView tvCoin;

    /**
     * Views are stored in parameter order, so a subclass must pass them in exactly this order.
     * Swapping two arguments of the same type, such as lineItem and rlBalanceView, still compiles
     * but wires the wrong view to each field.
     */
    protected CoinBalanceBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button coinRecordBtn
        , LinearLayout lineItem
        , PieChart mPieChart
        , LinearLayout rlBalanceView
        , RelativeLayout rlChartView
        , RelativeLayout rlTotalItem
        , TextView tvCoin
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinRecordBtn = coinRecordBtn;
        this.lineItem = lineItem;
        this.mPieChart = mPieChart;
        this.rlBalanceView = rlBalanceView;
        this.rlChartView = rlChartView;
        this.rlTotalItem = rlTotalItem;
        this.tvCoin = tvCoin;
    }
}
