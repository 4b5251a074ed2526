/*
 * Builds each slip as bytes in a Receipt and writes them to a Bluetooth socket that is already
 * connected. The public methods only choose a layout. The layouts share header, totals and footer,
 * format goods through row with fixed column widths, and end in sendOrder. sendOrder writes the
 * bytes and, only if the write succeeded, asks the server to count the print, which then posts an
 * EventBus refresh. The repayment voucher and the purchase order are sent without a context, so a
 * failed write is only logged and nothing is counted. Nothing is kept between calls except the
 * preferences read on each print.
 */
package com.belvoro.mxj.printxp;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.belvoro.mxj.bean.BDDDXQBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.PurchaseOrderDetailsBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 蓝牙小票机打印（80mm，每行48个字符）：把单据按 ESC/POS 指令写到已连接的蓝牙 socket。
 * Sales slips (销售单), delivery slips (出货单) and credit vouchers (赊欠凭证) come from the order
 * detail; after a slip of an order is sent, the order is counted as printed on the server and the
 * list row (pos) or the detail screen (pos -1) is refreshed. "Big" layouts print the goods rows
 * double height; "BigAll" prints every line double height. The choices of 蓝牙小票打印配置
 * (SwitchSettingActivity) say which slips show money: 蓝牙小票显示金额 (isShowLyxpMoney) the
 * prices and amounts of the 销售单 layouts, 出货单 显示金额 (isShowLyxpCHDJG, stored inverted: true is
 * 不显示金额) the lines' prices and amounts of the 出货单 layouts; a 赊欠凭证 always states what is owed.
 */
public class PrintUtils {
    /**
     * Encodes all text and also measures widths: a character that takes two bytes in GBK counts as
     * two columns, which row relies on.
     */
    private static final Charset GBK = Charset.forName("GBK");
    /**
     * Each table's widths add up to this: 20+10+8+10, 24+12+12 and 14+9+9+7+9 are all 48, and a
     * rule is 48 dashes.
     */
    private static final int LINE_CHARS = 48;
    private static final byte[] INIT = {0x1B, 0x40};
    private static final byte[] ALIGN_LEFT = {0x1B, 0x61, 0x00};
    private static final byte[] ALIGN_CENTER = {0x1B, 0x61, 0x01};
    private static final byte[] BOLD_ON = {0x1B, 0x45, 0x01};
    private static final byte[] BOLD_OFF = {0x1B, 0x45, 0x00};
    private static final byte[] SIZE_NORMAL = {0x1D, 0x21, 0x00};
    private static final byte[] SIZE_DOUBLE_HEIGHT = {0x1D, 0x21, 0x01};
    private static final byte[] SIZE_DOUBLE = {0x1D, 0x21, 0x11};
    /** Feed 4 lines, then partial cut. */
    private static final byte[] FEED_CUT = {0x1B, 0x64, 0x04, 0x1D, 0x56, 0x01};

    /** Column widths (in half-width characters) of the priced goods table. */
    private static final int[] PRICE_COLUMNS = {20, 10, 8, 10};
    /** Column widths of the delivery table: goods, ordered, shipped. */
    private static final int[] DELIVERY_COLUMNS = {24, 12, 12};
    /** Column widths of the tables with ordered and shipped amounts, price and subtotal. */
    private static final int[] FULL_COLUMNS = {14, 9, 9, 7, 9};

    /**
     * 销售单（小）
     */
    public static void printXSDSmall(BluetoothSocket socket, BDDDXQBean bean, Context context, int pos) {
        // The three sale layouts differ only in the two size flags: small is (false, false), big
        // goods is (true, false) and all double height is (true, true).
        printSaleSlip(socket, bean, context, pos, false, false);
    }

    /**
     * 销售单（大）：商品行倍高
     */
    public static void printXSDBigOne(BluetoothSocket socket, BDDDXQBean bean, Context context, int pos) {
        printSaleSlip(socket, bean, context, pos, true, false);
    }

    /**
     * 销售单（大，全部倍高）
     */
    public static void printSaleSlipBigAll(BluetoothSocket socket, BDDDXQBean bean, Context context, int pos) {
        printSaleSlip(socket, bean, context, pos, true, true);
    }

