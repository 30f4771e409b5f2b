/*
 * A color swatch that inflates a box, a border and a check icon into itself. XML attributes can
 * supply the box color at construction. setActive animates the check icon in or out, and setBorder
 * reveals the border.
 */
package com.obnevan.search.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.system.utils.Util;

public class SearchColorPicCustomLayout extends RelativeLayout {

    LayoutInflater mInflater;
    public RelativeLayout colorBox;
    public RelativeLayout colorBorder;
    public ImageView checkIcon;
    View view;
    private Context mContext = null;

    public SearchColorPicCustomLayout(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        init();
    }

    public SearchColorPicCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        init();
        attrSet(attrs);
    }

    public SearchColorPicCustomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        init();
        attrSet(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchColorPicCustomLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        init();
        attrSet(attrs);
    }

    private void init() {
        view = mInflater.inflate(R.layout.item_custom_search_detail_color_picker, this, true);
        colorBox = (RelativeLayout) view.findViewById(R.id.colorBox);
        colorBorder = (RelativeLayout) view.findViewById(R.id.colorBorder);
        checkIcon = (ImageView) view.findViewById(R.id.checkIcon);
    }

    private void attrSet(AttributeSet attrs) {
        setColor(getColor(attrs));
    }

    protected Integer getColor(AttributeSet attrs) {
        int color = 0;
        try {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchColorPicCustomLayout);
            // Reads the attribute as an integer, with 0 as the fallback, including when reading
            // throws.
            color = typedArray.getInt(R.styleable.SearchColorPicCustomLayout_scp0_color, 0);
            typedArray.recycle();
        } catch (Exception e) {
        }
        return color;
    }

    public void setColor(int color) {
        // 0 leaves the box transparent. Any other value is used as the ARGB background.
        if (color != 0) {
            colorBox.setBackgroundColor(color);
        } else {
            colorBox.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setActive(boolean check) {
        // 17 dp in pixels is the target line. For example, if that gives 34 px and the icon is 20
        // px tall, activating moves the icon's top to 24 so its centre sits at 34. Deactivating
        // moves the top to 17 px and fades the icon out.
        int to = Util.convertDpToPx(mContext, 17f);
        // Read at call time, so before layout the height is 0, and the active position puts the
        // icon's top, not its centre, at 17 dp.
        int icLayoutHeight = checkIcon.getHeight();
        if (check) {
            // Both branches animate over 150 ms, changing opacity and vertical position together.
            checkIcon.animate().setDuration(150).alpha(1f).y(to - (icLayoutHeight / 2));
        } else {
            checkIcon.animate().setDuration(150).alpha(0f).y(to / 2);
        }
    }

    public void setBorder(){
        // Nothing in this class hides the border again.
        colorBorder.setVisibility(VISIBLE);
    }
}
