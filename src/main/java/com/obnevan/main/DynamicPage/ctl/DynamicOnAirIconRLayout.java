/*
 * Builds the live-broadcast shortcut panel: a row of up to four title buttons from bannerVo.arr, a
 * main on-air product taken from the first entry of the broadcast's product list, and a
 * collapsible list of the remaining entries. init reads the broadcast JSON through DynamicUtilBnnr
 * and CommonSetting, stores click targets as view tags, and reports taps to ICallbackToFrag either
 * as a URL with a title or as the tapped view. Whether the extra list is collapsed or expanded is
 * written to the local property store and read back, so the state carries over between rebuilds.
 * After setup, init posts a runnable to mHandler that drives the remaining-time display toward the
 * end timestamp kept in mDate.
 */
package com.obnevan.main.DynamicPage.ctl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.main.DynamicPage.DynamicUtilBnnr;
import com.obnevan.main.DynamicPage.util.CommonSetting;
import com.obnevan.main.DynamicPage.vo.DynamicVodVo;
import com.obnevan.main.DynamicVo.DynamicShortCutBannerVo;
import com.obnevan.system.utils.FontTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one inflated product-row layout as its only child, and every findViewById in init resolves
 * inside it.
 */
public class DynamicOnAirIconRLayout extends RelativeLayout {

	private Context mContext;
	private ICallbackToFrag mICallbackToFrag = null;
	private View mView = null;
	/**
	 * End timestamp built from the year, month, day and end-time strings in init and read by the
	 * countdown runnable; it stays null until init reaches the broadcast fields.
	 */
	private String mDate = null;
	/**
	 * Carries the countdown runnable; getHandler below returns this handler instead of the one the
	 * view gets from its window.
	 */
	private Handler mHandler = null;
	private CommonSetting mCommonSetting = null;

	public DynamicOnAirIconRLayout(Context context, View tappedView,
								   ICallbackToFrag mICallbackToFrag) {
		super(context);
		mContext = context;
		this.mICallbackToFrag = mICallbackToFrag;
		// Inflated without a parent, so the root's XML layout params are dropped and addView gives
		// it default wrap-content params.
		RelativeLayout viewLay = (RelativeLayout) ((LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.layout_main_tab_dynamic_vod_icon_product_row, null);
		mView = viewLay;
		if (mHandler == null)
			mHandler = new Handler();
		if (mCommonSetting == null)
			mCommonSetting = new CommonSetting(mContext);
		addView(mView);
	}

	/**
	 * Expects bannerVo.arr to hold the button entries and bannerVo.broadcast the live-broadcast
	 * JSON; it can run again on the same view, since it rewires listeners, clears the extra list
	 * and reposts the countdown.
	 */
	public void init(final DynamicShortCutBannerVo bannerVo) {
		// Removes pending messages with what 0 from mHandler; the countdown is posted again only
		// at the end of the branch that has broadcast entries.
		mHandler.removeMessages(0);
		int size = bannerVo.arr.size();
		int id = 0;
		// Indexes 0 to 3 select one of the four fixed buttons, and each button keeps its index as
		// its tag so the shared click code can look up that entry's url.
		for (int i = 0; i < size; i++) {
			switch (i) {
				case 0:
					id = R.id.btn_brod_show01;
					break;
				case 1:
					id = R.id.btn_brod_show02;
					break;
				case 2:
					id = R.id.btn_brod_show03;
					break;
				case 3:
					id = R.id.btn_brod_show04;
					break;
				default:
					break;
			}
			findViewById(id).setTag(i);
			((TextView) findViewById(id))
					.setText(bannerVo.arr.get(i).title);
			findViewById(id).setOnClickListener(
					new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Reads the index back from the tag rather than from the loop, then
							// sends that entry's url with a fixed label.
							int id = (Integer) v.getTag();
							String url = bannerVo.arr.get(id).url;
							mICallbackToFrag.OnClick(url, "생방송탭버튼");
						}
					});

		}
		DynamicUtilBnnr util = new DynamicUtilBnnr();
		String Year = util.getJsonStr(bannerVo.broadcast, "todayYear");
		String Month = util.getJsonStr(bannerVo.broadcast,
				"todayMonth");
		String day = util.getJsonStr(bannerVo.broadcast, "todayDay");
		// Colons are stripped and "00" seconds appended, so an end time of 10:05 becomes 100500
		// and mDate ends in a six-digit time.
		String time = util
				.getJsonStr(bannerVo.broadcast, "lbrdEndTime").replace(":", "");
		time += "00";

