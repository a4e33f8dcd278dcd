package com.cloud.im.model.message;

/**
 * A paid private picture: locked (status 0) until the receiver unlocks it for diamond gems; it
 * can be viewed for expire ms after unlocking.
 */
public class PrivacyPicData extends ExtensionData {
    public String fileId;
    public String localPath;
    public int width;
    public int heigh;
    public int picType;
    public int size;
    public int diamond;
    public int expire;
    public int status;
    public boolean hasLoaded;
    public long unlockedTimestamp;
}
