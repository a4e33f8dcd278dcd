/* Stand-in for the MoPub native-ads SDK (com.mopub.nativeads, not served): no ad network is reached, so no ad ever fills. */
package com.mopub.nativeads;

public class PangleAdViewBinder {

    public static class Builder {
        public Builder(int layoutId) {
        }

        public Builder callToActionId(int id) {
            return this;
        }

        public Builder decriptionTextId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder mediaViewIdId(int id) {
            return this;
        }

        public PangleAdViewBinder build() {
            return new PangleAdViewBinder();
        }
    }
}
