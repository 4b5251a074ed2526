/*
 * Drives the mine tab's settings screens end to end under Robolectric: each test taps real views,
 * then checks both what the screens show and what the stub server's store recorded. Before each
 * test the server is started and the mine tab opened, and a rule from BondedDevice wraps every
 * test. Small helpers find list rows by text, read the latest popup, fill the name popup and fetch
 * the single matching store record. One shared script, templates, runs add, copy, default, rename
 * and field flags against whichever template collections a test names. Tests needing Bluetooth
 * pair devices with BondedDevice.pair before opening the screen that lists them.
 */
package com.belvoro.mxj.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.BondedDevice;
import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.printservice.MyPrintDocumentAdapterPDF;
import com.belvoro.mxj.printyingmei.YingMeiBlueToothListActivity;
import com.belvoro.mxj.printyingmei.YuLanImageActivity;
import com.belvoro.mxj.ui.mine.AccountSettingActivity;
import com.belvoro.mxj.base.MyApplication;
import com.belvoro.mxj.printyingmei.YuLanImageCustomTemplateActivity;
import com.belvoro.mxj.ui.bddd.BDOrderDetailsActivity;
import com.belvoro.mxj.ui.mine.BindDeviceEditActivity;
import com.belvoro.mxj.ui.mine.CloudDeviceEditActivity;
import com.belvoro.mxj.ui.mine.CloudDeviceListActivity;
import com.belvoro.mxj.ui.mine.DeviceEditActivity;
import com.belvoro.mxj.ui.mine.DeviceListActivity;
import com.belvoro.mxj.ui.mine.ChangePwdActivity;
import com.belvoro.mxj.ui.mine.ChengSettingActivity;
import com.belvoro.mxj.ui.mine.CompanySettingActivity;
import com.belvoro.mxj.ui.mine.DecimalSetActivity;
import com.belvoro.mxj.ui.mine.FJAccountActivity;
import com.belvoro.mxj.ui.mine.FJAcountAddActivity;
import com.belvoro.mxj.ui.mine.MainSettingActivity;
import com.belvoro.mxj.ui.mine.MessageListActivity;
import com.belvoro.mxj.ui.mine.ShareAppActivity;
import com.belvoro.mxj.ui.mine.UpdateContentActivity;
import com.belvoro.mxj.ui.mine.UseWordActivity;
import com.belvoro.mxj.ui.mine.WifiCSActivity;
import com.belvoro.mxj.ui.mine.BindDeviceListActivity;
import com.belvoro.mxj.ui.mine.PrintersSetActivity;
import com.belvoro.mxj.ui.TicketPrintTemplate.TicketPrintTemplateActivity;
import com.belvoro.mxj.ui.TicketPrintTemplate.TicketPrintTemplateFieldSettingActivity;
import com.belvoro.mxj.ui.printtemplate.PrintTemplateActivity;
import com.belvoro.mxj.ui.printtemplate.PrintTemplateFieldSettingActivity;
import com.belvoro.mxj.ui.printtemplate.PrintTemplateSettingActivity;
import com.belvoro.mxj.ui.sharetemplate.ShareTemplateActivity;
import com.belvoro.mxj.ui.sharetemplate.ShareTemplateFieldSettingActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;
import torneno.com.sdk.SWPrint;
import stubs.server.StubServer;

