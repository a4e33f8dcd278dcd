// Stand-in for the MoPub ads SDK (see MoPub): the settings are taken and not used.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.Map;

public class SdkConfiguration {

    public static class Builder {
        public Builder(String adUnitId) {
        }

        public Builder withMediationSettings(MediationSettings... settings) {
            return this;
        }

        public Builder withLogLevel(MoPubLog.LogLevel level) {
            return this;
        }

        public Builder withLegitimateInterestAllowed(boolean allowed) {
            return this;
        }

        public Builder withAdditionalNetwork(String adapterConfigurationClass) {
            return this;
        }

        public Builder withMediatedNetworkConfiguration(String adapterConfigurationClass, Map<String, String> configuration) {
            return this;
        }

        /**
         * Every setting given to this builder is dropped, whereas MoPub's configuration keeps
         * them.
         */
        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
