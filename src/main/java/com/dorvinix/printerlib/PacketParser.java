package com.dorvinix.printerlib;

import java.util.List;
import java.util.zip.CRC32;

/**
 * Builds and reads the packets of the anti-loss protocol. Every packet is 1A, type, sequence,
 * 2-byte little-endian length (body + 4), body, then the CRC32 of everything before it,
 * little-endian. Data packets go out with type 0x14; the printer answers with type 0x18.
 */
public class PacketParser {
    private static final byte HEAD = 0x1A;
    private static final byte TYPE_DATA = 0x14;
    private static final byte TYPE_REPLY = 0x18;

    public static byte[] buildPacket(byte[] data, int sequence) {
        int bodyLength = data.length + 4;
        byte[] packet = new byte[data.length + 9];
        packet[0] = HEAD;
        packet[1] = TYPE_DATA;
        packet[2] = (byte) sequence;
        packet[3] = (byte) (bodyLength & 0xFF);
        packet[4] = (byte) ((bodyLength >> 8) & 0xFF);
        System.arraycopy(data, 0, packet, 5, data.length);
        putCrc(packet, data.length + 5);
        return packet;
    }

    /**
     * Returns null when the packet is short, has the wrong head or fails its CRC.
     */
    public static ReceivePackageInfo parsePacket(byte[] packet, int sequence) {
        if (packet == null || packet.length < 12 || packet[0] != HEAD || packet[1] != TYPE_REPLY) {
            return null;
        }
        int length = (packet[3] & 0xFF) + ((packet[4] & 0xFF) << 8);
        int crcPos = length + 1;
        if (length < 7 || crcPos + 4 > packet.length) {
            return null;
        }
        CRC32 crc = new CRC32();
        crc.update(packet, 0, crcPos);
        long value = crc.getValue();
        for (int i = 0; i < 4; i++) {
            if (packet[crcPos + i] != (byte) ((value >> (8 * i)) & 0xFF)) {
                return null;
            }
        }
        ReceivePackageInfo info = new ReceivePackageInfo();
        info.sequence = packet[2] & 0xFF;
        info.packageType = packet[5] & 0xFF;
        info.result = packet[6] & 0xFF;
        fillStatus(info, packet[7]);
        info.contentData = new byte[crcPos - 8];
        System.arraycopy(packet, 8, info.contentData, 0, info.contentData.length);
        return info;
    }

    /**
     * Status byte bits: 0 offline, 1 cash drawer open, 2 cover open, 3 paper out, 4 cutter fault,
     * 5 overheated, 6 printing, 7 an error happened during the print.
     */
    public static PrinterStatusInfo parseStatus(byte status) {
        PrinterStatusInfo info = new PrinterStatusInfo();
        fillStatus(info, status);
        return info;
    }

    public static boolean containsPackage(List<ReceivePackageInfo> list, ReceivePackageInfo info) {
        for (ReceivePackageInfo one : list) {
            if (one.sequence == info.sequence && one.packageType == info.packageType && one.result == info.result) {
                return true;
            }
        }
        return false;
    }

    private static void fillStatus(PrinterStatusInfo info, byte status) {
        info.isConnect = (status & 0x01) == 0;
        info.isMoneyBoxOpen = (status & 0x02) != 0;
        info.isCoverOpen = (status & 0x04) != 0;
        info.isPaperDeplenish = (status & 0x08) != 0;
        info.isKnifeError = (status & 0x10) != 0;
        info.isOverHeat = (status & 0x20) != 0;
        info.isOtherError = info.isOverHeat;
        info.isPrinting = (status & 0x40) != 0;
        info.isHadPrinterError = (status & 0x80) != 0;
    }

    private static void putCrc(byte[] packet, int length) {
        CRC32 crc = new CRC32();
        crc.update(packet, 0, length);
        long value = crc.getValue();
        for (int i = 0; i < 4; i++) {
            packet[length + i] = (byte) ((value >> (8 * i)) & 0xFF);
        }
    }
}
