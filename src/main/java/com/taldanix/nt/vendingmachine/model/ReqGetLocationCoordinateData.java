/*
 * Holds a single mode byte, 0 by default, and the static valueOf serializes it into a 1-byte
 * request body.
 */
package com.taldanix.nt.vendingmachine.model;

public class ReqGetLocationCoordinateData {
    private byte mMode = 0;

    public ReqGetLocationCoordinateData() {
    }

    public ReqGetLocationCoordinateData(byte value) {
        this.mMode = value;
    }

    public byte getMode() {
        return mMode;
    }

    public void setMode(byte mMode) {
        this.mMode = mMode;
    }

    /**
     * A null request yields {0}, exactly as a request left at mode 0 does.
     */
    public static byte[] valueOf(final ReqGetLocationCoordinateData reqGetLocationCoordinateData){
        byte[] outBytes = new byte[1];

        if(null == reqGetLocationCoordinateData) {
            return outBytes;
        }

        outBytes[0] = reqGetLocationCoordinateData.getMode();

        return outBytes;
    }

}
