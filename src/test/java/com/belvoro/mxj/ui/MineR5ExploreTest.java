package com.belvoro.mxj.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.mxj.Host;
import com.belvoro.mxj.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineR5ExploreTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    static void rvs(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) rvs(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void explore() {
        Host.loggedIn();
        LoginActivity login = Host.launch(LoginActivity.class, new Intent());
        MainActivity main = Host.follow(login, MainActivity.class);
        Host.tap(main.findViewById(R.id.ll_main_mine));
        Host.settle();
        RecyclerView outer = main.findViewById(R.id.rv_mine);
        String only = System.getProperty("only", "");
        for (int g = 0; g < outer.getAdapter().getItemCount(); g++) {
            View row = outer.findViewHolderForAdapterPosition(g).itemView;
            String gname = ((TextView) row.findViewById(R.id.tv_item_tabs_name)).getText().toString();
            if (g < 3) continue;
            RecyclerView inner = row.findViewById(R.id.rv_item_mine_tabs);
            for (int c = 0; c < inner.getAdapter().getItemCount(); c++) {
                View item = inner.findViewHolderForAdapterPosition(c).itemView;
                String name = ((TextView) item.findViewById(R.id.tv_item_tab)).getText().toString();
                if (!only.isEmpty() && !only.contains(name)) continue;
                int before = Host.server().log().size();
                ShadowToast.reset();
                String res;
                try {
                    item.performClick();
                    Intent next = shadowOf(main).getNextStartedActivity();
                    if (next == null) { System.out.println("R5X " + gname + "/" + name + " NOSTART"); continue; }
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    Activity a = Host.launch(cls, next);
                    List<RecyclerView> l = new ArrayList<>();
                    rvs(a.getWindow().getDecorView(), l);
                    StringBuilder sb = new StringBuilder(cls.getSimpleName());
                    for (RecyclerView r : l) { sb.append(" rv=").append(r.getAdapter() == null ? "null" : r.getAdapter().getItemCount()); if (r.getAdapter() != null && r.getAdapter().getItemCount() > 0) sb.append(" row0=").append(Host.texts(r.findViewHolderForAdapterPosition(0).itemView)); }
                    if (l.isEmpty()) sb.append(" texts=").append(Host.texts(a.getWindow().getDecorView()));
                    res = sb.toString();
                } catch (Throwable t) {
                    java.io.StringWriter sw = new java.io.StringWriter();
                    t.printStackTrace(new java.io.PrintWriter(sw));
                    String[] lines = sw.toString().split("\n");
                    StringBuilder sb = new StringBuilder("EXC ");
                    for (int i = 0; i < Math.min(12, lines.length); i++) sb.append(lines[i]).append(" | ");
                    res = sb.toString();
                }
                List<StubServer.Req> log = Host.server().log();
                StringBuilder paths = new StringBuilder();
                for (int i = before; i < log.size(); i++) paths.append(log.get(i).toString()).append(" ;; ");
                System.out.println("R5X " + gname + "/" + name + " => " + res + " toast=" + ShadowToast.getTextOfLatestToast() + " paths=" + paths);
            }
        }
    }
}