    /**
     * 销售单（下单数量 + 实际出货 + 单价 + 小计）
     */
    public static void print4(BluetoothSocket socket, BDDDXQBean bean, Context context, int pos) {
        // This reads the same preference as the other sale layouts. When it is false, priced drops
        // price and subtotal, leaving goods, ordered and shipped in the first three FULL_COLUMNS
        // widths.
        boolean money = SharedPreferenceUtil.getBooleanData("isShowLyxpMoney");
        Receipt r = header("销售单", bean, false);
        r.row(FULL_COLUMNS, priced(money, "商品", "下单", "实发", "单价", "小计"));
        r.rule();
        for (BDDDXQBean.FinReportDetailsListBean item : details(bean)) {
            // Ordered and shipped amounts sit side by side, and the item's beizhu follows on its
            // own indented line.
            r.row(FULL_COLUMNS, priced(money, text(item.getProductName()), placeText(item), realText(item),
                    text(item.getSettlePrice()), text(item.getSubtotal())));
            remark(r, item);
        }
        r.rule();
        // Money totals print only when prices do, so a slip without prices shows no amounts at
        // all.
        if (money) {
            totals(r, bean);
        }
        footer(r, bean, false);
        sendOrder(socket, r, bean, context, pos);
    }

    /**
     * 出货单（大）：商品行倍高
     */
    public static void printCHDBig(BluetoothSocket socket, BDDDXQBean bean, Context context, int pos) {
        printDeliverySlip(socket, bean, context, pos, true);
    }

    /**
     * 出货单（小）
     */
    public static void printCHDSmall(BluetoothSocket socket, BDDDXQBean bean, Context context, int pos) {
        printDeliverySlip(socket, bean, context, pos, false);
    }

    /**
     * 赊欠凭证（小）
     */
    public static void printSQPZSmall(BluetoothSocket socket, BDDDXQBean bean, Context context, int pos) {
        printVoucher(socket, bean, context, pos, false, false);
    }

    /**
     * 赊欠凭证（大）：商品行倍高
     */
    public static void printSQPZBig(BluetoothSocket socket, BDDDXQBean bean, Context context, int pos) {
        printVoucher(socket, bean, context, pos, true, false);
    }

    /**
     * 赊欠凭证（含单价与下单人，快捷接单后打印）
     */
    public static void printSQPZQpYw(BluetoothSocket socket, BDDDXQBean bean, Context context, int pos) {
        printVoucher(socket, bean, context, pos, false, true);
    }

    /**
     * 还款凭证
     *
     * @param debt      还款前欠款
     * @param amount    本次还款
     * @param remaining 剩余欠款
     */
    public static void printHKPZ(BluetoothSocket socket, String customerName, String date, String debt, String amount, String remaining) {
        // This voucher is not tied to an order. It is sent with no context, so a failed write
        // shows no toast and no print is counted.
        Receipt r = new Receipt();
        shopTitle(r);
        r.title("还款凭证");
        r.line("客户：" + text(customerName));
        r.line("还款时间：" + text(date));
        r.rule();
        r.line("还款前欠款：" + text(debt));
        r.bold("本次还款：" + text(amount));
        r.line("剩余欠款：" + text(remaining));
        r.rule();
        r.line("客户签字：");
        // The empty line leaves room below the signature label.
        r.line("");
        send(socket, r.bytes(), null);
    }

