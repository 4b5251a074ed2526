package com.belvoro.mxj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;
import com.belvoro.mxj.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in: the form's checks, the server's answer, what is kept, and the way into the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        SharedPreferenceUtil.SaveData("isAgree", true);
    }

    private LoginActivity fill(String company, String account, String password) {
        LoginActivity login = Host.launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_login_company)).setText(company);
        ((EditText) login.findViewById(R.id.et_login_accept)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        return login;
    }

    @Test
    public void seedAccountLogsInAndOpensHome() {
        LoginActivity login = fill("demo", "admin", "123456");
        Host.tap(login.findViewById(R.id.ll_login_xieyi));
        Host.tap(login.findViewById(R.id.tv_login_confirm));

        assertEquals("1", SharedPreferenceUtil.getStringData("companyId"));
        assertEquals(Host.server().url(), SharedPreferenceUtil.getStringData("baseUrl"));
        MainActivity main = Host.follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(main.findViewById(R.id.fl_main_content) != null);
    }
}
