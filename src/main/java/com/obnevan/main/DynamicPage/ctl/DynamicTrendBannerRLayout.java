/*
 * Inflates a banner row and keeps its image view. On setImg it loads the image url into that view
 * and stores the link url as its tag. Clicks pass the image view to ICallbackToCont, so the
 * receiver reads the link from the tag.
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

public class DynamicTrendBannerRLayout extends RelativeLayout {

	private                  Context 		 mContext = null;
	private                  RelativeLayout  mView = null;
	private                  ICallbackToCont mICallbackToFrag = null;
	private                  ImageView       mImageView = null;

	public DynamicTrendBannerRLayout(Context context,View v, ICallbackToCont cb) {
        super(context);
        mContext = context;
        mICallbackToFrag = cb;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = (RelativeLayout) inflater.inflate(R.layout.layout_main_tab_dynamic_top_bnnr_list_row,null);
        // Looked up once here so that setImg can reuse it on every call.
        mImageView = (ImageView) mView.findViewById(R.id.image_banner_imageView);
        this.addView(mView);

     }
     
     
     public void setImg(String imgurl,String linkurl)
     {
    	ImageLoader.getInstance().displayImage(imgurl,mImageView, CommonUtil.options);
    	mImageView.setTag(linkurl);
    	// Each call replaces the previous listener, and no click is reported before setImg has
    	// run.
    	mImageView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mICallbackToFrag.OnClick(v);
			}
		});
    	
     }
     
     protected interface ICallbackToCont {
 		void 	OnClick(View v);
     }
}
