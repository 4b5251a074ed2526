package com.dorvinix.printerlib;

/**
 * One reply packet of the anti-loss protocol: 1A 18, sequence, 2-byte little-endian length
 * (body + 4), body, CRC32. The body is the package type (25 acknowledgement, 32 data), the result
 * (17 ok, 18 packet error, 19 checksum error, 20 buffer full, 21 receive timeout, 22 resend), the
 * status byte and then the content.
 */
public class ReceivePackageInfo extends PrinterStatusInfo {
    public int sequence;
    public int packageType;
    public int result;
    public byte[] contentData;
}
