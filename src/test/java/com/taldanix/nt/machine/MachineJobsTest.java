package com.taldanix.nt.machine;

import com.taldanix.nt.Rig;
import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.CommandDef;
import com.taldanix.nt.command.CommandUtil;
import com.taldanix.nt.common.model.Location;
import com.taldanix.nt.vendingmachine.model.ReqOutGoods;
import com.taldanix.nt.vendingmachine.model.RspOutGoods;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class MachineJobsTest {

    @Test
    public void metaDataStorageMapAndOutGoodsComeFromTheDevice() throws Exception {
        Rig rig = Rig.serial("META", "--lane", "0,0,1,100,200", "--lane", "1,0,2,900,300",
                "--size", "1500,1900").awaitReady();

        MacMetaData meta = rig.machine.getMetaData();
        assertEquals("STANDIN001", meta.getMacIdFromSlave());
        assertEquals(1500, meta.getWidth());
        assertEquals(1900, meta.getHeight());
        assertEquals(2, meta.getAreaCount());

        StorageMap map = meta.loadStorageMap();
        assertEquals(2, map.getAreaCount());
        assertEquals(900, map.getLocation(1, 0, 2).x);
        assertEquals(900, map.getArea(1).getPos());

        Location lane = new Location();
        lane.setArea(1);
        lane.setLocation(2);
        Command out = Command.create(CommandDef.ID_SELLOUT, ReqOutGoods.valueOf(new ReqOutGoods(lane)), Command.TYPE_SYNC);
        rig.machine.executeCommand(out);
        RspOutGoods rsp = RspOutGoods.valueOf(out.getResult().getData());
        assertEquals(0, rsp.getEnErrorCode());
        assertEquals(0, rsp.getOutGoodsFailedCount());
        byte[] sent = rig.device.awaitCommand(CommandDef.ID_SELLOUT, 0);
        assertArrayEquals(new byte[]{1, 1, 0, 1, 0, 2}, CommandUtil.getData(sent));

        rig.machine.destroy();
        rig.device.close();
    }
}
