/*
 * A RelativeLayout that inflates a text-banner row and fills its container with one tappable text
 * line per entry of a DynamicAlarmTextVo. Each line carries its DynamicTextVo as the view tag, so
 * the callback receiver can tell from the clicked view which entry was tapped.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.main.DynamicVo.DynamicAlarmTextVo;
import com.obnevan.main.DynamicVo.DynamicTextVo;
import com.obnevan.system.utils.FontTextView;

public class DynamicAlarmTextBannerRLayout extends RelativeLayout {
	
	private Context mContext;
	private View mView;
	private ICallbackToFrag mICallbackToFrag;
	
	

	/**
	 * Inflates no row and sets no callback; Init expects the row that the other constructor
	 * inflates.
	 */
	public DynamicAlarmTextBannerRLayout(Context context) {
		super(context);
		mContext = null;
		mView = null;
		mICallbackToFrag = null;
	}
	
	public DynamicAlarmTextBannerRLayout(Context context,View view,ICallbackToFrag listener){
		super(context);
		mContext = context;
		mICallbackToFrag = listener;
		LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	// The row is inflated without a parent and then added as this layout's child, which is
    	// where Init later finds txtBnnrContainer.
    	mView = (RelativeLayout)vi.inflate(R.layout.layout_main_tab_dynamic_alarm_txt_bnnr_row,null);
		addView(mView);
	}
	
	public void Init(DynamicAlarmTextVo bannerVo){
		
		LinearLayout txtBnnrContainer = (LinearLayout)findViewById(R.id.txtBnnrContainer);
		// Clearing first lets Init be called again with new data without duplicating lines.
		txtBnnrContainer.removeAllViews();
		
		LayoutInflater mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		for(int i = 0; i < bannerVo.arr.size();i++ )
		{
			DynamicTextVo bnnrVO = bannerVo.arr.get(i);
			
			View view = mInflater.inflate(R.layout.layout_main_tab_dynamic_alarm_txt_bnnr_item, null,false);
			((FontTextView)view.findViewById(R.id.txtBnnrTextView)).setText(bnnrVO.title);
			// The tag is the whole item object rather than just its title, so the receiver gets
			// every field of the tapped entry.
			view.findViewById(R.id.txtBnnrTextView).setTag(bnnrVO);
			view.findViewById(R.id.txtBnnrTextView).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mICallbackToFrag.OnClick(v);
				}
			});
			
			
			
			// Only the last line gets the stroke_dark_gray background on its bottom_line; with
			// three entries that is index 2.
			if(i == bannerVo.arr.size()-1){
				((RelativeLayout)view.findViewById(R.id.bottom_line)).setBackgroundResource(R.drawable.stroke_dark_gray);
			}
			
			txtBnnrContainer.addView(view);
		}
		
		
		
	}
	
	protected interface ICallbackToFrag{
		
		public void OnClick(View v);
		
	}

}
