package com.cloud.im.model.notify;

import java.io.Serializable;

/**
 * A system notice: text to show and where a tap leads.
 */
public class NotifyItem implements Serializable {
    public String notifyId;
    public String title;
    public String content;
    public String jumpLink;
}
