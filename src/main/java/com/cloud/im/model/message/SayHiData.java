/*
 * Greeting part of a record, holding only its text.
 */
package com.cloud.im.model.message;

public class SayHiData extends ExtensionData {
    public String content;

    public SayHiData(String content) {
        this.content = content;
    }
}
