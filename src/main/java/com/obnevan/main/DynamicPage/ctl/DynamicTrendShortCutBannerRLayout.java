/*
 * Wraps the inflated shortcut item row in a RelativeLayout, and on Init looks up its six banner
 * ImageView slots by id. The three-argument constructor inflates the row and keeps the click
 * callback, while the one-argument constructor does neither.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.main.DynamicVo.DynamicBannerVo;

public class DynamicTrendShortCutBannerRLayout extends RelativeLayout {
	
	private Context mContext = null;
	
	private ImageView firstBnnr = null;
	private ImageView secondBnnr= null;	
	private ImageView thirdBnnr = null;	

	private ImageView forthBnnr= null;	
	private ImageView fifthBnnr= null;	
	private ImageView sixthBnnr= null;	
	
	protected interface ICallbackToCont {
		public void OnClick(View v);
	}
	
	private ICallbackToCont mICallbackToFrag = null;
	private RelativeLayout mView = null;

	/**
	 * Leaves mView null, so Init needs an instance built with the three-argument constructor.
	 */
	public DynamicTrendShortCutBannerRLayout(Context context) {
		super(context);
	}

	/**
	 * Inflates the row with no parent and adds it as the only child; mainView is not stored.
	 */
	public DynamicTrendShortCutBannerRLayout(Context context, View mainView, ICallbackToCont iCallbackToFrag) {
		super(context);
		mContext = context;
		mICallbackToFrag = iCallbackToFrag;
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = (RelativeLayout) inflater.inflate(R.layout.layout_main_tab_dynamic_category_item_row, null);
		addView(mView);
	}
	
	/**
	 * Each call repeats the six lookups in the inflated row and overwrites the fields.
	 */
	public void Init(DynamicBannerVo shortCutBnnrVo){
		
		firstBnnr = (ImageView)mView.findViewById(R.id.firstBnnr);
		secondBnnr = (ImageView)mView.findViewById(R.id.secondBnnr);
		thirdBnnr = (ImageView)mView.findViewById(R.id.thirdBnnr);
		forthBnnr = (ImageView)mView.findViewById(R.id.forthBnnr);
		fifthBnnr = (ImageView)mView.findViewById(R.id.fifthBnnr);
		sixthBnnr = (ImageView)mView.findViewById(R.id.sixthBnnr);
	}

}
