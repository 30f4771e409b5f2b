/*
 * Builds a full-width row for a list view that shows one line of scrolling text, using either a
 * view built in code or a caller-supplied layout resource. Both paths store the id of the text
 * view in textViewId, and setText later finds the view by that id, hiding it when the text is
 * empty. Every size change publishes the row's height to the static
 * ListHeaderMetrics.headerHeight.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MarqueeLayout extends RelativeLayout {

    /**
     * The id setText uses to find the text view: 1 for the built-in view, or the custom layout's
     * textViewId.
     */
    public int textViewId = 0;

    public static MarqueeLayout create(Context context, CustomLayout customLayout) {

        // AbsListView.LayoutParams match a parent list view; the width fills the parent and the
        // height wraps the content.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        MarqueeLayout marquee;
        // A custom layout is used only when one is given and its layoutId is non-zero; otherwise
        // the built-in view is created.
        if (customLayout != null && customLayout.layoutId != 0) {
            marquee = new MarqueeLayout(context, customLayout);
        } else {
            marquee = new MarqueeLayout(context);
        }
        marquee.setLayoutParams(params);
        return marquee;
    }

    public MarqueeLayout(Context context) {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context) {

        textViewId = 1;

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_TOP);

        TextView tv = new TextView(context);
        tv.setLayoutParams(layoutParams);

        tv.setId(textViewId);

        tv.setPadding(10, 5, 5, 5);
        tv.setSingleLine(true);
        tv.setLines(1);
        tv.setHorizontallyScrolling(true);
        tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee repeat indefinitely.
        tv.setMarqueeRepeatLimit(-1);
        com.tnkfactory.ad.b.g.r.e(tv);
        com.tnkfactory.ad.b.g.r.f(tv);
        // The view stays hidden until setText receives non-empty text.
        tv.setVisibility(View.GONE);
        addView(tv);
        // A configured color of 0 counts as unset and falls back to white.
        int bgcolor = com.tnkfactory.ad.b.g.c;
        if(bgcolor != 0) {
            setBackgroundColor(bgcolor);
        }
        else {
            setBackgroundColor(Color.WHITE);
        }
    }

    public void setText(String text) {

        TextView tv = (TextView) findViewById(textViewId);
        // Does nothing when no child carries textViewId, for example when a custom layout lacks
        // that id.
        if(tv == null) return;

        if (AdUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        }
        else {
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
            // selection starts the marquee scrolling
            tv.setSelected(true);
        }
    }

    public MarqueeLayout(Context context, CustomLayout customLayout) {
        super(context);
        inflateCustomView(context, customLayout);
    }

    public final void inflateCustomView(Context context, CustomLayout customLayout) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The view is inflated without a parent, so the parameters set on the next line decide its
        // width and height.
        View view = inflater.inflate(customLayout.layoutId, null);
        view.setLayoutParams(layoutParams);

        addView(view);

        // setText works only if the custom layout contains a TextView with this id.
        textViewId = customLayout.textViewId;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // headerHeight is a static field, so when there are several instances, the last one
        // resized sets the value; the old size is ignored.
        ListHeaderMetrics.headerHeight = h;
    }
}
