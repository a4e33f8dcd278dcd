/*
 * Binds the coin balance layout, whose root is a LinearLayout and which holds seven id-tagged
 * views including a PieChart. mapBindings finds the views once and the constructor hands them to
 * CoinBalanceBaseBinding. With no layout variables, the dirty flag only records whether a rebind
 * is pending: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.prisatec.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.PieChart;
import com.prisatec.android.R;

public class CoinBalanceBinding extends CoinBalanceBaseBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * take 1 to 7 and the size passed to mapBindings must be 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_balance_view, 1);
        sViewsWithIds.put(R.id.tv_coin, 2);
        sViewsWithIds.put(R.id.coin_record_btn, 3);
        sViewsWithIds.put(R.id.rl_total_item, 4);
        sViewsWithIds.put(R.id.line_item, 5);
        sViewsWithIds.put(R.id.rl_chart_view, 6);
        sViewsWithIds.put(R.id.mPieChart, 7);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then lowers it to 0x1, and any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public CoinBalanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CoinBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (LinearLayout) bindings[5]
            , (PieChart) bindings[7]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings used to find this view; setRootTag then links this
        // binding to the root view.
        this.rootLayout.setTag(null);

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
