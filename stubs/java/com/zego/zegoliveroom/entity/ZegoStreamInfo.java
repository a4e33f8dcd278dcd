// Stand-in for the ZEGO LiveRoom SDK (live video host, not rebuilt): a stream in a room.
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {
    public String streamID;
}
