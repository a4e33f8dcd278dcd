package com.cloud.im.model.message;

/**
 * "This user liked you": uin is the user who liked.
 */
public class LikeExtension extends ExtensionData {
    public long uin;
}
