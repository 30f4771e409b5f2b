/*
 * Inflates a row of up to five shortcut icons, loads each banner item's image into its slot, and
 * forwards icon taps to the caller's callback. Each tapped view carries its item as a tag, so the
 * receiver can tell which entry was chosen through v.getTag().
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.main.DynamicVo.DynamicShortCutBannerVo;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DynamicShortCutBannerRLayout extends RelativeLayout {
	
	private Context mContext = null;
	private ICallbackToFrag mICallbackToFrag = null;
	private View mView = null;
	

	public DynamicShortCutBannerRLayout(Context context, View v, ICallbackToFrag i) {
		super(context);
		mContext = context;
		mICallbackToFrag = i;
		// The row is inflated with a null parent, so the layout_ attributes on its XML root are
		// not applied. It is then added as this layout's only child.
		mView = (RelativeLayout)((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_main_tab_dynamic_short_cut_row, null);
		addView(mView);
	}
	
	public void init(DynamicShortCutBannerVo vo){		
		int len = vo.arr.size();
		int[] reslayout = {R.id.shortIcon_bg_0, R.id.shortIcon_bg_1, R.id.shortIcon_bg_2, R.id.shortIcon_bg_3, R.id.shortIcon_bg_4};
		
		for(int i = 0; i < len; i++){
			ImageView img = null;
			try {			
				// Slots are filled by index. For an item beyond the fifth, reslayout[i] throws,
				// and the catch below logs the exception.
				img = (ImageView)mView.findViewById(reslayout[i]);	
				ImageLoader.getInstance().displayImage(vo.arr.get(i).img, img, CommonUtil.options);
				img.setTag(vo.arr.get(i));
				img.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						mICallbackToFrag.OnClick(v);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	
	public interface ICallbackToFrag {
		public void OnClick(View v);
		
	}

}
