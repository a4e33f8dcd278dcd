/*
 * Call summary kept in a chat record: call kind, description, duration, room.
 */
package com.cloud.im.model.message;

import com.cloud.im.model.mediacall.MediaCallType;

public class MediaCallData extends ExtensionData {
    public MediaCallType type;
    public String desc;
    public int duration;
    public String roomId;
}