    /**
     * 采购单
     */
    public static void printPurchaseOrder(BluetoothSocket socket, PurchaseOrderDetailsBean bean) {
        // getOrder() is read without a null check, so the bean must carry an order. The goods list
        // may be null, and then the table is left empty.
        PurchaseOrderDetailsBean.OrderBean order = bean.getOrder();
        Receipt r = new Receipt();
        shopTitle(r);
        r.title("采购单");
        r.line("单号：" + text(order.getNumber()));
        r.line("供应商：" + text(order.getSupplierName()));
        r.line("采购时间：" + text(order.getPurchaseTime()));
        r.rule();
        r.row(PRICE_COLUMNS, "商品", "数量", "单价", "小计");
        r.rule();
        if (bean.getList() != null) {
            for (PurchaseOrderDetailsBean.ListBean item : bean.getList()) {
                // Quantity and purchase unit are joined without a space; for example, 5 and 箱 give
                // 5箱.
                r.row(PRICE_COLUMNS, text(item.getProductName()), text(item.getPurchaseNum()) + text(item.getPurchaseUnit()),
                        text(item.getPurchasePrice()), text(item.getSubtotal()));
                // The collateral and remark lines appear only when their text is non-empty after
                // null becomes "".
                if (!TextUtils.isEmpty(text(item.getCollateralName()))) {
                    r.line("  押品：" + text(item.getCollateralName()) + " x" + text(item.getCollateralNum()));
                }
                if (!TextUtils.isEmpty(text(item.getRemarks()))) {
                    r.line("  备注：" + text(item.getRemarks()));
                }
            }
        }
        r.rule();
        r.bold("合计金额：" + text(order.getTotalMoney()));
        if (!TextUtils.isEmpty(text(order.getCollateralMoney()))) {
            r.line("押金：" + text(order.getCollateralMoney()));
        }
        if (!TextUtils.isEmpty(text(order.getRemarks()))) {
            r.line("备注：" + text(order.getRemarks()));
        }
        send(socket, r.bytes(), null);
    }

    private static void printSaleSlip(BluetoothSocket socket, BDDDXQBean bean, Context context, int pos,
                                      boolean bigGoods, boolean bigAll) {
        // The preference is read on every print, so a change in the settings screen applies to the
        // next slip.
        boolean money = SharedPreferenceUtil.getBooleanData("isShowLyxpMoney");
        // With bigAll, the header's lines after the titles are already double height.
        Receipt r = header("销售单", bean, bigAll);
        r.row(PRICE_COLUMNS, priced(money, "商品", "数量", "单价", "小计"));
        r.rule();
        // The size switches only for the goods rows; the table header row above keeps the size
        // header left.
        r.size(bigGoods);
        for (BDDDXQBean.FinReportDetailsListBean item : details(bean)) {
            r.row(PRICE_COLUMNS, priced(money, text(item.getProductName()), realText(item), text(item.getSettlePrice()), text(item.getSubtotal())));
            remark(r, item);
        }
        // The size goes back to bigAll rather than to normal, so an all-big slip keeps its rule,
        // totals and footer double height.
        r.size(bigAll);
        r.rule();
        if (money) {
            totals(r, bean);
        }
        footer(r, bean, false);
        sendOrder(socket, r, bean, context, pos);
    }

    private static void printDeliverySlip(BluetoothSocket socket, BDDDXQBean bean, Context context, int pos, boolean big) {
        // Stored inverted to the screen's buttons: true is 不显示金额.
        boolean money = !SharedPreferenceUtil.getBooleanData("isShowLyxpCHDJG");
        // Only the priced layout needs five columns. Without money, priced leaves three cells,
        // which match the three widths of DELIVERY_COLUMNS.
        int[] columns = money ? FULL_COLUMNS : DELIVERY_COLUMNS;
        Receipt r = header("出货单", bean, false);
        r.row(columns, priced(money, "商品", "下单数量", "实际出货", "单价", "小计"));
        r.rule();
        r.size(big);
        for (BDDDXQBean.FinReportDetailsListBean item : details(bean)) {
            r.row(columns, priced(money, text(item.getProductName()), placeText(item), realText(item),
                    text(item.getSettlePrice()), text(item.getSubtotal())));
            remark(r, item);
        }
        // The size returns to normal before the rule and the count, whatever big was.
        r.size(false);
        r.rule();
        // This counts detail rows, not distinct products or quantities. details gives an empty
        // list for null, so a slip without rows reads 共0种商品.
        r.line("共" + details(bean).size() + "种商品");
        // Delivery slips and vouchers get the receiver's signature line; sale slips do not.
        footer(r, bean, true);
        sendOrder(socket, r, bean, context, pos);
    }

