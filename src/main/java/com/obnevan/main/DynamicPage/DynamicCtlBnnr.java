/*
 * Turns a dynamic-page JSON response into an ordered list of display items for one tab. doJsonData
 * runs first: it reads the zone names, either from the comma-joined display_code_list string or
 * from the keys of display_zone_list, and for each name it recognizes it adds a keyed entry to
 * mAarrlistVo built from the matching field of the already-parsed response object. It returns the
 * image server URL. asItemCreate then clears mitems and surrounds asCreateMenu with a header-space
 * item and, for most tabs, a trailing footer or progress item; asCreateMenu walks mAarrlistVo in
 * order and asks the DynamicCreateBnnr to append one or more banners per entry. The remaining
 * methods choose an API resource path by tab and prefix it with the main address, and
 * doCUST_NOcheck appends customer values from the local property store to a URL.
 */
package com.obnevan.main.DynamicPage;

import android.content.Context;

import com.google.gson.Gson;
import com.obnevan.LocalDB.DBManger;
import com.obnevan.R;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.main.DynamicVo.DynamicCommonVo;
import com.obnevan.main.DynamicVo.banner.BNNR_BNNR_LIST;
import com.obnevan.main.DynamicVo.banner.BNNR_EVNT_LIST;
import com.obnevan.main.DynamicVo.banner.DynamicBannrListVo;
import com.obnevan.main.DynamicVo.depth.DEP_CATEGOTY_LIST;
import com.obnevan.main.DynamicVo.depth.DEP_EVNT_LIST;
import com.obnevan.main.DynamicVo.depth.DEP_ITEM_LIST;
import com.obnevan.main.DynamicVo.depth.DEP_TOPSPEX_LIST;
import com.obnevan.main.DynamicVo.depth.DynamicDepth;
import com.obnevan.main.DynamicVo.etv.DynamicEtv;
import com.obnevan.main.DynamicVo.etv.ETV_EVICON_LIST;
import com.obnevan.main.DynamicVo.etv.ETV_EVNT_LIST;
import com.obnevan.main.DynamicVo.etv.ETV_ITEM_LIST;
import com.obnevan.main.DynamicVo.etv.ETV_SPEX_LIST;
import com.obnevan.main.DynamicVo.event.DynamicEvntListVo;
import com.obnevan.main.DynamicVo.event.EVNT_EVICON_LIST;
import com.obnevan.main.DynamicVo.event.EVNT_EVNT_LIST;
import com.obnevan.main.DynamicVo.event.EVNT_PRGREVENT_LIST;
import com.obnevan.main.DynamicVo.event.EVNT_RCMDEVENT_LIST;
import com.obnevan.main.DynamicVo.event.EVNT_TOPEVNT_LIST;
import com.obnevan.main.DynamicVo.good.DynamicGoodVo;
import com.obnevan.main.DynamicVo.good.GOOD_EVENT_LIST;
import com.obnevan.main.DynamicVo.good.GOOD_ITEM_LIST;
import com.obnevan.main.DynamicVo.good.GOOD_SECT_LIST;
import com.obnevan.main.DynamicVo.home.BROADCAST;
import com.obnevan.main.DynamicVo.home.DynamicHomeVo;
import com.obnevan.main.DynamicVo.home.HM_CATEGORY_LIST;
import com.obnevan.main.DynamicVo.home.HM_CLICKH_LIST;
import com.obnevan.main.DynamicVo.home.HM_EVICON_LIST;
import com.obnevan.main.DynamicVo.home.HM_EVNT_LIST;
import com.obnevan.main.DynamicVo.home.HM_GOOD_LIST;
import com.obnevan.main.DynamicVo.home.HM_MDITEM_LIST;
import com.obnevan.main.DynamicVo.home.HM_NOTICE_LIST;
import com.obnevan.main.DynamicVo.home.HM_ONAIR_ALT_LIST;
import com.obnevan.main.DynamicVo.home.HM_SPEX_LIST;
import com.obnevan.main.DynamicVo.home.HM_TXTBNNR_LIST;
import com.obnevan.main.DynamicVo.home.TALKMAP;
import com.obnevan.main.DynamicVo.home.display_zone_listVo;
import com.obnevan.main.DynamicVo.html.DynamicHtmlVo;
import com.obnevan.main.DynamicVo.html.HTML_SCT_LIST;
import com.obnevan.main.DynamicVo.plan.DynamicPlanVo;
import com.obnevan.main.DynamicVo.plan.SPEX_CATEGOTY_LIST;
import com.obnevan.main.DynamicVo.plan.SPEX_EVNT_LIST;
import com.obnevan.main.DynamicVo.plan.SPEX_ITEM_LIST;
import com.obnevan.main.DynamicVo.trend.DynamicTrendDepth;
import com.obnevan.main.DynamicVo.trend.TREND_CATEGORY_LIST;
import com.obnevan.main.DynamicVo.trend.TREND_ITEM_LIST;
import com.obnevan.main.DynamicVo.trend.TREND_MAIN_LIST;
import com.obnevan.main.vo.MainHomeItemListVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only a Context and a JSON helper and keeps no page state between calls, so the caller owns
 * mAarrlistVo and mitems and must hand the same lists to doJsonData and then to asItemCreate for
 * the zones to reach the screen.
 */
public class DynamicCtlBnnr {

	public static final String START = "start";
	public static final String END = "end";

	/**
	 * Log tag; in the shown code only the trend branch of asItemCreate logs with it.
	 */
	private String TAG = "DUER";
	/**
	 * Needed for every resource lookup of an API path and for opening the local property store
	 * through DBManger.
	 */
	private Context mContext = null;
	/**
	 * Helper used for most JSON reads in this class; a few reads go through short-lived local
	 * DynamicUtilBnnr instances instead.
	 */
	private DynamicUtilBnnr mBUtil = null;

	public DynamicCtlBnnr(Context ctx) {
		super();
		this.mContext = ctx;

		// In a freshly constructed object this field is still null, so each controller gets its
		// own helper here.
		if (mBUtil == null) {
			mBUtil = new DynamicUtilBnnr();
		}
	}

