// Stand-in for the ButterKnife runtime (butterknife.internal.DebouncingOnClickListener): passes on one click per main-looper turn; the turn ends when the marker posted with the accepted click has run (or the queue was cleared).
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static final Runnable TURN_MARKER = new Runnable() {
        @Override
        public void run() {
        }
    };
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public final void onClick(View v) {
        if (!MAIN.hasCallbacks(TURN_MARKER)) {
            MAIN.post(TURN_MARKER);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
