/*
 * A RelativeLayout for a large product image banner. The constructor inflates the row and keeps
 * its image view. Either setImg or init then loads an image and installs a click listener that
 * hands the image view to the callback.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DynamicBigBannerRLayout extends RelativeLayout {
	private Context mContext;
	private RelativeLayout mView;
	private ImageView mImageView;
	private ICallbackToCont mICallbackToFrag;

	public DynamicBigBannerRLayout(Context contex, View view,ICallbackToCont listener) {
		super(contex);
		mContext = null;
		mView = null;
		mImageView = null;
		mICallbackToFrag = null;
		mContext = contex;	
		mICallbackToFrag = listener;
		LayoutInflater vi = (LayoutInflater) contex.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = (RelativeLayout)vi.inflate(R.layout.layout_main_tab_dynamic_big_img_product_bnnr_row,null);
		
		mImageView = (ImageView)mView.findViewById(R.id.bigImgView);
		
		addView(mView);
	}
	
	public void setImg(String imgurl,String linkurl){
		ImageLoader.getInstance().displayImage(imgurl, mImageView, CommonUtil.options);
		// With setImg the tag is the link string.
		mImageView.setTag(linkurl);
		mImageView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mICallbackToFrag.OnClick(v);
			}
		});
	}
	
	public void init(DynamicBannerVo vo){
		ImageLoader.getInstance().displayImage(vo.img, mImageView, CommonUtil.options);
		// With init the tag is the entire banner object, so a receiver must know which setter
		// filled the view before casting the tag; the image URL comes from vo.img.
		mImageView.setTag(vo);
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