    private static void printVoucher(BluetoothSocket socket, BDDDXQBean bean, Context context, int pos,
                                     boolean big, boolean withPrice) {
        Receipt r = header("赊欠凭证", bean, false);
        // The quick-order variant adds the orderer's name and phone and a price column. The plain
        // variant shows goods, shipped amount and subtotal only.
        if (withPrice) {
            r.line("下单人：" + text(bean.getFinReportOrder().getCueDeclarationName()) + " "
                    + text(bean.getFinReportOrder().getCueDeclarationPhone()));
            r.rule();
            r.row(PRICE_COLUMNS, "商品", "数量", "单价", "小计");
        } else {
            r.row(DELIVERY_COLUMNS, "商品", "数量", "小计");
        }
        r.rule();
        r.size(big);
        // Unlike the sale and delivery slips, the voucher prints no per-item beizhu lines.
        for (BDDDXQBean.FinReportDetailsListBean item : details(bean)) {
            if (withPrice) {
                r.row(PRICE_COLUMNS, text(item.getProductName()), realText(item), text(item.getSettlePrice()), text(item.getSubtotal()));
            } else {
                r.row(DELIVERY_COLUMNS, text(item.getProductName()), realText(item), text(item.getSubtotal()));
            }
        }
        r.size(false);
        r.rule();
        // Totals print regardless of the money preferences; totals itself skips when there is no
        // bill info.
        totals(r, bean);
        // Missing bill info leaves the amount after 本单赊欠 empty rather than failing.
        r.bold("本单赊欠：" + text(bean.getBillInfo() == null ? null : bean.getBillInfo().getBalance()));
        footer(r, bean, true);
        sendOrder(socket, r, bean, context, pos);
    }

    /**
     * Shop name and slip title, then order number, customer and dates.
     */
    private static Receipt header(String title, BDDDXQBean bean, boolean bigAll) {
        // Every order slip starts here, so getFinReportOrder() must not be null for any of them.
        Receipt r = new Receipt();
        shopTitle(r);
        r.title(title);
        // title always ends in normal size, so bigAll must be set again here for the order lines
        // and the table header that follow.
        r.size(bigAll);
        r.line("单号：" + text(bean.getFinReportOrder().getOrderNumber()));
        r.line("客户：" + text(bean.getFinReportOrder().getCustomerName()));
        // The phone line is left out when the phone is null or empty.
        if (!TextUtils.isEmpty(text(bean.getFinReportOrder().getCustomerPhone()))) {
            r.line("电话：" + text(bean.getFinReportOrder().getCustomerPhone()));
        }
        r.line("下单时间：" + text(bean.getFinReportOrder().getPlaceOrderTime()));
        r.line("送达日期：" + text(bean.getFinReportOrder().getDeliveryTime()));
        r.rule();
        return r;
    }

    private static void totals(Receipt r, BDDDXQBean bean) {
        // Without bill info, no money lines are printed, not even zeros.
        if (bean.getBillInfo() == null) {
            return;
        }
        r.line("商品金额：" + text(bean.getBillInfo().getMaterialAmt()));
        r.line("优惠金额：" + text(bean.getBillInfo().getDiscountAmt()));
        r.bold("应收金额：" + text(bean.getBillInfo().getReceivable()));
        r.line("已收金额：" + text(bean.getBillInfo().getPayAmt()));
    }

    private static void footer(Receipt r, BDDDXQBean bean, boolean signature) {
        String remarks = text(bean.getFinReportOrder().getRemarks());
        if (!TextUtils.isEmpty(remarks)) {
            r.line("备注：" + remarks);
        }
        if (signature) {
            r.line("收货人签字：");
            r.line("");
        }
        // The print time is the device clock at build time, in the pattern of UtilBox.dateformat3.
        r.line("打印时间：" + UtilBox.dateformat3.format(new Date()));
    }

    private static void remark(Receipt r, BDDDXQBean.FinReportDetailsListBean item) {
        if (!TextUtils.isEmpty(text(item.getBeizhu()))) {
            r.line("  备注：" + text(item.getBeizhu()));
        }
    }

