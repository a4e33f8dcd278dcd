/* Stand-in for the MoPub native-ads SDK (com.mopub.nativeads, not served): no ad network is reached, so no ad ever fills. */
package com.mopub.nativeads;

import android.view.View;

public class MyFacebookAdRenderer implements MoPubAdRenderer {

    public MyFacebookAdRenderer(FacebookViewBinder viewBinder, boolean wholeClickable, boolean showClose, View.OnClickListener closeListener) {
    }

    public MyFacebookAdRenderer(FacebookViewBinder viewBinder, boolean showClose, View.OnClickListener closeListener) {
    }

    public static class FacebookViewBinder {

        public static class Builder {
            public Builder(int layoutId) {
            }

            public Builder titleId(int id) {
                return this;
            }

            public Builder textId(int id) {
                return this;
            }

            public Builder mediaViewId(int id) {
                return this;
            }

            public Builder adIconViewId(int id) {
                return this;
            }

            public Builder adChoicesRelativeLayoutId(int id) {
                return this;
            }

            public Builder advertiserNameId(int id) {
                return this;
            }

            public Builder callToActionId(int id) {
                return this;
            }

            public FacebookViewBinder build() {
                return new FacebookViewBinder();
            }
        }
    }
}
