/*
 * RelativeLayout that inflates one sliding-icon banner row. On Init it loads the banner image into
 * the row's title ImageView and wires taps on that image to the controller callback. The view
 * passed to the constructor is not used; the row is always inflated fresh.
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

/**
 * Description : 슬라이딩 아이콘 베너
 */
public class DynamicImgSlidehIconRLayout extends RelativeLayout {
	
	private Context mContext = null;
	private ICallbackToCont mICallbackToFrag = null;
	private RelativeLayout mView = null;
	/**
	 * 생성자
	 * @param context
	 * @param view
	 * @param callback
	 */
	public DynamicImgSlidehIconRLayout(Context context, View view, ICallbackToCont callback){
        super(context);
		mContext = context;
		mICallbackToFrag = callback;
		
		LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = (RelativeLayout) vi.inflate(
								R.layout.layout_main_tab_dynamic_img_slide_h_icon_bnnr_row,
								null);

		addView(mView);
	}

	/**
	 * 초기화
	 * @param bannerVo
	 */
	public void Init(DynamicBannerVo bannerVo) {
		// May be called again on a recycled row. bannerVo must be non-null, since its img and url
		// fields are read.
		LoadPicture(bannerVo);
	}
	
	/**
	 * Dynamic content Loading Image
	 * @param bannerVo
	 */
	private void LoadPicture(final DynamicBannerVo bannerVo){
		// 이미지 등록
		ImageLoader.getInstance().displayImage(bannerVo.img, 
						(ImageView)mView.findViewById(R.id.title_ImgView), CommonUtil.options);

		// 이미지 클릭 리스너 등록
		mView.findViewById(R.id.title_ImgView).setTag(bannerVo.url);
		// The link URL is stored as the view's tag just above, so the receiver of OnClick(v) can
		// read the target from v.getTag(). Calling Init again replaces both the tag and the
		// listener.
		mView.findViewById(R.id.title_ImgView).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				mICallbackToFrag.OnClick(v);						
		}});
	}
	
	/**
	 * 인터페이스 선언
	 */
	protected interface ICallbackToCont{
		public abstract void OnClick(View v);	
	}
}
