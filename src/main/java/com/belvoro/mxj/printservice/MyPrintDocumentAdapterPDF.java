/*
 * Feeds one of two ready-made PDF files to the Android print framework, choosing by the
 * orientation of the paper the user picks. The framework calls onLayout first. It records in
 * isPortrait whether the media is portrait and reports the matching page count. onWrite later
 * reads the same flag to pick which file to stream into the print destination. Portrait uses the
 * first file and count, and landscape uses the second.
 */
package com.belvoro.mxj.printservice;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import com.belvoro.mxj.utils.UtilBox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 打印PDF Adapter
 */

public class MyPrintDocumentAdapterPDF extends PrintDocumentAdapter
{
    /**
     * Page counts and files form two pairs keyed by orientation: pagenumber with mFilePath for
     * portrait, and pagenumber1 with mFilePath1 for landscape.
     */
    private int pagenumber;
    private int pagenumber1;
    private File mFilePath;
    private File mFilePath1;
    private Context context;
    /**
     * Only onLayout writes this flag and only onWrite reads it; it starts false, so a write with
     * no prior layout streams the landscape file.
     */
    boolean isPortrait;

    public MyPrintDocumentAdapterPDF(Context context, File path, int pagenumber, File path1, int pagenumber1)
    {
        this.context = context;
        mFilePath = path;
        this.pagenumber = pagenumber;

        mFilePath1 = path1;
        this.pagenumber1 = pagenumber1;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata)
    {
        // A cancelled layout must report onLayoutCancelled and nothing else.
        if (cancellationSignal.isCanceled())
        {
            callback.onLayoutCancelled();
        } else
        {
            isPortrait = newAttributes.getMediaSize().isPortrait();
            Log.e("---", "---纸张方向：" + (isPortrait ? "纵向" : "横向"));
            // Example: with pagenumber 3 and pagenumber1 5, portrait media gives a page count of 3
            // and landscape media gives 5.
            PrintDocumentInfo info = new PrintDocumentInfo
                    .Builder("print.pdf")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(isPortrait ? pagenumber : pagenumber1)
                    .build();
            // Passing true tells the framework the content changed, so it asks for a fresh write
            // after each layout.
            callback.onLayoutFinished(info, true);
        }
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback)
    {
        Log.e("---", "---onWrite");
        InputStream input = null;
        OutputStream output = null;
        try
        {
            // The file read here matches the page count from the last onLayout, since both depend
            // on isPortrait.
            input = new FileInputStream(isPortrait ? mFilePath : mFilePath1);
            output = new FileOutputStream(destination.getFileDescriptor());
            byte[] buf = new byte[1024];
            int bytesRead;
            // read returns -1 at end of file, which ends the loop; each pass writes only the bytes
            // actually read, at most 1024.
            while ((bytesRead = input.read(buf)) > 0)
            {
                output.write(buf, 0, bytesRead);
            }
            // The whole file is copied whatever ranges were asked for, so all pages are reported
            // as written.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
            callback.onWriteFailed(e.getMessage());
        } catch (Exception e)
        {
            e.printStackTrace();
            callback.onWriteFailed(e.getMessage());
        } finally
        {
            // Each stream is closed in its own try, so a failure closing the output still lets the
            // input close.
            try
            {
                if (output != null)
                {
                    output.close();
                }
            } catch (IOException e)
            {
                e.printStackTrace();
            }
            try
            {
                if (input != null)
                {
                    input.close();
                }
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFinish()
    {
        super.onFinish();
        UtilBox.Log("onFinish");
    }

    @Override
    public void onStart()
    {
        super.onStart();
        UtilBox.Log("onStart");
    }
}
