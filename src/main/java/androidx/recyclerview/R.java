package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int fastScrollEnabled = 0x7f04016d;
    public static final int fastScrollHorizontalThumbDrawable = 0x7f04016e;
    public static final int fastScrollHorizontalTrackDrawable = 0x7f04016f;
    public static final int fastScrollVerticalThumbDrawable = 0x7f040170;
    public static final int fastScrollVerticalTrackDrawable = 0x7f040171;
    public static final int layoutManager = 0x7f0401f6;
    public static final int recyclerViewStyle = 0x7f0402e3;
    public static final int reverseLayout = 0x7f0402ea;
    public static final int spanCount = 0x7f040323;
    public static final int stackFromEnd = 0x7f040358;

    private attr() {}
  }

  public static final class dimen {
    public static final int fastscroll_default_thickness = 0x7f0700b5;
    public static final int fastscroll_margin = 0x7f0700b6;
    public static final int fastscroll_minimum_range = 0x7f0700b7;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700bf;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700c0;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700c1;

    private dimen() {}
  }

  public static final class id {
    public static final int item_touch_helper_previous_elevation = 0x7f0a037e;

    private id() {}
  }

  public static final class styleable {
    public static final int[] RecyclerView = { 0x10100c4, 0x10100eb, 0x10100f1, 0x7f04016d, 0x7f04016e, 0x7f04016f, 0x7f040170, 0x7f040171, 0x7f0401f6, 0x7f0402ea, 0x7f040323, 0x7f040358 };
    public static final int RecyclerView_android_clipToPadding = 1;
    public static final int RecyclerView_android_descendantFocusability = 2;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 3;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static final int RecyclerView_layoutManager = 8;
    public static final int RecyclerView_reverseLayout = 9;
    public static final int RecyclerView_spanCount = 10;
    public static final int RecyclerView_stackFromEnd = 11;

    private styleable() {}
  }
}
