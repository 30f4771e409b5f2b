package com.obnevan.main.DynamicPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.main.DynamicPage.ctl.DynamicCategoryBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicEventImgTxtBnnrCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicGoodealHeaderCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicImgTxtProductCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicImgTxtTrendProductCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicTrendBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicTrendCategoryCtl;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicCommonVo;
import com.obnevan.main.DynamicVo.DynamicTrendBannerVo;
import com.rey.material.widget.ProgressView;

import java.util.ArrayList;

/*
 * The inner adapter's view holders bind the dynamic page controls and forward
 * their clicks and scroll changes to the host callback.
 */
public class DynamicFrg extends PFragment {

	private ICallbackEvent mICallbackEvent;
	private String TAG = "DUER";

	protected RecyclerView mRecyclerView = null;
	private DynamicFrgAdapter mAdapter;
	/**
	 * Index of the sub tab now shown; dwcurrentSubTab holds the one shown before a switch.
	 */
	private int currentSubTab = 0;
	private int dwcurrentSubTab = 0;
	private String mTabId = null;
	private int mIPos = 0;
	private String mSortType = null;
	private String mMpngitemSectId = null;
	private String mlowDispTrtySeq = null;
	private String mMorelowDispTrtySeq = null;
	/**
	 * Added to mRecyclerView each time a load is requested, so rows ignore touches while it runs.
	 */
	private RecyclerView.OnItemTouchListener mdisabler = null;
	/**
	 * Page counter, reset to 1 whenever a trend category or tag is chosen.
	 */
	private int sendPage = 1;


