/*
 * Plain-text part of a record; the text is set on construction.
 */
package com.cloud.im.model.message;

public class TextData extends ExtensionData {
    public String content;

    public TextData(String content) {
        this.content = content;
    }
}
