/*
 * One notification from a push payload: id, title, text and jump link.
 */
package com.cloud.im.model.push;

import java.io.Serializable;

public class PushContent implements Serializable {
    public String notifyId;
    public String title;
    public String content;
    public String jumpLink;
}
