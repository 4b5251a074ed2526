/*
 * Drives the login screen under Robolectric against a stub server that each test starts afresh,
 * checking popups, toasts, stored preferences and the next activity started. Before each test,
 * agreement to the terms is recorded, so most launches skip the terms popup; only the first-start
 * test clears it. The helper fill opens a new login screen and types its three fields. The helper
 * refused taps login and asserts that nothing reached the login endpoint, then hands back the
 * toast for the caller to compare.
 */
package com.belvoro.mxj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** First start and logging in: the terms popup, the form's checks, the server's answer, what is kept, and the way into the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // With isAgree true, launching LoginActivity shows no terms popup and does not wait for
        // agreement before asking for the platform setting.
        SharedPreferenceUtil.SaveData("isAgree", true);
    }

    private LoginActivity fill(String company, String account, String password) {
        // Each call launches a new activity, so text typed by an earlier call never carries over
        // into the next check.
        LoginActivity login = Host.launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_login_company)).setText(company);
        ((EditText) login.findViewById(R.id.et_login_accept)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        return login;
    }

    @Test
    public void seedAccountLogsInAndOpensHome() {
        LoginActivity login = fill("demo", "admin", "123456");
        // Ticks the agreement box; without this tap the valid form is still refused, as the
        // four-case test shows.
        Host.tap(login.findViewById(R.id.ll_login_xieyi));
        Host.tap(login.findViewById(R.id.tv_login_confirm));

        // The stored company id comes from the seed's company record, and the stored base URL is
        // whatever URL the stub server runs on.
        assertEquals("1", SharedPreferenceUtil.getStringData("companyId"));
        assertEquals(Host.server().url(), SharedPreferenceUtil.getStringData("baseUrl"));
        MainActivity main = Host.follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(main.findViewById(R.id.fl_main_content) != null);
    }

    /** Taps login and answers the toast it shows; the form is expected to send nothing. */
    private String refused(LoginActivity login) {
        Host.tap(login.findViewById(R.id.tv_login_confirm));
        // An empty request log proves the check happened on the device before any request was
        // sent.
        assertTrue(Host.server().log("/api/bus-company/release/login").isEmpty());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void formChecksAndWrongPasswordKeepTheUserOut() {
        // A lone space is treated as an empty company name.
        assertEquals("请输入公司名称", refused(fill(" ", "admin", "123456")));
        assertEquals("请输入用户名", refused(fill("demo", "", "123456")));
        assertEquals("请输入密码", refused(fill("demo", "admin", "")));
        // All three fields are valid here, so the only reason left to refuse is the unticked
        // agreement.
        assertEquals("请勾选同意后再进行登录", refused(fill("demo", "admin", "123456")));

        LoginActivity login = fill("demo", "admin", "654321");
        Host.tap(login.findViewById(R.id.ll_login_xieyi));
        Host.tap(login.findViewById(R.id.tv_login_confirm));
        // Index 0 is this request, because none of the four refused attempts was sent; the
        // password goes out exactly as typed.
        assertEquals("654321", Host.server().log("/api/bus-company/release/login").get(0).param("password"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password stores nothing, so the company id stays empty.
        assertEquals("", SharedPreferenceUtil.getStringData("companyId"));
        assertTrue(shadowOf(login).getNextStartedActivity() == null);
    }

    @Test
    public void firstStartAsksForTheTermsAndFollowsThePlatformSetting() throws Exception {
        // Overrides the value set before each test, so this launch behaves as a first start.
        SharedPreferenceUtil.SaveData("isAgree", false);
        LoginActivity login = Host.launch(LoginActivity.class, new Intent());
        PopupWindow terms = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(terms.isShowing());
        // While the popup is up, the platform setting has not been requested yet.
        assertTrue(Host.server().log("/api/busSettingPlatform/get-d").isEmpty());
        Host.screenshot(login, "login");

        Host.tap(terms.getContentView().findViewById(R.id.tv_dialog_confirm));
        assertFalse(terms.isShowing());
        assertTrue(SharedPreferenceUtil.getBooleanData("isAgree"));
        // Confirming triggers exactly one platform setting request.
        assertEquals(1, Host.server().log("/api/busSettingPlatform/get-d").size());
        // The seed's platform setting allows registration, so the register link is visible.
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login_register).getVisibility());

        // Once agreed, the popup stays away; a platform without registration hides the link.
        JsonObject noRegister = new JsonObject();
        noRegister.addProperty("isRegister", "0");
        // Record 1 of settingPlatform now forbids registration; the next launch reads this new
        // value.
        Host.server().store().update("settingPlatform", "1", noRegister);
        login = Host.launch(LoginActivity.class, new Intent());
        // The latest popup is not showing, so this second launch opened no new terms popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(View.GONE, login.findViewById(R.id.tv_login_register).getVisibility());
    }

    /** The service policy link opens its https page, which takes no plain http parts into it. */
    @Test
    public void policyLinkOpensItsSecurePageWithoutPlainHttpParts() {
        LoginActivity login = Host.launch(LoginActivity.class, new Intent());
        TextView terms = login.findViewById(R.id.tv_login_xieyi);
        Spanned text = (Spanned) terms.getText();
        // Fires the first clickable span of the terms text directly, passing the TextView as the
        // clicked widget.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(terms);

        CommonWebViewActivity page = Host.follow(login, CommonWebViewActivity.class);
        WebView web = page.findViewById(R.id.commen_wv_wv);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://api.shop.example/"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }
}