    /** A row's cells; without the last two (price and subtotal) when the slip shows no money. */
    private static String[] priced(boolean money, String... cells) {
        // For example, the five header cells 商品, 下单, 实发, 单价, 小计 become 商品, 下单, 实发 when money is
        // false. Callers must therefore pass price and subtotal as the last two cells.
        return money ? cells : Arrays.copyOf(cells, cells.length - 2);
    }

    private static List<BDDDXQBean.FinReportDetailsListBean> details(BDDDXQBean bean) {
        // Returns the bean's own list when present, else a fresh empty list, so loops and size()
        // need no null check.
        return bean.getFinReportDetailsList() == null
                ? new ArrayList<BDDDXQBean.FinReportDetailsListBean>() : bean.getFinReportDetailsList();
    }

    /**
     * Shipped amount with its unit: goods not linked to a product (id empty or "0") ship their
     * weighed amount; linked goods packed by piece (chPackagedType "2") ship qty.
     */
    private static String realText(BDDDXQBean.FinReportDetailsListBean item) {
        // Any packaging type other than "2" also uses realAmount, even for linked goods. For
        // example, product 12 with chPackagedType "2", qty 3 and realUnit 箱 gives 3箱, while an
        // empty amount gives "" with no unit.
        String real;
        if (TextUtils.isEmpty(item.getProductId()) || "0".equals(item.getProductId())
                || !"2".equals(item.getChPackagedType())) {
            real = text(item.getRealAmount());
        } else {
            real = text(item.getQty());
        }
        return TextUtils.isEmpty(real) ? "" : real + text(item.getRealUnit());
    }

    /**
     * Ordered amount with the unit of its packaging: base unit for product "0" or packagedType "0",
     * else the package unit.
     */
    private static String placeText(BDDDXQBean.FinReportDetailsListBean item) {
        // An empty productId is not treated like "0" here, unlike in realText, so it takes
        // getUnit. Amount and unit are joined even when the amount is empty, so a row may show the
        // unit alone.
        String unit = "0".equals(item.getProductId()) || "0".equals(item.getPackagedType())
                ? item.getBaseunitName() : item.getUnit();
        return text(item.getPlaceAmount()) + text(unit);
    }

    /** The shop name as the first title, when the company has one. */
    private static void shopTitle(Receipt r) {
        // The name is read from the saved preferences on each print; with no name, the slip starts
        // with its type title.
        String shopName = SharedPreferenceUtil.getStringData("businessname");
        if (!TextUtils.isEmpty(shopName)) {
            r.title(shopName);
        }
    }

