package com.cloud.im.proto;

/**
 * Pieces shared by the IM frames.
 */
public final class PbCommon {

    private PbCommon() {
    }

    /**
     * Head of every reply: code 0 is success.
     */
    public static class RspHead {
        private int code;
        private String desc;

        public RspHead(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }
    }
}
