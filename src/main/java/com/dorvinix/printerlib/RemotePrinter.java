/*
 * Wraps one PrinterCommandBase, picked by printer type, and forwards connection, sending and
 * status calls to it over the transport and address given to the constructor. The constructor
 * builds a ThermalPrinter through switchPrinterType. open() then connects and reads a type code
 * from the printer, but it only records that type and keeps the same command object. Instance
 * methods return false, -1 or null when there is no command object, except open, recvData and
 * getPrinterModel, which call it directly. Static helpers encode images or text with a default
 * Wi-Fi command object, convert JSON or HTML into print bytes, and start or cancel a Wi-Fi printer
 * address search.
 */
package com.dorvinix.printerlib;

import android.graphics.Bitmap;

import com.dorvinix.printerlib.convert.HtmlPrintDataConverter;
import com.dorvinix.printerlib.convert.JsonPrintDataConverter;
import com.dorvinix.printerlib.command.Dot24Printer;
import com.dorvinix.printerlib.command.Dot9Printer;
import com.dorvinix.printerlib.command.PrinterCommandBase;
import com.dorvinix.printerlib.command.ThermalPrinter;
import com.dorvinix.printerlib.util.Logger;
import com.dorvinix.printerlib.util.PrinterConnectionState;
import com.dorvinix.printerlib.util.WifiPrinterIPUtil;

