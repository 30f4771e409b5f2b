/*
 * Inflates the on-air banner row, hands it to a DynamicOnAirBanner that fills it from a view
 * object, and serves as the RelativeLayout a controller adds to the screen. Each init variant
 * follows the same order: populate the banner, register a fresh relay that forwards its five click
 * events to the ICallbackToFrag from the constructor, then reveal layout_on_air. The Handler and
 * Runnable come from the banner, so stopping its timed work goes through removeHandler here.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.lib.Log;
import com.obnevan.main.DynamicVo.DynamicBrodCastBannerVo;
import com.obnevan.main.DynamicVo.DynamicVodBannerVo;

public class DynamicOnAirBannerCtlRLayout extends RelativeLayout {
	private Context mContext = null;
	private ICallbackToFrag mICallbackToFrag = null;
	public DynamicOnAirBanner homeOnAirBanner = null;
	private View mView = null;

	public DynamicOnAirBannerCtlRLayout(Context context, View view,
			ICallbackToFrag iCallbackToFrag) {
		super(context);
		mContext = context;
		mICallbackToFrag = iCallbackToFrag;
		LayoutInflater li = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The cast needs the row layout's root to be a RelativeLayout, or construction throws
		// ClassCastException; inflating with a null root means the root's own layout_ attributes
		// are not applied as layout parameters.
		mView = (RelativeLayout) li.inflate(
				R.layout.layout_main_tab_dynamic_vod_product_row, null);
		homeOnAirBanner = new DynamicOnAirBanner(mContext, mView);
		addView(mView);
	}

	public void init(DynamicVodBannerVo vo) {

		homeOnAirBanner.initPage(mContext, vo);


		homeOnAirBanner.with(new DynamicOnAirBanner.ICallbackToCtl() {

			@Override
			public void OnClickVod(View v) {
				mICallbackToFrag.OnClickVod(v);

			}

			@Override
			public void OnClick(View v) {
				mICallbackToFrag.OnClick(v);

			}

			@Override
			public void OnClickPoint(View v) {
				mICallbackToFrag.OnClickPoint(v);

			}

			@Override
			public void onClickTracking(View v, String cdNo) {
				mICallbackToFrag.OnclickTracking(v, cdNo);
			}
			@Override
			public void onClick3dLive(View v, String url) {
				Log.d("nsdone", "DynamicVodBannerVo_OnClick3dLive");
				mICallbackToFrag.onClick3dLive(v, url);
				
			}

		});

		findViewById(R.id.layout_on_air).setVisibility(View.VISIBLE);
		// Vod banners hide the play button, while the broadcast variant below leaves its
		// visibility as the layout or an earlier call set it.
		findViewById(R.id.btn_on_air_play).setVisibility(View.GONE);
	}
	
	
	public void init(DynamicBrodCastBannerVo vo) {

		homeOnAirBanner.initPage(mContext, vo);


		homeOnAirBanner.with(new DynamicOnAirBanner.ICallbackToCtl() {

			@Override
			public void OnClickVod(View v) {
				mICallbackToFrag.OnClickVod(v);

			}

			@Override
			public void OnClick(View v) {
				mICallbackToFrag.OnClick(v);

			}

			@Override
			public void OnClickPoint(View v) {
				mICallbackToFrag.OnClickPoint(v);

			}

			@Override
			public void onClickTracking(View v, String cdNo) {
				mICallbackToFrag.OnclickTracking(v, cdNo);
			}
			@Override
			public void onClick3dLive(View v, String url) {
				Log.d("nsdone", "DynamicBrodCastBannerVo_OnClick3dLive");
				mICallbackToFrag.onClick3dLive(v, url);
				
			}

		});

		findViewById(R.id.layout_on_air).setVisibility(View.VISIBLE);
	}

	public void OnAir_init(DynamicVodBannerVo vo) {
		
		// Same flow as init(DynamicVodBannerVo), but the page is built through OnAir_initPage.
		homeOnAirBanner.OnAir_initPage(mContext, vo);
		
		
		homeOnAirBanner.with(new DynamicOnAirBanner.ICallbackToCtl() {
			
			@Override
			public void OnClickVod(View v) {
				mICallbackToFrag.OnClickVod(v);
				
			}
			
			@Override
			public void OnClick(View v) {
				mICallbackToFrag.OnClick(v);
				
			}
			
			@Override
			public void OnClickPoint(View v) {
				mICallbackToFrag.OnClickPoint(v);
				
			}
			
			@Override
			public void onClickTracking(View v, String cdNo) {
				mICallbackToFrag.OnclickTracking(v, cdNo);
			}

			@Override
			public void onClick3dLive(View v, String url) {
				Log.d("nsdone", "DynamicVodBannerVo_OnClick3dLive");
				mICallbackToFrag.onClick3dLive(v, url);
				
			}
			
		});
		
		findViewById(R.id.layout_on_air).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_on_air_play).setVisibility(View.GONE);
	}

	public void removeHandler() {
		// Clears two kinds of pending work on the banner's handler: queued messages whose what is
		// 0, and posts of the banner's runnable; messages with other what values stay queued.
		homeOnAirBanner.getHandler().removeMessages(0);
		homeOnAirBanner.getHandler().removeCallbacks(homeOnAirBanner.getRunnable());
	}

	/**
	 * Overrides View.getHandler, so callers get the banner's handler rather than the one belonging
	 * to the window this view is attached to.
	 */
	@Override
	public Handler getHandler() {
		return homeOnAirBanner.getHandler();
	}
	
	public Runnable getRunnable(){
		return homeOnAirBanner.getRunnable();
	}

	public interface ICallbackToFrag {
		void OnClickVod(View v);

		void OnClickPoint(View v);

		void OnClick(View v);

		void OnclickTracking(View v, String cdNo);
		void onClick3dLive(View v, String url);

	}

}
