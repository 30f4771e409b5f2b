/*
 * A compound row that inflates a title, a count and a radio button into itself and exposes them as
 * public fields. When built with XML attributes, it reads title text and count from the
 * SearchRadioCustomLayout styleable and applies them via setTitle and setCount. Built from code,
 * it shows the layout's own defaults. Selection state lives in the radio button, and index is a
 * number the caller stores with setIndex.
 */
package com.obnevan.search.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.system.utils.Util;

public class SearchRadioCustomLayout extends RelativeLayout {

    LayoutInflater mInflater;
    public TextView title;
    public TextView count;
    public RadioButton radioButton;
    public int index = 0;
    View view;
    private Context mContext = null;

    public SearchRadioCustomLayout(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        init();
    }

    public SearchRadioCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        init();
        // Must follow init, because applying the attributes writes into the title and count views
        // that init looks up.
        attrSet(attrs);
    }

    public SearchRadioCustomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        init();
        attrSet(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchRadioCustomLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        init();
        attrSet(attrs);
    }

    private void init() {
        // Inflated with this view as parent and attached, so view refers to this layout and every
        // lookup searches within it.
        view = mInflater.inflate(R.layout.item_custom_search_detail_cate_radio, this, true);
        title = (TextView) view.findViewById(R.id.radioTitle);
        count = (TextView) view.findViewById(R.id.count);
        radioButton = (RadioButton) view.findViewById(R.id.radioCircle);
    }

    private void attrSet(AttributeSet attrs) {
        setTitle(getText(attrs));
        // The count attribute defaults to 0, so a row declared without it starts with its count
        // hidden.
        setCount(getCount(attrs));
    }

    protected String getText(AttributeSet attrs) {
        String cs = null;
        try {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchRadioCustomLayout);
            // A styled value is read as plain text. Any exception here yields null.
            cs = typedArray.getString(R.styleable.SearchRadioCustomLayout_srl0_text);
            typedArray.recycle();
        } catch (Exception e) {
        }
        return cs;
    }

    protected Integer getCount(AttributeSet attrs) {
        int count = 0;
        try {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchRadioCustomLayout);
            count = typedArray.getInt(R.styleable.SearchRadioCustomLayout_srl1_count, 0);
            typedArray.recycle();
        } catch (Exception e) {
        }
        return count;
    }

    protected Integer getIndex(AttributeSet attrs) {
        int num = 0;
        try {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchRadioCustomLayout);
            // Returns 0 both when the attribute is missing and when reading throws.
            num = typedArray.getInt(R.styleable.SearchRadioCustomLayout_srl3_index, 0);
            typedArray.recycle();
        } catch (Exception e) {
        }
        return num;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setCount(Integer id) {
        // Hides the count view on 0 and shows it otherwise. A null argument
        // throws on unboxing.
        if (id != 0) {
            count.setText(Util.toNumFormat(id));
            count.setVisibility(VISIBLE);
        } else {
            count.setVisibility(GONE);
        }
    }

    public void setRadioCheck(boolean check) {
        // Sets this button's state directly. No other row is unchecked by this class.
        radioButton.setChecked(check);
    }
    public boolean getRadioCheck() {
        return radioButton.isChecked();
    }

    public void setRadioToggle() {
        // RadioButton.toggle only checks an unchecked button and does not uncheck a checked one,
        // so this call cannot clear the selection.
        radioButton.toggle();
    }

    public void setIndex(int num) {
        this.index = num;
    }

    public int getIndex() {
        return this.index;
    }
}
