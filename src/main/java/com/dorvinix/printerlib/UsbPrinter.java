/*
 * Drives a USB printer through one PrinterCommandBase, created with USB transport and no address,
 * and an ExtendedLink set up in the constructor with the context, a fixed vendor id and interface
 * index 0. open() sets the link's retry count, attaches the link, opens it and reads a type code
 * from the printer. The remaining methods forward to the command object in the same way as
 * RemotePrinter's methods of the same name. The command object is never replaced by type, and
 * printerType only records what open reads.
 */
package com.dorvinix.printerlib;

import android.content.Context;

import com.dorvinix.printerlib.convert.HtmlPrintDataConverter;
import com.dorvinix.printerlib.convert.JsonPrintDataConverter;
import com.dorvinix.printerlib.link.ExtendedLink;
import com.dorvinix.printerlib.command.PrinterCommandBase;
import com.dorvinix.printerlib.util.Logger;
import com.dorvinix.printerlib.util.PrinterConnectionState;

import java.io.IOException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public class UsbPrinter
{
    private static final int DEFAULT_PORT_INDEX = 0;
    private static final int SEND_CHUNK_SIZE = 512;
    private Context context;
    private boolean opened = false;
    private PrinterCommandBase printer;
    private VAR.PrinterType printerType = VAR.PrinterType.PT_THERMAL;
    private ExtendedLink usbConnection;

    /**
     * The link is only configured here. It is handed to the command object in open, so it must be
     * set up before that call.
     */
    public UsbPrinter(Context paramContext)
    {
        this.context = paramContext;
        this.printer = new PrinterCommandBase(VAR.TransType.TRANS_USB, null);
        this.usbConnection = new ExtendedLink();
        this.usbConnection.setContext(paramContext);
        this.usbConnection.setVendorId(7072);
        this.usbConnection.setInterfaceIndex(0);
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

    public VAR.PrinterType getPrinterType()
    {
        return this.printerType;
    }

    /**
     * Returns the raw bytes from getData unparsed, unlike RemotePrinter's getPrinterStatus. Null
     * means there is no command object.
     */
    public byte[] getUsbPrinterStatus(int paramInt)
    {
        if (this.printer != null)
            return this.printer.getData(paramInt);
        return null;
    }

    public boolean isConnected()
    {
        return this.printer.isReady();
    }

    /**
     * paramInt becomes the link's retry count before the link is attached. paramBoolean picks the
     * status-byte query when true and the printer-id query when false.
     */
    public boolean open(int paramInt, boolean paramBoolean)
    {
        this.usbConnection.setRetryCount(paramInt);
        this.printer.setLink(this.usbConnection);
        boolean bool = this.printer.openTrans(paramBoolean);
        if (bool)
        {
            int i;
            if (paramBoolean)
                i = this.printer.queryStatusByte();
            else
                i = this.printer.queryPrinterId();
            // Accepts codes 0 to 2 and 4 only; code 5 is rejected here, although RemotePrinter
            // accepts it. Code 4 is mapped through i - 1, so 4 gives values()[3], and codes 0 to 2
            // map to the same index.
            if ((i >= 0) && (i <= 2) || (i == 4))
            {
                // type code 4 maps to the fourth printer type
                this.printerType = i == 4 ? VAR.PrinterType.values()[(i - 1)] : VAR.PrinterType.values()[i];
                // Sets the same static flag as RemotePrinter.open, so success on either class
                // marks the shared state as connected.
                PrinterConnectionState.connected = true;
                Logger.log("-----Remote--open", "\u83B7\u53D6\u7C7B\u578B\u6210\u529F");
            }
            else
            {
                // Closes the opened transport and reports the failure so that getLastErrorCode can
                // return it.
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
     * Returns -1 for a missing command object or null data. Data goes out with a fixed 512 and 0
     * as the other two arguments.
     */
    public int sendData(byte[] paramArrayOfByte)
    {
        if ((this.printer == null) || (paramArrayOfByte == null))
            return -1;
        return this.printer.sendData(paramArrayOfByte, SEND_CHUNK_SIZE, 0);
    }

    public boolean startSendData()
    {
        if ((this.printer != null) && (this.printer.prepareSend()))
            return true;
        return false;
    }
}
