/*
 * Drives voice entry on the new report-order screen by handing typed sentences to the dictation
 * dialog, then checks what the screen, the server's request log and the server's store hold. Each
 * test opens a fresh add screen from the home screen and says one sentence: a customer name, the
 * word 报单, then goods pieces split by commas. Most tests then submit and read back the lines
 * stored for the newest report order. Chinese numerals in the words must come out as digits, such
 * as 十 as 10 and 一百五 as 150. setUp runs before each test, so the server is up and a user is logged
 * in before any screen opens.
 */
package com.belvoro.mxj.iflytek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.BondedDevice;
import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.ui.MainActivity;
import com.belvoro.mxj.ui.bddd.BDOrderAddActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Spoken (typed) words choose the customer and fill the lines of a new report order. */
@RunWith(RobolectricTestRunner.class)
public class VoiceInputTest {

    @Rule
    public final TestRule fresh = BondedDevice.forgetting();

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.loggedIn();
        // RECORD_AUDIO is granted before any screen opens, as the voice button records audio.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void spokenWordsFillAnOrder() {
        BDOrderAddActivity add = newReportOrder();

        // The customer comes before 报单 and two goods pieces follow it, split by the Chinese comma;
        // 十 must become 10 and 五 must become 5.
        say(add, "张三饭店报单白菜十斤，土豆五斤");
        assertEquals("张三饭店", ((TextView) add.findViewById(R.id.tv_bdddadd_addcustomer)).getText().toString());
        RecyclerView lines = add.findViewById(R.id.rv_bdddadd_goods);
        // Both spoken pieces must be lines on the screen before anything is submitted.
        assertEquals(2, lines.getAdapter().getItemCount());

        // Counted before submitting, so the later size check proves exactly one new order,
        // whatever the store started with.
        int orders = Host.server().store().all("reportOrders").size();
        Host.tap(add.findViewById(R.id.tv_bdddadd_tijiao));
        // The str parameter carries the whole order as one JSON string; the first logged call is
        // the submission made by the tap just above.
        JsonObject sent = JsonParser.parseString(Host.server().log("/wx/bus-material/addPlaceOrder").get(0).param("str")).getAsJsonObject();
        assertEquals("1", sent.get("customerId").getAsString());
        // said sorts its strings, so 土豆5斤 comes before 白菜10斤 by character code, whatever order the
        // lines were spoken or sent in.
        assertEquals(Arrays.asList("土豆5斤", "白菜10斤"), said(sent.getAsJsonArray("detailsList")));

