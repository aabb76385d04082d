package com.taldanix.nt.vendingmachine;

import com.taldanix.nt.common.model.Location;
import com.taldanix.nt.smartwarehouse.model.TransferPosition;
import com.taldanix.nt.smartwarehouse.pickupcar.RspGetShelfLocation;
import com.taldanix.nt.smartwarehouse.transfercar.ReqReceiveGoods;
import com.taldanix.nt.vendingmachine.ipsmsg.model.ReqRwSystemParameter;
import com.taldanix.nt.vendingmachine.ipsmsg.model.RspRwSystemParameter;
import com.taldanix.nt.vendingmachine.model.LocationCoordinate;
import com.taldanix.nt.vendingmachine.model.ReqOutGoods;
import com.taldanix.nt.vendingmachine.model.RspGenerateLocationCoordinateData;
import com.taldanix.nt.vendingmachine.model.RspGetDeviceParameter;
import com.taldanix.nt.vendingmachine.model.RspGetLocationCoordinateData;
import com.taldanix.nt.vendingmachine.model.RspOutGoods;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Encode and decode of each message group through its model classes. */
public class ModelCodecTest {

    private static Location location(int area, int floor, int number) {
        Location location = new Location();
        location.setArea(area);
        location.setFloor(floor);
        location.setLocation(number);
        return location;
    }

    @Test
    public void vendingOutGoodsRequestRoundTrips() {
        byte[] data = ReqOutGoods.valueOf(new ReqOutGoods(location(1, 2, 200)));
        assertArrayEquals(new byte[]{1, 1, 0, 1, 2, (byte) 200}, data);

        Location decoded = (Location) ReqOutGoods.valueOf(data).getLocations().get(0);
        assertEquals(200, decoded.getLocationValue());
        assertEquals(2, decoded.getFloorValue());
    }

    @Test
    public void vendingOutGoodsResponseGivesErrorAndFailedIndexes() {
        RspOutGoods rsp = RspOutGoods.valueOf(new byte[]{0x02, 0x32, (byte) 0x80, 2, 0, 2});

        assertEquals(0x3202, rsp.getEnErrorCode());
        assertTrue(rsp.getEnErrorCodeDesc().endsWith("[32 02]"));
        assertEquals(Arrays.asList(0, 2), rsp.getOutGoodsFailedIndex());
        assertNull(RspOutGoods.valueOf(new byte[]{0, 0, 0}));
    }

    @Test
    public void deviceParametersAreDecoded() {
        byte[] data = new byte[43];
        System.arraycopy("VM00000042".getBytes(), 0, data, 0, 10);
        data[12] = (byte) 0x81;
        data[13] = 0x12;                        // IPS version
        data[30] = (byte) 0xB0;
        data[31] = 0x04;                        // right limit 1200
        data[38] = 2;                           // two areas
        data[41] = (byte) 0xE8;
        data[42] = 0x03;                        // second area starts at 1000

        RspGetDeviceParameter rsp = RspGetDeviceParameter.valueOf(data);
        assertEquals("VM00000042", rsp.getDeviceIdWithComID());
        assertEquals("R-1.5.1", rsp.getIpsVer2());
        assertEquals(1200, rsp.getRightLimit2());
        assertEquals(2, rsp.getAreaCount2());
        assertTrue(rsp.toString().contains("areaPosN=00 00 E8 03"));
        assertNull(RspGetDeviceParameter.valueOf(new byte[38]));
    }

    @Test
    public void locationCoordinatesAreDecoded() {
        byte[] data = {0, 0, 0, 2, 0,
                1, 0, 1, 0x10, 0x00, 0x20, 0x00,
                1, 1, 2, (byte) 0xFF, 0x01, 0x00, 0x02};

        RspGetLocationCoordinateData rsp = RspGetLocationCoordinateData.valueOf(data);
        assertEquals(2, rsp.getLocationCountValue());
        LocationCoordinate second = (LocationCoordinate) rsp.getLocationCoordinates().get(1);
        assertEquals(1, second.getFloorValue());
        assertEquals(0x1FF, second.getPosXValue());
        assertEquals(0x200, second.getPosYValue());
        assertTrue(rsp.toString().contains("(1,1,2,511,512)"));
        assertTrue(RspGetLocationCoordinateData.valueOf(Arrays.copyOf(data, 18)).getLocationCoordinates().isEmpty());
        // floors come in 3 bytes each after the 5-byte header, so 2 bytes left over are refused
        assertNull(RspGenerateLocationCoordinateData.valueOf(new byte[7]));
    }

    @Test
    public void ipsSystemParameterRoundTrips() {
        byte[] request = new ReqRwSystemParameter((byte) 3, 0x01020304).getBytes();
        assertArrayEquals(new byte[]{3, 4, 3, 2, 1}, request);

        byte[] response = new byte[8];
        System.arraycopy(request, 0, response, 3, 5);
        RspRwSystemParameter rsp = RspRwSystemParameter.valueOf(response);
        assertEquals(3, rsp.getIndex());
        assertEquals(0x01020304, rsp.getParaValueOfInt());
        assertNull(RspRwSystemParameter.valueOf(new byte[7]));
    }

    @Test
    public void pickUpCarOutGoodsRoundTrips() {
        byte[] data = com.taldanix.nt.smartwarehouse.pickupcar.ReqOutGoods.valueOf(
                new com.taldanix.nt.smartwarehouse.pickupcar.ReqOutGoods(location(3, 4, 5)));
        assertArrayEquals(new byte[]{1, 1, 0, 3, 4, 5}, data);
        // at most 20 locations are sent, and the count says so
        byte[] twenty = new com.taldanix.nt.smartwarehouse.pickupcar.ReqOutGoods(Collections.nCopies(21, location(3, 4, 5))).getBytes();
        assertEquals(2 + 4 * 20, twenty.length);
        assertEquals(20, twenty[1]);

        // a failed count larger than the indexes present is cut to what is there
        com.taldanix.nt.smartwarehouse.pickupcar.RspOutGoods rsp =
                com.taldanix.nt.smartwarehouse.pickupcar.RspOutGoods.valueOf(new byte[]{0, 0, 0, 5, 7});
        assertArrayEquals(new byte[]{7}, rsp.getFailedIndex());
        assertNull(com.taldanix.nt.smartwarehouse.pickupcar.RspOutGoods.valueOf(new byte[3]));
    }

    @Test
    public void pickUpCarShelfLocationsAreDecoded() {
        byte[] data = {0, 0, 0, 1, 0, 2, 3, 4, 0x34, 0x12, 0x78, 0x56};

        RspGetShelfLocation rsp = RspGetShelfLocation.valueOf(data);
        LocationCoordinate coordinate = (LocationCoordinate) rsp.getLocationCoordinateDataList().get(0);
        assertEquals(4, coordinate.getLocationValue());
        assertEquals(0x1234, coordinate.getPosXValue());
        assertEquals(0x5678, coordinate.getPosYValue());
    }

    @Test
    public void transferCarReceiveGoodsIsEncoded() {
        byte[] data = new ReqReceiveGoods(new TransferPosition(1, 0x0102, 0x0304)).getBytes();

        assertArrayEquals(new byte[]{1, 1, 0x02, 0x01, 0x04, 0x03}, data);
    }
}
