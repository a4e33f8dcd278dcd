package com.prisatec.android.widget.cardstackview;

import android.view.View;

/**
 * What a card stack reports while its top card is dragged and swiped.
 */
public interface CardStackListener {
    void onCardDragging(SwipeDirection direction, float ratio);

    void onCardSwiped(SwipeDirection direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
