/*
 * Holds a single mode byte, 0 by default, and the static valueOf turns it into a 1-byte request
 * body.
 */
package com.taldanix.nt.vendingmachine.model;

public class ReqGenerateLocationCoordinateData {
    private byte mMode = 0;

    public ReqGenerateLocationCoordinateData() {
    }

    public ReqGenerateLocationCoordinateData(byte value) {
        this.mMode = value;
    }

    public byte getMode() {
        return mMode;
    }

    public void setMode(byte mMode) {
        this.mMode = mMode;
    }

    /**
     * A null request yields {0}, which is the same output as a default-constructed request.
     */
    public static byte[] valueOf(final ReqGenerateLocationCoordinateData reqGenerateLocationCoordinateData){
        byte[] outBytes = new byte[1];

        if(null == reqGenerateLocationCoordinateData) {
            return outBytes;
        }

        outBytes[0] = reqGenerateLocationCoordinateData.getMode();

        return outBytes;
    }

}
