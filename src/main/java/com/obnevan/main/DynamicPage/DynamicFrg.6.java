package com.obnevan.main.DynamicPage;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.main.DynamicPage.ctl.DynamicBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicOnAirBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicSectionTitleCtl;
import com.obnevan.main.DynamicPage.util.CommonHandlerManager;
import com.obnevan.main.DynamicPage.vo.DynamicVodVo;
import com.obnevan.main.DynamicVo.DynamicAlarmTextVo;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicBrodCastBannerVo;
import com.obnevan.main.DynamicVo.DynamicCommonVo;
import com.obnevan.main.DynamicVo.DynamicShortCutBannerVo;
import com.obnevan.main.DynamicVo.DynamicSlideBannerVo;
import com.obnevan.main.DynamicVo.DynamicTextVo;
import com.obnevan.main.DynamicVo.DynamicVodBannerVo;
import com.obnevan.main.VideoActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Fragment that lists dynamic page items in a RecyclerView and hands clicks, tracking and logging
 * to the host through mICallbackEvent, so that field must be set before any row is clicked.
 */
public class DynamicFrg extends PFragment{
	/**
	 * interface Fragment -> Activity
	 */
	private ICallbackEvent mICallbackEvent ;
	
	/**
	 * Setup Data Set Collection Sub Tab Index 
	 */
	private int currentSubTab = 0;
	/**
	 * Sent as the first argument of every setCyviRoTrackingData call here, so all tracking
	 * from this fragment carries the same position.
	 */
	private int mIPos =0;
	
	/**
	 * Setup Data Set Collection List Array Object
	 */
	private ArrayList<DynamicCommonVo> items = new ArrayList<>();
	/**
	 * Receives the handler and runnable of on-air controls while rows bind; it must be non-null
	 * before any VOD row binds or those bind methods throw.
	 */
	private CommonHandlerManager mCommonHandlerManager = null;
		
