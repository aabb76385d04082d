package com.taldanix.nt.smartwarehouse.model;

/**
 * A position the transfer car receives goods at: its index and X, Y coordinates.
 */
public class TransferPosition {
    private final int index;
    private final int xCoordinate;
    private final int yCoordinate;

    /**
     * All three values are final and set only here, so a position never changes after
     * construction.
     */
    public TransferPosition(int index, int xCoordinate, int yCoordinate) {
        this.index = index;
        this.xCoordinate = xCoordinate;
        this.yCoordinate = yCoordinate;
    }

    public int getIndex() {
        return index;
    }

    public int getxCoordinate() {
        return xCoordinate;
    }

    public int getyCoordinate() {
        return yCoordinate;
    }
}