		String vodUrl = util.getJsonStr(bannerVo.broadcast,
				"mainSource");
		String broadcastSeeLogUrl = util.getJsonStr(bannerVo.broadcast, "broadcastSeeLogUrl");
		mDate = Year + Month + day + time;
		JSONArray liveboardList = util.getJsonArr(bannerVo.broadcast,
				"liveBrodList");

		// Falls back to rplcBrodList when liveBrodList is absent or empty; if the fallback is also
		// absent or empty, the no-broadcast icon state is shown and no countdown is posted.
		if(liveboardList == null)
			liveboardList = util.getJsonArr(bannerVo.broadcast, "rplcBrodList");
		if(liveboardList != null && liveboardList.length() <= 0)
			liveboardList = util.getJsonArr(bannerVo.broadcast, "rplcBrodList");

		if (liveboardList == null || (liveboardList != null && liveboardList.length() <= 0)) {
			mCommonSetting.NoneAirIcon(mView);
		} else {
			// Every main-product field comes from entry 0 of the list, and the entries after it
			// become the extra rows below.
			String rtnbrodDt = mCommonSetting.getJsonArrData(liveboardList, 0,
					"brodDt", util);
			String sectId = mCommonSetting.getJsonArrData(liveboardList, 0,
					"sectId", util);
			String slitmCd = mCommonSetting.getJsonArrData(liveboardList, 0,
					"slitmCd", util);
			final String title = mCommonSetting.getJsonArrData(liveboardList, 0,
					"slitmNm", util);
			String bfmtNo = mCommonSetting.getJsonArrData(liveboardList, 0,
					"bfmtNo", util);
			String brodStrtDtm = mCommonSetting.getJsonArrData(liveboardList, 0,
					"brodStrtDtm", util);
			String brodType = mCommonSetting.getJsonArrData(liveboardList, 0,
					"brodType", util);
			// Dashes are removed and the first eight characters kept, so a brodDt shaped like
			// yyyy-MM-dd HH:mm yields yyyyMMdd; fewer than eight remaining characters make
			// substring throw StringIndexOutOfBoundsException.
			String bordDt = rtnbrodDt.replace("-", "").substring(0, 8);
			// Detail link shared by the buy button and the top area: the _ERUrlHmall base plus the
			// item's section, code, format number, date, start time and type as query parameters.
			final String LinkUrl = util.getJsonStr(bannerVo.broadcast,
					"_ERUrlHmall")
					+ "/front/smItemDetailR.do?SectId="
					+ sectId
					+ "&ItemCode="
					+ slitmCd
					+ "&bfmtNo="
					+ bfmtNo
					+ "&brodDt="
					+ bordDt
					+ "&brodStrtDtm="
					+ brodStrtDtm
					+ "&brodType=" + brodType + "&_IC_=etv_tv";
			final String url3dLive = util.getJsonStr(bannerVo.broadcast, "vdoUrl");
			String yn3dLive = util.getJsonStr(bannerVo.broadcast, "vdoYn");
			// VodVo travels as the play button's tag, so the receiver of OnClick(View) reaches the
			// stream url, product link and view-log url through the tapped view.
			DynamicVodVo VodVo = new DynamicVodVo();
			VodVo.LiveUrl = vodUrl;
			VodVo.LinkUrl = LinkUrl;
			VodVo.broadcastSeeLogUrl = broadcastSeeLogUrl;
			String TvList = util.getJsonStr(bannerVo.broadcast,
					"_ERUrlHmall") + "/front/smTvList.do";
			// The on-air area opens the TV list page, built from the same base url, and passes a
			// null title.
			findViewById(R.id.layout_on_air_sca).setTag(TvList);
			findViewById(R.id.layout_on_air_sca).setOnClickListener(
					new OnClickListener() {
						@Override
						public void onClick(View v) {
							String url = (String) v.getTag();
							mICallbackToFrag.OnClick(url, null);
						}
					});
			findViewById(R.id.btn_buy).setTag(LinkUrl);
			findViewById(R.id.btn_buy).setOnClickListener(
					new OnClickListener() {
						@Override
						public void onClick(View v) {
							String Url = (String) v.getTag();
							mICallbackToFrag.OnClick(Url, title);
						}
					});
			findViewById(R.id.rrTop).setTag(LinkUrl);
			findViewById(R.id.rrTop).setOnClickListener(
					new OnClickListener() {
						@Override
						public void onClick(View v) {
							String Url = (String) v.getTag();
							mICallbackToFrag.OnClick(Url, title);
						}
					});
			// size now counts broadcast entries, not buttons; the loop starts at 1 because entry 0
			// is the main product, and it skips null or empty entries.
			size = liveboardList.length();
			LinearLayout layout = (LinearLayout) findViewById(R.id.add_to_vod_layout);
			// Cleared first so that repeated init calls do not stack duplicate rows.
			layout.removeAllViews();
			for (int i = 1; i < size; i++) {
				JSONObject list = util.getJsonItem(liveboardList, i);
				if (list != null && list.length() > 0)
					layout.addView(addLayout(list, util, util
							.getJsonStr(bannerVo.broadcast, "_ERUrlHmall")));
			}
			// The expand toggle appears only when extra entries exist; each tap flips the list
			// visibility, the arrow icon and the stored property together.
			if(size > 1)
			{
				findViewById(R.id.btn_go_view_ripple).setVisibility(View.VISIBLE);
				findViewById(R.id.btn_go_view_ripple)
						.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Log.d("nsdone", "DynamicOnAirIconRLayout");
								if (findViewById(R.id.add_to_vod_layout)
										.getVisibility() == View.VISIBLE) {
									findViewById(R.id.add_to_vod_layout)
											.setVisibility(View.GONE);
									DBManger.withDB(mContext).withSQLProperty().setProperty(StaticParameter.HM_LIVE_VOD_ICON_MORE_LIST_VISIBLE_STATE, StaticParameter.HM_LIVE_VOD_ICON_MORE_LIST_VISIBLE__STATE_GONE);
									((ImageView)
											findViewById(R.id.arr_bul_arr_dnup)).setImageResource(R.drawable.bul_arr_dn);
								} else {
									findViewById(R.id.add_to_vod_layout)
											.setVisibility(View.VISIBLE);
									DBManger.withDB(mContext).withSQLProperty().setProperty(StaticParameter.HM_LIVE_VOD_ICON_MORE_LIST_VISIBLE_STATE, StaticParameter.HM_LIVE_VOD_ICON_MORE_LIST_VISIBLE__STATE_VISIBLE);
									((ImageView)
											findViewById(R.id.arr_bul_arr_dnup)).setImageResource(R.drawable.bul_arr_up);
								}
							}
						});
			}
			else
			{
				findViewById(R.id.btn_go_view_ripple).setVisibility(View.GONE);
			}
			// Applies the stored state on every init, and any stored value other than the visible
			// constant collapses the list.
			String visibile = DBManger.withDB(mContext).withSQLProperty().getProperty(StaticParameter.HM_LIVE_VOD_ICON_MORE_LIST_VISIBLE_STATE);
			if(visibile.equals(StaticParameter.HM_LIVE_VOD_ICON_MORE_LIST_VISIBLE__STATE_VISIBLE) )
			{
				findViewById(R.id.add_to_vod_layout)
						.setVisibility(View.VISIBLE);
				((ImageView)
						findViewById(R.id.arr_bul_arr_dnup)).setImageResource(R.drawable.bul_arr_up);
			}
			else
			{
				findViewById(R.id.add_to_vod_layout)
						.setVisibility(View.GONE);
				((ImageView)
						findViewById(R.id.arr_bul_arr_dnup)).setImageResource(R.drawable.bul_arr_dn);
			}
			// Reads entry 0 again for the main image and the title texts.
			JSONObject list = util.getJsonItem(liveboardList, 0);
			String imgSrc = util.getJsonStr(list, "imgSrc");
			findViewById(R.id.btn_on_air_play).setTag(VodVo);
			findViewById(R.id.btn_on_air_play).setVisibility(View.VISIBLE);
			// Playback goes through a confirmation dialog, and only its positive answer reaches
			// the callback.
			findViewById(R.id.btn_on_air_play).setOnClickListener(
					new OnClickListener() {
						@Override
						public void onClick(View v) {
							AlerDlg(v);
						}
					});

			// Hidden first and shown only when vdoUrl is non-empty and vdoYn is exactly "Y", so a
			// repeated init does not leave an earlier 3D live link showing.
			mView.findViewById(R.id.onAir_3dlive_title).setVisibility(View.GONE);
			if(url3dLive != null && !url3dLive.equals("") && yn3dLive != null && yn3dLive.equals("Y")) {
				mView.findViewById(R.id.onAir_3dlive_title).setVisibility(View.VISIBLE);
				mView.findViewById(R.id.onAir_3dlive_title).setTag(VodVo);
				mView.findViewById(R.id.onAir_3dlive_title).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						mICallbackToFrag.onClick3dLive(v, url3dLive);
					}
				});
			}
			if (imgSrc != null && !imgSrc.isEmpty()) {
				ImageLoader.getInstance().displayImage(imgSrc,
						((ImageView) findViewById(R.id.onAir_image)),
						CommonUtil.options);
			}
			// The last argument is 1 when extra rows exist and 0 otherwise.
			if(size > 1)
				mCommonSetting.doTitleSet(list, util, this, 1);
			else
				mCommonSetting.doTitleSet(list, util, this, 0);
			findViewById(R.id.layout_on_air).setVisibility(View.GONE);
			// Starts the countdown; the runnable reads mDate, so this post must come after mDate
			// is assigned above.
			mHandler.post(runnable);
		}
	}

	/**
	 * Builds one extra-product row from the single item passed as liveboardList, with its own
	 * title, image and detail link; url is the base the link is built on.
	 */
	private View addLayout(JSONObject liveboardList, DynamicUtilBnnr util,
						   String url) {
		RelativeLayout mView = (RelativeLayout) ((LayoutInflater) mContext
				.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.layout_main_tab_dynamic_vod_icon_add_product, null);
		final String title = util.getJsonStr(liveboardList, "slitmNm");
		String imgSrc = util.getJsonStr(liveboardList, "imgSrc");
		String bordDt = util.getJsonStr(liveboardList, "brodDt");
		String sectId = util.getJsonStr(liveboardList, "sectId");
		String slitmCd = util.getJsonStr(liveboardList, "slitmCd");
		String bfmtNo = util.getJsonStr(liveboardList, "bfmtNo");
		String brodStrtDtm = util.getJsonStr(liveboardList,
				"brodStrtDtm");
		String brodType = util.getJsonStr(liveboardList, "brodType");

		((FontTextView) mView.findViewById(R.id.onAir_title)).setMaxLines(2);
		((TextView) mView.findViewById(R.id.onAir_title)).setText(title);
		if (mView.findViewById(R.id.frame_btn_buy) != null)
			mView.findViewById(R.id.frame_btn_buy)
					.setVisibility(View.INVISIBLE);
		ImageLoader.getInstance().displayImage(imgSrc,
				((ImageView) mView.findViewById(R.id.onAir_image)),
				CommonUtil.options);
		// Uses the same eight-character rule as the main product: brodDt needs at least eight
		// characters once its dashes are gone.
		bordDt = bordDt.replace("-", "").substring(0, 8);
		String openurl = url
				+ "/front/smItemDetailR.do?SectId=" + sectId + "&ItemCode="
				+ slitmCd + "&bfmtNo=" + bfmtNo + "&brodDt=" + bordDt
				+ "&brodStrtDtm=" + brodStrtDtm + "&brodType=" + brodType
				+ "&_IC_=etv_TV";
		mView.findViewById(R.id.top).setTag(openurl);
		mView.findViewById(R.id.top).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						String url = (String) v.getTag();
						mICallbackToFrag.OnClick(url, title);
					}
				});
		// Passes the new row rather than this layout, so doTitleSet writes into the row's own
		// views.
		mCommonSetting.doTitleSet(liveboardList, util, mView, 0);
		return mView;
	}

	/**
	 * Receives every tap: a URL and title for links and buttons, the raw view for confirmed
	 * playback, and the view plus vdoUrl for 3D live.
	 */
	public interface ICallbackToFrag {
		public void onClick3dLive(View tappedView, String Url);
		public void OnClick(View tappedView);

		public void OnClick(String Url, String title);
	}

	/**
	 * Returns the view's own handler even before it is attached to a window, where View.getHandler
	 * would give null.
	 */
	@Override
	public Handler getHandler() {
		return mHandler;
	}

	/**
	 * Each run passes the end timestamp, the on_air_time view id, a suffix string, the handler and
	 * this runnable itself to CommonSetting.doReMainDate.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			mCommonSetting.doReMainDate(mDate, R.id.on_air_time, " 남음",
					mHandler, mView, runnable);
		}
	};

	/**
	 * Returns the exact instance that init posts, which Handler removal calls need because they
	 * match runnables by identity.
	 */
	public Runnable getRunnable() {
		return runnable;
	}

	/**
	 * Shows a non-cancelable data-charge warning before live playback; the negative button only
	 * closes the dialog, and the positive one forwards the tapped view, which carries VodVo as its
	 * tag.
	 */
	private void AlerDlg(final View tempv) {
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(mContext, 5);
		alt_bld.setMessage(
				"실시간 방송을 시청하시면, 3G/4G 환경에서는 사용자 요금에 따라 요금이 부가될 수 있습니다. 시청하시겠습니까?")
				.setCancelable(false).setNegativeButton("아니오",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				}).setPositiveButton("예",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						mICallbackToFrag.OnClick(tempv);
					}
				});
		AlertDialog alert = alt_bld.create();
		alert.setTitle("");
		alert.show();
	}
}
