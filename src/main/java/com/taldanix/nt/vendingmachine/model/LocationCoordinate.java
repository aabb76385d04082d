/*
 * Extends Location with X and Y positions, each held as a 2-byte array and also readable as an int
 * through BmtMsgUtil's two-byte little-endian helper.
 */
package com.taldanix.nt.vendingmachine.model;

import com.taldanix.nt.common.model.Location;
import com.taldanix.nt.common.util.BmtMsgUtil;

public class LocationCoordinate extends Location {

    /**
     * These fields are public, so they can be replaced directly as well as through the setters.
     * Both start as two zero bytes.
     */
    public byte[] posX;
    public byte[] posY;

    public LocationCoordinate(){
        this.posX = new byte[2];
        this.posY = new byte[2];
    }

    public byte[] getPosX() {
        return posX;
    }

    public int getPosXValue() {
        return BmtMsgUtil.getLittleEndianIntByTwoByte(this.posX);
    }

    public void setPosX(byte[] posX) {
        this.posX = posX;
    }

    public byte[] getPosY() {
        return posY;
    }

    public int getPosYValue() {
        return BmtMsgUtil.getLittleEndianIntByTwoByte(this.posY);
    }

    public void setPosY(byte[] posY) {
        this.posY = posY;
    }
}
