// Stand-in for AndroidX RecyclerView (androidx.recyclerview.widget): creates and binds a holder for every item and lays them out in a scrolling list or grid; no recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private boolean binding;
    private boolean rebuildPending;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            layoutManager = LayoutManager.fromAttributes(context, attrs);
        }
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerViews.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerViews.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** The holder bound at this adapter position, or null. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Any position in range gives its holder here, even for an item scrolled out of view;
        // AndroidX returns null for an item that is not laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    private LayoutManager layout() {
        // With no layout manager set, the list falls back to a vertical LinearLayoutManager here,
        // whereas AndroidX lays out nothing until one is set.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getContext());
        }
        return layoutManager;
    }

    void rebuild() {
        // A rebuild asked for while a holder is being bound is posted to run later here; AndroidX
        // throws IllegalStateException when the adapter is notified during layout.
        if (binding) {
            if (!rebuildPending) {
                rebuildPending = true;
                post(new Runnable() {
                    @Override
                    public void run() {
                        rebuildPending = false;
                        rebuild();
                    }
                });
            }
            return;
        }
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
        }
        holders.clear();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        boolean horizontal = layout().getOrientation() == HORIZONTAL;
        FrameLayout scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroller.setVerticalScrollBarEnabled(false);
        scroller.setHorizontalScrollBarEnabled(false);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        scroller.addView(content, new FrameLayout.LayoutParams(
                horizontal ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                horizontal ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scroller, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int span = layout().getSpanCount();
        int count = adapter.getItemCount();
        LinearLayout row = null;
        binding = true;
        try {
            for (int i = 0; i < count; i++) {
                // Every item gets a newly created holder on each rebuild, and every view stays in
                // the hierarchy; AndroidX creates holders only for items in view and recycles
                // them.
                ViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(i));
                holders.add(holder);
                holder.position = i;
                adapter.onBindViewHolder(holder, i);
                if (span <= 1) {
                    content.addView(holder.itemView);
                } else {
                    if (i % span == 0) {
                        row = new LinearLayout(getContext());
                        row.setOrientation(horizontal ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                        row.setWeightSum(span);
                        content.addView(row, new LinearLayout.LayoutParams(
                                horizontal ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                                horizontal ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    FrameLayout cell = new FrameLayout(getContext());
                    cell.addView(holder.itemView);
                    row.addView(cell, new LinearLayout.LayoutParams(
                            horizontal ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                            horizontal ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
            }
        } finally {
            binding = false;
        }
    }

    void rebind(int position) {
        if (binding || adapter == null || adapter.getItemCount() != holders.size()
                || position < 0 || position >= holders.size()
                || holders.get(position).itemViewType != adapter.getItemViewType(position)) {
            rebuild();
            return;
        }
        binding = true;
        try {
            adapter.onBindViewHolder(holders.get(position), position);
        } finally {
            binding = false;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        final VH createViewHolder(RecyclerView parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.itemViewType = viewType;
            return holder;
        }

        /** Rebuilds every item of the lists showing this adapter. */
        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(recyclerViews)) {
                rv.rebuild();
            }
        }

        /** Binds the item's holder again, in place. */
        public final void notifyItemChanged(int position) {
            for (RecyclerView rv : new ArrayList<>(recyclerViews)) {
                rv.rebind(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class LayoutManager {
        abstract int getOrientation();

        int getSpanCount() {
            return 1;
        }

        /** Items are always measured by the list's own container here, so this changes nothing. */
        public void setAutoMeasureEnabled(boolean enabled) {
        }

        /** Reads app:layoutManager, app:spanCount and android:orientation the way the real view does. */
        static LayoutManager fromAttributes(Context context, AttributeSet attrs) {
            String name = null;
            int span = 1;
            int orientation = VERTICAL;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String attr = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                if ("layoutManager".equals(attr)) {
                    name = value;
                } else if ("spanCount".equals(attr)) {
                    span = Integer.parseInt(value);
                } else if ("orientation".equals(attr)) {
                    orientation = "horizontal".equals(value) || "0".equals(value) ? HORIZONTAL : VERTICAL;
                }
            }
            if (name == null) {
                return null;
            }
            // Any other name gives a LinearLayoutManager here, and reverseLayout is always false;
            // AndroidX builds the named class by reflection and reads reverseLayout from the
            // attributes.
            if (name.endsWith("GridLayoutManager")) {
                return new GridLayoutManager(context, span, orientation, false);
            }
            return new LinearLayoutManager(context, orientation, false);
        }
    }
}
