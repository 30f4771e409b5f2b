/*
 * Inflates a row holding one image view, loads a category image into it and reports taps to
 * ICallbackToCtl. The click listener is attached once in the constructor. initPage may be called
 * repeatedly to swap both the image and the url kept as the view's tag.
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

public class DynamicTalkMapRLayout extends RelativeLayout {
	private Context             mContext = null;
	private RelativeLayout      mView = null;
	private ICallbackToCtl     mICallbackToCtl = null;
    
    public DynamicTalkMapRLayout(Context context) {
        super(context);
        mContext = context;
       }

    public DynamicTalkMapRLayout(Context context,View v, ICallbackToCtl cb) {
        super(context);
        mContext = context;
        mICallbackToCtl = cb;
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = (RelativeLayout) inflater.inflate(R.layout.layout_main_tab_dynamic_category_talkmap_row,null);
        
        (mView.findViewById(R.id.talkmapImgView)).setOnClickListener(new OnClickListener() {
		
			@Override
			public void onClick(View v) {
				String 	str = (String)v.getTag();
				// Passes the tapped image view itself, so the receiver can read the url from its
				// tag.
				mICallbackToCtl.OnClick(v);
			}
		});
       
        this.addView(mView);
        
     }
    
    public void initPage(DynamicBannerVo cateVo)
    {
    	// Loads the image through the shared ImageLoader with CommonUtil.options. The tag set next
    	// carries cateVo.url for the click handler.
    	ImageLoader.getInstance().displayImage(cateVo.img,(ImageView)mView.findViewById(R.id.talkmapImgView), CommonUtil.options);
        (mView.findViewById(R.id.talkmapImgView)).setTag(cateVo.url);
    }
	  public interface ICallbackToCtl {
			void 	OnClick(View v);
    } 

}
