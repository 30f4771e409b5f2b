/*
 * Compound row for a side drawer menu. It inflates its layout into itself, looks up the title,
 * icon, count and arrow views, and hides the count and arrow. When built from XML, it reads four
 * styleable attributes and passes them to the public setters. Each setter also switches the
 * visibility of its view, so callers can change the row at run time.
 */
package com.obnevan.common.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.lib.Log;
import com.obnevan.system.utils.FontTextView;

public class LeftDrawerMenuItem extends RelativeLayout {
	View view;
	LayoutInflater mInflater;

	public FontTextView title;
	public ImageView icon;
	public FontTextView count;
	public ImageView arrow;

	private Context mContext = null;

	/**
	 * A row built in code gets no attributes, so its count and arrow stay hidden until the setters
	 * are called.
	 */
	public LeftDrawerMenuItem(Context context) {
		super(context);
		mInflater = LayoutInflater.from(context);
		this.mContext = context;
		init();
	}


	public LeftDrawerMenuItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		mInflater = LayoutInflater.from(context);
		this.mContext = context;
		init();

		// Must follow init, because the setters use the views that init looks up.
		attrSet(attrs);
	}
	public LeftDrawerMenuItem(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
		mInflater = LayoutInflater.from(context);		
		this.mContext = context;
		init();
		attrSet(attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public LeftDrawerMenuItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		mInflater = LayoutInflater.from(context);
		this.mContext = context;
		init();
		attrSet(attrs);
	}

	/**
	 * Attribut setting
	 * @param attrs
	 */
	private void attrSet(AttributeSet attrs) {

		setTitle(getText(attrs));
		setIcon(getSrc(attrs));
		setArrow(getArrow(attrs));
		setCount(getCount(attrs));
	}

	private void init() {
		// With attachToRoot true, the layout's views become children of this row, and the returned
		// view is this row.
		view = mInflater.inflate(R.layout.item_custom_left_drawer_btn, this, true);

		// The layout's ids, as ItemCustomLeftDrawerBtnBinding names them: Ja leftMenuText, Ia leftMenuImage, E4 count, M5 drawerMenuArrow.
		title = (FontTextView)view.findViewById(R.id.Ja);
		icon = (ImageView)view.findViewById(R.id.Ia);
		count = (FontTextView)view.findViewById(R.id.E4);
		arrow = (ImageView)view.findViewById(R.id.M5);

		// Hidden by default, so only rows that are given a count or an arrow show them.
		count.setVisibility(GONE);
		arrow.setVisibility(GONE);
	}

	protected String getText(AttributeSet attrs) {
		String result = null;
		try{
			// Styled text is read as a plain String, so its styling is dropped.
			result = getContext().obtainStyledAttributes(attrs, R.styleable.LeftDrawerMenuItem).getString(R.styleable.LeftDrawerMenuItem_ldm1_text);
		} catch (Exception e) {
			Log.e("err : " + e.getMessage());
		}
		return result;
	}

	protected int getSrc(AttributeSet attrs) {
		// This fallback applies only if reading throws. An absent attribute yields 0, which
		// setIcon turns into a hidden icon.
		int result = R.drawable.a_btn_cutting_enb;
		try{ 
			result = getContext().obtainStyledAttributes(attrs, R.styleable.LeftDrawerMenuItem).getResourceId(R.styleable.LeftDrawerMenuItem_ldm0_icon, 0);
		}catch(Exception e){
			Log.e("err : " + e.getMessage());
		}
		return result;
	}

	protected String getCount(AttributeSet attrs) {
		String result = null;
		try{ 
			// getText returns a CharSequence. Styled text fails the String cast, the exception is
			// caught, and null then hides the count.
			result = (String) getContext().obtainStyledAttributes(attrs, R.styleable.LeftDrawerMenuItem).getText(R.styleable.LeftDrawerMenuItem_ldm2_count);
		}catch(Exception e){
			Log.e("err : " + e.getMessage());
		}
		return result;
	}

	protected boolean getArrow(AttributeSet attrs) {
		boolean result = false;
		try{ 
			// An absent attribute gives false, which hides the arrow.
			result = getContext().obtainStyledAttributes(attrs, R.styleable.LeftDrawerMenuItem).getBoolean(R.styleable.LeftDrawerMenuItem_ldm3_arrow, false);
		}catch(Exception e){
			Log.e("err : " + e.getMessage());
		}

		return result;
	}

	public void setTitle( String txt ) {
		title.setText( txt );
	}

	public void setIcon( int srcId ) {
		// Once hidden, a later non-zero id sets the image and makes the icon visible
		// again.
		if(srcId != 0) {
			icon.setImageResource(srcId);
			icon.setVisibility(VISIBLE);
		} else {
			icon.setVisibility(GONE);
		}
	}

	public void setArrow( boolean flag ) {
		if(flag) {
			arrow.setVisibility(VISIBLE);
		} else {
			arrow.setVisibility(GONE);
		}
	}

	/**
	 * set count text.
	 * @param txt
	 */
	public void setCount( String txt ) {
		// Example: "3" shows as "(3)", while null hides the view; an empty string still shows
		// "()".
		if(txt != null) {
			count.setVisibility(VISIBLE);
			count.setText("(" + txt + ")");
		} else {
			count.setVisibility(GONE);
		}
	}
}
