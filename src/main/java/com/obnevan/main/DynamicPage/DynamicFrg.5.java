package com.obnevan.main.DynamicPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.lib.Log;
import com.obnevan.common.lib.PFragment;
import com.obnevan.main.DynamicPage.ctl.DynamicTrendBannerCtl;
import com.obnevan.main.DynamicPage.ctl.DynamicTrendShortCutBannerCtl;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicCommonVo;
import com.obnevan.main.DynamicVo.DynamicHeaderBannerVo;
import com.obnevan.main.DynamicVo.DynamicShortCutBannerVo;
import com.obnevan.main.DynamicVo.DynamicSlideBannerVo;
import com.obnevan.main.DynamicVo.DynamicTrendBannerVo;
import com.obnevan.main.DynamicVo.DynamicTrendHeaderBannerVo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Fragment that lists dynamic page rows in a RecyclerView. Rows are bound from items, or from the
 * current sub tab's list when items is empty.
 */
public class DynamicFrg extends PFragment {

	private ICallbackEvent mICallbackEvent;

	/**
	 * Sub tab index passed to getDepthObj and to the header controllers.
	 */
	private int currentSubTab = 0;
	/**
	 * Position value sent with every tracking call.
	 */
	private int mIPos = 0;
	private DynamicFrgAdapter.ListDynamicTrendCategotyViewHolder getCategotyCtl;

	/**
	 * Starts empty rather than null, so binds use the getDepthObj fallback until rows are added.
	 */
	private ArrayList<DynamicCommonVo> items = new ArrayList<DynamicCommonVo>();

	/**
	 * Adapter whose bind helpers each cast the holder to one row type. A helper called with
	 * another holder type throws ClassCastException.
	 */
	private class DynamicFrgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		/**
		 * Holder for an event-image row: one image plus four spacer layouts toggled by the
		 * banner's memo.
		 */
		protected final class ListDynamicEtvImgProductionViewHolder extends RecyclerView.ViewHolder {

			public ImageView normalImgView = null;

			public RelativeLayout top = null;
			public RelativeLayout bottom = null;
			public RelativeLayout bottomEx = null;
			public RelativeLayout bottomLine = null;

