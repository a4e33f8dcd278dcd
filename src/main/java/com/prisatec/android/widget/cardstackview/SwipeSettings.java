package com.prisatec.android.widget.cardstackview;

import android.view.animation.Interpolator;

/**
 * The swipe that CardStackView.swipe() makes. The stack moves its cards at once, so only the
 * direction counts; duration and interpolator are taken as given.
 */
public class SwipeSettings {
    final SwipeDirection direction;

    private SwipeSettings(SwipeDirection direction) {
        this.direction = direction;
    }

    public static class Builder {
        private SwipeDirection direction = SwipeDirection.Right;

        public Builder setDirection(SwipeDirection direction) {
            this.direction = direction;
            return this;
        }

        public Builder setDuration(int duration) {
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            return this;
        }

        public SwipeSettings build() {
            return new SwipeSettings(direction);
        }
    }
}
