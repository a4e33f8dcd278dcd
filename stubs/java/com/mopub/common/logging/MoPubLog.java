// Stand-in for the MoPub ads SDK (see com.mopub.common.MoPub).
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel { NONE, DEBUG, INFO }
}