import java.io.IOException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public class RemotePrinter
{
    /**
     * Passed with SEND_OFFSET on every sendData call, so callers can't pick either value.
     */
    private static final int SEND_CHUNK_SIZE = 512;
    private static final int SEND_OFFSET = 0;
    /**
     * Replaced by the constructor. Each command object built by this instance gets this address
     * and transType.
     */
    private String address = "192.168.43.250:9100";
    private PrinterCommandBase printer = null;
    private VAR.PrinterType printerType = VAR.PrinterType.PT_THERMAL;
    private VAR.TransType transType = VAR.TransType.TRANS_WIFI;

    /**
     * printerType still holds its initial thermal value here, so a new instance always starts with
     * a ThermalPrinter.
     */
    public RemotePrinter(VAR.TransType paramTransType, String paramString)
    {
        this.transType = paramTransType;
        this.address = paramString;
        switchPrinterType(this.printerType);
    }

    /**
     * Builds a fresh command object for the type from this instance's transport and address. Any
     * enum value without a case gives null.
     */
    private PrinterCommandBase createPrinter(VAR.PrinterType paramPrinterType)
    {
        PrinterCommandBase localPrinterCommandBase = null;
        switch (paramPrinterType)
        {
            default:
                break;
            case PT_DOT24:
                localPrinterCommandBase = new Dot24Printer(this.transType, this.address);
                break;
            case PT_DOT9:
                localPrinterCommandBase = new Dot9Printer(this.transType, this.address);
                break;
            case PT_THERMAL:
                localPrinterCommandBase = new ThermalPrinter(this.transType, this.address);
                break;
        }
        return localPrinterCommandBase;
    }

    /**
     * Same mapping as createPrinter but with a fixed Wi-Fi transport and the default address. This
     * lets the static ConvertImage methods encode data without an instance or a connection.
     */
    private static PrinterCommandBase createDefaultPrinter(VAR.PrinterType paramPrinterType)
    {
        PrinterCommandBase localPrinterCommandBase = null;
        VAR.TransType localTransType = VAR.TransType.TRANS_WIFI;
        String str = "192.168.43.250:9100";
        switch (paramPrinterType)
        {
            default:
                break;
            case PT_DOT24:
                localPrinterCommandBase = new Dot24Printer(localTransType, str);
                break;
            case PT_DOT9:
                localPrinterCommandBase = new Dot9Printer(localTransType, str);
                break;
            case PT_THERMAL:
                localPrinterCommandBase = new ThermalPrinter(localTransType, str);
                break;
        }
        return localPrinterCommandBase;
    }

    private void releasePrinter()
    {
        this.printer = null;
    }

    /**
     * Stores the type first, so printerType changes even when the type has no case and false is
     * returned. The current object is kept if it is already the right class and is otherwise
     * replaced. For example, switching a ThermalPrinter to PT_DOT24 builds a new Dot24Printer and
     * returns true; switching again to PT_DOT24 keeps it and also returns true.
     */
    private boolean switchPrinterType(VAR.PrinterType paramPrinterType)
    {
        this.printerType = paramPrinterType;
        switch (paramPrinterType)
        {
            default:
                return false;
            case PT_DOT24:
                if (!(this.printer instanceof Dot24Printer))
                {
                    releasePrinter();
                    this.printer = new Dot24Printer(this.transType, this.address);
                }
                break;
            case PT_DOT9:
                if (!(this.printer instanceof Dot9Printer))
                {
                    releasePrinter();
                    this.printer = new Dot9Printer(this.transType, this.address);
                    break;
                }
                // an existing dot-9 printer reports false
                return false;
            case PT_THERMAL:
                if (!(this.printer instanceof ThermalPrinter))
                {
                    releasePrinter();
                    this.printer = new ThermalPrinter(this.transType, this.address);
                }
                break;
        }
        return true;
    }

    /**
     * Encoding depends only on the type's command class. A type with no case gives null, not an
     * exception.
     */
    public static byte[] ConvertImage(VAR.PrinterType paramPrinterType, Bitmap paramBitmap)
    {
        PrinterCommandBase localPrinterCommandBase = createDefaultPrinter(paramPrinterType);
        if (localPrinterCommandBase != null)
            return localPrinterCommandBase.encodeBitmap(paramBitmap);
        return null;
    }

    public static byte[] ConvertImage(VAR.PrinterType paramPrinterType, String paramString)
    {
        PrinterCommandBase localPrinterCommandBase = createDefaultPrinter(paramPrinterType);
        if (localPrinterCommandBase != null)
            return localPrinterCommandBase.encodeText(paramString);
        return null;
    }

    public static byte[] JSON2PrintData(String paramString)
            throws JSONException, IOException
    {
        return JsonPrintDataConverter.getInstance().convert(paramString);
    }

    public static byte[] html2PrintData(String paramString)
            throws XmlPullParserException, IOException
    {
        return HtmlPrintDataConverter.getInstance().convert(paramString);
    }

    public static void getWifiPrinterIP(int paramInt, WifiPrinterIPUtil.RefleshHandler paramRefleshHandler)
    {
        WifiPrinterIPUtil.getInstance().start(paramInt, paramRefleshHandler);
    }

    public static void cancelGetWifiPrinterIP()
    {
        WifiPrinterIPUtil.getInstance().cancel();
    }

    public boolean cleanPrinterCache()
    {
        if ((this.printer != null) && (this.printer.clearCache()))
            return true;
        return false;
    }

    public boolean close()
    {
        if ((this.printer != null) && (this.printer.close()))
            return true;
        return false;
    }

    public boolean continueSendData()
    {
        if ((this.printer != null) && (this.printer.prepareForPrint()))
            return true;
        return false;
    }

    @Override
    protected void finalize()
            throws Throwable
    {
        releasePrinter();
        super.finalize();
    }

    public boolean finishSendData()
    {
        if ((this.printer != null) && (this.printer.waitForPrintFinish()))
            return true;
        return false;
    }

    public int getLastErrorCode()
    {
        return ErrorReporter.getLastError();
    }

    public String getPrinterModel()
    {
        return this.printer.getResponseText();
    }

    /**
     * Only the first byte of the status reply is parsed. Null means either no command object or no
     * reply from queryStatus.
     */
    public PrinterStatusInfo getPrinterStatus()
    {
        PrinterStatusInfo localPrinterStatusInfo = null;
        if (this.printer != null)
        {
            byte[] arrayOfByte = this.printer.queryStatus();
            if (arrayOfByte != null)
                localPrinterStatusInfo = PacketParser.parseStatus(arrayOfByte[0]);
        }
        return localPrinterStatusInfo;
    }

    public VAR.PrinterType getPrinterType()
    {
        return this.printerType;
    }

    public boolean isConnected()
    {
        if ((this.printer != null) && (this.printer.isReady()))
            return true;
        return false;
    }

    /**
     * paramBoolean picks the query: true reads a status byte, false reads a printer id. In both
     * cases the result is treated as a type code. If openTrans fails, false is returned and no
     * query is made.
     */
    public boolean open(boolean paramBoolean)
    {
        boolean bool = this.printer.openTrans(paramBoolean);
        if (bool)
        {
            int i;
            if (paramBoolean)
                i = this.printer.queryStatusByte();
            else
                i = this.printer.queryPrinterId();
            // Accepted codes are 0 to 2, which map to the enum at the same index, and 4 or 5. For
            // example, code 1 gives values()[1] and code 5 gives values()[3]. Code 3, negative
            // codes and codes above 5 close the link and return false.
            if ((i >= 0) && (i <= 2) || (i == 4) || (i == 5))
            {
                // type codes 4 and 5 both map to the fourth printer type
                this.printerType = (i != 4) && (i != 5) ? VAR.PrinterType.values()[i] : VAR.PrinterType.values()[3];
                // This flag is static and set through the class, so it is shared by every instance
                // and not only this one.
                PrinterConnectionState.connected = true;
                Logger.log("-----Remote--open", "\u83B7\u53D6\u7C7B\u578B\u6210\u529F");
            }
            else
            {
                // Closes the transport opened above so that a failed type check does not leave it
                // open. The failure is also recorded for getLastErrorCode.
                bool = false;
                this.printer.close();
                Logger.log("----Remote--open", "\u83B7\u53D6\u7C7B\u578B\u5931\u8D25");
                ErrorReporter.report("\u83B7\u53D6\u6253\u5370\u673A\u7C7B\u578B\u5931\u8D25");
            }
        }
        return bool;
    }

    public int recvData(byte[] paramArrayOfByte)
    {
        return this.printer.readWithRetry(paramArrayOfByte);
    }

    /**
     * Returns -1 for a missing command object or null data. Otherwise it returns whatever the
     * command object's sendData returns.
     */
    public int sendData(byte[] paramArrayOfByte)
    {
        if ((this.printer == null) || (paramArrayOfByte == null))
            return -1;
        return this.printer.sendData(paramArrayOfByte, SEND_CHUNK_SIZE, SEND_OFFSET);
    }

    public boolean startSendData()
    {
        if ((this.printer != null) && (this.printer.prepareSend()))
            return true;
        return false;
    }
}
