package com.cloud.im.model.message;

/**
 * A server prompt in the chat that leads to a page of the app (link) from a push campaign.
 */
public class GuideExtension extends ExtensionData {
    public String link;
    public String pushId;
}