        List<JsonObject> all = Host.server().store().all("reportOrders");
        assertEquals(orders + 1, all.size());
        // The last entry of the order list is taken as the order just added; its id links the
        // stored lines through finReportOrderId.
        String id = all.get(all.size() - 1).get("id").getAsString();
        JsonArray saved = new JsonArray();
        Host.server().store().find("reportLines", l -> id.equals(l.get("finReportOrderId").getAsString())).forEach(saved::add);
        assertEquals(Arrays.asList("土豆5斤", "白菜10斤"), said(saved));
        // A successful submit closes the add screen.
        assertTrue(add.isFinishing());
    }

    /** An unknown customer is refused; a piece said without its amount waits in the correction box. */
    @Test
    public void unknownCustomerAndIncompletePiecesAreHeldBack() {
        BDOrderAddActivity add = newReportOrder();
        TextView customer = add.findViewById(R.id.tv_bdddadd_addcustomer);
        // The label's starting text is kept to show that a refused name leaves it unchanged.
        String none = customer.getText().toString();

        say(add, "赵六报单");
        // 赵六 is no customer in the store, so the app toasts a refusal and the label keeps its old
        // text.
        assertEquals("客户名称不存在，请重新选择客户", ShadowToast.getTextOfLatestToast());
        assertEquals(none, customer.getText().toString());

        say(add, "白菜，土豆五斤"); // 白菜 has no amount
        RecyclerView lines = add.findViewById(R.id.rv_bdddadd_goods);
        // Only the piece with an amount becomes a line; the piece without one goes to the
        // correction box.
        assertEquals(1, lines.getAdapter().getItemCount());
        PopupWindow correction = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText box = correction.getContentView().findViewById(R.id.et_dialog_msg);
        // The held piece shows with an ASCII comma after it.
        assertEquals("白菜,", box.getText().toString());
        box.setText("白菜十斤");
        // Confirming the corrected text adds it as a second line; no order is sent, since submit
        // was never tapped.
        Host.tap(correction.getContentView().findViewById(R.id.tv_dialog_confirm));
        assertEquals(2, lines.getAdapter().getItemCount());
        assertTrue(Host.server().log("/wx/bus-material/addPlaceOrder").isEmpty());
    }

    /** After a customer's name the words are read whole: 苹果两箱 in a plain order, 土豆's 一块八 in a priced one. */
    @Test
    public void aCustomersWordsAreReadToTheirLastCharacter() {
        BDOrderAddActivity add = newReportOrder();
        say(add, "李四食堂报单白菜十斤，苹果两箱");
        Host.tap(add.findViewById(R.id.tv_bdddadd_tijiao));
        // 两箱 ends the sentence yet must still read as 2 of the unit 箱.
        assertEquals(Arrays.asList("白菜10斤", "苹果2箱"), said(saved()));

        add = newReportOrder();
        // In a priced order each piece also carries a price, such as 两块五, which the check below
        // expects as 2.5.
        Host.tap(add.findViewById(R.id.title_tv_right)); // 切换模式: the mode picker, row 1 带价报单
        Host.pick(1);
        say(add, "李四食堂报单白菜三斤两块五，土豆五斤一块八");
        Host.tap(add.findViewById(R.id.tv_bdddadd_tijiao));
        List<String> prices = new ArrayList<>();
        // Name and settlePrice are joined and sorted, so the order the pieces were spoken in does
        // not matter.
        saved().forEach(l -> prices.add(l.getAsJsonObject().get("productName").getAsString() + l.getAsJsonObject().get("settlePrice").getAsString()));
        prices.sort(null);
        assertEquals(Arrays.asList("土豆1.8", "白菜2.5"), prices);
    }

    /** 一百五, the short form of 一百五十, is 150. */
    @Test
    public void aHundredAndOneDigitIsAHundredAndFifty() {
        BDOrderAddActivity add = newReportOrder();
        // 一百五斤 must give 150: the digit after 百 counts tens, so it is not read as 105.
        say(add, "张三饭店报单白菜一百五斤");
        Host.tap(add.findViewById(R.id.tv_bdddadd_tijiao));
        assertEquals(Arrays.asList("白菜150斤"), said(saved()));
    }

    /** Said in a priced report order: 一百五 is 150, and 二十斤十块 keeps its price of 10. */
    @Test
    public void pricedWordsKeepHundredsAndTens() {
        BDOrderAddActivity add = newReportOrder();
        Host.tap(add.findViewById(R.id.title_tv_right)); // 切换模式: the mode picker, row 1 带价报单
        Host.pick(1);
        // The amount comes before the price: 一百五斤三块 is 150 at 3, and in 二十斤十块 the price's 十 must
        // stay 10 rather than join the amount.
        say(add, "李四食堂报单白菜一百五斤三块，土豆二十斤十块");
        Host.tap(add.findViewById(R.id.tv_bdddadd_tijiao));
        List<String> lines = new ArrayList<>();
        saved().forEach(l -> lines.add(l.getAsJsonObject().get("productName").getAsString() + l.getAsJsonObject().get("placeAmount").getAsString()
                + "×" + l.getAsJsonObject().get("settlePrice").getAsString()));
        lines.sort(null);
        assertEquals(Arrays.asList("土豆20×10", "白菜150×3"), lines);
    }

    /** The lines kept for the last report order. */
    private static JsonArray saved() {
        // get on an empty list throws, so a report order must already exist; the newest is taken
        // as the last entry.
        List<JsonObject> all = Host.server().store().all("reportOrders");
        String id = all.get(all.size() - 1).get("id").getAsString();
        JsonArray saved = new JsonArray();
        Host.server().store().find("reportLines", l -> id.equals(l.get("finReportOrderId").getAsString())).forEach(saved::add);
        return saved;
    }

    /** Lines as name + amount + unit, sorted. */
    private static List<String> said(JsonArray lines) {
        // A line with productName 白菜, placeAmount 10 and baseunitName 斤 gives 白菜10斤.
        List<String> out = new ArrayList<>();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            out.add(line.get("productName").getAsString() + line.get("placeAmount").getAsString() + line.get("baseunitName").getAsString());
        }
        out.sort(null);
        return out;
    }

    /** 报单 tab → 添加, as a user starts a report order. */
    private static BDOrderAddActivity newReportOrder() {
        // Each call starts again from the home screen, so a second call in one test opens another
        // fresh add screen.
        MainActivity main = Host.home();
        Host.tap(main.findViewById(R.id.ll_main_order_bd));
        Host.tap(main.findViewById(R.id.tv_bddd_add));
        return Host.follow(main, BDOrderAddActivity.class);
    }

    /** Taps 语音录入 and says the words into the dictation dialog. */
    private static void say(BDOrderAddActivity add, String words) {
        // ll_bdddadd_voice is the 语音录入 button the words are said through.
        Host.say(add.findViewById(R.id.ll_bdddadd_voice), words);
    }
}
