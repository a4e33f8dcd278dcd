/*
 * Tip part of a record: the tip kind from TipsType and its displayed text.
 */
package com.cloud.im.model.message;

import com.cloud.im.model.type.TipsType;

public class TipsData extends ExtensionData {
    public TipsType type;
    public String content;

    public TipsData(TipsType type, String content) {
        this.type = type;
        this.content = content;
    }
}
