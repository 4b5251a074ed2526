/*
 * Turns order line items and per-product label definitions into label-printer jobs, in two command
 * sets: TSPL through the drawTextTSPL/printTSPL calls and CPCL through pageSetup/drawText/print.
 * printLable and printLableCPCL each check the shared PrinterInstance.mPrinter and the
 * PrinterInstanceUtil.isConnected flag, then pick one layout method by a style string from "1" to
 * "10" and pass the same item, name and date strings through. The TSPL path first resets the
 * printer and stores print settings in PrefUtils, and each TSPL layout reads the stored
 * "printnumbers" back as its copy count, so that write has to happen before the layout call. The
 * CPCL layouts set their own page size and print once, without touching the stored settings. Every
 * layout draws its fields at fixed dot coordinates, top to bottom, and ends in a single print
 * call.
 */
package com.belvoro.mxj.printlytable;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.printer.sdk.PrinterConstants;
import com.printer.sdk.PrinterInstance;
import com.printer.sdk.utils.PrefUtils;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.bean.LableGoodsBean;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;

import java.math.BigDecimal;

/**
 * 打印模板数据
 */
public class PrintContent {


    /**
     * 测试打印内容
     */
    public static void printTest(Context mContext, String te) {
        // The printer is read from the static PrinterInstance.mPrinter field at call time rather
        // than kept in this class; printLable and printLableCPCL repeat the same lookup and
        // connection check.
        PrinterInstance mPrinter = PrinterInstance.mPrinter;
        // Returns when there is no printer instance or the connection flag is false.
        if (mPrinter == null || PrinterInstanceUtil.isConnected == false) {
            // The toast is the only feedback on this path; nothing is thrown, so the caller cannot
            // tell a skipped print from a finished one.
            ToastUtils.getInstance(mContext).showMessage("打印机未连接!");
            return;
        }
        try {
            // CLS is the TSPL command that clears the image buffer, ended by CR LF. The gap and
            // setting calls after it are the same sequence printLable sends, so a test print
            // starts from the same printer state as a real label.
            mPrinter.sendStrToPrinterTSPL("CLS\r\n");
            mPrinter.setGAPTSPL(2, 0);
            mPrinter.setPrinterTSPL(3, 12);
            mPrinter.setPrinterTSPL(4, 3);
            mPrinter.setPrinterTSPL(5, 0);
            mPrinter.setLeftMargin(0);
            mPrinter.setPrinterTSPL(0, 0);
            // directno is passed as the second argument of printTSPL; every TSPL layout in this
            // class passes 1 there.
            int directno = 1;
            int beeptime = 2;
            int Topmargin = 0;
            int Leftmargin = 0;
            int printnumbers = 1;
            int isOpencash = 0;
            // These writes store fixed defaults under the keys the layout methods read back: one
            // copy, zero margins, 0 under "isOpenCash" and 2 under "isBeep". They overwrite any
            // stored values, so after a test print the stored copy count is 1 again.
            PrefUtils.setInt(mContext, "printnumbers", printnumbers);
            PrefUtils.setInt(mContext, "leftmargin", Leftmargin);
            PrefUtils.setInt(mContext, "topmargin", Topmargin);
            PrefUtils.setInt(mContext, "isOpenCash", isOpencash);
            PrefUtils.setInt(mContext, "isBeep", beeptime);
            PrefUtils.getInt(mContext, "leftmargin", 0);
            PrefUtils.getInt(mContext, "topmargin", 0);
            // Of these reads only printnumbers is kept. Because of the write just above it yields
            // 1; the default of 1 applies only when the key is absent.
            printnumbers = PrefUtils.getInt(mContext, "printnumbers", 1);
            PrefUtils.getInt(mContext, "isBeep", 0);
            PrefUtils.getInt(mContext, "isOpenCash", 0);

            // The inner try keeps a failed send apart from the outer handler: errors while sending
            // the caller's command get a stack trace as well as a log line, while errors in the
            // reset and preference steps are only logged.
            try {
                // The reference point is set to the origin, then the caller's string is logged and
                // sent unchanged and printnumbers copies are printed. Nothing here appends line
                // endings or a clear command, so the string has to carry complete TSPL commands
                // itself.
                mPrinter.setLabelReferenceTSPL(0, 0);
                Log.e(PrintContent.class.getName(), te);
                mPrinter.sendStrToPrinterTSPL(te);
                mPrinter.printTSPL(printnumbers, directno);
            } catch (Exception e) {
                e.printStackTrace();
                UtilBox.Log("打印标签错误==" + e.toString());
            }
        } catch (Exception e) {
            // Failures in the reset and preference steps end here with a log line only; no toast
            // is shown.
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }


    /**
     * 标签打印
     */
    public static void printLable(Context context, String style, String sddate,
                                  String khname,
                                  BDDDXQBean.FinReportDetailsListBean item, LableGoodsBean lableGoodsBean) {
        // Same printer lookup and connection check as printTest; the toast and early return also
        // skip the style dispatch below.
        PrinterInstance mPrinter = PrinterInstance.mPrinter;
        if (mPrinter == null || PrinterInstanceUtil.isConnected == false) {
            ToastUtils.getInstance(context).showMessage("打印机未连接!");
            return;
        }
        try {
            // Style "7" gets pageSetupTSPL(1, 528, 720), matching the 528-dot-wide table and
            // 720-dot height used by getLable90. Every other style, including unknown ones, gets
            // (0, 448, 320), the size that the 448 and 320 box edges in the other layouts line up
            // with; for example style "4" yields (0, 448, 320).
            mPrinter.pageSetupTSPL("7".equals(style) ? 1 : 0,
                    "7".equals(style) ? 528 : 448,
                    "7".equals(style) ? 720 : 320
            );
            // The reset runs after page setup and before any layout draws, so each label starts
            // from a cleared buffer with the same settings as printTest.
            mPrinter.sendStrToPrinterTSPL("CLS\r\n");
            mPrinter.setGAPTSPL(2, 0);
            mPrinter.setPrinterTSPL(3, 12);
            mPrinter.setPrinterTSPL(4, 3);
            mPrinter.setPrinterTSPL(5, 0);
            mPrinter.setLeftMargin(0);
            mPrinter.setPrinterTSPL(0, 0);
            int beeptime = 2;
            int Topmargin = 0;
            int Leftmargin = 0;
            int printnumbers = 1;
            int isOpencash = 0;
            // Same stored defaults as printTest; the layout methods read "printnumbers" from here,
            // which makes every label from this path print one copy.
            PrefUtils.setInt(context, "printnumbers", printnumbers);
            PrefUtils.setInt(context, "leftmargin", Leftmargin);
            PrefUtils.setInt(context, "topmargin", Topmargin);
            PrefUtils.setInt(context, "isOpenCash", isOpencash);
            PrefUtils.setInt(context, "isBeep", beeptime);

        } catch (Exception e) {
            // A failure in setup is only logged. The dispatch below is outside this try and still
            // runs against the same printer, so a layout may draw on a page whose setup did not
            // complete.
            UtilBox.Log("打印标签错误==" + e.toString());
        }

        // Each of "1" to "10" selects exactly one layout; any other value, including null, matches
        // no branch and nothing is drawn or printed after setup. Argument order differs between
        // layouts: getLableXdsd takes the date before the name, getLableCode and getLableSjchlSd
        // take it after, and getLableXdSjchl takes it last.
        if ("1".equals(style)) {
            //商家出货
            getLableSjchl(mPrinter, context, khname, item);
        } else if ("2".equals(style)) {
            //下单数量
            getLableXdsl(mPrinter, context, khname, item);
        } else if ("3".equals(style)) {
            //仅显示价格
            getLableShowPrice(mPrinter, context, khname, item);
        } else if ("4".equals(style)) {
            //条码
            getLableCode(mPrinter, context, khname, sddate, item);
        } else if ("5".equals(style)) {
            //商家出货 -实验大尺寸
            getLableSjchlBig(mPrinter, context, khname, item);
        } else if ("6".equals(style)) {
            //下单数量 -实验大尺寸
            getLableXdsd(mPrinter, context, sddate, khname, item);
        } else if ("7".equals(style)) {
            // Style "7" is the only branch that reads lableGoodsBean, and it ignores item; every
            // other branch uses item and ignores lableGoodsBean.
            getLable90(mPrinter, context, lableGoodsBean);
        } else if ("8".equals(style)) {
            //仅商家出货
            getLableSjchl2(mPrinter, context, khname, item);
        } else if ("9".equals(style)) {
            //下单数量+ 商家出货
            getLableXdSjchl(mPrinter, context, khname, item, sddate);
        } else if ("10".equals(style)) {
            //商家出货+送达日期
            getLableSjchlSd(mPrinter, context, khname, sddate, item);
        }

    }


    /**
     * cpcl打印
     */
    public static void printLableCPCL(Context context, String style, String sddate,
                                      String khname,
                                      BDDDXQBean.FinReportDetailsListBean item, LableGoodsBean lableGoodsBean) {
        // Same lookup and check as printLable. This path writes no PrefUtils settings, and the
        // CPCL layouts do not read them.
        PrinterInstance mPrinter = PrinterInstance.mPrinter;
        if (mPrinter == null || PrinterInstanceUtil.isConnected == false) {
            ToastUtils.getInstance(context).showMessage("打印机未连接!");
            return;
        }
        // This call sits outside any try, so an exception from it reaches the caller, whereas
        // failures inside the layouts are caught and logged there. No CPCL layout sets the margin
        // itself, so it is set once before dispatch.
        mPrinter.setLeftMargin(0);

        // Same style numbers as printLable, each mapped to the CPCL counterpart of the TSPL
        // layout; an unmatched style prints nothing.
        if ("1".equals(style)) {
            //商家出货
            getLableSjchlCPCL(mPrinter, context, khname, item);
        } else if ("2".equals(style)) {
            //下单数量
            getLableXdslCPCL(mPrinter, context, khname, item);
        } else if ("3".equals(style)) {
            //仅显示价格
            getLableShowPriceCPCL(mPrinter, context, khname, item);
        } else if ("4".equals(style)) {
            //条码
            getLableCodeCPCL(mPrinter, context, khname, sddate, item);
        } else if ("5".equals(style)) {
            //商家出货 -实验大尺寸
            getLableSjchlBigCPCL(mPrinter, context, khname, item);
        } else if ("6".equals(style)) {
            //下单数量 -实验大尺寸
            getLableXdsdCPCL(mPrinter, context, sddate, khname, item);
        } else if ("7".equals(style)) {
            // The CPCL table layout sets its own 560 by 720 page instead of the 448 by 320 page
            // used by the other CPCL layouts.
            getLable90CPCL(mPrinter, context, lableGoodsBean);
        } else if ("8".equals(style)) {
            //仅商家出货
            getLableSjchl2CPCL(mPrinter, context, khname, item);
        } else if ("9".equals(style)) {
            //下单数量+ 商家出货
            getLableXdSjchlCPCL(mPrinter, context, khname, item, sddate);
        } else if ("10".equals(style)) {
            //商家出货+送达日期
            getLableSjchlSdCPCL(mPrinter, context, khname, sddate, item);
        }
    }


    /**
     * 打印标签0
     */
    public static void getLable(PrinterInstance iPrinter, Context mContext) {
        // Prints a fixed block of text with no order data. Like the other TSPL layouts it does not
        // set up the page itself and relies on the caller having done so.
        int directno = 1;
        // Only printnumbers is used from these five reads; it falls back to 1 when the key was
        // never stored. The same five reads open every TSPL layout below.
        PrefUtils.getInt(mContext, "leftmargin", 0);
        PrefUtils.getInt(mContext, "topmargin", 0);
        int printnumbers = PrefUtils.getInt(mContext, "printnumbers", 1);
        PrefUtils.getInt(mContext, "isBeep", 0);
        PrefUtils.getInt(mContext, "isOpenCash", 0);
        try {
            iPrinter.setLabelReferenceTSPL(0, 0);
            // The title is drawn at 2x2 at y=4 and the text lines at 1x1 step down 32 dots from
            // y=64: 64, 96, 128, up to 256. setPrinterTSPL(4, ...) is given one value before the
            // large title and another after it, the same bracket the other layouts put around
            // their heading.
            iPrinter.setPrinterTSPL(4, 10);
            iPrinter.drawTextTSPL(0, 4, true, 2, 2, null, "欢迎使用秒鲜记");
            iPrinter.setPrinterTSPL(4, 3);
            iPrinter.drawTextTSPL(0, 4 + 60, true, 1, 1, null, "秒鲜记-为配送而生");
            iPrinter.drawTextTSPL(0, 4 + 92, true, 1, 1, null, "提供7*24小时客服服务，免费试用");
            iPrinter.drawTextTSPL(0, 4 + 124, true, 1, 1, null, "主要功能：");
            iPrinter.drawTextTSPL(0, 4 + 156, true, 1, 1, null, "语音下单，智能分拣");
            iPrinter.drawTextTSPL(0, 4 + 188, true, 1, 1, null, "动态汇总，实时记账");
            iPrinter.drawTextTSPL(0, 4 + 220, true, 1, 1, null, "服务热线：400-000-0000");
            iPrinter.drawTextTSPL(0, 4 + 252, true, 1, 1, null, "联系电话：13800000000,13800000001");
            iPrinter.printTSPL(printnumbers, directno);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }

    /**
     * 打印标签商家出货
     */
    public static void getLableSjchl(PrinterInstance iPrinter, Context mContext, String khname, BDDDXQBean.FinReportDetailsListBean item) {
        // Layout: the khname heading at 3x3 at y=4, then product, shipped amount and remark at 2x2
        // on y=104, 176 and 248, each 72 dots below the last.
        int directno = 1;
        PrefUtils.getInt(mContext, "leftmargin", 0);
        PrefUtils.getInt(mContext, "topmargin", 0);
        int printnumbers = PrefUtils.getInt(mContext, "printnumbers", 1);
        PrefUtils.getInt(mContext, "isBeep", 0);
        PrefUtils.getInt(mContext, "isOpenCash", 0);
        try {
            iPrinter.setLabelReferenceTSPL(0, 0);
            iPrinter.setPrinterTSPL(4, 5);
            iPrinter.drawTextTSPL(0, 4, true, 3, 3, null, khname);
            iPrinter.setPrinterTSPL(4, 1);
            iPrinter.drawTextTSPL(0, 4 + 100, true, 2, 2, null, "商品:" + item.getProductName());

            // The unit comes from getRealUnit regardless of which branch below picks the amount.
            String unit = item.getRealUnit();

            String real = "";
            // With no product id (null, empty or "0") the real amount is printed. For a linked
            // product, chPackagedType "2" prints getQty and any other value the real amount.
            // Example: productId "12", chPackagedType "2", qty "3" and realUnit "箱" print
            // "实际出货:3箱".
            if (TextUtils.isEmpty(item.getProductId()) || "0".equals(item.getProductId())) {
                //非关联商品
                real = item.getRealAmount();
            } else {
                //关联商品
                if ("2".equals(item.getChPackagedType())) {
                    real = item.getQty();
                } else {
                    real = item.getRealAmount();
                }
            }
            // The parts are joined with +, so a null amount or unit shows up as the text "null" on
            // the label.
            iPrinter.drawTextTSPL(0, 4 + 100 + 72, true, 2, 2, null, "实际出货:" + real + unit);

            iPrinter.drawTextTSPL(0, 4 + 100 + 72 * 2, true, 2, 2, null, "备注:" + item.getBeizhu());
            // Prints the count read from "printnumbers", which is 1 when reached through
            // printLable.
            iPrinter.printTSPL(printnumbers, directno);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }


    /**
     * 打印标签下单数量
     */
    public static void getLableXdsl(PrinterInstance iPrinter, Context mContext, String khname, BDDDXQBean.FinReportDetailsListBean item) {
        // Same grid as getLableSjchl (y=4, 104, 176, 248), but the third line shows the ordered
        // amount with a unit chosen from the packaging fields rather than getRealUnit.
        int directno = 1;
        PrefUtils.getInt(mContext, "leftmargin", 0);
        PrefUtils.getInt(mContext, "topmargin", 0);
        int printnumbers = PrefUtils.getInt(mContext, "printnumbers", 1);
        PrefUtils.getInt(mContext, "isBeep", 0);
        PrefUtils.getInt(mContext, "isOpenCash", 0);
        try {
            iPrinter.setLabelReferenceTSPL(0, 0);
            iPrinter.setPrinterTSPL(4, 5);
            iPrinter.drawTextTSPL(0, 4, true, 3, 3, null, khname);
            iPrinter.setPrinterTSPL(4, 1);
            iPrinter.drawTextTSPL(0, 4 + 100, true, 2, 2, null, "商品:" + item.getProductName());
            // productId "0" gives the base unit name; otherwise packagedType "0" gives the base
            // unit name and "1" or any other value gives getUnit. A null or empty productId is not
            // "0" here and goes on to the packaging test. Example: productId "7", packagedType
            // "1", unit "袋", placeAmount "5" prints "下单数量:5袋".
            String unit = "";
            if ("0".equals(item.getProductId())) {
                unit = item.getBaseunitName();
            } else {
                //按包装类型取单位
                if ("0".equals(item.getPackagedType())) {
                    unit = item.getBaseunitName();
                } else if ("1".equals(item.getPackagedType())) {
                    unit = item.getUnit();
                } else {
                    unit = item.getUnit();
                }
            }
            iPrinter.drawTextTSPL(0, 4 + 100 + 72, true, 2, 2, null, "下单数量:" + item.getPlaceAmount() + unit);
            iPrinter.drawTextTSPL(0, 4 + 100 + 72 * 2, true, 2, 2, null, "备注:" + item.getBeizhu());
            iPrinter.printTSPL(printnumbers, directno);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }

    /**
     * 打印标签仅显示价格
     */
    public static void getLableShowPrice(PrinterInstance iPrinter, Context mContext, String khname, BDDDXQBean.FinReportDetailsListBean item) {
        // Layout: the product name as a 3x3 heading at y=4, then customer, unit price and shipped
        // amount at 2x2 on y=88, 144 and 200, 56 dots apart, and the total at y=256.
        int directno = 1;
        PrefUtils.getInt(mContext, "leftmargin", 0);
        PrefUtils.getInt(mContext, "topmargin", 0);
        int printnumbers = PrefUtils.getInt(mContext, "printnumbers", 1);
        PrefUtils.getInt(mContext, "isBeep", 0);
        PrefUtils.getInt(mContext, "isOpenCash", 0);
        try {
            iPrinter.setLabelReferenceTSPL(0, 0);
            iPrinter.setPrinterTSPL(4, 5);
            iPrinter.drawTextTSPL(0, 4, true, 3, 3, null, item.getProductName());
            iPrinter.setPrinterTSPL(4, 1);
            iPrinter.drawTextTSPL(0, 4 + 84, true, 2, 2, null, "客户名称:" + khname);
            // The settle price is printed as stored, without the rounding that getLableCode
            // applies.
            iPrinter.drawTextTSPL(0, 4 + 84 + 56, true, 2, 2, null, "销售单价:" + item.getSettlePrice());

            String real = "";
            if (TextUtils.isEmpty(item.getProductId()) || "0".equals(item.getProductId())) {
                //非关联商品
                real = item.getRealAmount();
            } else {
                //关联商品
                if ("2".equals(item.getChPackagedType())) {
                    real = item.getQty();
                } else {
                    real = item.getRealAmount();
                }
            }

            String unit = item.getRealUnit();
            iPrinter.drawTextTSPL(0, 4 + 84 + 56 * 2, true, 2, 2, null, "实际出货:" + real + unit);
            // The total is drawn in the box from (0,256) to (448,320) aligned to the end
            // horizontally, so it sits against the right edge of the 448 by 320 page, with "元"
            // appended.
            iPrinter.drawTextTSPL(0, 4 + 84 + 56 * 3, 448, 320, PrinterConstants.PAlign.END, PrinterConstants.PAlign.START, true, 2, 2, null, "合计:" + item.getSubtotal() + "元");
            iPrinter.printTSPL(printnumbers, directno);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }

    /**
     * 打印标签单价
     */
    public static void getLableCode(PrinterInstance iPrinter, Context mContext, String khname, String sddate, BDDDXQBean.FinReportDetailsListBean item) {
        // Layout: the rounded price centered at the top, then the product name, ordered amount
        // with unit, remark, and the date centered in the bottom box, with no captions on any
        // line.
        int directno = 1;
        PrefUtils.getInt(mContext, "leftmargin", 0);
        PrefUtils.getInt(mContext, "topmargin", 0);
        int printnumbers = PrefUtils.getInt(mContext, "printnumbers", 1);
        PrefUtils.getInt(mContext, "isBeep", 0);
        PrefUtils.getInt(mContext, "isOpenCash", 0);
        try {
            iPrinter.setLabelReferenceTSPL(0, 0);
            iPrinter.setPrinterTSPL(4, 5);
            // setScale(0, 4) uses BigDecimal rounding mode 4, ROUND_HALF_UP: "12.5" becomes "13",
            // "12.49" becomes "12" and "-2.5" becomes "-3". A null or non-numeric settle price
            // throws from the BigDecimal constructor; the catch logs it and this method's print
            // call is never reached.
            String putBox = new BigDecimal(item.getSettlePrice()).setScale(0, 4).toString();//四舍五入取整
            // Centered across the full 448-dot width inside a box from y=4 to y=88, which is where
            // the 2x2 lines below begin.
            iPrinter.drawTextTSPL(0, 4, 448, 88, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.START, true, 3, 3, null, putBox);
            iPrinter.setPrinterTSPL(4, 1);

            iPrinter.drawTextTSPL(0, 4 + 84, true, 2, 2, null, item.getProductName());
            String unit = "";
            if ("0".equals(item.getProductId())) {
                unit = item.getBaseunitName();
            } else {
                //按包装类型取单位
                if ("0".equals(item.getPackagedType())) {
                    unit = item.getBaseunitName();
                } else if ("1".equals(item.getPackagedType())) {
                    unit = item.getUnit();
                } else {
                    unit = item.getUnit();
                }
            }
            // Same unit rule as getLableXdsl; the amount and unit are printed bare, for example
            // "5袋".
            iPrinter.drawTextTSPL(0, 4 + 84 + 56, true, 2, 2, null, item.getPlaceAmount() + unit);
            iPrinter.drawTextTSPL(0, 4 + 84 + 56 * 2, true, 2, 2, null, item.getBeizhu());
            // The date is centered across the full width in the box from y=256 to the page bottom
            // at 320.
            iPrinter.drawTextTSPL(0, 4 + 84 + 56 * 3, 448, 320, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.START, true, 2, 2, null, sddate);
            iPrinter.printTSPL(printnumbers, directno);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }

    /**
     * 打印标签商家出货--实验
     */
    public static void getLableSjchlBig(PrinterInstance iPrinter, Context mContext, String khname, BDDDXQBean.FinReportDetailsListBean item) {
        // Variant with the heading at 2x2 in a box from (0,4) to (448,96), the product and shipped
        // lines at 3x3 on y=104 and 184, and the remark at 1x1 on y=256.
        int directno = 1;
        PrefUtils.getInt(mContext, "leftmargin", 0);
        PrefUtils.getInt(mContext, "topmargin", 0);
        int printnumbers = PrefUtils.getInt(mContext, "printnumbers", 1);
        PrefUtils.getInt(mContext, "isBeep", 0);
        PrefUtils.getInt(mContext, "isOpenCash", 0);
        try {
            iPrinter.setLabelReferenceTSPL(0, 0);
            iPrinter.setPrinterTSPL(4, 5);
            iPrinter.drawTextTSPL(0, 4, 448, 96, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, true, 2, 2, PrinterConstants.PRotate.Rotate_0, khname);
            iPrinter.setPrinterTSPL(4, 1);
            iPrinter.drawTextTSPL(0, 4 + 100, true, 3, 3, null, "商品:" + item.getProductName());

            String unit = item.getRealUnit();
            String real = "";
            if (TextUtils.isEmpty(item.getProductId()) || "0".equals(item.getProductId())) {
                //非关联商品
                real = item.getRealAmount();
            } else {
                //关联商品
                if ("2".equals(item.getChPackagedType())) {
                    real = item.getQty();
                } else {
                    real = item.getRealAmount();
                }
            }

            // y is 4+100+80 = 184: after the 3x3 product line the step is 80 dots rather than the
            // 72 used between 2x2 lines.
            iPrinter.drawTextTSPL(0, 4 + 100 + 80, true, 3, 3, null, "出货:" + real + unit);


            iPrinter.drawTextTSPL(0, 4 + 100 + 80 + 72, true, 1, 1, null, "备注:" + item.getBeizhu());
            iPrinter.printTSPL(printnumbers, directno);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }

    /**
     * 打印标签下单数量--实验
     */
    public static void getLableXdsd(PrinterInstance iPrinter, Context mContext, String sddate, String khname, BDDDXQBean.FinReportDetailsListBean item) {
        // The date comes before khname in this signature, unlike getLableCode and getLableSjchlSd.
        // Rows are at y=4, 88, 144, 200 and 256: heading, product, ordered amount, remark and
        // date.
        int directno = 1;
        PrefUtils.getInt(mContext, "leftmargin", 0);
        PrefUtils.getInt(mContext, "topmargin", 0);
        int printnumbers = PrefUtils.getInt(mContext, "printnumbers", 1);
        PrefUtils.getInt(mContext, "isBeep", 0);
        PrefUtils.getInt(mContext, "isOpenCash", 0);
        try {
            iPrinter.setLabelReferenceTSPL(0, 0);
            iPrinter.setPrinterTSPL(4, 5);
            iPrinter.drawTextTSPL(0, 4, true, 3, 3, null, khname);
            iPrinter.setPrinterTSPL(4, 1);
            iPrinter.drawTextTSPL(0, 4 + 84, true, 2, 2, null, "商品:" + item.getProductName());
            String unit;
            if ("0".equals(item.getProductId())) {
                unit = item.getBaseunitName();
            } else {
                //按包装类型取单位
                if ("0".equals(item.getPackagedType())) {
                    unit = item.getBaseunitName();
                } else if ("1".equals(item.getPackagedType())) {
                    unit = item.getUnit();
                } else {
                    unit = item.getUnit();
                }
            }

            // Unit chosen by the same productId and packagedType rule as getLableXdsl.
            iPrinter.drawTextTSPL(0, 4 + 84 + 56, true, 2, 2, null, "下单数量:" + item.getPlaceAmount() + unit);
            iPrinter.drawTextTSPL(0, 4 + 84 + 56 * 2, true, 2, 2, null, "备注:" + item.getBeizhu());
            iPrinter.drawTextTSPL(0, 4 + 84 + 56 * 3, true, 2, 2, null, "送达日期:" + sddate);
            iPrinter.printTSPL(printnumbers, directno);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }


    /**
     * 打印商品自定义标签
     */
    public static void getLable90(PrinterInstance iPrinter, Context mContext, LableGoodsBean bean) {
        // When any of floatX, top or bottom is null a toast is shown and nothing is drawn. On the
        // printLable path the 528 by 720 page was already set up and is left unprinted. The bean
        // itself is dereferenced here, outside the try, so it must be non-null.
        if (bean.getFloatX() == null || bean.getTop() == null || bean.getBottom() == null) {
            ToastUtils.getInstance(mContext).showMessage("当前商品未设置标签");
            return;
        }
        int directno = 1;
        PrefUtils.getInt(mContext, "leftmargin", 0);
        PrefUtils.getInt(mContext, "topmargin", 0);
        int printnumbers = PrefUtils.getInt(mContext, "printnumbers", 1);
        PrefUtils.getInt(mContext, "isBeep", 0);
        PrefUtils.getInt(mContext, "isOpenCash", 0);
        try {
            iPrinter.setLabelReferenceTSPL(0, 0);
            // Each top line is drawn at 1x1 at x=0, y=32*(i+1): the first at 32, the third at 96.
            // A 13th line (i=12) would land at y=416, the top edge of the table.
            for (int i = 0; i < bean.getTop().size(); i++) {
                iPrinter.drawTextTSPL(0, 32 * (i + 1),
                        true, 1, 1, null,
                        bean.getTop().get(i));
            }

            // floatX is read by index 0, 1 and 2, so it needs at least three entries; a shorter
            // list throws IndexOutOfBoundsException, which the catch logs after the top lines were
            // sent and before printing. Entry 0 is always drawn, at 2x2 and end-aligned in the box
            // (288,4) to (528,64).
            iPrinter.drawTextTSPL(288, 4, 528, 64,
                    PrinterConstants.PAlign.END, PrinterConstants.PAlign.START,
                    true, 2, 2, PrinterConstants.PRotate.Rotate_0,
                    bean.getFloatX().get(0));

            // Entries 1 and 2 are skipped when null or empty. Entry 1 is drawn at 1x1, end-aligned
            // on both axes in (288,64) to (528,128); entry 2 at 2x2 in (288,128) to (528,192).
            if (!TextUtils.isEmpty(bean.getFloatX().get(1))) {
                iPrinter.drawTextTSPL(288, 64, 528, 128,
                        PrinterConstants.PAlign.END, PrinterConstants.PAlign.END,
                        true, 1, 1, PrinterConstants.PRotate.Rotate_0,
                        bean.getFloatX().get(1));
            }
            if (!TextUtils.isEmpty(bean.getFloatX().get(2))) {
                iPrinter.drawTextTSPL(288, 128, 528, 192,
                        PrinterConstants.PAlign.END, PrinterConstants.PAlign.START,
                        true, 2, 2, PrinterConstants.PRotate.Rotate_0,
                        bean.getFloatX().get(2));
            }


            //底部表格: 外框、两条竖线、六条横线
            iPrinter.drawBorderTSPL(2, 0, 416, 528, 696);
            // The border spans (0,416) to (528,696). Line calls here take x, y, width and height,
            // and 35*8 = 280 = 696-416, so the 2-dot verticals at x=184 and x=368 run the full
            // table height and split it into columns 0-184, 184-368 and 368-528.
            iPrinter.drawLineTSPL(184, 416, 2, 35 * 8);
            iPrinter.drawLineTSPL(184 + 184, 416, 2, 35 * 8);

            // The horizontals at y=456, 496, 536, 576, 616 and 656 leave a 40-dot header strip
            // from 416 to 456 and six 40-dot body rows from 456 down to the border at 696.
            iPrinter.drawLineTSPL(0, 416 + 40, 528, 2);
            iPrinter.drawLineTSPL(0, 416 + 40 * 2, 528, 2);
            iPrinter.drawLineTSPL(0, 416 + 40 * 3, 528, 2);
            iPrinter.drawLineTSPL(0, 416 + 40 * 4, 528, 2);
            iPrinter.drawLineTSPL(0, 416 + 40 * 5, 528, 2);
            iPrinter.drawLineTSPL(0, 416 + 40 * 6, 528, 2);

            // The header text fills only the middle column of the header strip; the other two
            // header cells stay blank.
            iPrinter.drawTextTSPL(184, 416, 184 + 184, 416 + 40,
                    PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER,
                    true, 1, 1, PrinterConstants.PRotate.Rotate_0,
                    bean.getBottom().getThead());
            // Each cell box is top 456+40*row, bottom 496+40*row, left 184*col, and right
            // 184+184*col for columns 0 and 1 or 528 for column 2. Example: row 1, col 2 gives
            // (368,496) to (528,536). Rows 0 to 5 fit inside the border. Null or empty cells are
            // drawn as a single space.
            for (int row = 0; row < bean.getBottom().getTbody().size(); row++) {
                for (int col = 0; col < bean.getBottom().getTbody().get(row).size(); col++) {
                    int top = 456 + 40 * row;
                    int left = 184 * col;
                    int right = col >= 2 ? 528 : 184 + 184 * col;
                    int bottom = 496 + 40 * row;
                    iPrinter.drawTextTSPL(left, top, right, bottom,
                            PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER,
                            true, 1, 1, PrinterConstants.PRotate.Rotate_0,
                            TextUtils.isEmpty(bean.getBottom().getTbody().get(row).get(col)) ? " " : bean.getBottom().getTbody().get(row).get(col));

                }
            }

            // One print call after every cell has been drawn, using the stored copy count.
            iPrinter.printTSPL(printnumbers, directno);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }


    /**
     * 打印标签商家出货
     */
    public static void getLableSjchl2(PrinterInstance iPrinter, Context mContext, String khname, BDDDXQBean.FinReportDetailsListBean item) {
        // Same rows as getLableSjchl (y=104, 176, 248), but the heading is drawn at 2x2 inside a
        // box from (0,4) to (448,96) instead of as free 3x3 text.
        int directno = 1;
        PrefUtils.getInt(mContext, "leftmargin", 0);
        PrefUtils.getInt(mContext, "topmargin", 0);
        int printnumbers = PrefUtils.getInt(mContext, "printnumbers", 1);
        PrefUtils.getInt(mContext, "isBeep", 0);
        PrefUtils.getInt(mContext, "isOpenCash", 0);
        try {
            iPrinter.setLabelReferenceTSPL(0, 0);
            iPrinter.setPrinterTSPL(4, 5);
            iPrinter.drawTextTSPL(0, 4, 448, 96, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, true, 2, 2, PrinterConstants.PRotate.Rotate_0, khname);
            iPrinter.setPrinterTSPL(4, 1);
            iPrinter.drawTextTSPL(0, 4 + 100, true, 2, 2, null, "商品:" + item.getProductName());


            String unit = item.getRealUnit();
            String real = "";
            if (TextUtils.isEmpty(item.getProductId()) || "0".equals(item.getProductId())) {
                //非关联商品
                real = item.getRealAmount();
            } else {
                //关联商品
                if ("2".equals(item.getChPackagedType())) {
                    real = item.getQty();
                } else {
                    real = item.getRealAmount();
                }
            }

            iPrinter.drawTextTSPL(0, 4 + 100 + 72, true, 2, 2, null, "实际出货:" + real + unit);


            iPrinter.drawTextTSPL(0, 4 + 100 + 72 * 2, true, 2, 2, null, "备注:" + item.getBeizhu());
            iPrinter.printTSPL(printnumbers, directno);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }

    /**
     * 打印标签下单数量+商家出货
     */
    public static void getLableXdSjchl(PrinterInstance iPrinter, Context mContext, String khname, BDDDXQBean.FinReportDetailsListBean item, String sddate) {
        int directno = 1;
        PrefUtils.getInt(mContext, "leftmargin", 0);
        PrefUtils.getInt(mContext, "topmargin", 0);
        int printnumbers = PrefUtils.getInt(mContext, "printnumbers", 1);
        PrefUtils.getInt(mContext, "isBeep", 0);
        PrefUtils.getInt(mContext, "isOpenCash", 0);
        try {
            iPrinter.setLabelReferenceTSPL(0, 0);
            iPrinter.setPrinterTSPL(4, 5);
            // The heading is the value stored under "businessname" in SharedPreferenceUtil,
            // centered in (0,16) to (448,56). The 3-dot rules at y=56 and y=120 frame the khname
            // line at y=80.
            iPrinter.drawTextTSPL(0, 16, 448, 56, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.START, true, 1, 1, PrinterConstants.PRotate.Rotate_0, SharedPreferenceUtil.getStringData("businessname"));
            iPrinter.drawLineTSPL(0, 56, 448, 3);

            iPrinter.setPrinterTSPL(4, 1);
            iPrinter.drawTextTSPL(0, 80, true, 1, 1, null, "商户:" + khname);
            iPrinter.drawLineTSPL(0, 120, 448, 3);

            // The remark is appended in parentheses only when it is non-empty: product "白菜" with
            // remark "去皮" prints "白菜(去皮)", and with no remark just "白菜". The later "备注:" line is
            // printed with no value.
            String mark = "";
            if (!TextUtils.isEmpty(item.getBeizhu())) {
                mark = "(" + item.getBeizhu() + ")";
            }
            iPrinter.drawTextTSPL(0, 128, true, 2, 2, null, item.getProductName() + mark);
            String unit;
            if ("0".equals(item.getProductId())) {
                unit = item.getBaseunitName();
            } else {
                //按包装类型取单位
                if ("0".equals(item.getPackagedType())) {
                    unit = item.getBaseunitName();
                } else if ("1".equals(item.getPackagedType())) {
                    unit = item.getUnit();
                } else {
                    unit = item.getUnit();
                }
            }

            // The ordered line uses the packaging-based unit. unit is then reassigned from
            // getRealUnit before the weighed line, so the two lines can show different units, for
            // example "下单:2箱" and "实称:19.5斤".
            iPrinter.drawTextTSPL(0, 184, true, 1, 1, null, "下单:" + item.getPlaceAmount() + unit);

            String real = "";
            if (TextUtils.isEmpty(item.getProductId()) || "0".equals(item.getProductId())) {
                //非关联商品
                real = item.getRealAmount();
            } else {
                //关联商品
                if ("2".equals(item.getChPackagedType())) {
                    real = item.getQty();
                } else {
                    real = item.getRealAmount();
                }

            }
            unit = item.getRealUnit();
            iPrinter.drawTextTSPL(0, 216, true, 1, 1, null, "实称:" + real + unit);
            iPrinter.drawTextTSPL(0, 248, true, 1, 1, null, "备注:");


            // The date goes at x=0 and the stored "servicePhone" at x=224, both at 1x1 on y=280.
            iPrinter.drawTextTSPL(0, 280, true, 1, 1, null, "打印:" + sddate);
            iPrinter.drawTextTSPL(224, 280, true, 1, 1, null, "客服:" + SharedPreferenceUtil.getStringData("servicePhone"));

            iPrinter.printTSPL(printnumbers, directno);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }

    /**
     * 打印标签商家出货+送达日期
     */
    public static void getLableSjchlSd(PrinterInstance iPrinter, Context mContext, String khname, String sddate, BDDDXQBean.FinReportDetailsListBean item) {
        // Rows at y=4, 88, 144, 200 and 256: the khname heading, product, shipped amount, remark
        // and date.
        int directno = 1;
        PrefUtils.getInt(mContext, "leftmargin", 0);
        PrefUtils.getInt(mContext, "topmargin", 0);
        int printnumbers = PrefUtils.getInt(mContext, "printnumbers", 1);
        PrefUtils.getInt(mContext, "isBeep", 0);
        PrefUtils.getInt(mContext, "isOpenCash", 0);
        try {
            iPrinter.setLabelReferenceTSPL(0, 0);
            iPrinter.setPrinterTSPL(4, 5);
            iPrinter.drawTextTSPL(0, 4, true, 3, 3, null, khname);
            iPrinter.setPrinterTSPL(4, 1);
            iPrinter.drawTextTSPL(0, 4 + 84, true, 2, 2, null, "商品:" + item.getProductName());
            String unit = item.getRealUnit();

            String real = "";
            if (TextUtils.isEmpty(item.getProductId()) || "0".equals(item.getProductId())) {
                //非关联商品
                real = item.getRealAmount();
            } else {
                //关联商品
                if ("2".equals(item.getChPackagedType())) {
                    real = item.getQty();
                } else {
                    real = item.getRealAmount();
                }

            }
            iPrinter.drawTextTSPL(0, 4 + 84 + 56, true, 2, 2, null, "实际出货:" + real + unit);
            iPrinter.drawTextTSPL(0, 4 + 84 + 56 * 2, true, 2, 2, null, "备注:" + item.getBeizhu());
            iPrinter.drawTextTSPL(0, 4 + 84 + 56 * 3, true, 2, 2, null, "送达日期:" + sddate);
            iPrinter.printTSPL(printnumbers, directno);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }


    /**
     * 打印标签商家出货
     */
    public static void getLableSjchlCPCL(PrinterInstance iPrinter, Context mContext, String khname, BDDDXQBean.FinReportDetailsListBean item) {
        // Each CPCL layout sets its own page, Size_80mm with 448 by 320, ends with print(Rotate_0,
        // 1) and reads no stored settings. Here the heading is drawn in Size_64 at y=8, with lines
        // at 86, 157 and 228, 71 dots apart.
        try {
            iPrinter.pageSetup(PrinterConstants.LablePaperType.Size_80mm,
                    448, 320);
            iPrinter.drawText(0, 8, khname, PrinterConstants.LableFontSize.Size_64, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            iPrinter.drawText(0, 86, "商品:" + item.getProductName(), PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            String unit = item.getRealUnit();
            String real = "";
            // This branch is keyed on getMaterialId, not getProductId as in the TSPL layout. A
            // material id that is non-null and not "0" (an empty string counts) picks qty when
            // chPackagedType is "2" and the real amount otherwise. Without one, the result is
            // getRealAmount whatever sortStatus holds.
            if ((item.getMaterialId() != null && !"0".equals(item.getMaterialId()))) {
                //有商品
                real = "2".equals(item.getChPackagedType()) ? item.getQty() : item.getRealAmount();
            } else {
                //没商品
                real = "2".equals(item.getSortStatus()) ? item.getRealAmount() : item.getRealAmount();
            }

            iPrinter.drawText(0, 157, "实际出货:" + real + unit, PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            iPrinter.drawText(0, 228, "备注:" + item.getBeizhu(), PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            iPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }

    /**
     * 打印标签下单数量
     */
    public static void getLableXdslCPCL(PrinterInstance iPrinter, Context mContext, String khname, BDDDXQBean.FinReportDetailsListBean item) {
        // Rows at y=8, 86, 157 and 228, as in getLableSjchlCPCL, with the ordered amount in place
        // of the shipped one.
        try {
            iPrinter.pageSetup(PrinterConstants.LablePaperType.Size_80mm,
                    448, 320);

            iPrinter.drawText(0, 8, khname, PrinterConstants.LableFontSize.Size_64, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            iPrinter.drawText(0, 86, "商品:" + item.getProductName(), PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);


            // The same unit rule as the TSPL layouts written as nested ternaries: productId "0" or
            // packagedType "0" gives the base unit name, anything else gives getUnit.
            String unit = "0".equals(item.getProductId()) ? (item.getBaseunitName()) : ("0".equals(item.getPackagedType()) ? item.getBaseunitName() : ("1".equals(item.getPackagedType()) ? item.getUnit() : item.getUnit()));
            iPrinter.drawText(0, 157, "下单数量:" + item.getPlaceAmount() + unit, PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            iPrinter.drawText(0, 228, "备注:" + item.getBeizhu(), PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            iPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }

    /**
     * 打印标签仅显示价格
     */
    public static void getLableShowPriceCPCL(PrinterInstance iPrinter, Context mContext, String khname, BDDDXQBean.FinReportDetailsListBean item) {
        try {
            iPrinter.pageSetup(PrinterConstants.LablePaperType.Size_80mm,
                    448, 320);

            // Rows at y=8, 86, 140 and 194, 54 dots apart below the first line, then the total
            // end-aligned in (0,248) to (448,320).
            iPrinter.drawText(0, 8, item.getProductName(), PrinterConstants.LableFontSize.Size_64, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            iPrinter.drawText(0, 86, "客户名称:" + khname, PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            iPrinter.drawText(0, 140, "销售单价:" + item.getSettlePrice(), PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            String real = "";
            if (TextUtils.isEmpty(item.getProductId()) || "0".equals(item.getProductId())) {
                //非关联商品
                real = item.getRealAmount();
            } else {
                //关联商品
                if ("2".equals(item.getChPackagedType())) {
                    real = item.getQty();
                } else {
                    real = item.getRealAmount();
                }
            }

            String unit = item.getRealUnit();
            iPrinter.drawText(0, 194, "实际出货:" + real + unit, PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            iPrinter.drawText(0, 248, 448, 320, PrinterConstants.PAlign.END, PrinterConstants.PAlign.START,
                    "合计:" + item.getSubtotal() + "元",
                    PrinterConstants.LableFontSize.Size_48, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            iPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }

    /**
     * 打印标签单价
     */
    public static void getLableCodeCPCL(PrinterInstance iPrinter, Context mContext, String khname, String sddate, BDDDXQBean.FinReportDetailsListBean item) {
        try {
            iPrinter.pageSetup(PrinterConstants.LablePaperType.Size_80mm,
                    448, 320);

            // Same half-up rounding as getLableCode. A null or non-numeric price throws after
            // pageSetup has been sent, so the page is set up but nothing is drawn or printed.
            String putBox = new BigDecimal(item.getSettlePrice()).setScale(0, 4).toString();//四舍五入取整
            // Centered across the full width in the box (0,8) to (448,74) in Size_64.
            iPrinter.drawText(0, 8, 448, 74, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.START, putBox, PrinterConstants.LableFontSize.Size_64, 1, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);

            iPrinter.drawText(0, 86, item.getProductName(), PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            String unit = "0".equals(item.getProductId()) ? (item.getBaseunitName()) : ("0".equals(item.getPackagedType()) ? item.getBaseunitName() : ("1".equals(item.getPackagedType()) ? item.getUnit() : item.getUnit()));

            iPrinter.drawText(0, 140, item.getPlaceAmount() + unit, PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            iPrinter.drawText(0, 194, item.getBeizhu(), PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            // The date is end-aligned here, while the TSPL layout centers it.
            iPrinter.drawText(0, 248, 448, 320, PrinterConstants.PAlign.END, PrinterConstants.PAlign.START,
                    sddate,
                    PrinterConstants.LableFontSize.Size_48, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            iPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }

    /**
     * 打印标签商家出货--实验
     */
    public static void getLableSjchlBigCPCL(PrinterInstance iPrinter, Context mContext, String khname, BDDDXQBean.FinReportDetailsListBean item) {
        try {
            iPrinter.pageSetup(PrinterConstants.LablePaperType.Size_80mm,
                    448, 320);
            // Font sizes are reversed from the other layouts: the khname heading is Size_48, the
            // product and shipped lines Size_64 and the remark Size_24, on rows 8, 86, 157 and
            // 228.
            iPrinter.drawText(0, 8, khname, PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            iPrinter.drawText(0, 86, "商品:" + item.getProductName(), PrinterConstants.LableFontSize.Size_64, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            String unit = item.getRealUnit();
            String real = "";


            if (TextUtils.isEmpty(item.getProductId()) || "0".equals(item.getProductId())) {
                //非关联商品
                real = item.getRealAmount();
            } else {
                //关联商品
                if ("2".equals(item.getChPackagedType())) {
                    real = item.getQty();
                } else {
                    real = item.getRealAmount();
                }
            }

            iPrinter.drawText(0, 157, "出货:" + real + unit, PrinterConstants.LableFontSize.Size_64, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            iPrinter.drawText(0, 228, "备注:" + item.getBeizhu(), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            iPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }

    /**
     * 打印标签下单数量--实验
     */
    public static void getLableXdsdCPCL(PrinterInstance iPrinter, Context mContext, String sddate, String khname, BDDDXQBean.FinReportDetailsListBean item) {
        try {
            iPrinter.pageSetup(PrinterConstants.LablePaperType.Size_80mm,
                    448, 320);
            // Rows at y=8, 86, 140, 194 and 248: heading, product, ordered amount, remark and
            // date.
            iPrinter.drawText(0, 8, khname, PrinterConstants.LableFontSize.Size_64, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            iPrinter.drawText(0, 86, "商品:" + item.getProductName(), PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);


            String unit = "0".equals(item.getProductId()) ? (item.getBaseunitName()) : ("0".equals(item.getPackagedType()) ? item.getBaseunitName() : ("1".equals(item.getPackagedType()) ? item.getUnit() : item.getUnit()));
            iPrinter.drawText(0, 140, "下单数量:" + item.getPlaceAmount() + unit, PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            iPrinter.drawText(0, 194, "备注:" + item.getBeizhu(), PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            iPrinter.drawText(0, 248, "送达日期:" + sddate, PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            iPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }

    /**
     * 商家出货
     */
    public static void getLableSjchl2CPCL(PrinterInstance iPrinter, Context mContext, String khname, BDDDXQBean.FinReportDetailsListBean item) {
        try {
            iPrinter.pageSetup(PrinterConstants.LablePaperType.Size_80mm,
                    448, 320);
            // The heading is start-aligned in the box (0,8) to (448,96). Product, shipped amount
            // and remark follow at y=116, 174 and 232.
            iPrinter.drawText(0, 8, 448, 96, PrinterConstants.PAlign.START, PrinterConstants.PAlign.START, khname, PrinterConstants.LableFontSize.Size_48, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            iPrinter.drawText(0, 8 + 108, "商品:" + item.getProductName(), PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);


            String unit = item.getRealUnit();
            String real = "";


            if (TextUtils.isEmpty(item.getProductId()) || "0".equals(item.getProductId())) {
                //非关联商品
                real = item.getRealAmount();
            } else {
                //关联商品
                if ("2".equals(item.getChPackagedType())) {
                    real = item.getQty();
                } else {
                    real = item.getRealAmount();
                }
            }

            iPrinter.drawText(0, 174, "实际出货:" + real + unit, PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            iPrinter.drawText(0, 232, "备注:" + item.getBeizhu(), PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            iPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }

    /**
     * 下单数量+ 商家出货全部
     */
    public static void getLableXdSjchlCPCL(PrinterInstance iPrinter, Context mContext, String khname, BDDDXQBean.FinReportDetailsListBean item, String sddate) {
        try {
            iPrinter.pageSetup(PrinterConstants.LablePaperType.Size_80mm,
                    448, 320);
            // The stored "businessname" is centered on both axes in (0,16) to (448,56) in Size_24.
            // The line calls take thickness and two endpoints, giving rules across the full width
            // at y=56 and y=120.
            iPrinter.drawText(0, 16, 448, 56, PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER, SharedPreferenceUtil.getStringData("businessname"), PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            iPrinter.drawLine(2, 0, 56, 448, 56, true);

            iPrinter.drawText(0, 8 + 72, "商户:" + khname, PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            iPrinter.drawLine(2, 0, 56 + 64, 448, 56 + 64, true);

            String mark = "";
            if (!TextUtils.isEmpty(item.getBeizhu())) {
                mark = "(" + item.getBeizhu() + ")";
            }
            // The product name with its optional remark in parentheses is the only Size_48 line.
            // The other rows are Size_24 at y=184, 216, 248 and 280, 32 dots apart.
            iPrinter.drawText(0, 128, item.getProductName() + mark, PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);


            String unit;
            if ("0".equals(item.getProductId())) {
                unit = item.getBaseunitName();
            } else {
                //按包装类型取单位
                if ("0".equals(item.getPackagedType())) {
                    unit = item.getBaseunitName();
                } else if ("1".equals(item.getPackagedType())) {
                    unit = item.getUnit();
                } else {
                    unit = item.getUnit();
                }
            }
            iPrinter.drawText(0, 184, "下单:" + item.getPlaceAmount() + unit, PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            String real = "";
            if (TextUtils.isEmpty(item.getProductId()) || "0".equals(item.getProductId())) {
                real = item.getRealAmount();
            } else {
                if ("2".equals(item.getChPackagedType())) {
                    real = item.getQty();
                } else {
                    real = item.getRealAmount();
                }

            }
            // unit switches from the packaging-based unit to getRealUnit for the weighed line, as
            // in getLableXdSjchl.
            unit = item.getRealUnit();
            iPrinter.drawText(0, 216, "实称:" + real + unit, PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            iPrinter.drawText(0, 248, "备注:", PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);


            iPrinter.drawText(0, 280, "打印:" + sddate, PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            // The service phone shares the y=280 row with the date, starting at x=224.
            iPrinter.drawText(224, 280, "客服:" + SharedPreferenceUtil.getStringData("servicePhone"), PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);

            iPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }


    /**
     * 打印商品自定义标签
     */
    public static void getLable90CPCL(PrinterInstance iPrinter, Context mContext, LableGoodsBean bean) {
        // Same guard as getLable90. Here pageSetup comes after the guard, so a product without a
        // label definition sends nothing to the printer.
        if (bean.getFloatX() == null || bean.getTop() == null || bean.getBottom() == null) {
            ToastUtils.getInstance(mContext).showMessage("当前商品未设置标签");
            return;
        }
        try {
            // The page is 560 by 720, while the TSPL path sets 528 by 720; the drawn content stays
            // within 528 dots of width.
            iPrinter.pageSetup(PrinterConstants.LablePaperType.Size_80mm,
                    560, 720);
            // Same top-line positions as getLable90, in Size_24.
            for (int i = 0; i < bean.getTop().size(); i++) {
                iPrinter.drawText(0, 32 * (i + 1),
                        bean.getTop().get(i),
                        PrinterConstants.LableFontSize.Size_24, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            }

            iPrinter.drawText(288, 4, 528, 64,
                    PrinterConstants.PAlign.END, PrinterConstants.PAlign.START,
                    bean.getFloatX().get(0),
                    PrinterConstants.LableFontSize.Size_48, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);

            if (!TextUtils.isEmpty(bean.getFloatX().get(1))) {
                iPrinter.drawText(288, 64, 528, 128,
                        PrinterConstants.PAlign.END, PrinterConstants.PAlign.END,
                        bean.getFloatX().get(1),
                        PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            }
            if (!TextUtils.isEmpty(bean.getFloatX().get(2))) {
                iPrinter.drawText(288, 128, 528, 192,
                        PrinterConstants.PAlign.END, PrinterConstants.PAlign.START,
                        bean.getFloatX().get(2),
                        PrinterConstants.LableFontSize.Size_48, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            }


            //底部表格: 外框、两条竖线、六条横线
            iPrinter.drawBorder(2, 0, 416, 528, 696);
            // drawLine takes thickness and two endpoints here, so the verticals run from y=416 to
            // 416+35*8 = 696 at x=184 and x=368, matching the border.
            iPrinter.drawLine(2, 184, 416, 184, 416 + 35 * 8, false);
            iPrinter.drawLine(2, 184 + 184, 416, 184 + 184, 416 + 35 * 8, false);

            iPrinter.drawLine(2, 0, 416 + 40, 528, 416 + 40, false);
            iPrinter.drawLine(2, 0, 416 + 40 * 2, 528, 416 + 40 * 2, false);
            iPrinter.drawLine(2, 0, 416 + 40 * 3, 528, 416 + 40 * 3, false);
            iPrinter.drawLine(2, 0, 416 + 40 * 4, 528, 416 + 40 * 4, false);
            iPrinter.drawLine(2, 0, 416 + 40 * 5, 528, 416 + 40 * 5, false);
            iPrinter.drawLine(2, 0, 416 + 40 * 6, 528, 416 + 40 * 6, false);


            iPrinter.drawText(184, 416, 184 + 184, 416 + 40,
                    PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER,
                    bean.getBottom().getThead(),
                    PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);
            // Same cell geometry as getLable90. Cell text is passed as is, without the
            // single-space substitution for empty cells that the TSPL layout makes.
            for (int row = 0; row < bean.getBottom().getTbody().size(); row++) {
                for (int col = 0; col < bean.getBottom().getTbody().get(row).size(); col++) {
                    int top = 456 + 40 * row;
                    int left = 184 * col;
                    int right = col >= 2 ? 528 : 184 + 184 * col;
                    int bottom = 496 + 40 * row;
                    iPrinter.drawText(left, top, right, bottom,
                            PrinterConstants.PAlign.CENTER, PrinterConstants.PAlign.CENTER,
                            bean.getBottom().getTbody().get(row).get(col),
                            PrinterConstants.LableFontSize.Size_24, 0, 0, 0, 0, PrinterConstants.PRotate.Rotate_0);

                }
            }

            iPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }

    /**
     * 商家出货+ 送达日期
     */
    public static void getLableSjchlSdCPCL(PrinterInstance iPrinter, Context mContext, String khname, String sddate, BDDDXQBean.FinReportDetailsListBean item) {
        // Rows at y=8, 86, 140, 194 and 248. The amount is chosen by material id as in
        // getLableSjchlCPCL, not by product id as in the TSPL layout.
        try {
            iPrinter.pageSetup(PrinterConstants.LablePaperType.Size_80mm,
                    448, 320);
            iPrinter.drawText(0, 8, khname, PrinterConstants.LableFontSize.Size_64, PrinterConstants.PRotate.Rotate_0, 1, 0, 0);
            iPrinter.drawText(0, 86, "商品:" + item.getProductName(), PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);


            String unit = item.getRealUnit();
            String real = "";
            if ((item.getMaterialId() != null && !"0".equals(item.getMaterialId()))) {
                //有商品
                real = "2".equals(item.getChPackagedType()) ? item.getQty() : item.getRealAmount();
            } else {
                //没商品
                real = "2".equals(item.getSortStatus()) ? item.getRealAmount() : item.getRealAmount();
            }

            iPrinter.drawText(0, 140, "实际出货:" + real + unit, PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            iPrinter.drawText(0, 194, "备注:" + item.getBeizhu(), PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            iPrinter.drawText(0, 248, "送达日期:" + sddate, PrinterConstants.LableFontSize.Size_48, PrinterConstants.PRotate.Rotate_0, 0, 0, 0);
            iPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
        } catch (Exception e) {
            e.printStackTrace();
            UtilBox.Log("打印标签错误==" + e.toString());
        }

    }

}
