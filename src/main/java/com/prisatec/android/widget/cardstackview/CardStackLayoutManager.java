/*
 * Lays out at most visibleCount items, starting at topPosition, as full-size stacked cards, and
 * scales and shifts each deeper card a step further. RecyclerView's scroll calls never move views.
 * They add to dragX and dragY, and moveTopCard turns those into the top card's offset and tilt.
 * When scrolling goes idle, the card is either swiped, which advances topPosition and lays the
 * stack out again, or reset.
 */
package com.prisatec.android.widget.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lays out a RecyclerView's items as a stack of cards: the top card at topPosition, a few more
 * under it, smaller and shifted. The top card follows a finger's drag and leaves the stack when
 * let go past the swipe threshold (or by swipe()); the next card then comes on top.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final Context context;
    private final CardStackListener listener;
    private int topPosition;
    /**
     * Last position reported to onCardAppeared. -1 makes the next layout report the top card
     * again, after the adapter or the position changes.
     */
    private int appearedPosition = -1;
    private SwipeDirectionEnum stackFrom = SwipeDirectionEnum.None;
    private int visibleCount = 3;
    private float translationInterval = 8f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20f;
    private List<SwipeDirection> directions = SwipeDirection.ALL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeMode swipeMode = SwipeMode.AutomaticAndManual;
    private SwipeSettings swipeSettings = new SwipeSettings.Builder().build();
    private float dragX;
    private float dragY;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each layout rebuilds the stack from scratch: every attached card goes to scrap, and only
        // the visible window is added back.
        detachAndScrapAttachedViews(recycler);
        int last = Math.min(topPosition + visibleCount, state.getItemCount());
        float shift = translationInterval * context.getResources().getDisplayMetrics().density;
        // Cards are added deepest first, so the top card is the last child, which getTopView
        // relies on.
        for (int position = last - 1; position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            // With scaleInterval 0.95, depth 2 scales to 0.9025. With an interval of 8 dp at
            // density 2, shift is 16 px, so depth 2 moves 32 px down for Bottom and 32 px up for
            // Top.
            int depth = position - topPosition;
            float scale = (float) Math.pow(scaleInterval, depth);
            card.setScaleX(scale);
            card.setScaleY(scale);
            // Clears any drag offset or tilt a recycled view may still carry. moveTopCard then
            // applies the current drag to the top card only.
            card.setTranslationX(0);
            card.setTranslationY(stackFrom == SwipeDirectionEnum.Bottom ? depth * shift
                    : stackFrom == SwipeDirectionEnum.Top ? -depth * shift : 0);
            card.setRotation(0);
        }
        moveTopCard();
        // Reports the top card once per position; appearedPosition keeps the relayouts that happen
        // during a drag from reporting it again.
        if (topPosition < state.getItemCount() && appearedPosition != topPosition && listener != null) {
            appearedPosition = topPosition;
            listener.onCardAppeared(getTopView(), topPosition);
        }
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        appearedPosition = -1;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        appearedPosition = -1;
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && swipeMode != SwipeMode.Automatic && getTopView() != null;
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && swipeMode != SwipeMode.Automatic && getTopView() != null;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scroll deltas run opposite to the finger, so subtracting makes dragX follow it.
        // Returning all of dx tells RecyclerView the whole scroll was consumed.
        dragX -= dx;
        onDrag();
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragY -= dy;
        onDrag();
        return dy;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Acts only when scrolling settles with a nonzero drag. This skips idle states that come
        // after a swipe or cancel has already reset the drag.
        if (state != RecyclerView.SCROLL_STATE_IDLE || (dragX == 0 && dragY == 0)) {
            return;
        }
        SwipeDirection direction = dragDirection();
        // On a 1000 px wide view with threshold 0.3, dragX -350 gives a ratio of 0.35 and
        // direction Left, so the card is swiped if Left is among the allowed directions.
        if (dragRatio() >= swipeThreshold && directions.contains(direction)) {
            swiped(direction);
        } else {
            // Below the threshold, or for a direction that is not allowed, the card snaps back at
            // once with no animation and the listener hears a cancel.
            dragX = 0;
            dragY = 0;
            moveTopCard();
            if (listener != null) {
                listener.onCardCanceled();
            }
        }
    }

    /** The swipe of swipeSettings, as if made by a finger. */
    void swipe() {
        if (swipeMode != SwipeMode.Manual && getTopView() != null) {
            swiped(swipeSettings.direction);
        }
    }

    private void swiped(SwipeDirection direction) {
        View top = getTopView();
        // Captures the view and position before advancing, so onCardDisappeared gets the card that
        // left. requestLayout then lays out the stack from the new topPosition.
        int position = topPosition;
        topPosition++;
        dragX = 0;
        dragY = 0;
        if (listener != null) {
            listener.onCardDisappeared(top, position);
            listener.onCardSwiped(direction);
        }
        requestLayout();
    }

    private void onDrag() {
        moveTopCard();
        if (listener != null) {
            listener.onCardDragging(dragDirection(), dragRatio());
        }
    }

    private void moveTopCard() {
        View top = getTopView();
        if (top != null) {
            top.setTranslationX(dragX);
            top.setTranslationY(dragY);
            // Tilt grows linearly with the horizontal drag: dragging half the width at maxDegree
            // 20 rotates the card 10 degrees. A zero width, as before layout, gives no tilt.
            top.setRotation(getWidth() == 0 ? 0 : maxDegree * dragX / getWidth());
        }
    }

    private SwipeDirection dragDirection() {
        // The larger axis wins and a tie goes horizontal, so a drag of 0,0 reads as Right.
        if (Math.abs(dragX) >= Math.abs(dragY)) {
            return dragX < 0 ? SwipeDirection.Left : SwipeDirection.Right;
        }
        return dragY < 0 ? SwipeDirection.Top : SwipeDirection.Bottom;
    }

    private float dragRatio() {
        float x = getWidth() == 0 ? 0 : Math.abs(dragX) / getWidth();
        float y = getHeight() == 0 ? 0 : Math.abs(dragY) / getHeight();
        // The fraction of the view crossed on the larger axis, capped at 1. A zero size counts as
        // no movement on that axis.
        return Math.min(1f, Math.max(x, y));
    }

    /** The top card is the last one laid out. */
    private View getTopView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public int getTopPosition() {
        return topPosition;
    }

    public void setTopPosition(int topPosition) {
        this.topPosition = topPosition;
        appearedPosition = -1;
        requestLayout();
    }

    public void setStackFrom(SwipeDirectionEnum stackFrom) {
        this.stackFrom = stackFrom;
    }

    /**
     * The setters from here on only store their value, which is read at the next layout, drag or
     * end of scroll. None of them requests a layout.
     */
    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<SwipeDirection> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeMode(SwipeMode swipeMode) {
        this.swipeMode = swipeMode;
    }

    /** The stack moves cards at once, with no animation to interpolate. */
    public void setInterpolator(Interpolator interpolator) {
    }

    public void setSwipeSettings(SwipeSettings swipeSettings) {
        this.swipeSettings = swipeSettings;
    }
}