    /**
     * Trend category holder whose header is moved when a product tag is tapped.
     */
    private DynamicFrgAdapter.ListDynamicTrendCategotyViewHolder getCategotyCtl;
    /**
     * Adapter whose view holders each build one page control into their item view and route its
     * callbacks to the fragment and to mICallbackEvent.
     */
    private class DynamicFrgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		/**
		 * Good-deal header: switches sub tabs, fetches more items and keeps the sort type, section
		 * id and sequence in the fragment.
		 */
		protected final class ListDynamicGdlHeaderViewHolder extends
				RecyclerView.ViewHolder {

			public DynamicGoodealHeaderCtl headerCtl = null;

			public ListDynamicGdlHeaderViewHolder(View itemView) {
				super(itemView);
				Log.d("nsdone","ListDynamicGdlHeaderViewHolder");
				headerCtl = new DynamicGoodealHeaderCtl(pCon, itemView,
						new DynamicGoodealHeaderCtl.ICallbackToFrag() {

							@Override
							public void OnClick(View v) {
								Log.d(StaticParameter.HTTPCONNECTION,"-------------ListDynamicGdlHeaderViewHolder OnClick ");
								// The tag must hold an Integer sub tab index for this cast and
								// unboxing to work.
								currentSubTab = (Integer) v.getTag();
								
								ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);
								// With no cached list the header loads more items. Otherwise the
								// rows already held are redrawn.
								if (item == null) {
									headerCtl.getMoreItem(currentSubTab);
								} else {
									mAdapter.notifyItemRangeChanged(0, item.size()-1);
								}
							}

							@Override
							public void OnNetCheck(View v,
									DynamicBannerVo objCommonVo, int iDepth) {
								headerCtl.doNetStart(getScroll(), v, objCommonVo, iDepth);
							}

							@Override
							public void OnGldClick(View v,
									DynamicBannerVo sectObj) {
								Log.d(StaticParameter.HTTPCONNECTION,"-------------ListDynamicGdlHeaderViewHolder OnGldClick ");
								// Keep the previous sub tab before the tag overwrites
								// currentSubTab.
								dwcurrentSubTab = currentSubTab; 
								currentSubTab = (Integer) v.getTag();
								// Stop scrolling, show progress and block touches before asking
								// the host for data. This keeps the list still while the request
								// runs.
								setScroll(false);
								OnProgressStart();
								mRecyclerView.addOnItemTouchListener(mdisabler);
								mICallbackEvent.OnGetMoreItemGld(mIPos,currentSubTab,sectObj);
							}

							@Override
							public void OnUpdatelowDispTrtySeq(
									String lowDispTrtySeq) {
								mlowDispTrtySeq = lowDispTrtySeq;
								
							}

							@Override
							public void OnScrollable(boolean scroll) {
								setScroll(scroll);
								
							}

							@Override
							public void OnMpngItemSectId(String mpngItemSectId) {
								mMpngitemSectId = mpngItemSectId;
							}

							@Override
							public void OnGldSortType(String sorttype) {
								mSortType = sorttype;
							}

							@Override
							public void OnGldClick(View v,
									DynamicBannerVo sectObj,
									String mpngItemSectId, String sortType) {
								Log.d(StaticParameter.HTTPCONNECTION,"-------------ListDynamicGdlHeaderViewHolder OnGldClick mpngItemSectId: "
										+ mpngItemSectId + " sortType: " + sortType);
								setScroll(false);
								OnProgressStart();
								mRecyclerView.addOnItemTouchListener(mdisabler);
								mICallbackEvent.OnGldClick(mIPos,currentSubTab,sectObj,mpngItemSectId,sortType);
							}
							
							@Override
							public void OnClick(View v, DynamicBannerVo objCommonVo) {
							}
						});

				((FrameLayout) itemView.findViewById(R.id.gooddeal_layout_top))
						.addView(headerCtl.asLayoutCreate());

			}

		}

		/**
		 * Product row: reports a tracking label, then opens the product url.
		 */
		protected final class ListDynamicGdlContentsViewHolder extends
				RecyclerView.ViewHolder {

			public DynamicImgTxtProductCtl homeImgTxtProduct = null;

			public ListDynamicGdlContentsViewHolder(View itemView) {
				super(itemView);
				
				homeImgTxtProduct = new DynamicImgTxtProductCtl(pCon, itemView,
						R.id.goodealImgTxtProduct,
						new DynamicImgTxtProductCtl.ICallbackToFrag() {

							@Override
							public void OnClick(View v, String slitmNm) {
								// The tag is expected to hold a DynamicBannerVo; its url is opened
								// after tracking.
								DynamicBannerVo BannerObj = (DynamicBannerVo) v
										.getTag();
								Log.i("DUER" , "=DynamicImgTxtProductCtl= "+ BannerObj.url);
								String ContentType = CommonUtil.with().cyviRoContentsStringRule(slitmNm);
								
								// The 2-depth and ETV tabs use the "상품" prefix. Every other tab,
								// including a null id, uses "굿럭템상품".
								if ( mTabId != null && 
										( StaticParameter.TYPE_2DEPTH.equals(mTabId) 
												|| StaticParameter.TYPE_ETV.equals(mTabId) ) ) {
									mICallbackEvent.setCyviRoTrackingData(mIPos,"상품"+ContentType);
								} else {
									mICallbackEvent.setCyviRoTrackingData(mIPos,"굿럭템상품"+ContentType);
								}
								
								mICallbackEvent.openWeb(BannerObj.url);
							}

						});

				((FrameLayout) itemView
						.findViewById(R.id.img_txt_good_dynamic_layout_top))
						.addView(homeImgTxtProduct
								.asLayoutCreate(R.layout.layout_main_tab_dynamic_goodeal_img_txt_product_row));

			}

		}

		/**
		 * Category banner: opens the url stored in the tapped view's tag.
		 */
		protected final class ListDynamicPlanViewHolder extends
				RecyclerView.ViewHolder {

			public DynamicCategoryBannerCtl categoryBnnrImgView = null;

			public ListDynamicPlanViewHolder(View itemView) {
				super(itemView);
				categoryBnnrImgView = new DynamicCategoryBannerCtl(pCon,
						itemView,
						new DynamicCategoryBannerCtl.ICallbackToFrag() {

							@Override
							public void OnClick(View v, String category) {
								String url = (String) v.getTag();
								Log.i("DUER" , "=ListDynamicPlanViewHolder= "+ url);
								mICallbackEvent.openWeb(url);
							}

						});

				((FrameLayout) itemView
						.findViewById(R.id.category_banner_layout_top))
						.addView(categoryBnnrImgView.asLayoutCreate());

			}

		}

		/**
		 * Event banner: opens the url of the DynamicBannerVo stored in the tag.
		 */
		protected final class ListDynamicEventViewHolder extends
				RecyclerView.ViewHolder {

			public DynamicEventImgTxtBnnrCtl eventBnnrSmall = null;

			public ListDynamicEventViewHolder(View itemView) {
				super(itemView);
				eventBnnrSmall = new DynamicEventImgTxtBnnrCtl(pCon, itemView,
						new DynamicEventImgTxtBnnrCtl.ICallbackToFrag() {

							@Override
							public void OnClick(View v) {
								DynamicBannerVo BannerObj = (DynamicBannerVo) v
										.getTag();
								Log.i("DUER" , "=DynamicEventImgTxtBnnrCtl= "+ BannerObj.url);
								mICallbackEvent.openWeb(BannerObj.url);
							}

						});

				((FrameLayout) itemView
						.findViewById(R.id.event_img_txt_layout_top))
						.addView(eventBnnrSmall.asLayoutCreate());

			}

		}

		/**
		 * Row that only shows a circular progress view.
		 */
		protected final class ListDynamicProgressViewHolder extends
				RecyclerView.ViewHolder {
			public ProgressView progressView = null;

			public ListDynamicProgressViewHolder(View itemView) {
				super(itemView);
				progressView = (ProgressView) itemView
						.findViewById(R.id.progress_pv_circular_inout);
			}
		}

		/**
		 * Depth header: a tap either loads the chosen depth's list or swaps in the cached one.
		 */
		protected final class ListDynamicDepthHeaderViewHolder extends
				RecyclerView.ViewHolder {
			public DynamicGoodealHeaderCtl headerCtl = null;

			public ListDynamicDepthHeaderViewHolder(View itemView) {
				super(itemView);
				headerCtl = new DynamicGoodealHeaderCtl(pCon, itemView,
						new DynamicGoodealHeaderCtl.ICallbackToFrag() {

							@Override
							public void OnClick(View v) {
							}

							@Override
							public void OnNetCheck(View v,
									DynamicBannerVo objCommonVo, int iDepth) {
								headerCtl.doNetStart(getScroll(), v, objCommonVo, iDepth);
							}
							
							@Override
							public void OnGldClick(View v,
									DynamicBannerVo sectObj) {
								setScroll(false);
								OnProgressStart();
								mRecyclerView.addOnItemTouchListener(mdisabler);
								mICallbackEvent.OnGetMoreItemGld(mIPos,currentSubTab,sectObj);
							}

							@Override
							public void OnUpdatelowDispTrtySeq(String lowDispTrtySeq) {
								mlowDispTrtySeq = lowDispTrtySeq;
							}

							@Override
							public void OnMpngItemSectId(String mpngItemSectId) {
							}

							@Override
							public void OnGldSortType(String sorttype) {
							}

							@Override
							public void OnGldClick(View v,
									DynamicBannerVo sectObj,
									String mpngItemSectId, String sortType) {
								setScroll(false);
								OnProgressStart();
								mRecyclerView.addOnItemTouchListener(mdisabler);
								mICallbackEvent.OnGldClick(mIPos,currentSubTab,sectObj,mpngItemSectId,sortType);							}

							@Override
							public void OnScrollable(boolean scroll) {
								setScroll(scroll);
							}

							@Override
							public void OnClick(View v,
									DynamicBannerVo sectObj) {
								Log.d(StaticParameter.HTTPCONNECTION,"-------------ListDynamicDepthHeaderViewHolder OnGldClick ");
								dwcurrentSubTab = currentSubTab;
								currentSubTab = (Integer) v.getTag();
								
								// Look up both lists before branching. A null for the new sub tab
								// means it has no cached list yet and must be fetched.
								ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);
								ArrayList<DynamicCommonVo> dwitem = getDepthObj(dwcurrentSubTab);
								mMorelowDispTrtySeq = sectObj.lowDispTrtySeq;
								if (item == null) {
									setScroll(false);
									OnProgressStart();
									mRecyclerView.addOnItemTouchListener(mdisabler);
									mICallbackEvent.OnGetMoreItemDepth(mIPos,currentSubTab,sectObj);
								} else {
									int s = item.size();
									int i = 0;
									for (i = 0; i < s;i++) {
										// Find the first entry whose typeId is 304. If none
										// matches, i ends equal to s and the swapped range starts
										// at s + 1.
										if (item.get(i).typeId == 304) {
											break;
										}
									}
									// Replace the rows after index i. Remove as many rows as the
									// previous sub tab's list has, then insert as many as the new
									// list has. Example: i = 2, previous list 10, new list 6:
									// remove 10 rows from position 3, then insert 6 rows at
									// position 3.
									mAdapter.notifyItemRangeRemoved(i+1, dwitem.size());
									mAdapter.notifyItemRangeInserted(i+1, item.size());
									// The cached list is shown here, so the host is only told the
									// position.
									mICallbackEvent.OnGetMoreItemDepth(mIPos);
								}
							}
						});

				((FrameLayout) itemView.findViewById(R.id.gooddeal_layout_top))
						.addView(headerCtl.asLayoutCreate());
			}
		}

		/**
		 * Trend category header: works like the depth header, with trend banner items.
		 */
		protected final class ListDynamicTrendCategotyViewHolder extends
		RecyclerView.ViewHolder {

	public DynamicTrendCategoryCtl headerCtl = null;

	public ListDynamicTrendCategotyViewHolder(View itemView) {
		super(itemView);
		headerCtl = new DynamicTrendCategoryCtl(pCon, itemView,
				new DynamicTrendCategoryCtl.TCallbackToFrag() {

					@Override
					public void OnClick(View v) {
						currentSubTab = (Integer) v.getTag();

						ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);
						if (item == null) {
							headerCtl.getMoreItem(currentSubTab);
						} else {
							mAdapter.notifyItemRangeChanged(0, item.size()-1);
						}
					}

					@Override
					public void OnScrollable(boolean scroll) {
						setScroll(scroll);
					}

					@Override
					public void OnNetCheck(View v,
							DynamicTrendBannerVo objCommonVo, int iDepth) {
						headerCtl.doNetStart(getScroll(), v, objCommonVo, iDepth);
					}

					@Override
					public void OnClick(View v,
							DynamicTrendBannerVo sectObj) {
						// Switching category starts paging again from the first page.
						sendPage = 1;
						dwcurrentSubTab = currentSubTab;
						currentSubTab = (Integer) v.getTag();
						ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);
						ArrayList<DynamicCommonVo> dwitem = getDepthObj(dwcurrentSubTab);
						// The trend category's cd is kept as the "more" sequence, in place of
						// lowDispTrtySeq.
						mMorelowDispTrtySeq = sectObj.cd;
						if (item == null) {
							setScroll(false);
							OnProgressStart();
							mRecyclerView.addOnItemTouchListener(mdisabler);
							mICallbackEvent.OnGldTrendClick(mIPos,
									currentSubTab, sectObj);
						} else {
							int s = item.size();
							int i = 0;
							for (i = 0; i < s; i++) {
								if (item.get(i).typeId == 402) {
									break;
								}
							}
							mAdapter.notifyItemRangeRemoved(i + 1,
									dwitem.size());
							mAdapter.notifyItemRangeInserted(i + 1,
									item.size());
							mICallbackEvent.OnGldTrendClick(mIPos);
						}

					}

					@Override
					public void OnGldClick(View v,
							DynamicTrendBannerVo sectObj) {
					}

					@Override
					public void OnUpdatelowDispTrtySeq(String lowDispTrtySeq) {
						mlowDispTrtySeq = lowDispTrtySeq;
					}
				});

		((FrameLayout) itemView.findViewById(R.id.img_txt_dynamic_layout_top))
				.addView(headerCtl.asLayoutCreate());


	}
}

		/**
		 * Trend banner: reports the "배너" label, then opens the url from the tag.
		 */
		protected final class ListDynamicTrendMainBannerViewHolder extends RecyclerView.ViewHolder {
			public DynamicTrendBannerCtl TrendBannerCtl = null;

			public ListDynamicTrendMainBannerViewHolder(View itemView) {
				super(itemView);
				TrendBannerCtl = new DynamicTrendBannerCtl(pCon, itemView,
						new DynamicTrendBannerCtl.ICallbackToFrag() {
							@Override
							public void OnClick(View v) {
								mICallbackEvent.setCyviRoTrackingData(mIPos,"배너");
								String linkurl = (String) v.getTag();
								mICallbackEvent.openWeb(linkurl);
							}
						});

				((FrameLayout)itemView.findViewById(R.id.trend_banner_layout_top)).addView(TrendBannerCtl.asLayoutCreate());
			}
		}

		/**
		 * Trend product row: handles tag taps, content opens and like and already-liked taps.
		 */
		protected final class ListDynamicTrendProductionViewHolder extends RecyclerView.ViewHolder {
			public DynamicImgTxtTrendProductCtl trendImgTxtProduct = null;

			public ListDynamicTrendProductionViewHolder(View itemView) {
				super(itemView);
				trendImgTxtProduct = new DynamicImgTxtTrendProductCtl(pCon, itemView,
						R.id.trendImgTxtProduct,
						new DynamicImgTxtTrendProductCtl.ICallbackToFrag() {
							@Override
							public void OnClick(View v , String state) {
								// Only the "TAG_CLICK" state is handled; other states do nothing
								// here.
								if ( state.equals("TAG_CLICK") ){
									DynamicTrendBannerVo trendObj = (DynamicTrendBannerVo) v.getTag();
									Log.d(TAG,"---------------"+trendObj.userSortOrdg);
									sendPage = 1;
									// Throws NumberFormatException when userSortOrdg is not a
									// decimal integer.
									int setClick = Integer.parseInt(trendObj.userSortOrdg);
									// Moves the category header to the same page so it matches the
									// tapped tag.
									getCategotyCtl.headerCtl.changePage(setClick);

									// Both indexes are set to the same value, so item and dwitem
									// are the same list. The remove and insert below then use
									// equal counts, e.g. 8 and 8.
									dwcurrentSubTab = setClick;

									currentSubTab = setClick;



									ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);
									ArrayList<DynamicCommonVo> dwitem = getDepthObj(dwcurrentSubTab);
									Log.d(TAG,"dwcurrentSubTab : " + dwcurrentSubTab);
									Log.d(TAG,"currentSubTab : " + currentSubTab);
									// prmoPtcGbcd serves as both the "more" sequence and the
									// request key below.
									mMorelowDispTrtySeq = trendObj.prmoPtcGbcd;

									if (item == null) {
										setScroll(false);
										OnProgressStart();
										mRecyclerView.addOnItemTouchListener(mdisabler);
										mICallbackEvent.OnGldTrendClick(mIPos, currentSubTab, trendObj.prmoPtcGbcd);
									} else {
										int s = item.size();
										int i = 0;
										for (i = 0; i < s; i++) {
											if (item.get(i).typeId == 402) {
												break;
											}
										}
										mAdapter.notifyItemRangeRemoved(i + 1, dwitem.size());
										mAdapter.notifyItemRangeInserted(i + 1, item.size());
										mICallbackEvent.OnGldTrendClick(mIPos);
									}
								}
							}

							@Override
							public void OnClick(String url, String ContentType) {
								Log.d(TAG,"= DynamicImgTxtTrendProductCtl =");
								// A null type becomes "" so the label reads "컨텐츠^" rather than
								// "컨텐츠^null".
								ContentType = ContentType == null ?  "" : ContentType;
								mICallbackEvent.setCyviRoTrackingData(mIPos,"컨텐츠^"+ContentType);
								mICallbackEvent.openWeb(url);
							}

							@Override
							public void OnClickLike(View v, int pos) {
								String trendNo = (String)v.getTag();
								mICallbackEvent.OnClickLike(mIPos, currentSubTab, trendNo, pos);
							}

							@Override
							public void OnClickAlreadyLike(View v, int pos) {
								String trendNo = (String)v.getTag();
								mICallbackEvent.OnClickAlreadyLike(mIPos, currentSubTab, trendNo, pos);
							}
						});

				((FrameLayout) itemView
						.findViewById(R.id.img_txt_dynamic_layout_top))
						.addView(trendImgTxtProduct.asLayoutCreate(R.layout.layout_main_tab_dynamic_img_txt_trend_product_row));
			}
		}

	}

	

}
