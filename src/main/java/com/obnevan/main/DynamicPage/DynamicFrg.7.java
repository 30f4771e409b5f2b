package com.obnevan.main.DynamicPage;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.main.DynamicPage.ctl.DynamicBigBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicCategoryBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicEventBigImgBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicEventShortCutBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicImgTxtProductCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicOnAirIconCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicSectionTitleCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicShortCutBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicSlideBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicTextBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicTrendShortCutBannerCtl;
import com.obnevan.main.DynamicPage.vo.DynamicVodVo;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicTextVo;
import com.obnevan.main.VideoActivity;

/**
 * Fragment whose adapter holds one view holder type per dynamic section. Each holder forwards its
 * clicks to mICallbackEvent, which records tracking data and then opens a page or switches the
 * pager.
 */
public class DynamicFrg extends PFragment {
	private ICallbackEvent mICallbackEvent;
	private String TAG = "DUER";
	private String mTabId = null;
	/**
	 * Every tracking call in this adapter reports this value as its position argument. It is the
	 * same value for every row, whichever row was clicked.
	 */
	private int mIPos = 0;

	/**
	 * Every holder builds its controller and adds the controller's layout in its constructor. That
	 * happens once per holder, so a recycled holder keeps the same controller and inflated layout
	 * across binds.
	 */
	private class DynamicFrgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		
		protected final class ListDynamicVodIconViewHolder extends RecyclerView.ViewHolder {

