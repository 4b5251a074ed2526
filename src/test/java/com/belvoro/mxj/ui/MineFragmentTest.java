/*
 * Drives the mine tab through Robolectric against the stub server that Host starts, and checks
 * what each tap shows on screen, which requests reach the server's log, what its store holds
 * afterwards and what is saved in shared preferences. Each test first logs in through openMine,
 * which leaves the signed-in MainActivity in main. The helpers text, entries and confirmAndFollow
 * all read from that activity, and popup reads the latest popup window, so none of them work
 * before openMine has run.
 */
package com.belvoro.mxj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The "mine" tab's account actions (what it shows from login, change name, call support, log out, log off) and its permission-bound entries. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Set by openMine and read by every helper; it stays null until a test calls openMine.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Started before any screen launches, because the login in openMine already sends its
        // request to this server.
        Host.startServer();
        // isAgree is saved as true before the login screen opens, so that screen starts with it
        // already set.
        SharedPreferenceUtil.SaveData("isAgree", true);
    }

    /** Logs in with the seed's account through the form and opens the mine tab. */
    private void openMine() {
        // The account typed here is the seed's: company demo, user admin, password 123456. The
        // log-out test later expects these same three values back in the form.
        LoginActivity login = Host.launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_login_company)).setText("demo");
        ((EditText) login.findViewById(R.id.et_login_accept)).setText("admin");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        // ll_login_xieyi is tapped before the confirm button, so confirmation runs after that
        // toggle.
        Host.tap(login.findViewById(R.id.ll_login_xieyi));
        Host.tap(login.findViewById(R.id.tv_login_confirm));
        // follow hands back the MainActivity that the login screen started, and tapping
        // ll_main_mine then switches it to the mine tab.
        main = Host.follow(login, MainActivity.class);
        Host.tap(main.findViewById(R.id.ll_main_mine));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails the test unless a popup window exists and is still showing, so callers can read
        // views straight from its content.
        assertTrue(window != null && window.isShowing());
        return window.getContentView();
    }

    @Test
    public void showsAccountAndChangesName() {
        openMine();
        // These are the seed account's business name, phone and expiry time.
        assertEquals("演示商行", text(R.id.tv_name_mine));
        assertEquals("13800000000", text(R.id.tv_phone_mine));
        assertEquals("2099-12-31 23:59:59", text(R.id.tv_time_mine));
        assertTrue(text(R.id.tv_mine_new_version).startsWith("V"));

        Host.tap(main.findViewById(R.id.tv_change_name_mine));
        View dialog = popup();
        EditText name = dialog.findViewById(R.id.et_name);
        assertEquals("演示商行", name.getText().toString());
        // A name of only spaces counts as empty: the toast asks for a name and no changeInfo
        // request is sent.
        name.setText("  ");
        Host.tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请输入商行名称", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.server().log("/api/bus-company/changeInfo").isEmpty());

        // Surrounding spaces are trimmed before use, so " 新商行 " is sent as 新商行. The same trimmed
        // value then appears in the store's company record, in the header and in the saved
        // businessname.
        name.setText(" 新商行 ");
        Host.tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals("新商行", Host.server().log("/api/bus-company/changeInfo").get(0).param("businessname"));
        assertEquals("新商行", Host.server().store().first("company").get("businessname").getAsString());
        assertEquals("新商行", text(R.id.tv_name_mine));
        assertEquals("新商行", SharedPreferenceUtil.getStringData("businessname"));
    }

    @Test
    public void callSupportDialsThePlatformPhone() {
        openMine();
        Host.tap(main.findViewById(R.id.tv_call_mine));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        // The support number comes from platformInfo/get, which is asked for with id 1.
        assertEquals("1", Host.server().log("/api/platformInfo/get").get(0).param("id"));
    }

    /** The names in the grid group of the given title. */
    private List<String> entries(String group) {
        RecyclerView groups = main.findViewById(R.id.rv_mine);
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            View row = groups.findViewHolderForAdapterPosition(i).itemView;
            // Only the row whose title text equals the group is read. If no row matches, the loop
            // ends and the test fails with an AssertionError instead of getting an empty list.
            if (group.equals(((TextView) row.findViewById(R.id.tv_item_tabs_name)).getText().toString())) {
                return Host.texts(row.findViewById(R.id.rv_item_mine_tabs));
            }
        }
        throw new AssertionError("no group " + group);
    }

    @Test
    public void entriesFollowTheAccountsPermissions() {
        // matches() needs the whole perms string to equal one of the two alternatives, so only
        // those two menu permissions are removed before login. The assertions then check that
        // their entries vanish while the other entries in the same groups stay.
        Host.server().store().delete("menus", r -> r.get("perms").getAsString().matches("companypc:store:purcharse|pc:setting:print1"));
        openMine();
        assertFalse(entries("采购与库存").contains("采购单"));
        assertTrue(entries("采购与库存").contains("采购退货单"));
        assertFalse(entries("设置").contains("打印机设置"));
        assertTrue(entries("设置").contains("小票打印模板管理"));
    }

    /** Confirms the tip of the given button and returns the login screen that opens. */
    private LoginActivity confirmAndFollow(int button) {
        Host.tap(main.findViewById(button));
        Host.tap(popup().findViewById(R.id.tv_dialog_confirm));
        // Both buttons send exactly one logout request and clear companyId and AccessToken to
        // empty strings before the login screen opens.
        assertEquals(1, Host.server().log("/api/bus-company/user/logout").size());
        assertEquals("", SharedPreferenceUtil.getStringData("companyId"));
        assertEquals("", SharedPreferenceUtil.getStringData("AccessToken"));
        return Host.follow(main, LoginActivity.class);
    }

    @Test
    public void logOutKeepsTheAccountForTheForm() {
        openMine();
        LoginActivity login = confirmAndFollow(R.id.tv_out_mine);
        assertTrue(!login.isFinishing());
        // Logging out refills the form with the account used in openMine, whereas logging off, in
        // the next test, leaves every field empty.
        assertEquals("demo", ((EditText) login.findViewById(R.id.et_login_company)).getText().toString());
        assertEquals("admin", ((EditText) login.findViewById(R.id.et_login_accept)).getText().toString());
        assertEquals("123456", ((EditText) login.findViewById(R.id.et_login_password)).getText().toString());
    }

    @Test
    public void logOffForgetsTheAccount() {
        openMine();
        LoginActivity login = confirmAndFollow(R.id.tv_logoff_mine);
        assertTrue(!login.isFinishing());
        assertEquals("", ((EditText) login.findViewById(R.id.et_login_company)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.et_login_accept)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.et_login_password)).getText().toString());
    }
}
