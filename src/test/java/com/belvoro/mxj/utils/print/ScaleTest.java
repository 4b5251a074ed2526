/*
 * Checks under Robolectric that a reading from a paired Bluetooth scale ends up in the focused
 * quantity field of the first order on the sorting screen. Each test pairs a fake device through
 * BondedDevice, opens that order from the home screen, waits for the app to send the scale its
 * start command, then feeds ASCII frames built by frame and polls with Host.await until the field
 * matches. The first test picks the scale through DeviceListActivity and hands the picker's result
 * back by hand. The second test saves the address beforehand, so no picker is involved.
 */
package com.belvoro.mxj.utils.print;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.BondedDevice;
import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.ui.DeviceListActivity;
import com.belvoro.mxj.ui.MainActivity;
import com.belvoro.mxj.ui.mine.AloneFjDetailsActivity;
import com.belvoro.mxj.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A Bluetooth scale's reading fills the focused sorting quantity (分拣 tab, order details). */
@RunWith(RobolectricTestRunner.class)
public class ScaleTest {
    private static final String MAC = "00:11:22:33:44:99";

    @Rule
    public final TestRule fresh = BondedDevice.forgetting();

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.loggedIn();
    }

    @Test
    public void pickedScaleFillsTheFocusedQuantity() throws Exception {
        BondedDevice scale = BondedDevice.pair(MAC, "Scale_K1");
        MainActivity main = Host.home();
        AloneFjDetailsActivity sorting = firstSortingOrder(main);

        Host.tap(sorting.findViewById(R.id.ll_ddfj_weight)); // 称重: no scale yet, so pick one
        // Robolectric does not really start the picker; the shadow only records its intent and
        // request code, so the test launches DeviceListActivity itself from that intent.
        ShadowActivity.IntentForResult pick = shadowOf(sorting).getNextStartedActivityForResult();
        assertEquals(4098, pick.requestCode);
        DeviceListActivity devices = Host.launch(DeviceListActivity.class, pick.intent);
        ListView paired = devices.findViewById(R.id.lv_paired_devices);
        paired.performItemClick(paired.getChildAt(0), 0, 0);
        // Delivers the picker's result to the sorting activity as if the picker had finished;
        // after this the test expects the scale to receive its start command.
        shadowOf(sorting).receiveResult(pick.intent, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        // Polls until all bytes the fake scale has received, read as ASCII, equal RN1 followed by
        // CR LF exactly, so any extra bytes sent before it fail the match.
        Host.await("the scale's start command", () -> ascii(scale).equals("RN1\r\n"));
        // The toast is read once rather than polled, so pending work is settled first.
        Host.settle();
        assertEquals("秤连接成功", ShadowToast.getTextOfLatestToast());
        // The picked address is stored under macAddress, the same key the second test seeds to get
        // a reconnect at start.
        assertEquals(MAC, SharedPreferenceUtil.getStringData("macAddress"));

        // The field is focused before any frame arrives because the reading goes only to the
        // focused quantity.
        EditText qty = focusedQuantity(sorting);
        scale.feed(frame('S', "1'25"));
        Host.await("the weight in the field", () -> qty.getText().toString().equals("2.50")); // 1.25 kg = 2.50 斤
    }

    /** A saved scale reconnects at start; overload frames fill nothing; the 斤 setting keeps the reading as sent. */
    @Test
    public void savedScaleReconnectsAndFramesFollowTheSettings() throws Exception {
        BondedDevice scale = BondedDevice.pair(MAC, "Scale_K1");
        // Saved before Host.home so that the home screen connects with no picker; the await below
        // checks for that.
        SharedPreferenceUtil.SaveData("macAddress", MAC);
        MainActivity main = Host.home();
        Host.await("the scale's start command", () -> ascii(scale).equals("RN1\r\n"));
        AloneFjDetailsActivity sorting = firstSortingOrder(main);
        EditText qty = focusedQuantity(sorting);

        // Set after focusing and before the first frame, so both frames are read with
        // ChengTypeToJin true.
        SharedPreferenceUtil.SaveData("ChengTypeToJin", true);
        // An overload frame comes first; if it filled the field or broadcast a weight, the
        // single-element list check below would fail.
        scale.feed(frame('O', "9'99"));
        // An unstable U frame still fills the field, and 3'40 becomes 3.40 unchanged, not doubled
        // as 1.25 became 2.50 in the first test.
        scale.feed(frame('U', "3'40"));
        Host.await("the weight in the field", () -> qty.getText().toString().equals("3.40"));
        List<String> weights = new ArrayList<>();
        // Gathers every transmissionWeight broadcast with type 0 sent during the test, so exactly
        // one weight may have been sent.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("transmissionWeight".equals(sent.getAction()) && "0".equals(sent.getStringExtra("type"))) {
                weights.add(sent.getStringExtra("weight"));
            }
        }
        assertEquals(Collections.singletonList("3.40"), weights);
    }

    /**
     * Taps the sorting entry and then row 0 of its list, and returns the activity that tap
     * started; if row 0 has no bound holder yet, findViewHolderForAdapterPosition gives null and
     * the tap throws a NullPointerException.
     */
    private static AloneFjDetailsActivity firstSortingOrder(MainActivity main) {
        Host.tap(main.findViewById(R.id.ll_main_order_ddfj));
        RecyclerView orders = main.findViewById(R.id.rv_alonefj);
        Host.tap(orders.findViewHolderForAdapterPosition(0).itemView);
        return Host.follow(main, AloneFjDetailsActivity.class);
    }

    /** The first line's sorted-quantity field, focused as when the user taps it. */
    private static EditText focusedQuantity(AloneFjDetailsActivity sorting) {
        RecyclerView lines = sorting.findViewById(R.id.rv_ddfj);
        EditText qty = lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_item_alonefj_xq_fjsl);
        qty.requestFocus();
        return qty;
    }

    /** One scale frame: status (S stable, U unstable, O overload), sign, weight with ' as the point, unit. */
    private static byte[] frame(char status, String weight) {
        // Example: frame('U', "3'40") gives "U  +    3'40kg\r\n" as US-ASCII bytes, with the same
        // spacing for every status.
        return (status + "  +    " + weight + "kg\r\n").getBytes(StandardCharsets.US_ASCII);
    }

    private static String ascii(BondedDevice device) {
        // received() is read as a whole, so a check like equals("RN1\r\n") sees every byte written
        // to the device so far.
        return new String(device.received(), StandardCharsets.US_ASCII);
    }
}