    private static String text(Object value) {
        // Turns null into "" and anything else into its string form, so every field can be
        // concatenated or checked with TextUtils.isEmpty.
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Writes the slip and, when it went out, counts the order as printed.
     */
    private static void sendOrder(BluetoothSocket socket, Receipt r, BDDDXQBean bean, Context context, int pos) {
        // r.bytes() appends the feed and cut, so it is called once per slip here.
        if (send(socket, r.bytes(), context)) {
            // The order id goes to the server as text, and an empty id skips the call.
            changeIsPrintAndStatistic(context, text(bean.getFinReportOrder().getId()), pos);
        }
    }

    private static boolean send(BluetoothSocket socket, byte[] data, Context context) {
        try {
            // The socket must already be connected; this method neither connects nor closes it, so
            // the caller keeps ownership.
            OutputStream out = socket.getOutputStream();
            out.write(data);
            // The flush sends the bytes now. true means the write returned, not that the printer
            // printed.
            out.flush();
            return true;
        } catch (IOException e) {
            UtilBox.Log("小票打印失败==" + e.toString());
            // A null context only logs, which is how the slips not tied to an order are sent.
            if (context != null) {
                ToastUtils.getInstance(context).showMessage("打印失败，请重新连接打印机");
            }
            return false;
        }
    }

    /**
     * 修改打印状态：pos -1 刷新详情，其他刷新列表中该行
     */
    private static void changeIsPrintAndStatistic(Context context, String id, final int pos) {
        // With no id, there is no request and no refresh.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/finReportOrder/changeIsPrintAndStatistic")
                .addParams("id", id)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed count is only logged; the screen is not refreshed and the user
                        // is not told.
                        UtilBox.Log("统计打印次数失败==" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only a code of 0 triggers a refresh, and any other code is ignored
                        // without notice.
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getCode() == 0) {
                            if (pos != -1) {
                                // For a list row, the event carries A "1" and the row's position
                                // in X, so the list can update just that row.
                                CommonEvent itemEvent = new CommonEvent("refreshBDDDOnePrint");
                                itemEvent.setA("1");
                                itemEvent.setX(pos);
                                EventBus.getDefault().post(itemEvent);
                            } else {
                                EventBus.getDefault().post(new CommonEvent("refreshBDDDXQ"));
                            }
                        }
                    }
                });
    }

    /**
     * One slip being built: text in GBK with ESC/POS size, alignment and bold commands.
     */
    private static class Receipt {
        /**
         * The whole slip collects in memory, and nothing reaches the printer until the result of
         * bytes() is sent.
         */
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Receipt() {
            // Every slip begins with INIT, before any title or text.
            write(INIT);
        }

        void write(byte[] bytes) {
            out.write(bytes, 0, bytes.length);
        }

        void line(String text) {
            // getBytes with a Charset replaces characters GBK cannot encode rather than throwing.
            write(text.getBytes(GBK));
            write(new byte[]{0x0A});
        }

        void title(String text) {
            // The title ends in normal size and left alignment, so any size set before it is lost
            // and must be set again afterwards.
            write(ALIGN_CENTER);
            write(SIZE_DOUBLE);
            line(text);
            write(SIZE_NORMAL);
            write(ALIGN_LEFT);
        }

        void bold(String text) {
            write(BOLD_ON);
            line(text);
            // Bold is turned off after the one line, so it never spills onto the next.
            write(BOLD_OFF);
        }

        void size(boolean doubleHeight) {
            write(doubleHeight ? SIZE_DOUBLE_HEIGHT : SIZE_NORMAL);
        }

        void rule() {
            // A rule follows the current size setting, so under bigAll it prints double height.
            line(repeat('-', LINE_CHARS));
        }

        /**
         * Cells padded to the column widths; a first cell too long for its column goes on a line
         * of its own, with the other cells on the next.
         */
        void row(int[] widths, String... cells) {
            // A row must have no more cells than widths, since widths[i] is read for each cell;
            // fewer cells are fine.
            String first = cells[0] == null ? "" : cells[0];
            StringBuilder sb = new StringBuilder();
            // An equal width also moves the cell, because pad would still add one space and push
            // the row past the line. For example, ten Chinese characters measure 20, equal to
            // PRICE_COLUMNS[0], so the name prints alone and the next line starts with 20 spaces.
            if (cellWidth(first) >= widths[0]) {
                line(first);
                sb.append(repeat(' ', widths[0]));
            } else {
                sb.append(pad(first, widths[0]));
            }
            for (int i = 1; i < cells.length; i++) {
                sb.append(pad(cells[i], widths[i]));
            }
            // Trailing spaces from the last pad are trimmed, so the line ends at its last text.
            line(sb.toString().replaceAll("\\s+$", ""));
        }

        byte[] bytes() {
            // The feed and cut are written into the buffer itself, so each call adds another; call
            // it once per slip.
            write(FEED_CUT);
            return out.toByteArray();
        }

        private static String pad(String text, int width) {
            String t = text == null ? "" : text;
            // At least one space always follows, so an over-long cell shifts later columns right
            // instead of touching them. For example, "2箱" measures 3, so width 10 adds 7 spaces,
            // while a 12-column text in width 10 gets one.
            return t + repeat(' ', Math.max(1, width - cellWidth(t)));
        }

        /** Chinese characters take two columns. */
        private static int cellWidth(String text) {
            // Counts GBK bytes, so an ASCII character is one column and a Chinese character two;
            // 苹果 measures 4.
            return text.getBytes(GBK).length;
        }

        private static String repeat(char c, int n) {
            // An n of zero or less gives "".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < n; i++) {
                sb.append(c);
            }
            return sb.toString();
        }
    }
}
