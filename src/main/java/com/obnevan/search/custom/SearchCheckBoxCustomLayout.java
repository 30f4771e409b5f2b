/*
 * A compound row that inflates a title, a count and a checkbox into itself and exposes them as
 * public fields. Constructors that receive XML attributes read the title text and count from the
 * SearchCheckBocCustomLayout styleable and apply them through setTitle and setCount. The
 * one-argument constructor leaves both as the inflated layout has them. The index field is a
 * caller-assigned number kept alongside the row.
 */
package com.obnevan.search.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.system.utils.Util;

public class SearchCheckBoxCustomLayout extends RelativeLayout {

    LayoutInflater mInflater;
    public TextView title;
    public TextView count;
    public CheckBox checkBox;
    /**
     * Written only through setIndex. No constructor sets it from attributes.
     */
    public int index = 0;
    View view;
    private Context mContext = null;

    public SearchCheckBoxCustomLayout(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        init();
    }

    public SearchCheckBoxCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        init();
        // Runs after init, so the title and count views already exist when the attributes are
        // applied.
        attrSet(attrs);
    }

    public SearchCheckBoxCustomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        init();
        attrSet(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchCheckBoxCustomLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        init();
        attrSet(attrs);
    }

    private void init() {
        // Attaches the inflated layout to this view, so the returned view is this layout itself
        // and the lookups below search inside it.
        view = mInflater.inflate(R.layout.item_custom_search_detail_brend_checkbox, this, true);
        title = (TextView) view.findViewById(R.id.checkBoxTitle);
        count = (TextView) view.findViewById(R.id.count);
        checkBox = (CheckBox) view.findViewById(R.id.checkBox);
    }

    private void attrSet(AttributeSet attrs) {
        // An absent text attribute reaches setTitle as null.
        setTitle(getText(attrs));
        setCount(getCount(attrs));
    }

    protected String getText(AttributeSet attrs) {
        String cs = null;
        try {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchCheckBocCustomLayout);
            // A styled value is read as plain text. Any exception here yields null.
            cs = typedArray.getString(R.styleable.SearchCheckBocCustomLayout_scb0_text);
            typedArray.recycle();
        } catch (Exception e) {
        }
        return cs;
    }

    protected Integer getCount(AttributeSet attrs) {
        // Falls back to 0 when the attribute is absent or reading throws, which setCount then
        // treats as a hidden count.
        int count = 0;
        try {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchCheckBocCustomLayout);
            count = typedArray.getInt(R.styleable.SearchCheckBocCustomLayout_scb1_count, 0);
            typedArray.recycle();
        } catch (Exception e) {
        }
        return count;
    }

    protected Integer getIndex(AttributeSet attrs) {
        // Same fallback of 0 as getCount, read from the index attribute instead.
        int num = 0;
        try {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchCheckBocCustomLayout);
            num = typedArray.getInt(R.styleable.SearchCheckBocCustomLayout_scb3_index, 0);
            typedArray.recycle();
        } catch (Exception e) {
        }
        return num;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setCount(Integer id) {
        // A value of 0 hides the count. A later nonzero value sets the text and makes it
        // visible again. Passing null throws NullPointerException on unboxing.
        if (id != 0) {
            count.setText(Util.toNumFormat(id));
            count.setVisibility(VISIBLE);
        } else {
            count.setVisibility(GONE);
        }
    }

    public void setCheckBoxCheck(boolean check) {
        checkBox.setChecked(check);
    }
    public boolean getCheckBoxCheck() {
        return checkBox.isChecked();
    }

    public void setCheckBoxToggle() {
        // Flips the current checked state, so two calls restore it.
        checkBox.toggle();
    }

    public void setIndex(int num) {
        this.index = num;
    }

    public int getIndex() {
        return this.index;
    }
}