	/**
	 * Each holder builds its control once in its constructor and adds the control's layout there;
	 * bind methods only push data. Every bind method casts the holder without checking, so the
	 * view type must match the holder class. When the item at a position is not the expected type,
	 * a reused holder keeps its previous content.
	 */
	private class DynamicFrgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		
		protected final class ListDynamicBannerViewHolder extends RecyclerView.ViewHolder {
			public DynamicBannerCtl BannerCtl = null;
			public ListDynamicBannerViewHolder(View itemView) {
				super(itemView);
				// The control must tag the clicked view with a String URL; any other tag type
				// throws ClassCastException, and a null tag goes to openWeb unchanged.
				BannerCtl = new DynamicBannerCtl(pCon, itemView, new DynamicBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v) {
						String linkurl = (String)v.getTag();
						Log.i("DUER", "=ListDynamicBannerViewHolder= "+linkurl);
						mICallbackEvent.openWeb(linkurl);
					}
				});
				// Added in the constructor and not in bind, so the layout is attached once per
				// holder instead of stacking on every bind.
				FrameLayout defaultLayout =(FrameLayout) itemView.findViewById(R.id.banner_layout_top);
				defaultLayout.addView(BannerCtl.asLayoutCreate());
			}	
		}
		protected final class ListDynamicVodViewHolder extends RecyclerView.ViewHolder {
			public DynamicOnAirBannerCtl homeOnAirBannerCtl = null;
			public ListDynamicVodViewHolder(View itemView) {
				super(itemView);
				homeOnAirBannerCtl = new DynamicOnAirBannerCtl(pCon, itemView, new DynamicOnAirBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v) {
					}
					@Override
					public void OnClickPoint(View v) {
						String url = (String)v.getTag();
						Log.i("DUER", "=DynamicOnAirBannerCtl= "+url);
						// Tracking is sent before the page opens, so it is recorded even if
						// opening fails.
						mICallbackEvent.setCyviRoTrackingData(mIPos, "\uc0dd\ubc29\uc1a1\ud0ed\ubc84\ud2bc");
						mICallbackEvent.openWeb(url);
					}
					@Override
					public void OnClickVod(View v) {					
						// The tag here is a DynamicVodVo, not a String; a null tag does nothing.
						DynamicVodVo vo= (DynamicVodVo)v.getTag();
						Log.i("DUER", "=DynamicOnAirBannerCtl= onair");
						if(vo!=null)
						{
							Intent i = new Intent(pCon, VideoActivity.class);
							// LiveUrl must not be null, since Uri.parse throws on null.
							i.putExtra("streamUrl",Uri.parse(vo.LiveUrl).toString());
							i.putExtra(StaticParameter.URL, vo.LinkUrl);
							startActivity(i);
							mICallbackEvent.setCyviRoTrackingData(mIPos, "VOD\uc0dd\ubc29\uc1a1\ud0ed\ubc84\ud2bc");
							mICallbackEvent.OnUpdateLog(vo.broadcastSeeLogUrl);
						}
					}
					@Override
					public void OnClickTracking(View v, String title) {
						String url = (String)v.getTag();
						Log.i("DUER", "=DynamicOnAirBannerCtl= OnClickTracking "+url);
						String s = CommonUtil.with().cyviRoContentsStringRule(title);
						mICallbackEvent.setCyviRoTrackingData(mIPos, "\uc0dd\ubc29TV"+s);
						mICallbackEvent.openWeb(url);
					}

	                @Override
	                public void onClick3dLive(View v, String url) {
	                	String youtubeUrl = "vnd.youtube://"+url;
	                	Log.d("nsdone", "DynamicFrg_OnClick3dLive"+youtubeUrl);
	                	Intent i = new Intent("android.intent.action.VIEW", Uri.parse(youtubeUrl));
	                	startActivity(i);
	                }
	            });
				FrameLayout defaultLayout =(FrameLayout) itemView.findViewById(R.id.vod_product_layout_top);
				defaultLayout.addView(homeOnAirBannerCtl.asLayoutCreate());
			}	
		}
		/**
		 * Same control as the VOD holder, but only point and VOD clicks act, and neither sends
		 * tracking nor calls OnUpdateLog.
		 */
		protected final class ListDynamicOnAirVodViewHolder extends RecyclerView.ViewHolder {
			public DynamicOnAirBannerCtl homeOnAirBannerCtl = null;
			public ListDynamicOnAirVodViewHolder(View itemView) {
				super(itemView);
				homeOnAirBannerCtl = new DynamicOnAirBannerCtl(pCon, itemView, new DynamicOnAirBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v) {
					}
					@Override
					public void OnClickPoint(View v) {
						String url = (String)v.getTag();
						Log.i("DUER", "=DynamicOnAirBannerCtl= "+url);
						mICallbackEvent.openWeb(url);
					}
					@Override
					public void OnClickVod(View v) {					
						DynamicVodVo vo= (DynamicVodVo)v.getTag();
						if(vo!=null)
						{
							Intent i = new Intent(pCon, VideoActivity.class);
							i.putExtra("streamUrl",Uri.parse(vo.LiveUrl).toString());
							i.putExtra(StaticParameter.URL, vo.LinkUrl);
							startActivity(i);
						}
					}
					@Override
					public void OnClickTracking(View v, String title) {

					}
	                @Override
	                public void onClick3dLive(View v, String url) {

	                }
	            });
				FrameLayout defaultLayout =(FrameLayout) itemView.findViewById(R.id.vod_product_layout_top);
				defaultLayout.addView(homeOnAirBannerCtl.asLayoutCreate());
			}	
		}
		protected final class ListDynamicSectionTitleViewHolder extends RecyclerView.ViewHolder {
			public DynamicSectionTitleCtl homeSectionTitleCtl = null;
			public ListDynamicSectionTitleViewHolder(View itemView) {
				super(itemView);
				homeSectionTitleCtl = new DynamicSectionTitleCtl(pCon, itemView, new DynamicSectionTitleCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v) {		
					}
				});
				FrameLayout defaultLayout =(FrameLayout) itemView.findViewById(R.id.section_title_layout_top);
				defaultLayout.addView(homeSectionTitleCtl.asLayoutCreate());			
			}	
		}
		
		/**
		 * Same control class as the plain title holder, but it inflates the row_2 layout and binds
		 * through init_underLine.
		 */
		protected final class ListDynamicSectionTitleUnderLineViewHolder extends RecyclerView.ViewHolder {
			public DynamicSectionTitleCtl homeSectionTitleUnderLineCtl = null;
			public ListDynamicSectionTitleUnderLineViewHolder(View itemView) {
				super(itemView);
				 homeSectionTitleUnderLineCtl = new DynamicSectionTitleCtl(pCon, itemView, new DynamicSectionTitleCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v) {		
					}
				});
				FrameLayout defaultLayout =(FrameLayout) itemView.findViewById(R.id.section_title_layout_top);
				defaultLayout.addView(homeSectionTitleUnderLineCtl.asLayoutCreate(R.layout.layout_main_tab_dynamic_section_title_row_2));			
			}	
		}
		
		/**
		 * Replaces the item's layout params with new MATCH_PARENT ones, dropping any margins set
		 * before. A true isFullSpan makes the row span every column of the staggered grid.
		 */
		private void gridEnabled(RecyclerView.ViewHolder viewHolder, boolean isFullSpan) {
			StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
					StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT);
			layoutParams.setFullSpan(isFullSpan);
			viewHolder.itemView.setLayoutParams(layoutParams);		
		}
		
		
		private void bindToListDynamicBannerViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicBannerViewHolder Viewholder = ((ListDynamicBannerViewHolder) holder);
			if(items.get(location) instanceof DynamicBannerVo){
				DynamicBannerVo bannerVo = (DynamicBannerVo)items.get(location);
				Viewholder.BannerCtl.setImg(bannerVo.img,bannerVo.url);	
			}
		}
		
		private void bindToListDynamicVodViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicVodViewHolder Viewholder = ((ListDynamicVodViewHolder) holder);
			if(items.get(location) instanceof DynamicVodBannerVo)
			{
				DynamicVodBannerVo bannerVo = (DynamicVodBannerVo)items.get(location);
				Viewholder.homeOnAirBannerCtl.init(bannerVo);
				// Kept out of the recycle pool once bound, because the control runs its own
				// handler and runnable; a holder whose item matched neither type stays recyclable.
				Viewholder.setIsRecyclable(false);
			}else if(items.get(location) instanceof DynamicBrodCastBannerVo){
				DynamicBrodCastBannerVo vo = (DynamicBrodCastBannerVo)items.get(location);
				Viewholder.homeOnAirBannerCtl.init(vo);
				Viewholder.setIsRecyclable(false);
			}			
			// Registered even when the item matched neither type, so whatever the control already
			// holds is passed on. The on-air variant below registers only on a match.
			mCommonHandlerManager.setHander(Viewholder.homeOnAirBannerCtl.getHandler());
			mCommonHandlerManager.setRunnable(Viewholder.homeOnAirBannerCtl.getRunnable());
		}
		private void bindToListDynamicOnAirVodViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicOnAirVodViewHolder Viewholder = ((ListDynamicOnAirVodViewHolder) holder);
			if(items.get(location) instanceof DynamicVodBannerVo)
			{
				DynamicVodBannerVo bannerVo = (DynamicVodBannerVo)items.get(location);
				Viewholder.homeOnAirBannerCtl.OnAir_init(bannerVo);
				Viewholder.setIsRecyclable(false);
				mCommonHandlerManager.setHander(Viewholder.homeOnAirBannerCtl.getHandler());
				mCommonHandlerManager.setRunnable(Viewholder.homeOnAirBannerCtl.getRunnable());
			}		
		}
		
		/**
		 * Binds a shortcut item into an on-air control and, unlike the VOD holders, leaves the
		 * holder recyclable.
		 */
		private void bindToListDynamicVodIconViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicVodIconViewHolder Viewholder = ((ListDynamicVodIconViewHolder) holder);
			if(items.get(location) instanceof DynamicShortCutBannerVo)
			{
				DynamicShortCutBannerVo bannerVo = (DynamicShortCutBannerVo)items.get(location);
				Viewholder.homeOnAirBannerCtl.init(bannerVo);
				mCommonHandlerManager.setHander(Viewholder.homeOnAirBannerCtl.getHandler());
				mCommonHandlerManager.setRunnable(Viewholder.homeOnAirBannerCtl.getRunnable());
			}
		}
		
		private void bindToListDynamicSlideViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicSlideViewHolder Viewholder = ((ListDynamicSlideViewHolder) holder);
			// With an empty item list, location indexes the list from getDepthObj(currentSubTab)
			// instead. The animation starts only on the main path.
			if(items != null && !items.isEmpty())
			{
				if(items.get(location) instanceof DynamicSlideBannerVo)
				{
					DynamicSlideBannerVo bannerVo = (DynamicSlideBannerVo)items.get(location);
					Viewholder.mdynamicSlideBannerCtl.init(bannerVo);
					Viewholder.mdynamicSlideBannerCtl.startAnimation();
					Log.i("DUER","startAnimation");
				}
			}else{		
					// This local list hides the field for the rest of the branch.
					ArrayList<DynamicCommonVo> items = getDepthObj(currentSubTab);
					if(items.get(location) instanceof DynamicSlideBannerVo)
					{
						DynamicSlideBannerVo bannerVo = (DynamicSlideBannerVo)items.get(location);
						Viewholder.mdynamicSlideBannerCtl.init(bannerVo);
					}
			}
		}
		
		private void bindToListDynamicShortCutViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicShortCutViewHolder Viewholder = ((ListDynamicShortCutViewHolder) holder);
			if(items.get(location) instanceof DynamicShortCutBannerVo)
			{
				DynamicShortCutBannerVo bannerVo = (DynamicShortCutBannerVo)items.get(location);
				Viewholder.homeShortCutBannerCtl.init(bannerVo);
			}
		}
		
		private void bindToListDynamicEventShortCutViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamiceEventShortCutViewHolder Viewholder = ((ListDynamiceEventShortCutViewHolder) holder);
			if(items.get(location) instanceof DynamicShortCutBannerVo)
			{
				DynamicShortCutBannerVo bannerVo = (DynamicShortCutBannerVo)items.get(location);
				Viewholder.homeShortCutBannerCtl.init(bannerVo);
			}
		}

		private void bindToListDynamicTextBannerViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicTextBannerViewHolder Viewholder = ((ListDynamicTextBannerViewHolder) holder);
			if(items.get(location) instanceof DynamicAlarmTextVo)
			{
				DynamicAlarmTextVo bannerVo = (DynamicAlarmTextVo)items.get(location);
				Viewholder.homeTextBannerCtl.Init(bannerVo);
			}
		}
		
		private void bindToListDynamicSectionTitleViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicSectionTitleViewHolder Viewholder = ((ListDynamicSectionTitleViewHolder) holder);
			if(items.get(location) instanceof DynamicTextVo)
			{
				DynamicTextVo bannerVo = (DynamicTextVo)items.get(location);
				Viewholder.homeSectionTitleCtl.Init(bannerVo);
			}
		}
		
		private void bindToListDynamicSectionTitleUnderLineViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicSectionTitleUnderLineViewHolder Viewholder = ((ListDynamicSectionTitleUnderLineViewHolder) holder);
			if(items.get(location) instanceof DynamicTextVo)
			{
				DynamicTextVo bannerVo = (DynamicTextVo)items.get(location);
				Viewholder.homeSectionTitleUnderLineCtl.init_underLine(bannerVo);
			}
		}
		
		private void bindToListDynamicTextProductionViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicTextProductionViewHolder Viewholder = ((ListDynamicTextProductionViewHolder) holder);
			if(items.get(location) instanceof DynamicBannerVo)
			{
				DynamicBannerVo bannerVo = (DynamicBannerVo)items.get(location);
				Viewholder.homeImgTxtProduct.Init(bannerVo);
			}
		}

		private void bindToListDynamicPrgEventImgProductionViewHolder(RecyclerView.ViewHolder holder, int location) {
			// Each padding view is hidden first, so a reused holder drops the visibility from its
			// last item; the null checks allow layouts without them.
			ListDynamicPrgEventImgProductionViewHolder viewholder = ((ListDynamicPrgEventImgProductionViewHolder) holder);
			// padding 처리 
			if(viewholder.top != null)
				viewholder.top.setVisibility(View.GONE);
			if(viewholder.bottom != null)
				viewholder.bottom.setVisibility(View.GONE);
			if(viewholder.bottomEx != null)
				viewholder.bottomEx.setVisibility(View.GONE);
			
			if(items != null && !items.isEmpty()){			
				if(items.get(location) instanceof DynamicBannerVo){
					
					final DynamicBannerVo bannerVo = (DynamicBannerVo)items.get(location);
					// The title is captured for the listener's tracking text, while the URL is
					// read from the view tag at click time.
					final String prgEventBnnrTitle = bannerVo.dispNm;
					// Dimensions are cast to int, which truncates, e.g. 120.6 becomes 120.
					CommonUtil.setImageloader(pCon, bannerVo.img, viewholder.normalImgView, 
												(int) getResources().getDimension(R.dimen.height_main_tab_dynamic_event_smallimg_bnnr), 
												(int) getResources().getDimension(R.dimen.default_img_width));
					viewholder.normalImgView.setTag(bannerVo);
					viewholder.normalImgView.setOnClickListener(new View.OnClickListener() {				
						@Override
						public void onClick(View v) {
							DynamicBannerVo vo = (DynamicBannerVo)v.getTag();	
							Log.i("DUER", "=bindToListDynamicPrgEventImgProductionViewHolder= "+ vo.url);				
							mICallbackEvent.setCyviRoTrackingData(mIPos,"작은배너"+CommonUtil.with().cyviRoContentsStringRule(prgEventBnnrTitle));
							mICallbackEvent.openWeb(vo.url);
						}
					});
					
					// padding 처리 
					if(bannerVo.memo != null && !bannerVo.memo.isEmpty()){
						// memo "start" shows top and bottom, "end" shows only bottomEx, and any
						// other value, null or empty shows only bottom. These lines skip the null
						// checks, so the layout must contain the views they use.
						if(bannerVo.memo.equals("start")){
							viewholder.top.setVisibility(View.VISIBLE);
							viewholder.bottom.setVisibility(View.VISIBLE);
						}else if(bannerVo.memo.equals("end")){
							viewholder.bottomEx.setVisibility(View.VISIBLE);
						}else{ // etc;
							viewholder.bottom.setVisibility(View.VISIBLE);
						}
					}else{ // memo null
						viewholder.bottom.setVisibility(View.VISIBLE);
					}
				}
			}else{
				ArrayList<DynamicCommonVo> items = getDepthObj(currentSubTab);
				if(items.get(location) instanceof DynamicBannerVo){
					final DynamicBannerVo bannerVo = (DynamicBannerVo)items.get(location);
					// The fallback path loads the image with CommonUtil.options and no size, and
					// its click sends no tracking.
					ImageLoader.getInstance().displayImage(bannerVo.img, viewholder.normalImgView, CommonUtil.options);
					viewholder.normalImgView.setTag(bannerVo);
					viewholder.normalImgView.setOnClickListener(new View.OnClickListener() {				
						@Override
						public void onClick(View v) {
							DynamicBannerVo vo = (DynamicBannerVo)v.getTag();
							Log.i("DUER", "=bindToListDynamicPrgEventImgProductionViewHolder2= "+ vo.url);				
							mICallbackEvent.openWeb(vo.url);
						}
					});
				}	
			}		
		}
		
		private void bindToListDynamicBigImgProductionViewHolder(RecyclerView.ViewHolder holder, int location) {
			ListDynamicBigImgProductionViewHolder Viewholder = ((ListDynamicBigImgProductionViewHolder) holder);
			if(items.get(location) instanceof DynamicBannerVo){
				DynamicBannerVo bannerVo = (DynamicBannerVo)items.get(location);
				Viewholder.BannerCtl.init(bannerVo);
			}			
		}
		
		/**
		 * Padding views stay null when the inflated layout lacks those ids.
		 */
		protected final class ListDynamicPrgEventImgProductionViewHolder extends RecyclerView.ViewHolder {
			
			public ImageView normalImgView = null;
			public RelativeLayout top = null;
			public RelativeLayout bottom = null;
			public RelativeLayout bottomEx = null;
			
			public ListDynamicPrgEventImgProductionViewHolder(View itemView){
				super(itemView);
				normalImgView = (ImageView) itemView.findViewById(R.id.normalImgView);
				top = (RelativeLayout) itemView.findViewById(R.id.layout_padding_top);
				bottom = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom);
				bottomEx = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom_ex);
			}
		}
	}

}