			public ListDynamicEtvImgProductionViewHolder(View itemView) {
				super(itemView);
				normalImgView = (ImageView) itemView.findViewById(R.id.normalImgView);
				top = (RelativeLayout) itemView.findViewById(R.id.layout_padding_top);
				bottom = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom);
				bottomEx = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom_ex);
				bottomLine = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom_line);
			}
		}

		/**
		 * Holder for an image row with the same image and four spacer layouts as the event-image
		 * holder.
		 */
		protected final class ListDynamicImgProductionViewHolder extends RecyclerView.ViewHolder {

			public ImageView normalImgView = null;

			public RelativeLayout top = null;
			public RelativeLayout bottom = null;
			public RelativeLayout bottomEx = null;
			public RelativeLayout bottomLine = null;

			public ListDynamicImgProductionViewHolder(View itemView) {
				super(itemView);
				normalImgView = (ImageView) itemView.findViewById(R.id.normalImgView);
				top = (RelativeLayout) itemView.findViewById(R.id.layout_padding_top);
				bottom = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom);
				bottomEx = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom_ex);
				bottomLine = (RelativeLayout) itemView.findViewById(R.id.layout_padding_bottom_line);
			}
		}

		protected final class ListDynamicCategoryItemViewHolder extends RecyclerView.ViewHolder {

			private DynamicTrendShortCutBannerCtl homeTrendShortCutBanner = null;

			public ListDynamicCategoryItemViewHolder(View itemView) {
				super(itemView);
				// The controller is built once per holder and its layout is added in the
				// constructor. Rebinding then reuses it instead of adding views again.
				homeTrendShortCutBanner = new DynamicTrendShortCutBannerCtl(pCon, itemView, new DynamicTrendShortCutBannerCtl.ICallbackToFrag() {

					@Override
					public void OnClick(View v) {
						// The controller must tag the clicked view with a DynamicBannerVo. Any
						// other tag fails this cast.
						DynamicBannerVo vo = (DynamicBannerVo) v.getTag();
						Log.i("DUER", "=DynamicTrendShortCutBannerCtl= " + vo.url);
						mICallbackEvent.openWeb(vo.url);
					}
				});
				FrameLayout layout_home_trend_shortcut_banner = (FrameLayout) itemView.findViewById(R.id.category_layout_top);
				layout_home_trend_shortcut_banner.addView(homeTrendShortCutBanner.asLayoutCreate());

			}
		}

		protected final class ListDynamicTrendMainBannerViewHolder extends RecyclerView.ViewHolder {

			public DynamicTrendBannerCtl TrendBannerCtl = null;

			public ListDynamicTrendMainBannerViewHolder(View itemView) {
				super(itemView);
				// The controller's layout is attached once here, and binds later only call setImg.
				TrendBannerCtl = new DynamicTrendBannerCtl(pCon, itemView, new DynamicTrendBannerCtl.ICallbackToFrag() {

					@Override
					public void OnClick(View v) {
						// Tracking is sent before the link opens, using mIPos as the position.
						mICallbackEvent.setCyviRoTrackingData(mIPos, "배너");
						// The banner controller tags the clicked view with the link string itself,
						// not a banner object.
						String linkurl = (String) v.getTag();
						mICallbackEvent.openWeb(linkurl);
					}
				});
				FrameLayout layout_category_banner = (FrameLayout) itemView.findViewById(R.id.trend_banner_layout_top);
				layout_category_banner.addView(TrendBannerCtl.asLayoutCreate());
			}
		}

		/**
		 * Binds a header row from a DynamicShortCutBannerVo. Other types at this position are
		 * skipped.
		 */
		private void bindToListDynamicGdlViewHolder(RecyclerView.ViewHolder holder, final int position) {
			final ListDynamicGdlHeaderViewHolder Viewholder = (ListDynamicGdlHeaderViewHolder) holder;
			Log.d("nsdone", "bindToListDynamicGdlViewHolder");
			try {

				// When the shared items list is null or empty, rows are read from the list that
				// getDepthObj returns for currentSubTab, so position must index that list instead.
				// An out-of-range position is caught and logged, and the row is left unbound.
				if (items == null || items.isEmpty()) {
					ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

					if (item.get(position) instanceof DynamicShortCutBannerVo) {
						DynamicShortCutBannerVo bannerVo = (DynamicShortCutBannerVo) item.get(position);
						Viewholder.headerCtl.Init(bannerVo, false, currentSubTab);
					}

				} else {
					if (items.get(position) instanceof DynamicShortCutBannerVo) {
						DynamicShortCutBannerVo bannerVo = (DynamicShortCutBannerVo) items.get(position);
						Viewholder.headerCtl.Init(bannerVo, false, currentSubTab);
					}

				}
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		private void bindToListDynamicTrendBannerViewHolder(RecyclerView.ViewHolder holder, final int position) {

			final ListDynamicTrendMainBannerViewHolder Viewholder = (ListDynamicTrendMainBannerViewHolder) holder;

			// Falls back to the getDepthObj list for currentSubTab when items is null or empty.
			// There is no try block here, so an out-of-range position throws to the caller.
			if (items == null || items.isEmpty()) {

				ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

				if (item.get(position) instanceof DynamicTrendBannerVo) {
					DynamicTrendBannerVo bannerVo = (DynamicTrendBannerVo) item.get(position);
					Viewholder.TrendBannerCtl.setImg(bannerVo.img, bannerVo.url);
				}
			} else {

				if (items.get(position) instanceof DynamicTrendBannerVo) {
					DynamicTrendBannerVo bannerVo = (DynamicTrendBannerVo) items.get(position);
					Viewholder.TrendBannerCtl.setImg(bannerVo.img, bannerVo.url);
				}
			}
		}

		private void bindToListDynamicTrendCategoryViewHolder(RecyclerView.ViewHolder holder, final int position) {

			final ListDynamicTrendCategotyViewHolder Viewholder = (ListDynamicTrendCategotyViewHolder) holder;
			// Keeps the most recently bound category holder, so the field follows whichever
			// category row was bound last.
			getCategotyCtl = Viewholder;

			try {

				if (items == null || items.isEmpty()) {
					ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

					if (item.get(position) instanceof DynamicTrendHeaderBannerVo) {
						DynamicTrendHeaderBannerVo bannerVo = (DynamicTrendHeaderBannerVo) item.get(position);
						Viewholder.headerCtl.Init(bannerVo, currentSubTab);
					}

				} else {
					if (items.get(position) instanceof DynamicTrendHeaderBannerVo) {
						DynamicTrendHeaderBannerVo bannerVo = (DynamicTrendHeaderBannerVo) items.get(position);
						Viewholder.headerCtl.Init(bannerVo, currentSubTab);
					}

				}
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Binds a text-and-image trend row, passing position through to the controller.
		 */
		private void bindToListDynamicTextTrendProductionViewHolder(RecyclerView.ViewHolder holder, final int position) {

			final ListDynamicTrendProductionViewHolder Viewholder = (ListDynamicTrendProductionViewHolder) holder;
			if (items == null || items.isEmpty()) {
				ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

				if (item.get(position) instanceof DynamicTrendBannerVo) {
					DynamicTrendBannerVo vo = (DynamicTrendBannerVo) item.get(position);
					Viewholder.trendImgTxtProduct.Init(vo, position);
				}

			} else {
				if (items.get(position) instanceof DynamicTrendBannerVo) {
					DynamicTrendBannerVo vo = (DynamicTrendBannerVo) items.get(position);
					Viewholder.trendImgTxtProduct.Init(vo, position);
				}
			}

		}

		private void bindToListDynamicDepthHeaderViewHolder(RecyclerView.ViewHolder holder, final int position) {

			final ListDynamicDepthHeaderViewHolder Viewholder = (ListDynamicDepthHeaderViewHolder) holder;
			Log.d("nsdone", "bindToListDynamicDepthHeaderViewHolder");
			try {

				if (items == null || items.isEmpty()) {
					ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

					if (item.get(position) instanceof DynamicHeaderBannerVo) {
						DynamicHeaderBannerVo bannerVo = (DynamicHeaderBannerVo) item.get(position);
						// The fallback list expects a DynamicHeaderBannerVo at this position, and
						// other types are skipped.
						Viewholder.headerCtl.Init(bannerVo, false, currentSubTab);
					}
				} else {
					// On the items list, this header row is bound only when the entry is a
					// DynamicSlideBannerVo. Its Init call takes no banner.
					if (items.get(position) instanceof DynamicSlideBannerVo) {
						DynamicSlideBannerVo vo = (DynamicSlideBannerVo) items.get(position);
						Viewholder.headerCtl.Init(false, currentSubTab);
					}
				}
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		/**
		 * Binds a large event banner row. Positions holding non-banner types are left unbound.
		 */
		private void bindToListDynamicEventImgProductionViewHolder(RecyclerView.ViewHolder holder, final int position) {

			final ListDynamicEventImgProductionViewHolder Viewholder = (ListDynamicEventImgProductionViewHolder) holder;

			if (items == null || items.isEmpty()) {
				ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

				if (item.get(position) instanceof DynamicBannerVo) {
					DynamicBannerVo vo = (DynamicBannerVo) item.get(position);
					Viewholder.eventBigImgBnnr.Init(vo, position);
				}

			} else {
				if (items.get(position) instanceof DynamicBannerVo) {
					DynamicBannerVo vo = (DynamicBannerVo) items.get(position);
					Viewholder.eventBigImgBnnr.Init(vo, position);
				}

			}
		}

		private void bindToListDynamicGridBannerViewHolder(RecyclerView.ViewHolder holder, final int position) {

			final ListDynamicGridBannerViewHolder Viewholder = (ListDynamicGridBannerViewHolder) holder;

			// Reads items directly with no fallback list, so an empty items list throws
			// IndexOutOfBoundsException here.
			if (items.get(position) instanceof DynamicBannerVo) {
				DynamicBannerVo bannerVo = (DynamicBannerVo) items.get(position);

				if (bannerVo.dispTrtyNmCd == null) {
					Viewholder.categoryBnnrImgView.setImg(bannerVo.img, bannerVo.url, bannerVo);
				}
				// Only "spex_item" goes through init. Every other code, including null and empty,
				// is drawn with setImg.
				if (bannerVo.dispTrtyNmCd != null && !bannerVo.dispTrtyNmCd.isEmpty() && bannerVo.dispTrtyNmCd.equals("spex_item")) {
					Viewholder.categoryBnnrImgView.init(bannerVo);
				} else if (bannerVo.dispTrtyNmCd != null && !bannerVo.dispTrtyNmCd.isEmpty() && bannerVo.dispTrtyNmCd.equals("spex_spex")) {
					Viewholder.categoryBnnrImgView.setImg(bannerVo.img, bannerVo.url, bannerVo);
				} else {
					Viewholder.categoryBnnrImgView.setImg(bannerVo.img, bannerVo.url, bannerVo);
				}
			}
		}

		private void bindToListDynamicCategoryItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
			final ListDynamicCategoryItemViewHolder Viewholder = (ListDynamicCategoryItemViewHolder) holder;

			// Reads items directly with no fallback list. Entries that are not a DynamicBannerVo
			// leave the previous binding in place.
			if (items.get(position) instanceof DynamicBannerVo) {
				DynamicBannerVo bannerVo = (DynamicBannerVo) items.get(position);
				Viewholder.homeTrendShortCutBanner.Init(bannerVo);
			}
		}

		private void bindToListDynamicImgProductionViewHolder(RecyclerView.ViewHolder holder, final int position) {

			final ListDynamicImgProductionViewHolder Viewholder = (ListDynamicImgProductionViewHolder) holder;

			// A recycled holder keeps the visibility set by its previous bind, so all four spacers
			// are hidden first and then only the ones chosen by memo are shown. The null checks
			// allow layouts that lack some of these ids.
			if (Viewholder.top != null)
				Viewholder.top.setVisibility(View.GONE);

			if (Viewholder.bottom != null)
				Viewholder.bottom.setVisibility(View.GONE);

			if (Viewholder.bottomEx != null)
				Viewholder.bottomEx.setVisibility(View.GONE);

			if (Viewholder.bottomLine != null)
				Viewholder.bottomLine.setVisibility(View.GONE);

			// On the fallback list, every memo value, including none, shows bottomEx and
			// bottomLine. "start" also keeps top hidden.
			if (items == null || items.isEmpty()) {
				ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

				if (item.get(position) instanceof DynamicBannerVo) {
					DynamicBannerVo bannerVo = (DynamicBannerVo) item.get(position);
					// The image row uses CommonUtil.options, and the event-image row below uses
					// options2.
					ImageLoader.getInstance().displayImage(bannerVo.img, Viewholder.normalImgView, CommonUtil.options);
					// The click handler reads the banner back from the view tag rather than
					// capturing it. A recycled view therefore opens the banner from its latest
					// bind.
					Viewholder.normalImgView.setTag(bannerVo);
					Viewholder.normalImgView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							DynamicBannerVo vo = (DynamicBannerVo) v.getTag();
							// mICallbackEvent must be assigned before any row can be clicked,
							// because every click handler calls it.
							mICallbackEvent.setCyviRoTrackingData(mIPos, "굿럭템기획전");
							Log.i("DUER", "=bindToListDynamicImgProductionViewHolder= " + vo.url);
							mICallbackEvent.openWeb(vo.url);
						}
					});

					if (bannerVo.memo != null && !bannerVo.memo.isEmpty()) {
						if (bannerVo.memo.equals("start")) {
							Viewholder.top.setVisibility(View.GONE);
							Viewholder.bottomEx.setVisibility(View.VISIBLE);
							Viewholder.bottomLine.setVisibility(View.VISIBLE);
						} else if (bannerVo.memo.equals("end")) {
							Viewholder.bottomEx.setVisibility(View.VISIBLE);
							Viewholder.bottomLine.setVisibility(View.VISIBLE);

						} else {
							Viewholder.bottomEx.setVisibility(View.VISIBLE);
							Viewholder.bottomLine.setVisibility(View.VISIBLE);
						}
					} else {
						Viewholder.bottomEx.setVisibility(View.VISIBLE);
						Viewholder.bottomLine.setVisibility(View.VISIBLE);
					}
				}

			} else {

				if (items.get(position) instanceof DynamicBannerVo) {
					DynamicBannerVo bannerVo = (DynamicBannerVo) items.get(position);

					ImageLoader.getInstance().displayImage(bannerVo.img, Viewholder.normalImgView, CommonUtil.options);

					Viewholder.normalImgView.setTag(bannerVo);
					Viewholder.normalImgView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							DynamicBannerVo vo = (DynamicBannerVo) v.getTag();
							Log.i("DUER", "=bindToListDynamicImgProductionViewHolder " + vo.url);
							mICallbackEvent.setCyviRoTrackingData(mIPos, "눈여겨보는센스");
							mICallbackEvent.openWeb(vo.url);
						}
					});

					// On the items list, "start" shows top and bottom, "end" shows only bottomEx,
					// and any other value or no memo shows only bottom.
					if (bannerVo.memo != null && !bannerVo.memo.isEmpty()) {
						if (bannerVo.memo.equals("start")) {
							Viewholder.top.setVisibility(View.VISIBLE);
							Viewholder.bottom.setVisibility(View.VISIBLE);
						} else if (bannerVo.memo.equals("end")) {
							Viewholder.bottomEx.setVisibility(View.VISIBLE);
						} else {
							Viewholder.bottom.setVisibility(View.VISIBLE);
						}
					} else {
						Viewholder.bottom.setVisibility(View.VISIBLE);
					}

				}

			}
		}

		private void bindToListDynamicEtvImgProductionViewHolder(RecyclerView.ViewHolder holder, final int position) {

			final ListDynamicEtvImgProductionViewHolder Viewholder = (ListDynamicEtvImgProductionViewHolder) holder;

			// A recycled holder keeps the visibility set by its previous bind, so all four spacers
			// are hidden first and then only the ones chosen by memo are shown.
			if (Viewholder.top != null)
				Viewholder.top.setVisibility(View.GONE);

			if (Viewholder.bottom != null)
				Viewholder.bottom.setVisibility(View.GONE);

			if (Viewholder.bottomEx != null)
				Viewholder.bottomEx.setVisibility(View.GONE);

			if (Viewholder.bottomLine != null)
				Viewholder.bottomLine.setVisibility(View.GONE);

			if (items == null || items.isEmpty()) {
				ArrayList<DynamicCommonVo> item = getDepthObj(currentSubTab);

				if (item.get(position) instanceof DynamicBannerVo) {
					DynamicBannerVo bannerVo = (DynamicBannerVo) item.get(position);
					ImageLoader.getInstance().displayImage(bannerVo.img, Viewholder.normalImgView, CommonUtil.options2);
					Viewholder.normalImgView.setTag(bannerVo);
					// This fallback click opens the link without sending tracking data. The
					// items-list click below sends tracking data before opening the link.
					Viewholder.normalImgView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							DynamicBannerVo vo = (DynamicBannerVo) v.getTag();
							Log.i("DUER", "=bindToListDynamicEtvImgProductionViewHolder2= " + vo.url);
							mICallbackEvent.openWeb(vo.url);
						}
					});

					// On the fallback list, every memo value shows bottomEx and bottomLine.
					if (bannerVo.memo != null && !bannerVo.memo.isEmpty()) {
						if (bannerVo.memo.equals("start")) {
							Viewholder.top.setVisibility(View.GONE);
							Viewholder.bottomEx.setVisibility(View.VISIBLE);
							Viewholder.bottomLine.setVisibility(View.VISIBLE);
						} else if (bannerVo.memo.equals("end")) {
							Viewholder.bottomEx.setVisibility(View.VISIBLE);
							Viewholder.bottomLine.setVisibility(View.VISIBLE);

						} else {
							Viewholder.bottomEx.setVisibility(View.VISIBLE);
							Viewholder.bottomLine.setVisibility(View.VISIBLE);
						}
					} else {
						Viewholder.bottomEx.setVisibility(View.VISIBLE);
						Viewholder.bottomLine.setVisibility(View.VISIBLE);
					}

				}

			} else {

				if (items.get(position) instanceof DynamicBannerVo)

				{

					final DynamicBannerVo bannerVo = (DynamicBannerVo) items.get(position);

					ImageLoader.getInstance().displayImage(bannerVo.img, Viewholder.normalImgView, CommonUtil.options2);

					Viewholder.normalImgView.setTag(bannerVo);
					Viewholder.normalImgView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							DynamicBannerVo vo = (DynamicBannerVo) v.getTag();
							Log.i("DUER", "=bindToListDynamicEtvImgProductionViewHolder= " + vo.url);
							mICallbackEvent.setCyviRoTrackingData(mIPos, "이벤트배너");
							mICallbackEvent.openWeb(vo.url);
						}
					});

					// Same spacer rule as the image row: "start" shows top and bottom, "end" shows
					// bottomEx, anything else shows bottom.
					if (bannerVo.memo != null && !bannerVo.memo.isEmpty()) {
						if (bannerVo.memo.equals("start")) {
							Viewholder.top.setVisibility(View.VISIBLE);
							Viewholder.bottom.setVisibility(View.VISIBLE);
						} else if (bannerVo.memo.equals("end")) {
							Viewholder.bottomEx.setVisibility(View.VISIBLE);
						} else {
							Viewholder.bottom.setVisibility(View.VISIBLE);
						}
					} else {
						Viewholder.bottom.setVisibility(View.VISIBLE);
					}
				}
			}
		}

	}

}
