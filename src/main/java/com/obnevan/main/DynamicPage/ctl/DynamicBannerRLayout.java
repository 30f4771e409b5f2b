/*
 * A RelativeLayout holding one banner image. It inflates the row once and keeps its image view.
 * setImg then loads the picture through the shared ImageLoader with CommonUtil.options and wires
 * taps to the callback given at construction.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DynamicBannerRLayout extends RelativeLayout {

	private Context mContext;
	private RelativeLayout mView;
	private ImageView mImageView;
	private ICallbackToCont mICallbackToFrag;

	public DynamicBannerRLayout(Context contex, View view,ICallbackToCont listener) {
		super(contex);
		mContext = null;
		mView = null;
		mImageView = null;
		mICallbackToFrag = null;
		mContext = contex;	
		mICallbackToFrag = listener;
		LayoutInflater vi = (LayoutInflater) contex.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added as the single child, so this layout owns the
		// row.
		mView = (RelativeLayout)vi.inflate(R.layout.layout_main_tab_dynamic_top_bnnr_list_row,null);
		
		mImageView = (ImageView)mView.findViewById(R.id.image_banner_imageView);
		
		addView(mView);
	}
	
	public void setImg(String imgurl,String linkurl){
		ImageLoader.getInstance().displayImage(imgurl, mImageView, CommonUtil.options);
		// The link travels as the view tag, so the receiver of OnClick reads it from the clicked
		// view; calling setImg again replaces both the tag and the listener.
		mImageView.setTag(linkurl);
		mImageView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mICallbackToFrag.OnClick(v);
			}
		});
	}
	
	protected interface ICallbackToCont{
		
		public void OnClick(View v);
		
	}

}
