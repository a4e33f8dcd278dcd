// Stand-in for the contrarywind WheelView library (not served): a wheel of items with one
// current item. It draws the current item's text and keeps the style settings it is given; a
// renderer of the rolling wheel is not rebuilt. setCurrentItem reports the new item to the
// listener, as a stopped roll does.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.c.b_2;

public class WheelView extends View {

    /** How the divider lines are drawn, under the name the code calls. */
    public enum b_2 { FILL, WRAP, CIRCLE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> adapter;
    private com.contrarywind.c.b_2 listener;
    private int currentItem;
    private String label = "";

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(40f);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        if (listener != null) {
            listener.a(currentItem);
        }
        invalidate();
    }

    public void setOnItemSelectedListener(com.contrarywind.c.b_2 listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextColorCenter(int color) {
        paint.setColor(color);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setIsOptions(boolean options) {
    }

    public void setCyclic(boolean cyclic) {
    }

    public void setTextXOffset(int offset) {
    }

    public void setDividerColor(int color) {
    }

    public void setDividerType(b_2 type) {
    }

    public void setTextColorOut(int color) {
    }

    public void a(boolean centerLabelOnly) {
    }

    public void setLineSpacingMultiplier(float multiplier) {
    }

    public void setItemsVisibleCount(int count) {
    }

    public void setAlphaGradient(boolean gradient) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter != null && adapter.getItemsCount() > 0) {
            canvas.drawText(adapter.getItem(currentItem) + label, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
