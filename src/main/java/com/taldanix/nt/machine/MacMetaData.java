/*
 * Reads the machine parameters with one synchronous command, then builds a storage map from a
 * second synchronous command and the area data in the first reply. loadBaseInfo must run first: it
 * keeps the raw reply in data, which loadStorageMap checks and reads area positions from. If the
 * first command errors, the fields stay as they were, so without an earlier success loadStorageMap
 * throws IllegalStateException.
 */
package com.taldanix.nt.machine;

import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.CommandDef;
import com.taldanix.nt.command.CommandUtil;
import com.taldanix.nt.sys.Tools;

public class MacMetaData {
    private Machine machine;
    private String macIdFromSlave;
    private String IPSVer;
    private String MCSVer;
    private String PCSVer;
    private String EXCSVer;
    private String ACCSVer;
    private int width;
    private int height;
    private int areaCount;
    private byte[] data;

    public MacMetaData(Machine machine) {
        this.machine = machine;
    }

    public void loadBaseInfo() {
        Command command = Command.create(CommandDef.ID_GET_MAC_PARAMETER, Command.TYPE_SYNC);
        this.machine.executeCommand(command);

        if (!command.isError()) {
            this.data = command.getResult().getData();
            char[] chars = new char[10];
            for (int i = 0; i < 10; i++) {
                chars[i] = (char) this.data[i];
            }
            this.macIdFromSlave = String.valueOf(chars, 0, 10);
            // Each version is four bytes, lowest first, packed into one int: IPS from bytes 10-13,
            // MCS 14-17, PCS 18-21, EXCS 22-25 and ACCS 26-29.
            this.IPSVer = CommandUtil.analizeVerID((this.data[13] & 0xFF) << 24 | (this.data[12] & 0xFF) << 16 | (this.data[11] & 0xFF) << 8 | this.data[10] & 0xFF);
            this.MCSVer = CommandUtil.analizeVerID((this.data[17] & 0xFF) << 24 | (this.data[16] & 0xFF) << 16 | (this.data[15] & 0xFF) << 8 | this.data[14] & 0xFF);
            this.PCSVer = CommandUtil.analizeVerID((this.data[21] & 0xFF) << 24 | (this.data[20] & 0xFF) << 16 | (this.data[19] & 0xFF) << 8 | this.data[18] & 0xFF);
            this.EXCSVer = CommandUtil.analizeVerID((this.data[25] & 0xFF) << 24 | (this.data[24] & 0xFF) << 16 | (this.data[23] & 0xFF) << 8 | this.data[22] & 0xFF);
            this.ACCSVer = CommandUtil.analizeVerID((this.data[29] & 0xFF) << 24 | (this.data[28] & 0xFF) << 16 | (this.data[27] & 0xFF) << 8 | this.data[26] & 0xFF);
            // Width comes from bytes 30-31 and height from bytes 32-33, higher index passed first;
            // toString shows both in millimetres.
            this.width = Tools.byteToInt16(this.data[31], this.data[30]);
            this.height = Tools.byteToInt16(this.data[33], this.data[32]);
            // Byte 38 is read signed, so a value of 0x80 or more gives a negative count and the
            // area loop in loadStorageMap runs zero times.
            this.areaCount = this.data[38];
        }
    }

    public StorageMap loadStorageMap() {
        // data is still null until a loadBaseInfo call succeeds.
        if (null == this.data) {
            throw new IllegalStateException("请先调用 loadBaseInfo（）方法获取基本信息。");
        }
        Command command = Command.create(CommandDef.ID_GET_LOCATION_DATA, Command.TYPE_SYNC);
        this.machine.executeCommand(command);

        StorageMap storageMap = null;

        if (!command.isError()) {
            byte[] data = command.getResult().getData();
            storageMap = new StorageMap();
            storageMap.setData(data);
        }

        // Returns null when the location command fails; a map whose getAreaCount is negative is
        // returned without any area parameters.
        if (storageMap == null || storageMap.getAreaCount() < 0) {
            return storageMap;
        }

        for (int i = 0; i < this.areaCount; i++) {
            // Area i's position comes from bytes 40+2i and 39+2i, passed in that order; area 0
            // reads bytes 39-40 and area 1 reads bytes 41-42.
            int pos = Tools.byteToInt16(this.data[39 + i * 2 + 1], this.data[39 + i * 2]);
            int width;
            // The last area ends at the machine width; every other area ends 100 before the next
            // area's position.
            if (i == this.areaCount - 1) {
                width = this.width;
            } else {
                width = Tools.byteToInt16(this.data[39 + (i + 1) * 2 + 1], this.data[39 + (i + 1) * 2]) - 100;
            }
            // Fixed margins are added: position 500 with a next position of 2100 gives an end of
            // 2000 and passes 2000-500+300 = 1800, along with the machine height plus 210.
            storageMap.setAreaParam(i, pos, width - pos + 300, this.height + 210);
        }

        return storageMap;
    }

    public String getIPSVer() {
        return this.IPSVer;
    }

    public String getMCSVer() {
        return this.MCSVer;
    }

    public String getPCSVer() {
        return this.PCSVer;
    }

    public String getEXCSVer() {
        return this.EXCSVer;
    }

    public String getACCSVer() {
        return this.ACCSVer;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getAreaCount() {
        return this.areaCount;
    }

    public String getMacIdFromSlave() {
        return this.macIdFromSlave;
    }

    /**
     * Returns the internal array itself, so any change a caller makes also shows up here.
     */
    public byte[] getData() {
        return this.data;
    }

    public String toString() {
        // Returns a fixed placeholder until loadBaseInfo has succeeded.
        if (null == this.data) {
            return "未知设备参数";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("设备ID：").append(this.macIdFromSlave).append("\r\n").append("IPSVer：").append(this.IPSVer).append("\r\n").append("MCSVer：").append(this.MCSVer).append("\r\n").append("PCSVer：").append(this.PCSVer).append("\r\n").append("EXCSVer：").append(this.EXCSVer).append("\r\n").append("ACCSVer：").append(this.ACCSVer).append("\r\n").append("柜宽：").append(this.width).append("mm").append("，高：").append(this.height).append("mm").append("，货架数：").append(this.areaCount).append("组");

        return sb.toString();
    }
}