	// The numeric arguments passed to mCreateBnnr are banner view type codes.
	public void asCreateMenu(String tabId, int position, JSONObject response,
			ArrayList<display_zone_listVo> mAarrlistVo,
			DynamicCreateBnnr mCreateBnnr, ArrayList<DynamicCommonVo> mitems,
			String mstrImgUrl, int micurrentTab) {
		// The size is taken once and entries are visited in list order, so banners land in mitems
		// in the same order doJsonData added the zones. Each branch casts listVo.obj to the type
		// expected for its key; nothing here catches exceptions, so a wrong type, a null key or a
		// failing builder call stops the whole loop and leaves mitems partly filled.
		int size = mAarrlistVo.size();
		// Separate helper instance; only the GOOD_SECT_LIST branch reads through it.
		DynamicUtilBnnr Util = new DynamicUtilBnnr();
		for (int i = 0; i < size; i++) {
			display_zone_listVo listVo = mAarrlistVo.get(i);
			// Most branches test the array for null and length 0 first, so an empty zone adds
			// neither its section title nor its banner.
			if (listVo.key.equals(StaticParameter.HM_CATEGORY_LIST)) {
				HM_CATEGORY_LIST[] list = (HM_CATEGORY_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					// The section title is built from the first entry's dispTrtyNm and
					// tabDispImflNm and is added before the grid so it sits directly above it in
					// mitems.
					mCreateBnnr.asCreateSectionBanner(tabId, MainHomeItemListVO.TYPE_SECTION_TITLE,
							list[0].dispTrtyNm, list[0].tabDispImflNm, mitems,
							mstrImgUrl);
					mCreateBnnr.asCreateBanner(tabId, MainHomeItemListVO.TYPE_IMG_PRODUCT_GRID_BNNR, list, mitems,
							mstrImgUrl);
				}
			} else if (listVo.key.equals(StaticParameter.HM_EVENT_LIST)) {
				HM_EVNT_LIST[] list = (HM_EVNT_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					// Event lists on the home tab use the dynamic-width HTML banner without the
					// current tab index, unlike the event branches of the other tabs further down.
					mCreateBnnr.asCreateHtmlBanner(tabId, MainHomeItemListVO.TYPE_EVENT_HTML_BANNER_DYNAMIC_WIDTH, list, mitems);
				}

			} else if (listVo.key.equals(StaticParameter.HM_GOOD_LIST)) {
				HM_GOOD_LIST[] list = (HM_GOOD_LIST[]) listVo.obj;

				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateSlideBanner(tabId, MainHomeItemListVO.TYPE_CATEGORY_LIST, list, mitems,
							mstrImgUrl);
				}

			} else if (listVo.key.equals(StaticParameter.HM_NOTICE_LIST)) {
				HM_NOTICE_LIST[] list = (HM_NOTICE_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateTextBanner(tabId, MainHomeItemListVO.TYPE_EVENT_ALARM_TXT_BANNER_PRODUCT, list, mitems);
				}

			} else if (listVo.key.equals(StaticParameter.HM_ONAIR_ALT_LIST)) {
				// This branch does not test the list for null or emptiness, so the VOD banner is
				// always built. The other values come from the raw JSON under display_zone_list,
				// not from the parsed list: the live stream URL from broadcast.mainSource, the
				// point title and link from the first hm_hpnt_list entry, and the see-log URL from
				// broadcast.
				HM_ONAIR_ALT_LIST[] list = (HM_ONAIR_ALT_LIST[]) listVo.obj;
				JSONObject obj = mBUtil.getJsonObj(response,
						"display_zone_list");
				JSONArray arr = mBUtil.getJsonArr(obj, "hm_hpnt_list");
				JSONObject broadcast = mBUtil.getJsonObj(obj, "broadcast");

				// Null unless talkYn is exactly Y; see getTalkMap.
				TALKMAP talkmap = getTalkMap(obj);

				String liveUrl = mBUtil.getJsonStr(broadcast, "mainSource");
				JSONObject items = mBUtil.getJsonItem(arr, 0);
				String pointTitle = mBUtil.getJsonStr(items, "dispNm");
				String pointLink = mBUtil.getJsonStr(items, "dispUrl");

				String broadcastSeeLogUrl = mBUtil.getJsonStr(broadcast,
						"broadcastSeeLogUrl");

				mCreateBnnr.asCreateVodBanner(tabId, MainHomeItemListVO.TYPE_ON_AIR_VOD_PRODUCT, list, mitems,
						mstrImgUrl, liveUrl, pointLink, pointTitle,
						broadcastSeeLogUrl, talkmap);
			} else if (listVo.key.equals(StaticParameter.HM_TALK_MAP)) {
				// This zone carries a single TALKMAP object rather than an array and is handed to
				// the builder without a null check.
				TALKMAP list = (TALKMAP) listVo.obj;
				mCreateBnnr.asCreateBanner(tabId, MainHomeItemListVO.TYPE_IMG_TALK_MAP, list, mitems);
			}else if (listVo.key.equals(StaticParameter.HM_BROADCAST_LIST)) {
				HM_ONAIR_ALT_LIST[] list = null;
				BROADCAST cast = null;
				
				// instanceof is false for null, so a null payload leaves both list and cast null
				// and no banner is added.
				if (listVo.obj instanceof HM_ONAIR_ALT_LIST[]) {
					list = (HM_ONAIR_ALT_LIST[]) listVo.obj;
					list = (HM_ONAIR_ALT_LIST[]) list;
				}else if (listVo.obj instanceof BROADCAST) {
					cast = (BROADCAST) listVo.obj;
				}

				// Array case: the same raw-JSON reads as the HM_ONAIR_ALT_LIST branch, but the
				// banner uses the TYPE_VOD_PRODUCT view type instead of TYPE_ON_AIR_VOD_PRODUCT.
				if (list != null && list.length > 0) {
					JSONObject obj = mBUtil.getJsonObj(response,
							"display_zone_list");
					JSONArray arr = mBUtil.getJsonArr(obj, "hm_hpnt_list");
					JSONObject broadcast = mBUtil.getJsonObj(obj, "broadcast");

					TALKMAP talkmap = getTalkMap(obj);

					String liveUrl = mBUtil.getJsonStr(broadcast, "mainSource");
					JSONObject items = mBUtil.getJsonItem(arr, 0);
					String pointTitle = mBUtil.getJsonStr(items, "dispNm");
					String pointLink = mBUtil.getJsonStr(items, "dispUrl");
					String broadcastSeeLogUrl = mBUtil.getJsonStr(broadcast,
							"broadcastSeeLogUrl");
					mCreateBnnr.asCreateVodBanner(tabId, MainHomeItemListVO.TYPE_VOD_PRODUCT, list, mitems,
							mstrImgUrl, liveUrl, pointLink, pointTitle,
							broadcastSeeLogUrl, talkmap);
				}
				
				// Object case: no mainSource live URL is read here; the broadcast object itself is
				// handed to the builder together with the point link, point title, see-log URL and
				// talk map.
				if (cast != null) {
					JSONObject obj = mBUtil.getJsonObj(response,
							"display_zone_list");
					JSONArray arr = mBUtil.getJsonArr(obj, "hm_hpnt_list");
					JSONObject items = mBUtil.getJsonItem(arr, 0);
					String pointTitle = mBUtil.getJsonStr(items, "dispNm");
					String pointLink = mBUtil.getJsonStr(items, "dispUrl");
					JSONObject broadcast = mBUtil.getJsonObj(obj, "broadcast");
					
					TALKMAP talkmap = getTalkMap(obj);
					String broadcastSeeLogUrl = mBUtil.getJsonStr(broadcast,
							"broadcastSeeLogUrl");
					mCreateBnnr.asCreateVodBrodCastBanner(tabId, MainHomeItemListVO.TYPE_VOD_PRODUCT,
							cast, mitems, mstrImgUrl, pointLink, pointTitle, broadcastSeeLogUrl, talkmap);
				}
			}else if (listVo.key.equals(StaticParameter.HM_EVICON_LIST)) {
				HM_EVICON_LIST[] list = (HM_EVICON_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateShortCutBanner(tabId, MainHomeItemListVO.TYPE_SHORT_CUT, list, mitems,
							mstrImgUrl);
				}
			} else if (listVo.key.equals(StaticParameter.HM_TXTBNNR_LIST)) {
				HM_TXTBNNR_LIST[] list = (HM_TXTBNNR_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateTextBanner(tabId, MainHomeItemListVO.TYPE_TEXT_BNNR, list, mitems);
				}
			} else if (listVo.key.equals(StaticParameter.HM_MDITEM_LIST)) {
				HM_MDITEM_LIST[] list = (HM_MDITEM_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					// Here the whole first entry is passed to the section-title builder rather
					// than its separate name fields.
					mCreateBnnr.asCreateSectionBanner(tabId, MainHomeItemListVO.TYPE_SECTION_TITLE, list[0],
							mitems, mstrImgUrl);
					mCreateBnnr.asCreateProductBanner(tabId, MainHomeItemListVO.TYPE_IMG_TXT_PRODUCT, list, mitems,
							mstrImgUrl);
				}
			} else if (listVo.key.equals(StaticParameter.HM_CLICKH_LIST)) {
				HM_CLICKH_LIST[] list = (HM_CLICKH_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateBanner(tabId, MainHomeItemListVO.TYPE_BIG_IMG_PRODUCT_BNNR, list, mitems,
							mstrImgUrl);
				}
			} else if (listVo.key.equals(StaticParameter.HM_SPEX_LIST)) {
				HM_SPEX_LIST[] list = (HM_SPEX_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateSectionBanner(tabId, MainHomeItemListVO.TYPE_SECTION_TITLE,
							list[0].dispTrtyNm, list[0].tabDispImflNm, mitems,
							mstrImgUrl);
					mCreateBnnr.asCreateBanner(tabId, MainHomeItemListVO.TYPE_IMG_PRODUCT_BNNR, list, mitems,
							mstrImgUrl);
				}
			}

			else if (listVo.key.equals(StaticParameter.HM_RCMMITEM_LIST)) {
				// This zone arrives as a raw JSONArray rather than a typed array, so emptiness is
				// tested with length(); the slider also needs the _ERUrlHmall value read from
				// display_zone_list.
				JSONArray list = (JSONArray) listVo.obj;
				if (list != null && list.length() > 0) {
					JSONObject obj = mBUtil.getJsonObj(response,
							"display_zone_list");
					String url = mBUtil.getJsonStr(obj, "_ERUrlHmall");
					mCreateBnnr.asCreateSectionBanner(tabId, MainHomeItemListVO.TYPE_SECTION_TITLE, list, mitems);
					mCreateBnnr.asCreateSlideBanner(tabId, MainHomeItemListVO.TYPE_IMG_PRODUCT_MULTI_SLIDER, list, mitems,
							mstrImgUrl, url);
				}
			} else if (listVo.key.equals(StaticParameter.DEP_EVNT_LIST)) {
				DEP_EVNT_LIST[] list = (DEP_EVNT_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateHtmlBanner(tabId, MainHomeItemListVO.TYPE_EVENT_HTML_BANNER_DYNAMIC_WIDTH, list, mitems,
							micurrentTab);
				}
			} else if (listVo.key.equals(StaticParameter.DEP_TOPSPEX_LIST)) {
				DEP_TOPSPEX_LIST[] list = (DEP_TOPSPEX_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateSlideBanner(tabId, MainHomeItemListVO.TYPE_CATEGORY_LIST, list, mitems,
							mstrImgUrl);
				}
			} else if (listVo.key.equals(StaticParameter.DEP_ITEM_LIST)) {
				DEP_ITEM_LIST[] list = (DEP_ITEM_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					// This grid builder call takes no view type code, unlike the other branches.
					mCreateBnnr.asCreateGdlBanner(tabId, list, mitems,
							mstrImgUrl);
				}
			} else if (listVo.key.equals(StaticParameter.DEP_CATEGOTY_LIST)) {
				DEP_CATEGOTY_LIST[] list = (DEP_CATEGOTY_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					// Category lists of the depth tab become a header-contents item rather than a
					// slide banner.
					mCreateBnnr.asCreateHeaderBanner(tabId, MainHomeItemListVO.TYPE_HEADER_CONTENTS, list, mitems,
							mstrImgUrl);
				}
			}

			else if (listVo.key.equals(StaticParameter.ETV_EVNT_LIST)) {
				ETV_EVNT_LIST[] list = (ETV_EVNT_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateHtmlBanner(tabId, MainHomeItemListVO.TYPE_EVENT_HTML_BANNER_DYNAMIC_WIDTH, list, mitems,
							micurrentTab);
				}
			} else if (listVo.key.equals(StaticParameter.ETV_EVICON_LIST)) {
				// The broadcast object and its mainSource are read before the list check and both
				// are passed to the shortcut banner, which receives them instead of the image
				// server URL.
				JSONObject obj = mBUtil.getJsonObj(response,
						"display_zone_list");

				JSONObject mJsonBroadcast = mBUtil.getJsonObj(obj, "broadcast");

				String liveUrl = mBUtil.getJsonStr(mJsonBroadcast,
						"mainSource");

				ETV_EVICON_LIST[] list = (ETV_EVICON_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateShortCutBanner(tabId, MainHomeItemListVO.TYPE_VOD_ICON_PRODUCT, list, mitems,
							liveUrl, mJsonBroadcast);
				}
			} else if (listVo.key.equals(StaticParameter.ETV_SPEX_LIST)) {
				ETV_SPEX_LIST[] list = (ETV_SPEX_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateBanner(tabId, MainHomeItemListVO.TYPE_IMG_PRODUCT_BNNR, list, mitems,
							mstrImgUrl);
				}
			} else if (listVo.key.equals(StaticParameter.ETV_ITEM_LIST)) {
				ETV_ITEM_LIST[] list = (ETV_ITEM_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateBanner(tabId, MainHomeItemListVO.TYPE_ETV_IMG_PRODUCT_BNNR, list, mitems,
							mstrImgUrl);
				}

			} else if (listVo.key.equals(StaticParameter.GOOD_EVENT_LIST)) {
				GOOD_EVENT_LIST[] list = (GOOD_EVENT_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateHtmlBanner(tabId, MainHomeItemListVO.TYPE_EVENT_HTML_BANNER_DYNAMIC_WIDTH, list, mitems,
							micurrentTab);
				}
			} else if (listVo.key.equals(StaticParameter.GOOD_ITEM_LIST)) {
				GOOD_ITEM_LIST[] list = (GOOD_ITEM_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateBanner(tabId, MainHomeItemListVO.TYPE_IMG_PRODUCT_BNNR, list, mitems,
							mstrImgUrl);
				}
			} else if (listVo.key.equals(StaticParameter.GOOD_SECT_LIST)) {
				// The goods header needs the display time plus the sort and category arrays from
				// the raw JSON; they are read even when the section list turns out empty.
				JSONObject temp = Util.getJsonObj(response,
						"display_zone_list");
				String dispDtm = Util.getJsonStr(temp, "dispDtm");
				JSONArray sortlist = Util.getJsonArr(temp, "good_sort_list");
				JSONArray categorylist = Util.getJsonArr(temp,
						"good_category_list");

				GOOD_SECT_LIST[] list = (GOOD_SECT_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateGdlBanner(tabId, MainHomeItemListVO.TYPE_HEADER, list, mitems,
							mstrImgUrl, dispDtm, sortlist, categorylist);
				}

			}

			else if (listVo.key.equals(StaticParameter.SPEX_EVENT_LIST)) {
				SPEX_EVNT_LIST[] list = (SPEX_EVNT_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateHtmlBanner(tabId, MainHomeItemListVO.TYPE_EVENT_HTML_BANNER_DYNAMIC_WIDTH, list, mitems,
							micurrentTab);
				}
			} else if (listVo.key.equals(StaticParameter.SPEX_ITEM_LIST)|| listVo.key
					.equals(StaticParameter.SPEX_ITEM)) {
				// SPEX_ITEM and SPEX_ITEM_LIST share this handling; doJsonData files both names
				// under SPEX_ITEM_LIST.
				SPEX_ITEM_LIST[] list = (SPEX_ITEM_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					int length = list.length;
					String title = "";
					// Scans the whole zone list, including entries after this one, for the
					// category zone and takes the title from its first element's lowDispTrtyNm.
					// The title stays empty when no category zone exists, when its array is null
					// or when that field is null.
					for (int k = 0; k < mAarrlistVo.size(); k++) {
						if (mAarrlistVo.get(k).key
								.equals(StaticParameter.SPEX_CATEGORY_LIST)) {
							display_zone_listVo listVoTmp = mAarrlistVo
									.get(k);
							SPEX_CATEGOTY_LIST[] categoty_lists = (SPEX_CATEGOTY_LIST[]) listVoTmp.obj;
							if (categoty_lists == null) {
								break;
							}
							// An empty category array throws on index 0; the exception is printed
							// and, since break is skipped, the scan goes on to any later category
							// entry.
							try {
								if (categoty_lists[0].lowDispTrtyNm != null) {
									title = categoty_lists[0].lowDispTrtyNm;
								}
								break;
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					// This section-title overload takes only the title, with no image file name or
					// image URL.
					mCreateBnnr.asCreateSectionBanner(tabId, MainHomeItemListVO.TYPE_SECTION_TITLE, title,
							mitems);
					mCreateBnnr.asCreateBanner(tabId, MainHomeItemListVO.TYPE_IMG_PRODUCT_GRID_BNNR, list, mitems,
							mstrImgUrl);

				}
			}

			else if (listVo.key.equals(StaticParameter.SPEX_SPEX_LIST)) {
				// no banner is built for this key
			} else if (listVo.key.equals(StaticParameter.SPEX_CATEGORY_LIST)) {
				SPEX_CATEGOTY_LIST[] list = (SPEX_CATEGOTY_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					// The category list of the plan tab is shown as a spinner item.
					mCreateBnnr.asCreateBanner(tabId, MainHomeItemListVO.TYPE_EVENT_SPINNER_PRODUCT, list, mitems,
							mstrImgUrl);
				}
			} else if (listVo.key.equals(StaticParameter.HTML_SCT_LIST)) {
				HTML_SCT_LIST[] list = (HTML_SCT_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateHtmlBanner(tabId, MainHomeItemListVO.TYPE_EVENT_HTML_BANNER_DYNAMIC_WIDTH, list, mitems,
							micurrentTab);
				}
			}

			else if (listVo.key.equals(StaticParameter.BNNR_EVNT_LIST)) {
				BNNR_EVNT_LIST[] list = (BNNR_EVNT_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateHtmlBanner(tabId, MainHomeItemListVO.TYPE_EVENT_HTML_BANNER_DYNAMIC_WIDTH, list, mitems,
							micurrentTab);
				}
			} else if (listVo.key.equals(StaticParameter.BNNR_BNNR_LIST)) {
				BNNR_BNNR_LIST[] list = (BNNR_BNNR_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateBanner(tabId, MainHomeItemListVO.TYPE_IMG_PRODUCT_BNNR, list, mitems,
							mstrImgUrl);
				}
			}

			else if (listVo.key.equals(StaticParameter.EVNT_EVNT_LIST)) {
				EVNT_EVNT_LIST[] list = (EVNT_EVNT_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateHtmlBanner(tabId, MainHomeItemListVO.TYPE_EVENT_HTML_BANNER_DYNAMIC_WIDTH, list, mitems,
							micurrentTab);
				}
			} else if (listVo.key.equals(StaticParameter.EVNT_TOPEVNT_LIST)) {
				EVNT_TOPEVNT_LIST[] list = (EVNT_TOPEVNT_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateSlideBanner(tabId, MainHomeItemListVO.TYPE_CATEGORY_LIST, list, mitems,
							mstrImgUrl);
				}
			} else if (listVo.key.equals(StaticParameter.EVNT_EVICON_LIST)) {
				EVNT_EVICON_LIST[] list = (EVNT_EVICON_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateShortCutBanner(tabId, MainHomeItemListVO.TYPE_EVENT_SHORT_CUT, list, mitems,
							mstrImgUrl);
				}
			} else if (listVo.key.equals(StaticParameter.EVNT_RCMDEVENT_LIST)) {
				EVNT_RCMDEVENT_LIST[] list = (EVNT_RCMDEVENT_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					// Recommended events use their own image banner view type,
					// TYPE_IMG_EVENT_PRODUCT_BNNR.
					mCreateBnnr.asCreateBanner(tabId, MainHomeItemListVO.TYPE_IMG_EVENT_PRODUCT_BNNR, list, mitems,
							mstrImgUrl);
				}
			} else if (listVo.key.equals(StaticParameter.EVNT_PRGREVENT_LIST)) {
				EVNT_PRGREVENT_LIST[] list = (EVNT_PRGREVENT_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					// The section title uses the first entry with a non-empty dispNm together with
					// that entry's image file name. Example: dispNm values null, "", "Sale" end
					// the loop with k = 2 and title Sale.
					int isize = list.length;
					String title = null;
					int k = 0;
					for (k = 0; k < isize; k++) {
						if (list[k].dispNm != null && (!list[k].dispNm.isEmpty())) {
							title = list[k].dispNm;
							break;
						}
					}
					// no titled entry found: fall back to the first one
					if (k >= isize) {
						// Without this reset k would equal isize and list[k] below would index
						// past the end; title stays null in this case, so the section banner gets
						// a null title with the first entry's image name.
						k = 0;
					}

					mCreateBnnr.asCreateSectionBanner(tabId, MainHomeItemListVO.TYPE_SECTION_TITLE, title,
							list[k].tabDispImflNm, mitems, mstrImgUrl);
					mCreateBnnr.asCreateBanner(tabId, MainHomeItemListVO.TYPE_IMG_PRGEVENT_PRODUCT_BNNR, list, mitems,
							mstrImgUrl);
				}
			}

			else if (listVo.key.equals(StaticParameter.TREND_MAIN_LIST)) {
				TREND_MAIN_LIST[] list = (TREND_MAIN_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					// Trend banners, unlike most others, also receive the current tab index.
					mCreateBnnr.asCreateTrendMainBanner(tabId, MainHomeItemListVO.TYPE_TREND_MAIN, list,
							mitems, micurrentTab, mstrImgUrl);
				}
			} else if (listVo.key.equals(StaticParameter.TREND_ITEM_LIST)) {
				TREND_ITEM_LIST[] list = (TREND_ITEM_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateTrendBanner(tabId, list, mitems,
							micurrentTab, mstrImgUrl);
				}
			} else if (listVo.key.equals(StaticParameter.TREND_CATECOGY_LIST)) {
				TREND_CATEGORY_LIST[] list = (TREND_CATEGORY_LIST[]) listVo.obj;
				if (list != null && list.length > 0) {
					mCreateBnnr.asCreateTrendCategotyBanner(tabId, MainHomeItemListVO.TYPE_TREND_HEADER_CONTENTS, list,
							mitems, micurrentTab, mstrImgUrl);

				}
			} else {
				// Keys with no branch here are only logged and produce no banner.
				Log.d("존재 하지 않는 파라메터 입니다. Key: " + listVo.key);
			}

		}
	}

	/**
	 * Builds a TALKMAP from display_zone_list only when talkYn equals Y; any other value,
	 * including null or empty, returns null, and callers pass that null on to the VOD banner.
	 * Example: talkYn Y with a talkMap holding talkImgUrl and dispUrl yields a TALKMAP carrying
	 * those two strings. Note that doJsonData adds the talk map zone whenever talkYn is not N, a
	 * looser test than this one.
	 */
	public TALKMAP getTalkMap(JSONObject display_zone_list_obj){
		JSONObject talkMapobj = mBUtil.getJsonObj(display_zone_list_obj, "talkMap");
		String talkYn = mBUtil.getJsonStr(display_zone_list_obj, "talkYn");
		
		TALKMAP talkmap =null;
		if (talkYn != null && !talkYn.isEmpty() && talkYn.equals("Y")) {
			talkmap = new TALKMAP();
			talkmap.talkImgUrl = mBUtil.getJsonStr(talkMapobj, "talkImgUrl");
			talkmap.dispUrl = mBUtil.getJsonStr(talkMapobj, "dispUrl");
		}
		
		return talkmap;
		
	}
	
	public String doJsonData(JSONObject response, Object resobj,
			ArrayList<display_zone_listVo> mAarrlistVo,
			DynamicCreateBnnr mCreateBnnr, ArrayList<DynamicCommonVo> mitems) {

		// Rebuilds mAarrlistVo from scratch and returns the image server URL. resobj must already
		// be the response parsed into the VO class matching the tab (DynamicHomeVo, DynamicDepth,
		// DynamicEtv, DynamicGoodVo, DynamicPlanVo, DynamicHtmlVo, DynamicBannrListVo,
		// DynamicEvntListVo or DynamicTrendDepth); a name from another family makes its cast
		// throw, and the per-name catch then just skips that name.
		Gson gs = new Gson();
		JSONArray arr = null;
		JSONObject obj = null;
		DynamicUtilBnnr util = new DynamicUtilBnnr();
		// obj is still null here, so it is always taken from display_zone_list; it is the key
		// source when no code list is sent and the source of talkYn, talkMap and hm_rcmmItem_list.
		if (obj == null) {
			obj = mBUtil.getJsonObj(response, "display_zone_list");
		}

		String mstrImgUrl = mBUtil.getJsonStr(response, "image_server_url");
				
		// display_code_list is read as a single string; when present, its order decides the order
		// of the zones and so of the banners.
		String code = mBUtil.getJsonStr(response, "display_code_list");
		
		String[] codeArry=null;
		int size = 0;
		if (code != null)
		{
			// Strips the JSON array punctuation and splits on commas. Example: ["hm_a","hm_b"]
			// becomes hm_a,hm_b and gives two names. The pieces are not trimmed, so a space after
			// a comma stays part of the next name.
			code = code.replace("[\"", "");
			code = code.replace("\"]", "");
			code = code.replace("\"", "");
			codeArry = code.split(",");
			size = codeArry.length;
		} else
		{
			// Without a code list the key names of display_zone_list become the zone names; this
			// runs outside the per-name try, so an exception here leaves the method before
			// mAarrlistVo is cleared.
			arr = obj.names();
			size = arr.length();
		}
		// Cleared only once the name list is known; old entries are dropped even if no name
		// matches afterwards.
		mAarrlistVo.clear();

		// Each name is handled in its own try, so one failing zone does not stop the rest.
		for (int i = 0; i < size; i++) {
			try {
				String Name = "";
				if(codeArry!=null)
				{
					Name = codeArry[i];
				}
				else
				{
					Name = arr.get(i).toString();
				}

				DynamicHomeVo homeVo = null;
				if (Name.equals(StaticParameter.HM_CATEGORY_LIST)) {
					homeVo = (DynamicHomeVo) resobj;
					
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.HM_CATEGORY_LIST,
											homeVo.display_zone_list.hm_category_list));

				} else if (Name.equals(StaticParameter.HM_EVENT_LIST)) {
					homeVo = (DynamicHomeVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.HM_EVENT_LIST,
											homeVo.display_zone_list.hm_evnt_list));

				} else if (Name.equals(StaticParameter.HM_GOOD_LIST)) {
					homeVo = (DynamicHomeVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.HM_GOOD_LIST,
											homeVo.display_zone_list.hm_good_list));
				} else if (Name.equals(StaticParameter.HM_NOTICE_LIST)) {
					homeVo = (DynamicHomeVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.HM_NOTICE_LIST,
											homeVo.display_zone_list.hm_notice_list));
				} else if (Name.equals(StaticParameter.HM_HPNT_LIST)) {
					homeVo = (DynamicHomeVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.HM_HPNT_LIST,
											homeVo.display_zone_list.hm_hpnt_list));
				} else if (Name.equals(StaticParameter.HM_TALK_MAP)){
					// The talk map zone is added unless talkYn is exactly N; the talkMap object is
					// taken as text and parsed with Gson into a TALKMAP. A null talkYn throws here
					// and the catch skips the zone.
					String talkYn = util.getJsonStr(obj, "talkYn");
					if (!talkYn.equals("N")) {
						String txt = util.getJsonObjStr(obj, "talkMap");
						TALKMAP mTalkmap = gs.fromJson(txt, TALKMAP.class);
						mAarrlistVo.add(mCreateBnnr.getList(StaticParameter.HM_TALK_MAP, mTalkmap));
					}
				}else if (Name.equals(StaticParameter.HM_ONAIR_ALT_LIST)
						|| Name.equals(StaticParameter.HM_BROADCAST_LIST)) {
					// Both names produce a single entry: under HM_BROADCAST_LIST with the whole
					// broadcast object when a main live or replacement broadcast is set, otherwise
					// under HM_ONAIR_ALT_LIST with the alternate list. asCreateMenu picks the VOD
					// banner by that key and payload type.
					homeVo = (DynamicHomeVo) resobj;
					if (homeVo.display_zone_list.broadcast.mainLiveBrod != null) {
						mAarrlistVo
						.add(mCreateBnnr
								.getList(
										StaticParameter.HM_BROADCAST_LIST,
										homeVo.display_zone_list.broadcast));
					}else if (homeVo.display_zone_list.broadcast.mainRplcBrod != null) {
						mAarrlistVo
						.add(mCreateBnnr
								.getList(
										StaticParameter.HM_BROADCAST_LIST,
										homeVo.display_zone_list.broadcast));
					}else{
						mAarrlistVo
						.add(mCreateBnnr
								.getList(
										StaticParameter.HM_ONAIR_ALT_LIST,
										homeVo.display_zone_list.hm_onair_alt_list));
					}

					// Writes the GONE value under the live VOD more-list visibility key every time
					// this zone is processed, whichever of the three entries was added.
					DBManger.withDB(mContext).withSQLProperty()
					.setProperty(StaticParameter.HM_LIVE_VOD_MORE_LIST_VISIBLE_STATE,
							StaticParameter.HM_LIVE_VOD_MORE_LIST_VISIBLE__STATE_GONE);
				} else if (Name.equals(StaticParameter.HM_EVICON_LIST)) {
					homeVo = (DynamicHomeVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.HM_EVICON_LIST,
											homeVo.display_zone_list.hm_evicon_list));
				} else if (Name.equals(StaticParameter.HM_TXTBNNR_LIST)) {
					homeVo = (DynamicHomeVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.HM_TXTBNNR_LIST,
											homeVo.display_zone_list.hm_txtbnnr_list));
				} else if (Name.equals(StaticParameter.HM_MDITEM_LIST)) {
					homeVo = (DynamicHomeVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.HM_MDITEM_LIST,
											homeVo.display_zone_list.hm_mditem_list));
				} else if (Name.equals(StaticParameter.HM_CLICKH_LIST)) {
					homeVo = (DynamicHomeVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.HM_CLICKH_LIST,
											homeVo.display_zone_list.hm_clickh_list));
				} else if (Name.equals(StaticParameter.HM_SPEX_LIST)) {
					homeVo = (DynamicHomeVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.HM_SPEX_LIST,
											homeVo.display_zone_list.hm_spex_list));
				} else if (Name.equals(StaticParameter.HM_RCMMITEM_LIST)) {

					// Recommended items stay a raw JSONArray, which is why asCreateMenu checks
					// this key with length() instead of an array length.
					JSONArray tArr = util.getJsonArr(obj, "hm_rcmmItem_list");
					mAarrlistVo.add(mCreateBnnr.getList(
							StaticParameter.HM_RCMMITEM_LIST, tArr));
				} else if (Name.equals(StaticParameter.BROADCAST)) {
					// nothing is added for this key
				}
				// 2Dep
				else if (Name.equals(StaticParameter.DEP_EVNT_LIST)) {
					DynamicDepth mDepTokenResObject = (DynamicDepth) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.DEP_EVNT_LIST,
											mDepTokenResObject.dep_displya_zone_list.dep_evnt_list));
				} else if (Name.equals(StaticParameter.DEP_TOPSPEX_LIST)) {
					DynamicDepth mDepTokenResObject = (DynamicDepth) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.DEP_TOPSPEX_LIST,
											mDepTokenResObject.dep_displya_zone_list.dep_topspex_list));
				} else if (Name.equals(StaticParameter.DEP_ITEM_LIST)
						|| Name.equals(StaticParameter.DEP_ITEM)) {
					// DEP_ITEM is stored under DEP_ITEM_LIST, so asCreateMenu needs a single
					// branch for both names.
					DynamicDepth mDepTokenResObject = (DynamicDepth) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.DEP_ITEM_LIST,
											mDepTokenResObject.dep_displya_zone_list.dep_item_list));
				} else if (Name.equals(StaticParameter.DEP_CATEGOTY_LIST)) {
					DynamicDepth mDepTokenResObject = (DynamicDepth) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.DEP_CATEGOTY_LIST,
											mDepTokenResObject.dep_displya_zone_list.dep_categoty_list));
				}

				// ETV
				else if (Name.equals(StaticParameter.ETV_EVNT_LIST)) {
					DynamicEtv mEtvTokenResObject = (DynamicEtv) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.ETV_EVNT_LIST,
											mEtvTokenResObject.display_zone_list.etv_evnt_list));
				} else if (Name.equals(StaticParameter.ETV_EVICON_LIST)) {
					DynamicEtv mEtvTokenResObject = (DynamicEtv) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.ETV_EVICON_LIST,
											mEtvTokenResObject.display_zone_list.etv_evicon_list));
					
					// Like the broadcast zone above, writes the GONE value under the live VOD icon
					// more-list visibility key whenever this zone is present.
					DBManger.withDB(mContext).withSQLProperty()
					.setProperty(StaticParameter.HM_LIVE_VOD_ICON_MORE_LIST_VISIBLE_STATE,
							StaticParameter.HM_LIVE_VOD_ICON_MORE_LIST_VISIBLE__STATE_GONE);
				} else if (Name.equals(StaticParameter.ETV_SPEX_LIST)) {
					DynamicEtv mEtvTokenResObject = (DynamicEtv) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.ETV_SPEX_LIST,
											mEtvTokenResObject.display_zone_list.etv_spex_list));
				} else if (Name.equals(StaticParameter.ETV_ITEM_LIST)) {
					DynamicEtv mEtvTokenResObject = (DynamicEtv) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.ETV_ITEM_LIST,
											mEtvTokenResObject.display_zone_list.etv_item_list));
				}

				// GOOD
				else if (Name.equals(StaticParameter.GOOD_EVENT_LIST)) {
					DynamicGoodVo mGoodTokenResObject = (DynamicGoodVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.GOOD_EVENT_LIST,
											mGoodTokenResObject.display_zone_list.good_evnt_list));

				} else if (Name.equals(StaticParameter.GOOD_ITEM_LIST)) {
					DynamicGoodVo mGoodTokenResObject = (DynamicGoodVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.GOOD_ITEM_LIST,
											mGoodTokenResObject.display_zone_list.good_item_list));

				} else if (Name.equals(StaticParameter.GOOD_CATEGORY_LIST)) {
					DynamicGoodVo mGoodTokenResObject = (DynamicGoodVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.GOOD_CATEGORY_LIST,
											mGoodTokenResObject.display_zone_list.good_category_list));

				} else if (Name.equals(StaticParameter.GOOD_SECT_LIST)) {
					DynamicGoodVo mGoodTokenResObject = (DynamicGoodVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.GOOD_SECT_LIST,
											mGoodTokenResObject.display_zone_list.good_sect_list));
				}

				// Plan
				else if (Name.equals(StaticParameter.SPEX_EVENT_LIST)) {
					DynamicPlanVo mPlanTokenResObject = (DynamicPlanVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.SPEX_EVENT_LIST,
											mPlanTokenResObject.display_zone_list.spex_evnt_list));
				} else if (Name.equals(StaticParameter.SPEX_ITEM_LIST)
						|| Name.equals(StaticParameter.SPEX_ITEM)) {
					// SPEX_ITEM is stored under SPEX_ITEM_LIST, matching the combined branch in
					// asCreateMenu.
					DynamicPlanVo mPlanTokenResObject = (DynamicPlanVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.SPEX_ITEM_LIST,
											mPlanTokenResObject.display_zone_list.spex_item_list));
				} else if (Name.equals(StaticParameter.SPEX_SPEX_LIST)) {
					DynamicPlanVo mPlanTokenResObject = (DynamicPlanVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.SPEX_SPEX_LIST,
											mPlanTokenResObject.display_zone_list.spex_spex_list));
				} else if (Name.equals(StaticParameter.SPEX_CATEGORY_LIST)) {
					DynamicPlanVo mPlanTokenResObject = (DynamicPlanVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.SPEX_CATEGORY_LIST,
											mPlanTokenResObject.display_zone_list.spex_categoty_list));
				}

				// Html
				else if (Name.equals(StaticParameter.HTML_SCT_LIST)) {
					DynamicHtmlVo mHtmlTokenResObject = (DynamicHtmlVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.HTML_SCT_LIST,
											mHtmlTokenResObject.display_zone_list.html_sct_list));
				}
				// banner
				else if (Name.equals(StaticParameter.BNNR_EVNT_LIST)) {
					DynamicBannrListVo mBnnrTokenResObject = (DynamicBannrListVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.BNNR_EVNT_LIST,
											mBnnrTokenResObject.display_zone_list.bnnr_evnt_list));
				} else if (Name.equals(StaticParameter.BNNR_BNNR_LIST)) {
					DynamicBannrListVo mBnnrTokenResObject = (DynamicBannrListVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.BNNR_BNNR_LIST,
											mBnnrTokenResObject.display_zone_list.bnnr_bnnr_list));
				}
				// Event
				else if (Name.equals(StaticParameter.EVNT_EVNT_LIST)) {
					DynamicEvntListVo mEvntTokenResObject = (DynamicEvntListVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.EVNT_EVNT_LIST,
											mEvntTokenResObject.display_zone_list.evnt_evnt_list));
				} else if (Name.equals(StaticParameter.EVNT_TOPEVNT_LIST)) {
					DynamicEvntListVo mEvntTokenResObject = (DynamicEvntListVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.EVNT_TOPEVNT_LIST,
											mEvntTokenResObject.display_zone_list.evnt_topevnt_list));
				} else if (Name.equals(StaticParameter.EVNT_EVICON_LIST)) {
					DynamicEvntListVo mEvntTokenResObject = (DynamicEvntListVo) resobj;

					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.EVNT_EVICON_LIST,
											mEvntTokenResObject.display_zone_list.evnt_evicon_list));
				} else if (Name.equals(StaticParameter.EVNT_RCMDEVENT_LIST)) {
					DynamicEvntListVo mEvntTokenResObject = (DynamicEvntListVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.EVNT_RCMDEVENT_LIST,
											mEvntTokenResObject.display_zone_list.evnt_rcmdevent_list));
				} else if (Name.equals(StaticParameter.EVNT_PRGREVENT_LIST)) {
					DynamicEvntListVo mEvntTokenResObject = (DynamicEvntListVo) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.EVNT_PRGREVENT_LIST,
											mEvntTokenResObject.display_zone_list.evnt_prgrevent_list));
				}

				// Trend
				else if (Name.equals(StaticParameter.TREND_MAIN_LIST)) {
					// Trend zones read from dep_displya_zone_list with field names TopBnnr,
					// trendCategory and trendItemList.
					DynamicTrendDepth mTrendTokenResObject = (DynamicTrendDepth) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.TREND_MAIN_LIST,
											mTrendTokenResObject.dep_displya_zone_list.TopBnnr));

				} else if (Name.equals(StaticParameter.TREND_CATECOGY_LIST)) {
					DynamicTrendDepth mTrendTokenResObject = (DynamicTrendDepth) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.TREND_CATECOGY_LIST,
											mTrendTokenResObject.dep_displya_zone_list.trendCategory));
				} else if (Name.equals(StaticParameter.TREND_ITEM_LIST)
						|| Name.equals(StaticParameter.TREND_DEP_ITEM)) {
					// TREND_DEP_ITEM is stored under TREND_ITEM_LIST so both names reach the same
					// trend banner branch.
					DynamicTrendDepth mTrendTokenResObject = (DynamicTrendDepth) resobj;
					mAarrlistVo
							.add(mCreateBnnr
									.getList(
											StaticParameter.TREND_ITEM_LIST,
											mTrendTokenResObject.dep_displya_zone_list.trendItemList));
				}

			} catch (Exception e) {
				// A failed cast, a null field or a builder error for one name is printed and the
				// loop moves on to the next name.
				e.printStackTrace();
			}
		}
		// The image server URL read before the loop is returned even if every zone failed.
		return mstrImgUrl;
	}

	public void asItemCreate(int position, String tabId, JSONObject response,
			ArrayList<display_zone_listVo> mAarrlistVo,
			DynamicCreateBnnr mCreateBnnr, ArrayList<DynamicCommonVo> mitems,
			String mTabId, String mstrImgUrl, int micurrentTab) {
		// tabId takes priority and mTabId is used only when tabId is null; position is passed
		// through to asCreateMenu.
		String Temp ="";
		if(tabId == null)
		{
			Temp =mTabId;
		}
		else
		{
			Temp =tabId;
		}
			
		// mitems is cleared before anything else, so each call rebuilds the whole page rather than
		// appending; a null or empty chosen id leaves it empty.
		mitems.clear();
		if (Temp != null && (Temp==null || !Temp.isEmpty())) {

			// Every known tab starts with a header-space item followed by its zone banners. HOME
			// then ends with a footer; GOOD, ETV, 2DEPTH, PLAN and TREND end with a progress item;
			// EVENT, HTML and BANNER add nothing after the zones. An unrecognized tab id adds
			// nothing, not even the header.
			if (Temp.equals(StaticParameter.TYPE_HOME)) {
				mCreateBnnr.asCreateBanner(Temp, MainHomeItemListVO.TYPE_HEADER_SPACE, mitems);
				asCreateMenu(Temp, position, response, mAarrlistVo,
						mCreateBnnr, mitems, mstrImgUrl, micurrentTab);
				mCreateBnnr.asCreateBanner(Temp, MainHomeItemListVO.TYPE_FOOTER_INFO, mitems);
			} else if (Temp.equals(StaticParameter.TYPE_GOOD)) {
				mCreateBnnr.asCreateBanner(Temp, MainHomeItemListVO.TYPE_HEADER_SPACE, mitems);
				asCreateMenu(Temp, position, response, mAarrlistVo,
						mCreateBnnr, mitems, mstrImgUrl, micurrentTab);
				mCreateBnnr.asCreateBanner(Temp, MainHomeItemListVO.TYPE_PROGRESS, mitems);
			} else if (Temp.equals(StaticParameter.TYPE_ETV)) {
				mCreateBnnr.asCreateBanner(Temp, MainHomeItemListVO.TYPE_HEADER_SPACE, mitems);
				asCreateMenu(Temp, position, response, mAarrlistVo,
						mCreateBnnr, mitems, mstrImgUrl, micurrentTab);
				mCreateBnnr.asCreateBanner(Temp, MainHomeItemListVO.TYPE_PROGRESS, mitems);
			} else if (Temp.equals(StaticParameter.TYPE_2DEPTH)) {
				mCreateBnnr.asCreateBanner(Temp, MainHomeItemListVO.TYPE_HEADER_SPACE, mitems);
				asCreateMenu(Temp, position, response, mAarrlistVo,
						mCreateBnnr, mitems, mstrImgUrl, micurrentTab);
				mCreateBnnr.asCreateBanner(Temp, MainHomeItemListVO.TYPE_PROGRESS, mitems);
			} else if (Temp.equals(StaticParameter.TYPE_PLAN)) {
				mCreateBnnr.asCreateBanner(Temp, MainHomeItemListVO.TYPE_HEADER_SPACE, mitems);
				asCreateMenu(Temp, position, response, mAarrlistVo,
						mCreateBnnr, mitems, mstrImgUrl, micurrentTab);
				mCreateBnnr.asCreateBanner(Temp, MainHomeItemListVO.TYPE_PROGRESS, mitems);
			} else if (Temp.equals(StaticParameter.TYPE_EVENT)) {
				mCreateBnnr.asCreateBanner(Temp, MainHomeItemListVO.TYPE_HEADER_SPACE, mitems);
				asCreateMenu(Temp, position, response, mAarrlistVo,
						mCreateBnnr, mitems, mstrImgUrl, micurrentTab);
			} else if (Temp.equals(StaticParameter.TYPE_HTML)) {
				mCreateBnnr.asCreateBanner(Temp, MainHomeItemListVO.TYPE_HEADER_SPACE, mitems);
				asCreateMenu(Temp, position, response, mAarrlistVo,
						mCreateBnnr, mitems, mstrImgUrl, micurrentTab);
		 	} else if (Temp.equals(StaticParameter.TYPE_BANNER)) {
				mCreateBnnr.asCreateBanner(Temp, MainHomeItemListVO.TYPE_HEADER_SPACE, mitems);
				asCreateMenu(Temp, position, response, mAarrlistVo,
						mCreateBnnr, mitems, mstrImgUrl, micurrentTab);
		 	} else if (Temp.equals(StaticParameter.TYPE_TREND)) {
				Log.d(TAG, "mCreateBnnr");
				mCreateBnnr.asCreateBanner(Temp, MainHomeItemListVO.TYPE_HEADER_SPACE, mitems);
				asCreateMenu(Temp, position, response, mAarrlistVo,
						mCreateBnnr, mitems, mstrImgUrl, micurrentTab);
				mCreateBnnr.asCreateBanner(Temp, MainHomeItemListVO.TYPE_PROGRESS, mitems);
		 	}
		}
	}

	public String getItemList(String TabId) {
		String url = null;
		// TabId must not be null. Only 2DEPTH, PLAN and TREND get a path; any other tab leaves url
		// null, and the string concatenation in getHttp then appends the text null to the main
		// address.
		if (TabId.equals(StaticParameter.TYPE_2DEPTH)) {
			url = mContext.getResources().getString(
					R.string.string_api_depth_item);
		} else if (TabId.equals(StaticParameter.TYPE_PLAN)) {
			url = mContext.getResources()
					.getString(R.string.string_api_plan_item);
		} else if (TabId.equals(StaticParameter.TYPE_TREND)) {
			url = mContext.getResources().getString(R.string.string_api_trend);
		}
		return getHttp(url);
	}

	public String getGgim(String TabId) {
		String url = null;
		// Only the 2DEPTH tab has this path; other tabs get the main address followed by null.
		if (TabId.equals(StaticParameter.TYPE_2DEPTH)) {
			url = mContext.getResources().getString(R.string.string_api_ggim);
		}
		return getHttp(url);
	}

	public String getLike(String TabId, boolean likeCheck) {
		String url = null;
		// Only TREND is handled; likeCheck true selects the un-like path and false the like path,
		// so the request toggles the current state.
		if (TabId.equals(StaticParameter.TYPE_TREND)) {
			if (likeCheck) {
				url = mContext.getResources()
						.getString(R.string.string_api_un_like);
			} else {
				url = mContext.getResources().getString(
						R.string.string_api_like);
			}
		}
		return getHttp(url);
	}

	public String getItemGldList(String TabId, boolean scrollMoreItem) {
		String url = null;
		// Only the GOOD tab is handled; scrollMoreItem false selects the category path and true
		// the scroll-more path used for paging.
		if (TabId.equals(StaticParameter.TYPE_GOOD)) {
			if (!scrollMoreItem) {
				url = mContext.getResources().getString(
						R.string.string_api_good_category);
			} else {
				url = mContext.getResources().getString(
						R.string.string_api_good_scroll_more);
			}
		}
		return getHttp(url);
	}

	public String getMoreItem(String TabId) {
		String url = null;
		// Same paths as getItemList for 2DEPTH, PLAN and TREND, plus an ETV-specific more path.
		if (TabId.equals(StaticParameter.TYPE_ETV)) {
			url = mContext.getResources().getString(R.string.string_api_etv_more);
		} else if (TabId.equals(StaticParameter.TYPE_2DEPTH)) {
			url = mContext.getResources().getString(
					R.string.string_api_depth_item);
		} else if (TabId.equals(StaticParameter.TYPE_PLAN)) {
			url = mContext.getResources().getString(
					R.string.string_api_plan_item);
		} else if (TabId.equals(StaticParameter.TYPE_TREND)) {
			url = mContext.getResources().getString(R.string.string_api_trend);
		}
		return getHttp(url);
	}

	public String getUrl(String TabId) {
		String url; 
		// Unlike the methods above, an unknown tab falls back to an empty path, so the result is
		// the bare main address.
		if (TabId.equals(StaticParameter.TYPE_2DEPTH)) {
			url = mContext.getResources().getString(R.string.string_api_depth);
		} else if (TabId.equals(StaticParameter.TYPE_HOME)) {
			url = mContext.getResources().getString(R.string.string_api_home);
		} else if (TabId.equals(StaticParameter.TYPE_GOOD)) {
			url = mContext.getResources().getString(R.string.string_api_good);
		} else if (TabId.equals(StaticParameter.TYPE_ETV)) {
			url = mContext.getResources().getString(R.string.string_api_etv);
		} else if (TabId.equals(StaticParameter.TYPE_BANNER)) {
			url = mContext.getResources().getString(R.string.string_api_bnnr);
		} else if (TabId.equals(StaticParameter.TYPE_PLAN)) {
			url = mContext.getResources().getString(R.string.string_api_plan);
		} else if (TabId.equals(StaticParameter.TYPE_EVENT)) {
			url = mContext.getResources().getString(R.string.string_api_evnt);
		} else if (TabId.equals(StaticParameter.TYPE_HTML)) {
			url = mContext.getResources().getString(R.string.string_api_html);
		} else if (TabId.equals(StaticParameter.TYPE_TREND)) {
			url = mContext.getResources().getString(R.string.string_api_trend);
		} else {
			url = "";
		}

		return getHttp(url);
	}
	
	public String doCUST_NOcheck(String TabId, String url) {
		// All three properties are read on every call, even for tabs that use none of them.
		// Appended pieces start with an ampersand, so url must already hold a query string; the
		// values are added as stored, without encoding.
		String cust_no = DBManger.withDB(mContext).withSQLProperty().getProperty(StaticParameter.PROPERTY_CUST_NO);
		String recent_view_items = DBManger.withDB(mContext).withSQLProperty().getProperty(StaticParameter.PROPERTY_RECENT_VIEW_ITEMS);
		String awudid = DBManger.withDB(mContext).withSQLProperty().getProperty(StaticParameter.PROPERTY_AWUDID);
        if(TabId.equals(StaticParameter.TYPE_2DEPTH)){
            url += "&custNo="+ cust_no;
        }else if(TabId.equals(StaticParameter.TYPE_PLAN)){
        	url += "&custNo="+ cust_no;
        }else if(TabId.equals(StaticParameter.TYPE_HOME)){
        	// The stored values are cleaned with plain text replacement: the literal
        	// RECENT_VIEW_ITEMS= prefix is removed, and every occurrence of awudid is removed from
        	// the device id. Example: RECENT_VIEW_ITEMS=123 becomes 123. A null property throws
        	// here.
        	url += "&recentViewItems=" + recent_view_items.replace("RECENT_VIEW_ITEMS=", "") + "&awudid="
                            + awudid.replace("awudid", "");
        }else if(TabId.equals(StaticParameter.TYPE_TREND)){
			// For TREND the customer number is added only when a non-empty login id is stored.
			String id = DBManger.withDB(mContext).withSQLProperty().getProperty(StaticParameter.PROPERTY_ID);
			if (id != null && !id.isEmpty()) {
	        	url += "&custNo="+ cust_no;
			}
		}
		return url;
	}

	/**
	 * Plain concatenation with no separator and no null handling: a null url appends the text
	 * null, an empty url returns the main address alone.
	 */
	public static String getHttp(String url) {
		return StaticParameter.URL_MAIN_ADDRESS + url;
	}
}
