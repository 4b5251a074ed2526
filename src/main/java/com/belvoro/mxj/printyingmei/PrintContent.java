/*
 * Builds byte arrays that combine printer commands with content, for a printer whose type comes
 * from the PrinterManager singleton. Each builder starts from a null array and grows it through
 * repeated ByteArrayUtils.twoToOne calls. Most command builders open with Command.INIT, add mode
 * or spacing commands, then the payload, and close with NEW_LINE, FORM_FEED or another INIT. The
 * image builders read JPEG bytes from an asset, a local file or an HTTP URL, decode them with
 * BitmapFactory and pass the Bitmap to RemotePrinter.ConvertImage; the file and URL builders
 * choose the page framing from the stored printBisection preference. HTML and JSON assets are
 * converted by RemotePrinter on a separate thread while the caller waits for the result. The
 * image, HTML and JSON builders show a toast and return null when their source cannot be opened,
 * so callers must check for null.
 */
package com.belvoro.mxj.printyingmei;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dorvinix.printerlib.RemotePrinter;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.ByteArrayUtils;
import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * 封装打印内容函数
 */

public class PrintContent {

    /**
     * 读取assets中 fileName.prn 文件里保存的指令内容
     *
     * @param context
     * @param fileName 文件名（不含扩展名）
     * @return
     */
    public static byte[] getPrintData(Context context, String fileName) {
        // Buffer starts null; ByteArrayUtils.twoToOne is called with a null first array, so the
        // result is built by appending Command.INIT first.
        byte[] byPrint = null;
        byPrint = ByteArrayUtils.twoToOne(byPrint, Command.INIT);
        // nFileLen holds the asset size reported by available() and stays 0 if the open throws.
        int nFileLen = 0;
        InputStream dsd;
        try {
            // The asset name gets ".prn" appended here, so callers pass the bare name. If the open
            // or read fails, the stack trace is printed and the method still returns Command.INIT
            // followed by Command.NEW_LINE with no file content between them.
            dsd = context.getAssets().open(fileName + ".prn");
            // The whole asset is read by one read call into a buffer sized from available(), and
            // its bytes are placed between INIT and NEW_LINE without change.
            nFileLen = dsd.available();
            byte[] bData1 = new byte[nFileLen];
            dsd.read(bData1);
            byPrint = ByteArrayUtils.twoToOne(byPrint, bData1);
            dsd.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Command.NEW_LINE is always appended last, even when the file part is missing.
        byPrint = ByteArrayUtils.twoToOne(byPrint, Command.NEW_LINE);
        return byPrint;
    }


    /**
     * 读取assets中的aaa.jpg并转换为打印数据
     *
     * @param mContext
     * @return
     */
    public static byte[] getPicByteData(Context mContext) {
        // The type is fetched once from the PrinterManager singleton and is used only for the
        // conversion below.
        VAR.PrinterType type = PrinterManager.getInstance().getPrinterType();

        //读取jpg图片，转换为符合打印内容
        int nFileLen = 0;
        InputStream in;
        try {
            in = mContext.getResources().getAssets().open("aaa.jpg");
            // The asset name aaa.jpg is fixed, and its size from available() sets both the buffer
            // length and the length passed to decodeByteArray.
            nFileLen = in.available();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(mContext, mContext.getString(R.string.file_open_failure));
            // Only a failure to open returns null; a later read failure falls through to decoding.
            return null;
        }
        byte[] bData1 = new byte[nFileLen];
        try {
            in.read(bData1);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            // After a read failure only a toast is shown, and decoding still runs on whatever the
            // buffer holds; if that yields a null Bitmap, conversion is skipped.
            ToastUtil.show(mContext, mContext.getString(R.string.file_read_failure));
        }

        //创建图像实例，将二进制数据转化为对应的图像
        Bitmap bmpPic = BitmapFactory.decodeByteArray(bData1, 0, nFileLen);
        byte[] printdata;
        byte[] pData = null;
        byte[] comStr = null;
        // Conversion needs both a decoded bitmap and a known printer type; otherwise pData remains
        // null, yet the command header and FORM_FEED are still assembled around it.
        if (bmpPic != null && type != null) {
            pData = RemotePrinter.ConvertImage(type, bmpPic);
        }
        //图像为位图，固需要下列指令控制
        comStr = ByteArrayUtils.twoToOne(comStr, Command.INIT);
        // Command.INIT, IMAGE_LINE_SPACING and IMAGE_PAGE_LENGTH must precede the converted image,
        // and FORM_FEED must follow it; the order frames the bitmap data.
        comStr = ByteArrayUtils.twoToOne(comStr, Command.IMAGE_LINE_SPACING);      //图片
        comStr = ByteArrayUtils.twoToOne(comStr, Command.IMAGE_PAGE_LENGTH);

        // Until here comStr holds only the command prefix, and the converted image is appended
        // after it.
        printdata = ByteArrayUtils.twoToOne(comStr, pData);
        printdata = ByteArrayUtils.twoToOne(printdata, Command.FORM_FEED);
        return printdata;
    }


    /**
     * 获取本地照片
     *
     * @param mContext
     * @param file     图片文件
     * @return
     */
    public static byte[] getPicByteDataFromFile(Context mContext, File file) {
        // Follows the same flow as getPicByteData, except that the source is a File and the page
        // framing depends on the printBisection preference.
        VAR.PrinterType type = PrinterManager.getInstance().getPrinterType();

        //读取jpg图片，转换为符合打印内容

        InputStream in = null;
        int nFileLen = 0;
        try {
            in = new FileInputStream(file);
            nFileLen = in.available();
            // The buffer size is taken from file.length(), which replaces the available() value
            // read just before; the long is narrowed to int.
            nFileLen = (int) file.length();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(mContext, mContext.getString(R.string.file_open_failure));
            // Open failures show a toast and return null, such as a missing file, which
            // FileInputStream reports as FileNotFoundException, a subclass of IOException.
            return null;
        }
        byte[] bData1 = new byte[nFileLen];
        try {
            // A single read fills the buffer; on a read failure only a toast is shown and decoding
            // continues.
            in.read(bData1);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(mContext, mContext.getString(R.string.file_read_failure));
        }

        //创建图像实例，将二进制数据转化为对应的图像
        Bitmap bmpPic = BitmapFactory.decodeByteArray(bData1, 0, nFileLen);
        try {
            // The calling thread sleeps for one second between decoding and conversion; an
            // interrupt is printed and ignored, and conversion proceeds.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        byte[] printdata;
        byte[] pData = null;
        byte[] comStr = null;
        if (bmpPic != null && type != null) {
            pData = RemotePrinter.ConvertImage(type, bmpPic);
        }
        //图像为位图，固需要下列指令控制
        comStr = ByteArrayUtils.twoToOne(comStr, Command.INIT);


        // printBisection selects the image header. "1" uses the FULL_SHEET pair and "2" uses the
        // HALF_SHEET pair. Empty or "3" uses the THIRD_SHEET pair. Any other value adds no header
        // after INIT.
        String printBisection = SharedPreferenceUtil.getStringData("printBisection");
        // For example, "2" passes both outer tests, so this branch runs and picks the HALF_SHEET
        // pair; "4" also enters this branch but matches neither inner test.
        if (!TextUtils.isEmpty(printBisection) && !"3".equals(printBisection)) {
            if ("2".equals(printBisection)) {
                comStr = ByteArrayUtils.twoToOne(comStr, Command.HALF_SHEET_LINE_SPACING);      //图片
                comStr = ByteArrayUtils.twoToOne(comStr, Command.HALF_SHEET_PAGE_LENGTH);
            } else if ("1".equals(printBisection)) {
                comStr = ByteArrayUtils.twoToOne(comStr, Command.FULL_SHEET_LINE_SPACING);      //图片
                comStr = ByteArrayUtils.twoToOne(comStr, Command.FULL_SHEET_PAGE_LENGTH);
            }

        } else {
            comStr = ByteArrayUtils.twoToOne(comStr, Command.THIRD_SHEET_LINE_SPACING);      //图片
            comStr = ByteArrayUtils.twoToOne(comStr, Command.THIRD_SHEET_PAGE_LENGTH);
        }

        // The order is header, then image, then FORM_FEED, as in getPicByteData; only the
        // line-spacing and page-length pair differs.
        printdata = ByteArrayUtils.twoToOne(comStr, pData);
        printdata = ByteArrayUtils.twoToOne(printdata, Command.FORM_FEED);


        return printdata;
    }


    /**
     * 获取网络照片
     *
     * @param mContext
     * @param imgUrl   网络路径
     * @return
     */
    public static byte[] getPicByteDataFromUrl(Context mContext, String imgUrl) {
        // A progress dialog with an empty message is shown first and is dismissed on both the
        // failure and the success path before decoding. The download runs on the calling thread,
        // which blocks until the body is read or an IOException occurs.
        UtilBox.showDialog(mContext,"");
        VAR.PrinterType type = PrinterManager.getInstance().getPrinterType();

        //读取jpg图片，转换为符合打印内容

        InputStream in = null;
        int nFileLen = 0;
        // bData1 starts as an empty array and is replaced by the downloaded bytes; nFileLen is
        // summed in the read loop, so after a successful read it equals bData1.length.
        byte[] bData1 = new byte[nFileLen];
        try {
            URL url = new URL(imgUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only the connect phase is bounded, at 6000 ms, and caching is disabled so each call
            // fetches the image again.
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            in = conn.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Reads in chunks of up to 4096 bytes; a 10000-byte body read as 4096, 4096 and 1808
            // bytes leaves nFileLen at 10000.
            byte[] b = new byte[4096];
            int length;
            while ((length = in.read(b)) != -1) {
                bos.write(b, 0, length);
                nFileLen += length;
            }
            bData1 = bos.toByteArray();
            in.close();
        } catch (IOException e) {
            // in is still null if the connection or getInputStream failed, so the close is
            // guarded.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            e.printStackTrace();
            // Every IOException, including one thrown partway through the download, shows the
            // open-failure message, dismisses the dialog and returns null.
            ToastUtil.show(mContext, mContext.getString(R.string.file_open_failure));
            UtilBox.dismissDialog();
            return null;
        }

        // Reached only after a complete download; decoding and conversion run after the dialog has
        // closed.
        UtilBox.dismissDialog();

        //创建图像实例，将二进制数据转化为对应的图像
        Bitmap bmpPic = BitmapFactory.decodeByteArray(bData1, 0, nFileLen);
        byte[] printdata;
        byte[] pData = null;
        byte[] comStr = null;
        if (bmpPic != null && type != null) {
            pData = RemotePrinter.ConvertImage(type, bmpPic);
        }
        //图像为位图，固需要下列指令控制
        comStr = ByteArrayUtils.twoToOne(comStr, Command.INIT);


        // The page framing follows the same printBisection rules as getPicByteDataFromFile.
        String printBisection = SharedPreferenceUtil.getStringData("printBisection");
        if (!TextUtils.isEmpty(printBisection) && !"3".equals(printBisection)) {
            if ("2".equals(printBisection)) {
                comStr = ByteArrayUtils.twoToOne(comStr, Command.HALF_SHEET_LINE_SPACING);      //图片
                comStr = ByteArrayUtils.twoToOne(comStr, Command.HALF_SHEET_PAGE_LENGTH);
            } else if ("1".equals(printBisection)) {
                comStr = ByteArrayUtils.twoToOne(comStr, Command.FULL_SHEET_LINE_SPACING);      //图片
                comStr = ByteArrayUtils.twoToOne(comStr, Command.FULL_SHEET_PAGE_LENGTH);
            }

        } else {
            comStr = ByteArrayUtils.twoToOne(comStr, Command.THIRD_SHEET_LINE_SPACING);      //图片
            comStr = ByteArrayUtils.twoToOne(comStr, Command.THIRD_SHEET_PAGE_LENGTH);
        }

        printdata = ByteArrayUtils.twoToOne(comStr, pData);
        printdata = ByteArrayUtils.twoToOne(printdata, Command.FORM_FEED);


        return printdata;
    }

    /**
     * 生成示例订单表格（表头信息 + 2行4列的表格）
     *
     * @param context
     * @return
     */
    public static byte[] getFormByteData(Context context) {
        // jj is a single counter reused by every padding loop; each loop resets it to 0, so the
        // loops do not interfere.
        int jj;
        byte[] byPrint = null;
        // Five space bytes go before each header line, between header fields and before each table
        // line, which gives a fixed left margin.
        int FLAG_PADDING = 5; //设置边距（空格数）
        // ROWS and COLS must agree with the border strings below: each string has four cells of
        // three horizontal bars, so changing COLS without editing tableChar1 to tableChar3 leaves
        // the borders out of line with the cells.
        int ROWS = 2, COLS = 4;
        // A one-byte array holding a single space, appended wherever a space is needed.
        byte space1[] = {' '};
        String dd = "\u2502";   //|
        String tableTitle = context.getString(R.string.table_content);
        // Top border; tableChar2 separates rows and tableChar3 closes the table, and all three go
        // through ByteArrayUtils.stringToByte like the cell text.
        String tableChar1 = "\u250c\u2500\u2500\u2500\u252c\u2500\u2500\u2500\u252c\u2500\u2500\u2500\u252c\u2500\u2500\u2500\u2510";  //┌───┬───┬───┬───┐
        String tableChar2 = "\u251c\u2500\u2500\u2500\u253c\u2500\u2500\u2500\u253c\u2500\u2500\u2500\u253c\u2500\u2500\u2500\u2524";  //├───┼───┼───┼───┤
        String tableChar3 = "\u2514\u2500\u2500\u2500\u2534\u2500\u2500\u2500\u2534\u2500\u2500\u2500\u2534\u2500\u2500\u2500\u2518";//└───┴───┴───┴───┘

        // Header sequence: INIT, TABLE_LINE_SPACING, NEW_LINE, CHINESE_MODE_ON. The footer undoes
        // it with CHINESE_MODE_OFF and TABLE_END_LINE_SPACING, then INIT.
        byPrint = ByteArrayUtils.twoToOne(byPrint, Command.INIT);
        byPrint = ByteArrayUtils.twoToOne(byPrint, Command.TABLE_LINE_SPACING);
        byPrint = ByteArrayUtils.twoToOne(byPrint, Command.NEW_LINE);
        byPrint = ByteArrayUtils.twoToOne(byPrint, Command.CHINESE_MODE_ON);
        tableTitle = context.getString(R.string.table_title);
        // Each header field is preceded by FLAG_PADDING spaces; three fields fill each of the two
        // header lines, and NEW_LINE ends each line.
        for (jj = 0; jj < FLAG_PADDING; jj++) {
            byPrint = ByteArrayUtils.twoToOne(byPrint, space1);
        }

        byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte("客户名称：张三蔬菜店"));
        for (jj = 0; jj < FLAG_PADDING; jj++) {
            byPrint = ByteArrayUtils.twoToOne(byPrint, space1);
        }

        byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte("联系电话：15400000000"));


        for (jj = 0; jj < FLAG_PADDING; jj++) {
            byPrint = ByteArrayUtils.twoToOne(byPrint, space1);
        }
        byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte("送达日期：2020-05-23"));
        byPrint = ByteArrayUtils.twoToOne(byPrint, Command.NEW_LINE);


        for (jj = 0; jj < FLAG_PADDING; jj++) {
            byPrint = ByteArrayUtils.twoToOne(byPrint, space1);
        }
        byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte("下单人：张四"));
        for (jj = 0; jj < FLAG_PADDING; jj++) {
            byPrint = ByteArrayUtils.twoToOne(byPrint, space1);
        }

        byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte("联系电话：1320000000"));
        for (jj = 0; jj < FLAG_PADDING; jj++) {
            byPrint = ByteArrayUtils.twoToOne(byPrint, space1);
        }
        byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte("下单时间：2020-05-20"));
        byPrint = ByteArrayUtils.twoToOne(byPrint, Command.NEW_LINE);

        //表格边框
        for (jj = 0; jj < FLAG_PADDING; jj++) {
            byPrint = ByteArrayUtils.twoToOne(byPrint, space1);
        }
        // The top border line is indented like every other table line.
        byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(tableChar1));
        byPrint = ByteArrayUtils.twoToOne(byPrint, Command.NEW_LINE);

        // Each row is built as the margin, then for every column a bar, a space, the cell text and
        // a space, then a closing bar and NEW_LINE; row 0 comes out as five spaces followed by │
        // 商品名称 │ 下单数量 │ 实际出货 │ 小计/元 │.
        for (int i = 0; i < ROWS; i++) {
            for (jj = 0; jj < FLAG_PADDING; jj++) {
                byPrint = ByteArrayUtils.twoToOne(byPrint, space1);
            }
            for (int j = 0; j < COLS; j++) {
                byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(dd));
                byPrint = ByteArrayUtils.twoToOne(byPrint, space1);

                // Cell text is chosen by the (row, column) pair; a pair not listed here leaves the
                // cell with only its two spaces.
                if (i == 0 && j == 0) {
                    byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte("商品名称"));
                } else if (i == 0 && j == 1) {
                    byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte("下单数量"));
                } else if (i == 0 && j == 2) {
                    byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte("实际出货"));
                } else if (i == 0 && j == 3) {
                    byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte("小计/元"));
                } else if (i == 1 && j == 0) {
                    byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte("散菜花"));
                } else if (i == 1 && j == 1) {
                    byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte("5框"));
                } else if (i == 1 && j == 2) {
                    byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte("4框"));
                } else if (i == 1 && j == 3) {
                    byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte("32元"));
                }

                byPrint = ByteArrayUtils.twoToOne(byPrint, space1);

            }
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(dd));
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.NEW_LINE);
            // Breaking after the last row writes tableChar2 only between rows, so with ROWS = 2
            // exactly one separator line appears and the bottom border follows directly.
            if ((ROWS - 1) == i) {
                break;
            }
            for (jj = 0; jj < FLAG_PADDING; jj++) {
                byPrint = ByteArrayUtils.twoToOne(byPrint, space1);
            }
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(tableChar2));
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.NEW_LINE);
        }
        for (jj = 0; jj < FLAG_PADDING; jj++) {
            byPrint = ByteArrayUtils.twoToOne(byPrint, space1);
        }
        byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(tableChar3));
        byPrint = ByteArrayUtils.twoToOne(byPrint, Command.NEW_LINE);

        byPrint = ByteArrayUtils.twoToOne(byPrint, Command.CHINESE_MODE_OFF);
        byPrint = ByteArrayUtils.twoToOne(byPrint, Command.TABLE_END_LINE_SPACING);
        byPrint = ByteArrayUtils.twoToOne(byPrint, Command.INIT);
        return byPrint;
    }

    /**
     * 把示例文本按照打印的指令转换成字节数组
     *
     * @param context
     * @return
     */
    public static byte[] getTextByteData(Context context) {
        // The printer type decides which command layout follows the opening INIT.
        VAR.PrinterType type = PrinterManager.getInstance().getPrinterType();
        // The display name of the default locale is checked for "中国" to choose between the
        // CHINESE_DOUBLE_* and ENGLISH_DOUBLE_* command sets.
        String countryName = Locale.getDefault().getDisplayName();

        byte[] byPrint = null;
        byPrint = ByteArrayUtils.twoToOne(byPrint, Command.INIT);        //初始化

        // Each line ends with \r\n inside the string, so no NEW_LINE command is added between
        // lines; startTest is sent only by the PT_DOT24 branch.
        String startTest = "文本打印示例：\r\n\r\n";
        String chinese = "中文：欢迎使用无线打印机！\r\n";
        String english = "ENGLISH:Welcome to use the  wireless printer!\r\n\r\n";
        // Writes the printer type to standard output; this has no effect on the returned data.
        System.out.println("-------------类型：" + type);
        // Only PT_DOT24, PT_THERMAL and PT_DOT9 add text. Any other type, or null, gets only the
        // two INIT commands.
        if (type == VAR.PrinterType.PT_DOT24) {

            // In the PT_DOT24 branch, Chinese mode wraps the heading, the typeface line and both
            // sample lines. After that, one Chinese line is bracketed by DOUBLE_SIZE on and off,
            // and another by DOUBLE_HEIGHT on and off, each after its label.
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.CHINESE_MODE_ON);             //文档测试模式
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(startTest));
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(context.getString(R.string.default_typeface) + "\r\n"));
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(chinese));
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(english));

            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte("倍高倍宽打印：\r\n"));

            //打印
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.DOT24_DOUBLE_SIZE_ON);
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(chinese));
            // Each OFF command follows its single sample line directly, before the next label is
            // sent.
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.DOT24_DOUBLE_SIZE_OFF);
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte("倍高打印：\r\n"));

            //打印
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.DOT24_DOUBLE_HEIGHT_ON);
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(chinese));
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.DOT24_DOUBLE_HEIGHT_OFF);

            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.CHINESE_MODE_OFF);             //                 结束 文档测试模式
        } else if (type == VAR.PrinterType.PT_THERMAL || type == VAR.PrinterType.PT_DOT9) {

            // 文本 创建
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.CHINESE_MODE_ON);             //进入文档测试模式
            // In the PT_THERMAL and PT_DOT9 branch, there are three sections for width, height and
            // size. Each sends a label line with a command chosen by locale, then the Chinese
            // sample in Chinese mode with the CHINESE_* command, then the English sample after
            // CHINESE_MODE_OFF with the ENGLISH_* command.
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(context.getString(R.string.default_typeface) + "\r\n"));
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(chinese));
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(english));

            //  文本 横幅行距
            if (countryName.contains("中国")) {
                // Only the label line depends on the locale; a display name without 中国 picks the
                // ENGLISH_* command.
                byPrint = ByteArrayUtils.twoToOne(byPrint, Command.CHINESE_DOUBLE_WIDTH);   //中文模式
            }else{
                byPrint = ByteArrayUtils.twoToOne(byPrint, Command.ENGLISH_DOUBLE_WIDTH);   //英文模式
            }
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(context.getString(R.string.double_width) + "\r\n"));

            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.CHINESE_DOUBLE_WIDTH);        //开始 横幅 行距
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(chinese));
            // Chinese mode is switched off before the English sample, so that line is sent under
            // ENGLISH_DOUBLE_WIDTH alone.
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.CHINESE_MODE_OFF);
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.ENGLISH_DOUBLE_WIDTH);
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(english));
            //                                     文档  高度行距
            if (countryName.contains("中国")) {
                // Chinese mode was left off after the English sample, so the Chinese-locale path
                // turns it back on before the label; the other path sends the label outside
                // Chinese mode.
                byPrint = ByteArrayUtils.twoToOne(byPrint, Command.CHINESE_MODE_ON);
                byPrint = ByteArrayUtils.twoToOne(byPrint, Command.CHINESE_DOUBLE_HEIGHT);
            }else {
                byPrint = ByteArrayUtils.twoToOne(byPrint, Command.ENGLISH_DOUBLE_HEIGHT);
            }
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(context.getString(R.string.double_height) + "\r\n"));
            // The sample always re-enters Chinese mode here, whichever locale path ran, so on the
            // Chinese path CHINESE_MODE_ON is sent twice with only the label between.
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.CHINESE_MODE_ON);
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.CHINESE_DOUBLE_HEIGHT);        //开始 高度行距
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(chinese));
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.CHINESE_MODE_OFF);
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.ENGLISH_DOUBLE_HEIGHT);
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(english));
            //                              文档      倍高倍宽打印行距
            if (countryName.contains("中国")) {
                // The double-size label uses the same locale switch as the height label.
                byPrint = ByteArrayUtils.twoToOne(byPrint, Command.CHINESE_MODE_ON);
                byPrint = ByteArrayUtils.twoToOne(byPrint, Command.CHINESE_DOUBLE_SIZE);
            }else{
                byPrint = ByteArrayUtils.twoToOne(byPrint, Command.ENGLISH_DOUBLE_SIZE);
            }

            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(context.getString(R.string.double_height_and_double_width) + "\r\n"));
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.CHINESE_MODE_ON);
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.CHINESE_DOUBLE_SIZE);            //开始 倍高倍宽 行距
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(chinese));
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.CHINESE_MODE_OFF);
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.ENGLISH_DOUBLE_SIZE);
            byPrint = ByteArrayUtils.twoToOne(byPrint, ByteArrayUtils.stringToByte(english));
            // TEXT_END_LINE_SPACING and NORMAL_SIZE restore the default line spacing before the
            // final INIT.
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.TEXT_END_LINE_SPACING);    //默认行距
            byPrint = ByteArrayUtils.twoToOne(byPrint, Command.NORMAL_SIZE);
        }
        byPrint = ByteArrayUtils.twoToOne(byPrint, Command.INIT);
        return byPrint;
    }

    /**
     * 读取assets中的html页面并转换为打印数据
     * @param context
     * @return
     * @throws ExecutionException
     * @throws InterruptedException
     */
    public static byte[] getHtmlPrintData(Context context, String htmlName) throws ExecutionException, InterruptedException {
        byte[] htmlmData;
        //读取本地html数据
        try {
            // htmlName is used as the full asset path, extension included, whereas getPrintData
            // appends .prn itself.
            InputStream inputStream = context.getAssets().open(htmlName);
            // The whole asset is read with one read call into a buffer sized by available().
            int nFileLen = inputStream.available();
            htmlmData = new byte[nFileLen];
            inputStream.read(htmlmData);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // An open or read failure shows a toast and returns null before any conversion thread
            // starts.
            ToastUtil.show(context, "读取HTML数据失败");
            return null;
        }

        // 将从assets里面获取到的html字节流数据，经过utf-8转码生成html字符串，并对&转义处理
        try {
            // "&" is escaped to "&amp;" before conversion. This runs only once, so the input must
            // not already contain escaped entities.
            final String finalHtmlStr = new String(htmlmData, "utf-8").replace("&", "&amp;");
            //创建有返回值的任务
            Callable<byte[]> call = new Callable<byte[]>() {
                @Override
                public byte[] call() throws Exception {
                    //执行任务
                    byte[] PData = RemotePrinter.html2PrintData(finalHtmlStr);
                    return PData;
                }
            };
            //创建Future，执行Callable
            FutureTask<byte[]> future = new FutureTask<>(call);
            // html2PrintData runs on a new thread, but future.get() blocks the caller until it
            // finishes, so the method is synchronous. An exception inside call() reaches the
            // caller as ExecutionException, and an interrupt while waiting reaches it as
            // InterruptedException.
            new Thread(future).start();
            //获取call()的返回值，若call()未执行完毕则一直等待
            return future.get();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when decoding the bytes as UTF-8 throws UnsupportedEncodingException.
        return null;
    }

    /**
     * 读取本地JSON数据并打印
     *
     * @param context
     * @param jsonName json类型文本文件
     * @return
     * @throws ExecutionException
     * @throws InterruptedException
     */
    public static byte[] getJSONPrintData(Context context, String jsonName) throws ExecutionException, InterruptedException {
        byte[] jsonData;
        //读取本地json数据
        try {
            // jsonName is used as given, extension included, as in the HTML builder.
            InputStream inputStream = context.getAssets().open(jsonName);
            int nFileLen = inputStream.available();
            jsonData = new byte[nFileLen];
            inputStream.read(jsonData);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(context, "读取JSON数据失败");
            return null;
        }

        // 将从assets里面获取到的json字节流数据，经过utf-8转码生成json字符串
        try {
            // The JSON text is decoded as UTF-8 and passed to JSON2PrintData without the ampersand
            // escaping applied to HTML.
            final String finalJSONStr = new String(jsonData, "utf-8");
            //创建有返回值的任务
            Callable<byte[]> call = new Callable<byte[]>() {
                public byte[] call() throws Exception {
                    //执行任务
                    byte[] PData = RemotePrinter.JSON2PrintData(finalJSONStr);
                    return PData;
                }
            };
            //创建Future，执行Callable
            FutureTask<byte[]> future = new FutureTask<byte[]>(call);
            // Uses the same start-thread-and-wait pattern as getHtmlPrintData, with the same
            // exception behaviour.
            new Thread(future).start();
            //获取call()的返回值，若call()未执行完毕则一直等待
            return future.get();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returned only after an UnsupportedEncodingException.
        return null;
    }


    /**
     * 返回走纸
     *
     * @return
     */
    public static byte[] getBackByteData() {
        // Three bytes: the escape byte 0x1B, the letter j, then the fixed value 100, which callers
        // cannot change.
        byte[] data = new byte[3];

        data[0] = 0x1B;
        data[1] = 'j';
        data[2] = 100;
        return data;
    }

    /**
     * 前进走纸
     *
     * @return
     */
    public static byte[] getFeedByteData() {
        byte[] data = new byte[3];

        // Same layout as getBackByteData, with uppercase J in place of lowercase j.
        data[0] = 0x1B;
        data[1] = 'J';
        data[2] = 100;
        return data;
    }

}