			public DynamicOnAirIconCtl homeOnAirBannerCtl = null;
		    public ListDynamicVodIconViewHolder(View itemView) {
		        super(itemView);

                View view = itemView;

				homeOnAirBannerCtl = new DynamicOnAirIconCtl(pCon,view,new DynamicOnAirIconCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v) {
                        DynamicVodVo mDynamicVodVo = (DynamicVodVo) v.getTag();
                        // The tag is checked for null before launching. Without a tag the click
                        // does nothing and no log url is sent.
                        if (mDynamicVodVo != null)
                        {
                            Intent i = new Intent(pCon, VideoActivity.class);
                            // The live url is parsed and turned back into a string, so the extra
                            // carries the Uri's string form.
                            Uri mUrl = Uri.parse(mDynamicVodVo.LiveUrl);
                            i.putExtra("streamUrl", mUrl.toString());
                            i.putExtra(StaticParameter.URL, mDynamicVodVo.LinkUrl);
                            startActivity(i);

                            // The viewing log url is reported after the video screen has been
                            // started.
                            mICallbackEvent.OnUpdateLog(mDynamicVodVo.broadcastSeeLogUrl);
                        }
					}

					@Override
					public void OnClick(String title, String addtitle) {
                        Log.i("DUER", "=DynamicOnAirIconCtl= " + title);
						// The added title goes through the tracking string rule before it is
						// appended to the fixed label, so labels are built the same way here and
						// in the other holders.
						String viewName = CommonUtil.with().cyviRoContentsStringRule(addtitle);


						mICallbackEvent.setCyviRoTrackingData(mIPos, "생방TV"+viewName);

                        mICallbackEvent.openWeb(title);
						
					}
					@Override
					public void onClick3dLive(View view, String mvPrGdCd) {
						// The id is appended to the vnd.youtube scheme, so the intent needs an
						// installed app that handles that scheme.
						String youTubeUrl = "vnd.youtube://"+mvPrGdCd;
						Log.i("nsdone", "DynamicFrg.ListDynamicVodIconViewHolder.onClick3dLive" + youTubeUrl);
						Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri
								.parse(youTubeUrl));
						startActivity(intent1);
					}
				});


                FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.vod_icon_product_layout_top);
                layout.addView(homeOnAirBannerCtl.asLayoutCreate());
		    }
		}
		protected final class ListDynamicSlideViewHolder extends RecyclerView.ViewHolder {

			public DynamicSlideBannerCtl mdynamicSlideBannerCtl = null;
		    public ListDynamicSlideViewHolder(View itemView) {
		        super(itemView);

                View view = itemView;

				mdynamicSlideBannerCtl = new DynamicSlideBannerCtl(pCon,view,new DynamicSlideBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(String title, String addtitle) {

						Log.i("DUER", "=ListDynamicSlideViewHolder= " + title);
						String viewName = CommonUtil.with().cyviRoContentsStringRule(addtitle);
						// The tracking prefix depends on the tab id. A null tab id, or one
						// matching none of the three types, records no tracking, but the page
						// still opens.
						if(mTabId != null && StaticParameter.TYPE_HOME.equals(mTabId)){
							mICallbackEvent.setCyviRoTrackingData(mIPos, "딜배너"+viewName);
						}else if(mTabId != null && StaticParameter.TYPE_2DEPTH.equals(mTabId)){
							mICallbackEvent.setCyviRoTrackingData(mIPos, "상단기획전"+viewName);
						}else if(mTabId != null && StaticParameter.TYPE_EVENT.equals(mTabId)){
							mICallbackEvent.setCyviRoTrackingData(mIPos, "이벤트"+viewName);
						}
                        mICallbackEvent.openWeb(title);
						
					}
				});

				// The slide animation starts when the holder is created, before its layout is
				// added to the container.
				mdynamicSlideBannerCtl.startAnimation();
				
				FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.category_list_layout_top);
                layout.addView(mdynamicSlideBannerCtl.asLayoutCreate());

		    }
		}
		protected final class ListDynamicShortCutViewHolder extends RecyclerView.ViewHolder {

			public DynamicShortCutBannerCtl homeShortCutBannerCtl = null;
		    public ListDynamicShortCutViewHolder(View itemView) {
		        super(itemView);

                View view = itemView;

				homeShortCutBannerCtl = new DynamicShortCutBannerCtl(pCon,view,new DynamicShortCutBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v) {
                        DynamicBannerVo mDynamicBannerVo = (DynamicBannerVo) v.getTag();

                        // The "EVENT_TAB" sentinel is checked first, with equals called on the
                        // literal so a null url falls through without error. Such a banner
                        // switches the pager by its title and is not opened as a page. A null or
                        // empty url does nothing.
                        if("EVENT_TAB".equals(mDynamicBannerVo.url)){
                        	mICallbackEvent.OnMovePager(mDynamicBannerVo.title);
                        }else if(mDynamicBannerVo.url != null && !mDynamicBannerVo.url.isEmpty())
                        {
                            Log.i("DUER", "=ListDynamicShortCutViewHolder= " + mDynamicBannerVo.url);
                            
                            // The shortcut holders track a fixed label with no title appended.
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "이벤트아이콘");
                            mICallbackEvent.openWeb(mDynamicBannerVo.url);
                        }
					}
				});

                FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.shortcut_layout_top);
                layout.addView(homeShortCutBannerCtl.asLayoutCreate());

		    }
		}
		//이벤트 쇼트컷
		protected final class ListDynamiceEventShortCutViewHolder extends RecyclerView.ViewHolder {

			public DynamicEventShortCutBannerCtl homeShortCutBannerCtl = null;
		    public ListDynamiceEventShortCutViewHolder(View itemView) {
		        super(itemView);

                View view = itemView;

				homeShortCutBannerCtl = new DynamicEventShortCutBannerCtl(pCon,view,new DynamicEventShortCutBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v) {
                        DynamicBannerVo mDynamicBannerVo = (DynamicBannerVo) v.getTag();
                        // Same routing as the plain shortcut holder. "EVENT_TAB" switches the
                        // pager by title, any other non-empty url is tracked and opened, and a
                        // null or empty url is ignored.
                        if("EVENT_TAB".equals(mDynamicBannerVo.url)){
                        	mICallbackEvent.OnMovePager(mDynamicBannerVo.title);
                        }else if(mDynamicBannerVo.url != null && !mDynamicBannerVo.url.isEmpty())
                        {
                            Log.i("DUER", "=ListDynamiceEventShortCutViewHolder= " + mDynamicBannerVo.url);
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "이벤트아이콘");
                            mICallbackEvent.openWeb(mDynamicBannerVo.url);
                        }
					}
				});

                FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.shortcut_layout_top);
                layout.addView(homeShortCutBannerCtl.asLayoutCreate());
		    }
		}


		
		protected final class ListDynamicTextBannerViewHolder extends RecyclerView.ViewHolder {

			public DynamicTextBannerCtl homeTextBannerCtl = null;
		    public ListDynamicTextBannerViewHolder(View itemView) {
		        super(itemView);

                View view = itemView;

				homeTextBannerCtl = new DynamicTextBannerCtl(pCon,view,new DynamicTextBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v,String listTitle) {
                        DynamicTextVo mDynamicTextVo = (DynamicTextVo) v.getTag();

                        Log.i("DUER", "=ListDynamicTextBannerViewHolder= " + mDynamicTextVo.url);
                        
                        String trackingTitle = CommonUtil.with().cyviRoContentsStringRule(listTitle);
                        // The list title passes through the tracking string rule before being
                        // appended to the fixed label.
                        mICallbackEvent.setCyviRoTrackingData(mIPos, "TEXT배너"+trackingTitle);
                        
                        mICallbackEvent.openWeb(mDynamicTextVo.url);
					}
				});

                FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.txt_banner_layout_top);
                layout.addView(homeTextBannerCtl.asLayoutCreate());
		    }
		}

		//이벤트 섹션 2단 타이틀
		protected final class ListDynamicSectionTitleUnderLineViewHolder extends RecyclerView.ViewHolder {

			public DynamicSectionTitleCtl homeSectionTitleUnderLineCtl = null;
		    public ListDynamicSectionTitleUnderLineViewHolder(View itemView) {
		        super(itemView);

                View view = itemView;

				homeSectionTitleUnderLineCtl = new DynamicSectionTitleCtl(pCon,view,new DynamicSectionTitleCtl.ICallbackToFrag() {
					// Section titles are not clickable, so the click callback is left empty.
					@Override
					public void OnClick(View v) {}
				});

                FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.section_title_layout_top);

                // This holder uses the second section title row layout. The plain title holder
                // below uses the controller's default layout instead.
                layout.addView(homeSectionTitleUnderLineCtl.asLayoutCreate(R.layout.layout_main_tab_dynamic_section_title_row_2));
		    }
		}

		//섹션 타이틀
		protected final class ListDynamicSectionTitleViewHolder extends RecyclerView.ViewHolder {

			public DynamicSectionTitleCtl homeSectionTitleCtl = null;
			
		    public ListDynamicSectionTitleViewHolder(View itemView) {
		        super(itemView);

                View view = itemView;

				homeSectionTitleCtl = new DynamicSectionTitleCtl(pCon,view,new DynamicSectionTitleCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v) {}
				});


                FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.section_title_layout_top);
                // Default layout, unlike the underline variant above, which passes a row layout
                // id.
                layout.addView(homeSectionTitleCtl.asLayoutCreate());
		    }
		}

		//이미지 텍스트 상품
		protected final class ListDynamicTextProductionViewHolder extends RecyclerView.ViewHolder {

			public DynamicImgTxtProductCtl homeImgTxtProduct = null;
		    public ListDynamicTextProductionViewHolder(View itemView) {
		        super(itemView);

                View view = itemView;

				// This controller also takes a view id, which the other banner controllers do not.
				homeImgTxtProduct = new DynamicImgTxtProductCtl(pCon,view,R.id.homeImgTxtProduct,new DynamicImgTxtProductCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v,String slitmNm) {
                        DynamicBannerVo mDynamicBannerVo = (DynamicBannerVo) v.getTag();

                        Log.i("DUER", "=ListDynamicTextProductionViewHolder= " + mDynamicBannerVo.url);
                        
                        String viewName = CommonUtil.with().cyviRoContentsStringRule(slitmNm);
                         mICallbackEvent.setCyviRoTrackingData(mIPos, "이상품지금딱"+viewName);
                        
                        mICallbackEvent.openWeb(mDynamicBannerVo.url);
					}
				});

                FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.img_txt_dynamic_layout_top);
                // An explicit row layout is passed, not the controller's default.
                layout.addView(homeImgTxtProduct.asLayoutCreate(R.layout.layout_main_tab_dynamic_img_txt_product_row));

		    }
		}

		// 큰배너 이미지 
		protected final class ListDynamicBigImgProductionViewHolder extends RecyclerView.ViewHolder {
			
			public DynamicBigBannerCtl BannerCtl = null;
			public ListDynamicBigImgProductionViewHolder(View itemView) {
				super(itemView);

                View view = itemView;


				BannerCtl = new DynamicBigBannerCtl(pCon, view, new DynamicBigBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v) {
                        DynamicBannerVo mbigBannerVo = (DynamicBannerVo) v.getTag();


                        // A banner with a url opens it as a page. One without a url switches the
                        // pager by dispTrtyNm instead. Both branches record the same tracking
                        // label.
                        if(mbigBannerVo.url != null && !mbigBannerVo.url.isEmpty())
                        {
                            Log.i("DUER", "=ListDynamicBigImgProductionViewHolder= " + mbigBannerVo.url);
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "굿럭템");
                            mICallbackEvent.openWeb(mbigBannerVo.url);
                        }
                        else
                        {
                            Log.i("DUER", "=ListDynamicBigImgProductionViewHolder2= " + mbigBannerVo.url);
                            mICallbackEvent.setCyviRoTrackingData(mIPos, "굿럭템");
                            mICallbackEvent.OnMovePager(mbigBannerVo.dispTrtyNm);
                        }
					}

				});


                FrameLayout layout = (FrameLayout)view.findViewById(R.id.big_banner_layout_top);
                layout.addView(BannerCtl.asLayoutCreate());

			}
		}
		
		// 이미지 펼침
				protected final class ListDynamicPrgEventImgProductionViewHolder extends RecyclerView.ViewHolder {
					/**
					 * This holder has no controller and only looks up its views. Content and the
					 * padding views are filled in when the row is bound.
					 */
					public ImageView normalImgView = null;
					public RelativeLayout top  = null;
					public RelativeLayout bottom = null;
					public RelativeLayout bottomEx = null;
					
					public ListDynamicPrgEventImgProductionViewHolder(View itemView) {
						super(itemView);
						normalImgView = (ImageView)itemView.findViewById(R.id.normalImgView);
						
						top = (RelativeLayout)itemView.findViewById(R.id.layout_padding_top);
						bottom = (RelativeLayout)itemView.findViewById(R.id.layout_padding_bottom);
						bottomEx = (RelativeLayout)itemView.findViewById(R.id.layout_padding_bottom_ex);
					}
				}
		
		//이벤트 큰 이미지배너 
		protected final class ListDynamicEventImgProductionViewHolder extends RecyclerView.ViewHolder {

			public DynamicEventBigImgBannerCtl eventBigImgBnnr = null;
		    public ListDynamicEventImgProductionViewHolder(View itemView) {
		        super(itemView);

                View view = itemView;

				eventBigImgBnnr = new DynamicEventBigImgBannerCtl(pCon,view,R.id.event_bigimg_bnnr,new DynamicEventBigImgBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(String title, String addtitle) {
						Log.d(TAG, "= DynamicImgTxtTrendProductCtl =");
						String viewName = CommonUtil.with().cyviRoContentsStringRule(addtitle);
						// The added title passes through the tracking string rule before being
						// appended to the fixed label.
						mICallbackEvent.setCyviRoTrackingData(mIPos, "큰배너"+viewName);
                        mICallbackEvent.openWeb(title);
					}
				});

                // The controller's layout goes into this container with an explicit row layout id.
                FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.img_event_bigimg_bnnr_layout_top);
                layout.addView(eventBigImgBnnr.asLayoutCreate(R.layout.layout_main_tab_dynamic_event_bigimg_bnnr_row));
		    }
		}
		
		// 이벤트 이미지 펼침
		protected final class ListDynamicEtvImgProductionViewHolder extends RecyclerView.ViewHolder {
			/**
			 * Same lookups as the image-expand holder, plus a bottom line view.
			 */
			public ImageView normalImgView = null;
			public RelativeLayout top  = null;
			public RelativeLayout bottom = null;
			public RelativeLayout bottomEx = null;
			public RelativeLayout bottomLine = null;
			
			public ListDynamicEtvImgProductionViewHolder(View itemView) {
				super(itemView);
				normalImgView = (ImageView)itemView.findViewById(R.id.normalImgView);
				
				top = (RelativeLayout)itemView.findViewById(R.id.layout_padding_top);
				bottom = (RelativeLayout)itemView.findViewById(R.id.layout_padding_bottom);
				bottomEx = (RelativeLayout)itemView.findViewById(R.id.layout_padding_bottom_ex);
				bottomLine = (RelativeLayout)itemView.findViewById(R.id.layout_padding_bottom_line);
			}
		}
		// 이미지 상품
		protected final class ListDynamicImgProductionViewHolder extends RecyclerView.ViewHolder {
			/**
			 * Same view set as the event image-expand holder, used for plain image product rows.
			 */
			public ImageView normalImgView = null;
			public RelativeLayout top  = null;
			public RelativeLayout bottom = null;
			public RelativeLayout bottomEx = null;
			public RelativeLayout bottomLine = null;
			
			public ListDynamicImgProductionViewHolder(View itemView) {
				super(itemView);
				normalImgView = (ImageView)itemView.findViewById(R.id.normalImgView);
				
				top = (RelativeLayout)itemView.findViewById(R.id.layout_padding_top);
				bottom = (RelativeLayout)itemView.findViewById(R.id.layout_padding_bottom);
				bottomEx = (RelativeLayout)itemView.findViewById(R.id.layout_padding_bottom_ex);
				bottomLine = (RelativeLayout)itemView.findViewById(R.id.layout_padding_bottom_line);
			}
		}

		// 트렌드 
		protected final class ListDynamicCategoryItemViewHolder extends RecyclerView.ViewHolder {

			private  DynamicTrendShortCutBannerCtl homeTrendShortCutBanner = null;
			public ListDynamicCategoryItemViewHolder(View itemView) {
				super(itemView);

				View view = itemView;

				homeTrendShortCutBanner = new DynamicTrendShortCutBannerCtl(pCon,view,new DynamicTrendShortCutBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v) {
						DynamicBannerVo mbigBannerVo = (DynamicBannerVo) v.getTag();

						Log.i("DUER", "=DynamicTrendShortCutBannerCtl= " + mbigBannerVo.url);
						
                        // Unlike the other shortcut holders, a trend shortcut click opens its url
                        // without recording tracking data and without checking for an empty url.
                        mICallbackEvent.openWeb(mbigBannerVo.url);
					}

				});

				FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.category_layout_top);

				layout.addView(homeTrendShortCutBanner.asLayoutCreate());
			}
		}

		protected final class ListDynamicGridBannerViewHolder extends RecyclerView.ViewHolder {

			public DynamicCategoryBannerCtl categoryBnnrImgView = null;

			public ListDynamicGridBannerViewHolder(View itemView) {
				super(itemView);


				View view = itemView;
				categoryBnnrImgView = new DynamicCategoryBannerCtl(pCon, view, new DynamicCategoryBannerCtl.ICallbackToFrag() {
					@Override
					public void OnClick(View v, String titles) {

						// This controller tags its view with the target url as a String, not a
						// banner value object.
						String url = (String)v.getTag();
						Log.i("DUER", "=DynamicCategoryBannerCtl= " + url);
						String viewName = CommonUtil.with().cyviRoContentsStringRule(titles);
						// Only the home tab gets the first prefix. Any other tab id, null
						// included, falls to the else branch.
						if(mTabId != null && StaticParameter.TYPE_HOME.equals(mTabId)){
							mICallbackEvent.setCyviRoTrackingData(mIPos, "요모조모쇼핑톡톡"+viewName);
						}else{
							mICallbackEvent.setCyviRoTrackingData(mIPos, "상품"+viewName);
						}
						mICallbackEvent.openWeb(url);


					}

				});
				FrameLayout layout = (FrameLayout)itemView.findViewById(R.id.category_banner_layout_top);
				layout.addView(categoryBnnrImgView.asLayoutCreate());

			}


		}
	}
}
