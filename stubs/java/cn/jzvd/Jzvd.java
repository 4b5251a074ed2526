// Stand-in for JiaoZiVideoPlayer (cn.jzvd.Jzvd): a frame holding a VideoView that plays the given url; one player plays at a time.
package cn.jzvd;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

public class Jzvd extends FrameLayout {
    public static final int SCREEN_NORMAL = 0;

    static Jzvd current;

    protected final VideoView videoView;
    protected final TextView titleView;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setUp(String url, String title, int screen) {
        titleView.setText(title);
        videoView.setVideoURI(Uri.parse(url));
    }

    public void startVideoAfterPreloading() {
        if (current != null && current != this) {
            current.videoView.stopPlayback();
        }
        current = this;
        videoView.start();
    }

    /** Nothing is ever full screen here, so back is never used up by the player. */
    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.videoView.stopPlayback();
            current = null;
        }
    }
}
