package com.dorvinix.printerlib;

/**
 * The printer's status byte split into flags (see PacketParser.parseStatus).
 */
public class PrinterStatusInfo {
    public boolean isConnect = true;
    public boolean isMoneyBoxOpen;
    public boolean isCoverOpen;
    public boolean isPaperDeplenish;
    public boolean isKnifeError;
    public boolean isOverHeat;
    public boolean isOtherError;
    public boolean isPrinting;
    public boolean isHadPrinterError;
}
