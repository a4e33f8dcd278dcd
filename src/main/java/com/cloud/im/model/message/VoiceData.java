/*
 * Voice-note part of a record: file id, name, local path, format, duration and size.
 */
package com.cloud.im.model.message;

public class VoiceData extends ExtensionData {
    public String fId;
    public String name;
    public String localPath;
    public AudioFormat type;
    public int duration;
    public int size;

    public enum AudioFormat {
        AMR
    }
}
