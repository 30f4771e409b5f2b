/*
 * A RelativeLayout showing one category banner in two modes. setImg shows only the image and hides
 * the title and price texts. init fills the title, sale price and regular price, and hides the
 * regular price when the two are equal. In both modes the image view's tag holds a link, and a tap
 * reports the view and the banner title to the callback.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DynamicCategoryBannerRLayout extends RelativeLayout {
	private Context mContext;
	private RelativeLayout mView;
	private ImageView mImageView;
	private ICallbackToCont mICallbackToFrag;

	public DynamicCategoryBannerRLayout(Context contex, View view,ICallbackToCont listener) {
		super(contex);
		mContext = null;
		mView = null;
		mImageView = null;
		mICallbackToFrag = null;
		mContext = contex;	
		mICallbackToFrag = listener;
		LayoutInflater vi = (LayoutInflater) contex.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = (RelativeLayout)vi.inflate(R.layout.layout_main_tab_dynamic_category_bnnr_row,null);
		
		mImageView = (ImageView)mView.findViewById(R.id.categoryBnnrImgView);
		
		addView(mView);
	
	}
	
	public void setImg(String imgurl,String linkurl,DynamicBannerVo bnnrVo){
		((TextView)mView.findViewById(R.id.tvTitle)).setVisibility(View.GONE);
		((TextView)mView.findViewById(R.id.tvPriceRed)).setVisibility(View.GONE);
		((TextView)mView.findViewById(R.id.tvPriceGray)).setVisibility(View.GONE);
		// Hiding the text block leaves the row showing only the image.
		mView.findViewById(R.id.categoryBnnrTextll).setVisibility(View.GONE);
	
		ImageLoader.getInstance().displayImage(imgurl, mImageView, CommonUtil.options);
		// Copied into a final local so the anonymous listener can capture it; it is read once
		// here, so a later reassignment of bnnrVo.title does not reach the callback.
		final String title = bnnrVo.title;
		
		mImageView.setTag(linkurl);
		mImageView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mICallbackToFrag.OnClick(v,title);
			}
		});
	}
	
	public void init(DynamicBannerVo vo){
		
		// Every text view is made visible first, because an earlier setImg or an equal-price init
		// may have hidden some of them; this keeps init repeatable on the same row.
		mView.findViewById(R.id.categoryBnnrTextll).setVisibility(View.VISIBLE);
		((TextView)mView.findViewById(R.id.tvTitle)).setVisibility(View.VISIBLE);
		((TextView)mView.findViewById(R.id.tvPriceRed)).setVisibility(View.VISIBLE);
		((TextView)mView.findViewById(R.id.tvPriceGray)).setVisibility(View.VISIBLE);
		((TextView)mView.findViewById(R.id.tvPriceGray_title)).setVisibility(View.VISIBLE);
	
		((TextView)mView.findViewById(R.id.tvTitle)).setText(vo.title);
		((TextView)mView.findViewById(R.id.tvPriceRed)).setText(CommonUtil.with().makeStringWithComma(vo.bbprcPrc));
		((TextView)mView.findViewById(R.id.tvPriceGray)).setText(CommonUtil.with().makeStringWithComma(vo.sellPrc));
		// Captured for the listener below in the same way as in setImg.
		final String slitmNm = vo.title;
		
		// Both prices must be non-empty and textually equal. "15000" and "15000" hide the gray
		// price and its label, but "15000" and "15,000" do not, because the raw strings are
		// compared rather than the formatted ones.
		if(vo.bbprcPrc != null && !vo.bbprcPrc.isEmpty() && vo.sellPrc != null && !vo.sellPrc.isEmpty()  && vo.bbprcPrc.equals(vo.sellPrc)){
			mView.findViewById(R.id.tvPriceGray).setVisibility(View.GONE);
			mView.findViewById(R.id.tvPriceGray_title).setVisibility(View.GONE);
		}
		
		ImageLoader.getInstance().displayImage(vo.img, mImageView, CommonUtil.options);
		// Here the tag is vo.url, while setImg tags the separate linkurl argument.
		mImageView.setTag(vo.url);
		mImageView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mICallbackToFrag.OnClick(v,slitmNm);
			}
		});
	}
	
	protected interface ICallbackToCont{
		
		public void OnClick(View v,String slitmNm);
		
	}

}