/** The mine tab's group 设置: printers, bound devices, print templates, and the settings screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPrintJobsTest {

    /**
     * JUnit applies this rule around every test method, including those that pair no device.
     */
    @Rule
    public final TestRule fresh = BondedDevice.forgetting();

    /**
     * Set anew in setUp, so no test inherits another test's screen. Tests also tap its order tab
     * (ll_main_order_bd) to reach orders from here.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server is started before the mine tab is opened, so the tab and every screen opened
        // from it run against it.
        Host.startServer();
        main = Host.mineTab();
    }

    /** The list row whose texts hold the text (the first row when text is null). */
    private static View row(RecyclerView rv, String text) {
        // Walks adapter positions 0 to count minus one. findViewHolderForAdapterPosition returns
        // null for a row that is not laid out, so every row up to the match must be bound or the
        // lookup throws.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            // A text matches when it equals the given text or ends with the full-width colon plus
            // it, so "新模板" finds a row labelled "模板名称：新模板". A null text matches the first row,
            // which is how tests pick the first bonded device.
            if (text == null || Host.texts(item).stream().anyMatch(t -> t.equals(text) || t.endsWith("：" + text))) {
                return item;
            }
        }
        // Failing with the searched text in the message makes a missing row easy to spot in a test
        // report.
        throw new AssertionError("no row " + text);
    }

    /** Taps the entry of the mine tab's group 设置 and follows to its screen. */
    private <T extends Activity> T open(String entry, Class<T> screen) {
        return Host.open(main, "设置", entry, screen);
    }

    private static View popup() {
        // The application's shadow keeps the most recent popup window; requiring it to be showing
        // keeps a popup dismissed in an earlier step from being read again.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window != null && window.isShowing());
        return window.getContentView();
    }

    /** Types a name into the template name popup and confirms it. */
    private static void name(String name) {
        // Precondition: the latest popup is the template name popup holding et_name and
        // tv_confirm; add, copy and rename all reuse it.
        View dialog = popup();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        Host.tap(dialog.findViewById(R.id.tv_confirm));
    }

    private static JsonObject record(String coll, String field, String value) {
        // Matches by exact string equality on the field as Store.str reads it.
        List<JsonObject> found = Host.server().store().find(coll, r -> Store.str(r, field).equals(value));
        // Exactly one record must match: zero or duplicates fail with the collection and value in
        // the message, which also proves a save did not write twice.
        assertEquals(coll + " " + value, 1, found.size());
        return found.get(0);
    }

    @Test
    public void feieLabelPrinterAndEachDeviceTypeBinds() throws Exception {
        PrintersSetActivity set = open("打印机设置", PrintersSetActivity.class);
        // The label-printer picker lists the printers in a popup; only one qualifies here.
        Host.tap(set.findViewById(R.id.tv_printersset_febq_2));
        RecyclerView printers = popup().findViewById(R.id.rv_printer);
        assertEquals(1, printers.getAdapter().getItemCount());
        Host.tap(row(printers, "标签云打印机").findViewById(R.id.item_llayout_printer));
        // Picking the row stores its serial in shared preferences under labelPrintSn.
        assertEquals("FE0002", SharedPreferenceUtil.getStringData("labelPrintSn"));

        // receipt, label, BiaoTuo, scale: each list opens the add form under its limit
        int[] rows = {R.id.tv_printersset_lyxp_3, R.id.tv_printersset_lybq_3, R.id.tv_printersset_biaotuo_3, R.id.tv_printersset_balance_2};
        BindDeviceListActivity list = null;
        for (int id : rows) {
            // The toast is reset on each pass so the null check below sees only the toast of this
            // pass's tap, not one left by an earlier list.
            ShadowToast.reset();
            Host.tap(set.findViewById(id));
            list = Host.follow(set, BindDeviceListActivity.class);
            Host.tap(list.findViewById(R.id.btn_binddevice_add));
            // No toast means the add form opened instead of a limit message for that kind.
            assertNull(ShadowToast.getTextOfLatestToast());
            Host.follow(list, BindDeviceEditActivity.class);
        }
        // After the loop, list holds the last one opened, the scale list, so its rows must include
        // "蓝牙秤".
        assertTrue(Host.texts(list.findViewById(R.id.rv_binddevice_list)).contains("蓝牙秤"));

        // a receipt printer bound by name and the MAC picked from the bonded devices
        BondedDevice printer = BondedDevice.pair("00:11:22:33:44:99", "XP_58");
        Host.tap(set.findViewById(R.id.tv_printersset_lyxp_3));
        list = Host.follow(set, BindDeviceListActivity.class);
        Host.tap(list.findViewById(R.id.btn_binddevice_add));
        BindDeviceEditActivity form = Host.follow(list, BindDeviceEditActivity.class);
        ((EditText) form.findViewById(R.id.et_addbinddevice_name)).setText("前台小票机");
        Host.tap(form.findViewById(R.id.tv_addbinddevice_mac));
        RecyclerView devices = popup().findViewById(R.id.rv_devices);
        // A null text picks the first row, here the only bonded device.
        Host.tap(row(devices, null).findViewById(R.id.llayout_bluetooth));
        Host.tap(form.findViewById(R.id.btn_addbinddevice_save));
        JsonObject bound = record("boundDevices", "name", "前台小票机");
        // The saved address comes from the picked device, not typed text.
        assertEquals(printer.device.getAddress(), Store.str(bound, "address"));
        // The receipt-printer list saves type "3".
        assertEquals("3", Store.str(bound, "type"));
    }

    /**
     * One template list (A4 / 三联, share or receipt): add, copy (with the fields), set default, rename,
     * then (with a field screen) the new template's fields, there from 新增: 更新字段, bold and show.
     */
    private void templates(Activity screen, String coll, String fields, Class<? extends Activity> fieldScreen) {
        RecyclerView rv = screen.findViewById(R.id.rv);
        // title_tv_right opens the name popup for a new template.
        Host.tap(screen.findViewById(R.id.title_tv_right));
        name("新模板");
        JsonObject added = record(coll, "name", "新模板");
        // The server fills createTime on add; an empty string fails.
        assertFalse(Store.str(added, "createTime").isEmpty());
        // Two rows right after the add: the one already listed plus the new one.
        assertEquals(2, rv.getAdapter().getItemCount());

        Host.tap(row(rv, "新模板").findViewById(R.id.tv_copy_item_print_template));
        name("副本模板");
        String copyId = Store.str(record(coll, "name", "副本模板"), "id");
        // The copy carries its fields: four field records point at the copy's id, the same count
        // the new template itself has below.
        assertEquals(4, Host.server().store().find(fields, r -> Store.str(r, "templateId").equals(copyId)).size());
        assertTrue(Host.texts(rv).contains("模板名称：副本模板"));

        Host.tap(row(rv, "新模板").findViewById(R.id.tv_setDefault_item_print_template));
        // Setting a default first asks in a dialog; only tv_dialog_confirm applies it.
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertEquals("1", Store.str(Host.server().store().get(coll, Store.str(added, "id")), "isdefault"));
        // Exactly one record in the collection has isdefault "1", so setting one default clears
        // the previous one.
        assertEquals(1, Host.server().store().find(coll, r -> Store.str(r, "isdefault").equals("1")).size());
        assertEquals(View.VISIBLE, row(rv, "新模板").findViewById(R.id.tv_default_item_print_template).getVisibility());

        // Rename goes through the same name popup as add and copy.
        Host.tap(row(rv, "新模板").findViewById(R.id.tv_edit_item_print_template));
        name("改名模板");
        // The record is fetched by the id saved at add time, so rename updates the existing record
        // rather than adding another.
        assertEquals("改名模板", Store.str(Host.server().store().get(coll, Store.str(added, "id")), "name"));
        assertTrue(Host.texts(rv).contains("模板名称：改名模板"));
        // Without a field screen the script ends here; receipt templates check their fields in
        // their own test.
        if (fieldScreen == null) {
            return;
        }

        Host.tap(row(rv, "改名模板").findViewById(R.id.tv_setting_field_item_print_template));
        Activity fieldSet = Host.follow(screen, fieldScreen);
        RecyclerView list = fieldSet.findViewById(R.id.rv_zdydy_zdset);
        assertEquals(4, list.getAdapter().getItemCount());
        // title_tv_right2 updates the fields; no toast and an unchanged count of four show it
        // neither failed nor added duplicates.
        Host.tap(fieldSet.findViewById(R.id.title_tv_right2));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(4, list.getAdapter().getItemCount());
        // One tap on 单价's bold toggle and one on 小计's show toggle; every other field must keep its
        // flags.
        Host.tap(row(list, "单价").findViewById(R.id.ll_item_zdydymbzd_isblod));
        Host.tap(row(list, "小计").findViewById(R.id.ll_item_zdydymbzd_isshow));
        List<JsonObject> own = Host.server().store().find(fields, r -> Store.str(r, "templateId").equals(Store.str(added, "id")));
        assertEquals(4, own.size());
        // Expected per field: isBold "1" only for 单价 and "0" for the rest; isShow "2" only for 小计
        // (its show flag toggled from "1") and "1" for the rest. The field name is the failure
        // message, so a report names the field.
        for (JsonObject f : own) {
            assertEquals(Store.str(f, "name"), Store.str(f, "name").equals("单价") ? "1" : "0", Store.str(f, "isBold"));
            assertEquals(Store.str(f, "name"), Store.str(f, "name").equals("小计") ? "2" : "1", Store.str(f, "isShow"));
        }
    }

    @Test
    public void a4TemplatesFromTheYingMeiSettings() {
        PrintersSetActivity set = open("打印机设置", PrintersSetActivity.class);
        // tv_printersset_ymwifi_2 opens the A4 template list.
        Host.tap(set.findViewById(R.id.tv_printersset_ymwifi_2));
        PrintTemplateActivity screen = Host.follow(set, PrintTemplateActivity.class);
        templates(screen, "printTemplates", "templateFields", PrintTemplateFieldSettingActivity.class);

        // 打印设置 of the new template: its own, made from the first, each group checked from the seed's codes
        Host.tap(row(screen.findViewById(R.id.rv), "改名模板").findViewById(R.id.tv_setting_item_print_template));
        PrintTemplateSettingActivity settings = Host.follow(screen, PrintTemplateSettingActivity.class);
        // Every listed radio group must have a checked button, meaning the screen was filled from
        // the stored setting codes rather than left blank.
        for (int id : new int[]{R.id.rg_tableGoodsSpanCount_printtemplate_setting, R.id.rg_tableGoodsOrientation_printtemplate_setting,
                R.id.rg_deliveryTimeSet_printtemplate_setting, R.id.rg_moneyFormatType_printtemplate_setting, R.id.rg_moneySignType_printtemplate_setting,
                R.id.rg_placeOrderUnitType_printtemplate_setting, R.id.rg_realitySellUnitType_printtemplate_setting, R.id.rg_isTipSubtotal_printtemplate_setting}) {
            assertTrue(((RadioGroup) settings.findViewById(id)).getCheckedRadioButtonId() != View.NO_ID);
        }
        type(settings, R.id.et_topTitle_printtemplate_setting, "改名模板标题");
        Host.tap(settings.findViewById(R.id.tv_save_printtemplate_setting));
        // The settings record is keyed by the renamed template's id, so the save created one for
        // it.
        JsonObject own = record("printTemplateSettings", "templateId", Store.str(record("printTemplates", "name", "改名模板"), "id"));
        assertEquals("改名模板标题", Store.str(own, "topTitle"));
        // The orientation saved is "1", the value the screen loaded, since the test changed only
        // the title.
        assertEquals("1", Store.str(own, "tableGoodsOrientation"));
        // Template "1" keeps its own title, so the save wrote a separate record rather than
        // editing the seed's.
        assertEquals("演示商行销售单", Store.str(record("printTemplateSettings", "templateId", "1"), "topTitle"));

        // 报单 › 打印小票 previews with the default template, 改名模板
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        Host.tap(row(main.findViewById(R.id.rv_bddd), "王五超市").findViewById(R.id.item_tv_bddd_slprint));
        YuLanImageCustomTemplateActivity preview = Host.follow(main, YuLanImageCustomTemplateActivity.class);
        // The preview gets the renamed template's id because templates() made it the default.
        assertEquals(Store.str(own, "templateId"), preview.getIntent().getStringExtra("TemplateId"));
    }

    @Test
    public void shareTemplates() {
        // Same script on the share template collections and its own field screen.
        templates(open("分享模板管理", ShareTemplateActivity.class), "shareTemplates", "shareTemplateFields", ShareTemplateFieldSettingActivity.class);
    }

    /** 小票打印模板管理 lists the template records its actions write, delete too; a new template has its fields from 新增, 显示 toggles one. */
    @Test
    public void receiptTemplates() {
        TicketPrintTemplateActivity screen = open("小票打印模板管理", TicketPrintTemplateActivity.class);
        templates(screen, "printTemplates", "templateFields", null);
        RecyclerView rv = screen.findViewById(R.id.rv);
        // Deletes the copy made in templates(), again behind a confirm dialog.
        Host.tap(row(rv, "副本模板").findViewById(R.id.tv_delete_item_print_template));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        assertFalse(Host.texts(rv).contains("模板名称：副本模板"));
        // Back to two rows: the template listed before and the renamed one.
        assertEquals(2, rv.getAdapter().getItemCount());

        Host.tap(row(rv, "改名模板").findViewById(R.id.tv_setting_field_item_print_template));
        TicketPrintTemplateFieldSettingActivity fields = Host.follow(screen, TicketPrintTemplateFieldSettingActivity.class);
        RecyclerView list = fields.findViewById(R.id.rv_printtemplate_fieldsetting_ticket);
        assertEquals(4, list.getAdapter().getItemCount());
        // 小计 starts selected, i.e. shown (isShow "1").
        assertTrue(row(list, "小计").findViewById(R.id.tv_item_ticket_zdydymbzd_isshow).isSelected());
        Host.tap(row(list, "小计").findViewById(R.id.ll_item_ticket_zdydymbzd_isshow));
        // The id is read from the store so the field lookup is limited to this template's fields,
        // not the copy's or the seed's.
        String renamed = Store.str(record("printTemplates", "name", "改名模板"), "id");
        // The first 小计 field of this template now has isShow "2", and its toggle is no longer
        // selected.
        assertEquals("2", Store.str(Host.server().store().find("templateFields", f -> Store.str(f, "name").equals("小计")
                && Store.str(f, "templateId").equals(renamed)).get(0), "isShow"));
        assertFalse(row(list, "小计").findViewById(R.id.tv_item_ticket_zdydymbzd_isshow).isSelected());
    }

    /**
     * 报单 row › 打印 › A4打印: the server's PDF (a path, under the app's baseUrl) is downloaded to
     * Download/dayin.pdf and handed to the system print service with MyPrintDocumentAdapterPDF.
     * Robolectric has no print service (no spooler calls the adapter back), so the test drives
     * the adapter as the spooler would, layout on A4 portrait then write, and checks that the
     * document written is the server's PDF. Beyond that the code has the print dialog of the
     * system (PrintManager.print) take over.
     */
    @Test
    public void a4PrintHandsTheOrderPdfToThePrintService() throws Exception {
        // Storage permissions are granted before the tap, so the download can write to external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        Host.tap(row(main.findViewById(R.id.rv_bddd), "王五超市").findViewById(R.id.item_tv_bddd_print));
        YuLanImageActivity preview = Host.follow(main, YuLanImageActivity.class);
        // pdf_image_tv starts the A4 print path.
        Host.tap(preview.findViewById(R.id.pdf_image_tv));
        // The same path the app downloads to: UtilBox.getAbsolutePath(preview) plus "/Download",
        // file dayin.pdf.
        File pdf = new File(UtilBox.getAbsolutePath(preview) + "/Download", "dayin.pdf");
        // The first wait only needs bytes to appear; the check below waits for the whole file.
        Host.await("the PDF to be downloaded", () -> pdf.length() > 0);
        assertNull(ShadowToast.getTextOfLatestToast());
        // The preview request asked the server for paperType "A4".
        assertEquals("A4", Host.server().log("/companypc/finReportOrder/daYinYuLanAppPdfOnlyPortrait").get(0).param("paperType"));
        // The first logged request ending in ".pdf" is the download itself; get() fails if none
        // was made.
        StubServer.Req got = Host.server().log().stream().filter(r -> r.path.endsWith(".pdf")).findFirst().get();
        // Precondition: the path starts with "/files/"; the rest is the file name the server
        // serves.
        byte[] served = Host.server().file(got.path.substring("/files/".length()));
        // Waits until the file length equals the served length, so the byte comparison at the end
        // reads a complete file.
        Host.await("the whole PDF", () -> pdf.length() == served.length);

        // Built directly with the downloaded file; the other arguments are passed as given.
        MyPrintDocumentAdapterPDF adapter = new MyPrintDocumentAdapterPDF(preview, pdf, 1, null, 0);
        PrintAttributes a4 = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build();
        List<Object> results = new ArrayList<>();
        // Null old attributes and a null extras bundle stand for a first layout; the callback
        // records the page count it reports.
        adapter.onLayout(null, a4, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                results.add(info.getPageCount());
            }
        }, null);
        // A temp file receives what onWrite copies through a read-write descriptor.
        File out = File.createTempFile("printed", ".pdf");
        // try-with-resources closes the descriptor once onWrite returns, after the write has gone
        // through it.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE)) {
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                @Override
                public void onWriteFinished(PageRange[] pages) {
                    results.add(pages[0]);
                }
            });
        }
        // Exactly [1, ALL_PAGES]: a page count of 1 from layout, then the whole range from write.
        // Both callbacks must have run before this line, or the list is shorter and the assertion
        // fails.
        assertEquals(List.of(1, PageRange.ALL_PAGES), results);
        // The printed bytes equal the server's file, so the adapter passes the PDF through
        // unchanged.
        assertArrayEquals(served, Files.readAllBytes(out.toPath()));
    }

    private static String field(String coll, String name) {
        // Reads a field from the collection's first record; these settings collections are read as
        // one record each.
        return Store.str(Host.server().store().first(coll), name);
    }

    /** 首页设置, 公司设置, 账号设置, 电子秤设置, 账单小数点: each saves what the user picks. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settingsScreensSaveTheirChoices() throws Exception {
        MainSettingActivity home = open("首页设置", MainSettingActivity.class);
        // Picks the order list as the home page, then saves.
        Host.tap(home.findViewById(R.id.ll_mainsetting_bddd));
        Host.tap(home.findViewById(R.id.btn_mainsetting_save));
        MainActivity restarted = Host.home();
        ViewGroup content = restarted.findViewById(R.id.fl_main_content);
        View shown = null;
        // Keeps the last visible child of the content frame; if none is visible, shown stays null
        // and the next line throws.
        for (int i = 0; i < content.getChildCount(); i++) {
            shown = content.getChildAt(i).getVisibility() == View.VISIBLE ? content.getChildAt(i) : shown;
        }
        // The visible page holds rv_bddd, so the restarted home opens on the order list.
        assertTrue(shown.findViewById(R.id.rv_bddd) != null);

        CompanySettingActivity company = open("公司设置", CompanySettingActivity.class);
        ((EditText) company.findViewById(R.id.et_gsset_percent)).setText("15");
        Host.tap(company.findViewById(R.id.iv_gsset_2));
        // Toggling iv_gsset_2 off saves isShowNum "0", clears ShowCountButton in preferences and
        // deselects the icon, while iv_gsset_5 stays selected.
        assertEquals("0", field("settingCompany", "isShowNum"));
        assertEquals("15", field("settingCompany", "bfb"));
        assertFalse(SharedPreferenceUtil.getBooleanData("ShowCountButton"));
        assertFalse(company.findViewById(R.id.iv_gsset_2).isSelected());
        assertTrue(company.findViewById(R.id.iv_gsset_5).isSelected());
        Host.screenshot(company, "company_settings");

        AccountSettingActivity account = open("账号设置", AccountSettingActivity.class);
        // Saving without changes writes showNumTip "2", matching the unselected chb_mine_1.
        Host.tap(account.findViewById(R.id.btn_info_safe_save));
        assertEquals("2", field("settingAccount", "showNumTip"));
        assertFalse(account.findViewById(R.id.chb_mine_1).isSelected());

        ChengSettingActivity scale = open("电子秤设置", ChengSettingActivity.class);
        ViewGroup tags = scale.findViewById(R.id.flowlayout_chengset_style);
        // The second tag in the style flow layout switches the scale to jin, saved as
        // ChengTypeToJin true.
        Host.tap(tags.getChildAt(1));
        assertTrue(SharedPreferenceUtil.getBooleanData("ChengTypeToJin"));

        DecimalSetActivity decimals = open("账单小数点", DecimalSetActivity.class);
        // rb_decimalset_2 is checked on open, read from the stored setting.
        assertTrue(((RadioButton) decimals.findViewById(R.id.rb_decimalset_2)).isChecked());
        Host.tap(decimals.findViewById(R.id.rb_decimalset_3));
        Host.tap(decimals.findViewById(R.id.btn_decimalset_save));
        // Choosing rb_decimalset_3 saves point "30" on the company record and confirms with
        // "操作成功".
        assertEquals("30", field("company", "point"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    /** The toast after a tap on the given button. */
    private static String toastAfter(View button) {
        // Reset first, so a tap that shows no toast returns null rather than an earlier toast.
        ShadowToast.reset();
        Host.tap(button);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** 账号管理 (add with its checks, enabled; edit, the password left empty kept) and 修改密码 (checks, then a log-in with the new one). */
    @Test
    public void accountsAndPassword() {
        FJAccountActivity accounts = open("账号管理", FJAccountActivity.class);
        Host.tap(accounts.findViewById(R.id.tv_add_fj_account));
        FJAcountAddActivity form = Host.follow(accounts, FJAcountAddActivity.class);
        View save = form.findViewById(R.id.tv_fjaccount_save);
        // An empty form fails first on the user name.
        assertEquals("请输入用户名", toastAfter(save));
        type(form, R.id.et_fjaccount_account, "fj02");
        type(form, R.id.et_fjaccount_name, "李四");
        type(form, R.id.et_fjaccount_phone, "1380000");
        // Checks run in order: the seven-digit "1380000" fails the phone check before the password
        // is looked at.
        assertEquals("请输入正确格式的手机号", toastAfter(save));
        type(form, R.id.et_fjaccount_phone, "13800000002");
        type(form, R.id.et_fjaccount_pwd, "12");
        // A two-character password fails the rule of 6 to 10 digits or letters; "abc123" passes.
        assertEquals("密码格式：6~10位数字、字母或组合", toastAfter(save));
        type(form, R.id.et_fjaccount_pwd, "abc123");
        Host.tap(save);
        JsonObject added = record("accounts", "account", "fj02");
        assertEquals("李四", Store.str(added, "realname"));

        // Reopened so the list loads the account just added.
        accounts = open("账号管理", FJAccountActivity.class);
        // The row's button offers "点击禁用", so the new account is listed as enabled.
        assertEquals("点击禁用", Host.text(row(accounts.findViewById(R.id.rv_fj_account), "fj02"), R.id.btn_item_temporaryGoods_delete));
        Host.tap(row(accounts.findViewById(R.id.rv_fj_account), "fj02").findViewById(R.id.btn_item_temporaryGoods_edit));
        form = Host.follow(accounts, FJAcountAddActivity.class);
        // Only the name changes; the password field is left empty.
        type(form, R.id.et_fjaccount_name, "分拣组长");
        Host.tap(form.findViewById(R.id.tv_fjaccount_save));
        JsonObject edited = record("accounts", "account", "fj02");
        // The empty password keeps "abc123" rather than clearing it.
        assertEquals(List.of("分拣组长", "abc123"), List.of(Store.str(edited, "realname"), Store.str(edited, "password")));

        ChangePwdActivity pwd = open("修改密码", ChangePwdActivity.class);
        View change = pwd.findViewById(R.id.btn_pwd_save);
        type(pwd, R.id.et_pwd_old, "000000");
        type(pwd, R.id.et_pwd_new, "654321");
        type(pwd, R.id.et_pwd_confirm, "654320");
        // The confirm mismatch is reported before the old password is checked, even though
        // "000000" is wrong too.
        assertEquals("新密码和确认密码不一致", toastAfter(change));
        type(pwd, R.id.et_pwd_confirm, "654321");
        assertEquals("原密码错误", toastAfter(change));
        // "123456" is the old password the store holds for this account.
        type(pwd, R.id.et_pwd_old, "123456");
        Host.tap(change);
        // The log-in account record now holds the new password.
        assertEquals("654321", Store.str(Host.server().store().account(), "password"));
    }

    /** 消息, 更新内容, 使用文档 and 分享app show the records and open or share them. */
    @Test
    public void messagesUpdatesDocsAndShare() {
        MessageListActivity messages = open("消息", MessageListActivity.class);
        // Every stored message's content appears somewhere in the list.
        for (JsonObject m : Host.server().store().all("messages")) {
            assertTrue(Host.texts(messages.findViewById(R.id.rv_msg)).contains(Store.str(m, "content")));
        }

        UpdateContentActivity updates = open("更新内容", UpdateContentActivity.class);
        JsonObject update = Host.server().store().first("updateInfos");
        Host.tap(row(updates.findViewById(R.id.rv_update), Store.str(update, "title")).findViewById(R.id.tv_item_update_look));
        // Look opens a page whose url ends with busUpdateInfo-app&id= and the record's id.
        Intent page = shadowOf(updates).getNextStartedActivity();
        assertTrue(page.getStringExtra("url").endsWith("busUpdateInfo-app&id=" + Store.str(update, "id")));

        UseWordActivity docs = open("使用文档", UseWordActivity.class);
        View first = row(docs.findViewById(R.id.rv_useword), null);
        String title = ((TextView) first.findViewById(R.id.tv_item_useword_name)).getText().toString();
        // The first row's title reads "1." plus the doc title plus "(", which is how its record is
        // found.
        JsonObject doc = Host.server().store().find("useWords", r -> title.startsWith("1." + Store.str(r, "title") + "(")).get(0);
        Host.tap(first.findViewById(R.id.item_tv_useword_details));
        // The details screen receives the doc's content as the content extra.
        assertEquals(Store.str(doc, "content"), shadowOf(docs).getNextStartedActivity().getStringExtra("content"));

        // A package is installed under this name so the share button finds it on the device.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ShareAppActivity share = open("分享app", ShareAppActivity.class);
        Host.tap(share.findViewById(R.id.btn_shaerurl));
        // The share starts a chooser; the send intent is wrapped in its EXTRA_INTENT.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text carries the app's download link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://app.example/"));
    }

    /**
     * 打印机设置: a printer-type switch, choosing the Feie receipt printer, binding a Feie cloud
     * printer by serial and key, adding a BiaoTuo cloud printer and cloud-printing an order on it.
     * A kind not bought stays hidden; each kind's row holds its tick.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void printerSwitchesFeieAndBiaoTuoCloud() throws Exception {
        JsonObject notBought = new JsonObject();
        notBought.addProperty("ymWifiSwitch", "0");
        // Record "1" of deviceManage is updated before the screen opens, so it loads ymWifiSwitch
        // "0".
        Host.server().store().update("deviceManage", "1", notBought);
        PrintersSetActivity set = open("打印机设置", PrintersSetActivity.class);
        // The kind switched off keeps its whole row gone.
        assertEquals(View.GONE, set.findViewById(R.id.ll_printersset_ymwifi).getVisibility());
        // The tick sits inside its own row, so a tap on the row toggles it.
        assertEquals(set.findViewById(R.id.rl_printersset_fexp), set.findViewById(R.id.iv_printersset_fexp).getParent());
        Host.screenshot(set, "printers_set");
        assertTrue(set.findViewById(R.id.iv_printersset_fexp).isSelected());
        Host.tap(set.findViewById(R.id.rl_printersset_fexp));
        // The tap saves showFeieLabel "0" and deselects the tick.
        assertEquals("0", field("settingCompany", "showFeieLabel"));
        assertFalse(set.findViewById(R.id.iv_printersset_fexp).isSelected());

        Host.tap(set.findViewById(R.id.tv_printersset_fexp_2));
        Host.tap(row(popup().findViewById(R.id.rv_printer), "前台打印机").findViewById(R.id.item_llayout_printer));
        // Picking "前台打印机" sets the in-memory printer serial to FE0001.
        assertEquals("FE0001", MyApplication.printerSN);

        Host.tap(set.findViewById(R.id.tv_printersset_fexp_1));
        DeviceListActivity feie = Host.follow(set, DeviceListActivity.class);
        Host.tap(feie.findViewById(R.id.btn_device_add));
        DeviceEditActivity form = Host.follow(feie, DeviceEditActivity.class);
        Host.tap(form.findViewById(R.id.tv_adddevice_type));
        // The type popup lists printer kinds; this one saves as type "1".
        Host.tap(row(popup().findViewById(R.id.rv_goodstype), "飞鹅小票打印机"));
        type(form, R.id.et_adddevice_name, "后厨打印机");
        type(form, R.id.et_adddevice_sn, "FE0009");
        type(form, R.id.et_addevice_key, "KEY9");
        Host.tap(form.findViewById(R.id.btn_adddevice_save));
        JsonObject bound = record("printers", "snno", "FE0009");
        assertEquals("1", Store.str(bound, "type"));
        // The key typed goes to secretKey on the record found by its serial.
        assertEquals("KEY9", Store.str(bound, "secretKey"));

        // tv_printersset_biaotuoy_3 opens the cloud printer list, whose title edit button adds
        // one.
        Host.tap(set.findViewById(R.id.tv_printersset_biaotuoy_3));
        CloudDeviceListActivity clouds = Host.follow(set, CloudDeviceListActivity.class);
        Host.tap(clouds.findViewById(R.id.tv_commonTitle_edit));
        CloudDeviceEditActivity cloud = Host.follow(clouds, CloudDeviceEditActivity.class);
        type(cloud, R.id.et_addclouddevice_name, "仓库云打印机");
        type(cloud, R.id.et_addclouddevice_sn, "BT0009");
        type(cloud, R.id.et_addclouddevice_key, "K9");
        Host.tap(cloud.findViewById(R.id.btn_addclouddevice_save));
        // The cloud record stores the serial as devid and the key as dkey.
        assertEquals("K9", Store.str(record("cloudPrinters", "devid", "BT0009"), "dkey"));

        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        Host.tap(row(main.findViewById(R.id.rv_bddd), "王五超市").findViewById(R.id.item_llayout_ddxx));
        BDOrderDetailsActivity details = Host.follow(main, BDOrderDetailsActivity.class);
        // tv_bdddxq_print_xsd_big opens the custom template preview for this order.
        Host.tap(details.findViewById(R.id.tv_bdddxq_print_xsd_big));
        YuLanImageCustomTemplateActivity preview = Host.follow(details, YuLanImageCustomTemplateActivity.class);
        Host.tap(preview.findViewById(R.id.title_tv_right2)); // 切换其他模板: the templates by name
        // The switch dialog lists templates by name, including "标准模板".
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("标准模板"));
        // Picks the first template in the dialog.
        Host.pick(0);
        Host.tap(preview.findViewById(R.id.cloud_image_tv));
        // The cloud print popup lists the printer just added.
        Host.tap(row(popup().findViewById(R.id.rv_printer), "仓库云打印机"));
        StubServer.Req sent = Host.server().log("/companypc/customPrint/customPrintYun").get(0);
        // The cloud print request goes to the chosen printer's serial.
        assertEquals("BT0009", sent.param("devid"));
        // The printed order, found by the request's id, is marked isPrint "1".
        assertEquals("1", Store.str(Host.server().store().get("reportOrders", sent.param("id")), "isPrint"));
    }

    /** The loading spinner of the template preview left with back: the next load, a new sort, shows a spinner of its own. */
    @Test
    public void spinnerLeftWithBackShowsAgainOnTheNextLoad() {
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        Host.tap(row(main.findViewById(R.id.rv_bddd), "王五超市").findViewById(R.id.item_tv_bddd_slprint));
        YuLanImageCustomTemplateActivity preview = Host.follow(main, YuLanImageCustomTemplateActivity.class);
        // Taken right after opening, while the first page load still shows its spinner.
        Dialog loading = ShadowDialog.getLatestDialog(); // the page is still loading
        assertTrue(loading.isShowing());
        // Back dismisses the spinner mid-load; settle lets the queued work run.
        loading.onBackPressed();
        Host.settle();
        Host.tap(preview.findViewById(R.id.tv_yulanig_sort2)); // 分类: the page loads again
        // The reload after the sort shows a spinner that is showing, not the dismissed one.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** 网络测速 on a typed address: the app runs ping (iputils-ping) each second and lists the replies. */
    @Test
    public void speedTestPingsTheTypedAddress() {
        WifiCSActivity speed = open("网络测速", WifiCSActivity.class);
        // rb_wifics_other makes the test use the typed address.
        Host.tap(speed.findViewById(R.id.rb_wifics_other));
        type(speed, R.id.et_wifics_ip, "127.0.0.1");
        Host.tap(speed.findViewById(R.id.btn_wifics));
        RecyclerView results = speed.findViewById(R.id.rv_result);
        // Each poll idles the main looper 500 ms so posted list updates land before the texts are
        // read.
        Host.await("a ping reply", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return Host.texts(results).stream().anyMatch(s -> s.startsWith("ping 127.0.0.1 成功  ttl="));
        });
        // A second tap stops the test; the button then reads "开始测速" again.
        Host.tap(speed.findViewById(R.id.btn_wifics));
        assertEquals("开始测速", ((TextView) speed.findViewById(R.id.btn_wifics)).getText().toString());
    }

    /** YingMei Bluetooth list with no bonded device: a tap on its 没有已配对的设备 row connects nothing. */
    @Test
    public void yingMeiBluetoothListWithoutBondedDevices() {
        // Connect and scan permissions plus an enabled adapter let the list screen query bonded
        // devices.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PrintersSetActivity set = open("打印机设置", PrintersSetActivity.class);
        Host.tap(set.findViewById(R.id.tv_printersset_ymly_1));
        YingMeiBlueToothListActivity list = Host.follow(set, YingMeiBlueToothListActivity.class);
        ListView paired = list.findViewById(R.id.lv_paired_devices);
        // With nothing bonded, the first list row is the placeholder text.
        assertEquals("没有已配对的设备", ((TextView) paired.getChildAt(0)).getText().toString());
        paired.performItemClick(paired.getChildAt(0), 0, 0);
        Host.settle();
        // The tap neither closes the list nor leaves an address in the printer manager.
        assertFalse(list.isFinishing());
        assertNull(MyApplication.getApp().getPrinterManager().getAddress());
    }

    /** BiaoTuo connect: the bonded M9 picked in the printer settings is connected and remembered. */
    @Test
    public void biaoTuoConnectsThePickedPrinter() throws Exception {
        // Paired before the screen opens, so the picker can list it.
        BondedDevice printer = BondedDevice.pair("00:11:22:33:44:88", "BT_M9");
        PrintersSetActivity set = open("打印机设置", PrintersSetActivity.class);
        Host.tap(set.findViewById(R.id.tv_printersset_biaotuo_1));
        RecyclerView devices = popup().findViewById(R.id.rv_devices);
        // Devices are listed after the popup appears, hence the wait.
        Host.await("the bonded printer to be listed", () -> devices.getAdapter().getItemCount() > 0);
        Host.tap(row(devices, null).findViewById(R.id.llayout_bluetooth));
        // Connecting finishes after the tap; the wait ends once a connected device is reported.
        Host.await("the BiaoTuo printer to connect", () -> SWPrint.getConnectedDevice() != null);
        // The stored address string contains the picked device's MAC.
        assertTrue(SharedPreferenceUtil.getStringData("BiaotuodevAddress").contains(printer.device.getAddress()));
    }
}
