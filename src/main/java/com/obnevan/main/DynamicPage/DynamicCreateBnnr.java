/*
 * Turns display-zone data into row objects for a dynamic page. Each asCreate overload reads one
 * kind of list entry and appends one or more DynamicCommonVo items to the caller's mitems list, so
 * the order of calls decides the order of rows. Some rows are DynamicBannerVo or DynamicTextVo;
 * others are containers holding a sub-list. The getType and getDepth methods turn a JSONObject
 * response into a typed model by writing it back to a string and reading it with Gson. Many list
 * overloads add one empty placeholder row for a null array, while others read list.length at once
 * and need a non-null array. The only instance state used is mCommonSetting, which the
 * ETV_ITEM_LIST overload asks which of its product branches an entry takes.
 */
package com.obnevan.main.DynamicPage;

import com.google.gson.Gson;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.data.ConstansUtil;
import com.obnevan.common.lib.Log;
import com.obnevan.main.DynamicPage.util.CommonSetting;
import com.obnevan.main.DynamicVo.DynamicAlarmTextVo;
import com.obnevan.main.DynamicVo.DynamicBannerVo;
import com.obnevan.main.DynamicVo.DynamicBrodCastBannerVo;
import com.obnevan.main.DynamicVo.DynamicCategoryBannerVo;
import com.obnevan.main.DynamicVo.DynamicCommonVo;
import com.obnevan.main.DynamicVo.DynamicHeaderBannerVo;
import com.obnevan.main.DynamicVo.DynamicHtmlBannerVo;
import com.obnevan.main.DynamicVo.DynamicMSlideBannerVoArr;
import com.obnevan.main.DynamicVo.DynamicMultiSlideBannerVo;
import com.obnevan.main.DynamicVo.DynamicShortCutBannerVo;
import com.obnevan.main.DynamicVo.DynamicSlideBannerVo;
import com.obnevan.main.DynamicVo.DynamicTextVo;
import com.obnevan.main.DynamicVo.DynamicTrendBannerVo;
import com.obnevan.main.DynamicVo.DynamicTrendHeaderBannerVo;
import com.obnevan.main.DynamicVo.DynamicVodBannerVo;
import com.obnevan.main.DynamicVo.MyTemBannerVo;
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
import com.obnevan.main.DynamicVo.home.MAINLIVEBROD;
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
import com.obnevan.main.vo.MainHomeItemBnnrVO;
import com.obnevan.main.vo.MainHomeItemListVO;
import com.obnevan.main.vo.MainHomeItemProductVO;
import com.obnevan.main.vo.MainHomeItemVodVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 설명 : json -> vo
 */

public class DynamicCreateBnnr {
	
	private String TAG = "DUER";
	
	/**
	 * Classification helper used only by the broadcast item overload. It is given product codes
	 * such as itemGbcd, intgItemGbcd, intgItemStlmYn and prchMdaGbcd, and its answers pick the
	 * price layout.
	 */
	private CommonSetting mCommonSetting = null;
	
	public DynamicCreateBnnr() {
		
		// Built once in the constructor, so every later asCreateBanner call on the same instance
		// shares this one helper and never finds the field null.
		mCommonSetting = new CommonSetting(null);
	}
	
	/**  (코드명 : dpl) 홈 TapID***************************************************************************************************************/

	/** (코드명 : dpl) 홈 - HTML 배너, 내용이 없는 항목은 건너뜀 ***/
	public void asCreateHtmlBanner(String tabId, int typeId, HM_EVNT_LIST[] list, ArrayList<DynamicCommonVo> mitems) {
		// The list must be non-null, since its length is read at once. Unlike the tab overloads
		// below, this one has no micurrentTab parameter, and the row label is dispTrtyNm with no
		// tab-index prefix.
		int size = list.length;
		
		for(int i = 0 ; i < size ; i++) {
			HM_EVNT_LIST vo = list[i];
			// Entries whose htmlCntn is null or empty are skipped, so fewer rows than list.length
			// can be added. An array of three entries with one blank htmlCntn adds two rows.
			if(vo.htmlCntn == null || vo.htmlCntn.isEmpty()) {continue;}
			DynamicHtmlBannerVo bannerVo =  new DynamicHtmlBannerVo(tabId,typeId,vo.dispTrtyNm,"","","","",vo.htmlCntn,"");
			mitems.add(bannerVo);
		}
	}
	
	/** (코드명 : etv) 방송 TapID***************************************************************************************************************/

	/** (코드명 : etv) 방송 - HTML 배너 ***/
	public void asCreateHtmlBanner(String tabId, int typeId, ETV_EVNT_LIST[] list, ArrayList<DynamicCommonVo> mitems, int micurrentTab) {
		// Takes a non-null array. Every entry becomes one row, and no entry is skipped, so an
		// empty htmlCntn still produces a row here.
		int size = list.length;

		for(int i = 0 ; i < size ; i++) {
			ETV_EVNT_LIST vo = list[i];
			
			// The label is the tab index, a space and dispTrtyNm. For micurrentTab 2 and
			// dispTrtyNm "A" it is "2 A". A null dispTrtyNm gives "2 null" through string
			// concatenation.
			String text = Integer.toString(micurrentTab) + " " + vo.dispTrtyNm;
			
			DynamicHtmlBannerVo bannerVo =  new DynamicHtmlBannerVo(tabId,typeId,text,"","","","",vo.htmlCntn,"");
			mitems.add(bannerVo);
		}
	}
	
	/** (코드명 : dep) 백화점 TapID***************************************************************************************************************/

	/** (코드명 : dep) 백화점 - HTML 배너 ***/
	public void asCreateHtmlBanner(String tabId, int typeId, DEP_EVNT_LIST[] list, ArrayList<DynamicCommonVo> mitems, int micurrentTab) {
		// Same shape as the broadcast overload: one row per department entry, labelled with the
		// tab-index prefix, with only the label and htmlCntn filled.
		int size = list.length;
		for(int i = 0 ; i < size ; i++) {
			DEP_EVNT_LIST vo = list[i];
			String text = Integer.toString(micurrentTab) + " " + vo.dispTrtyNm;
			
			DynamicHtmlBannerVo bannerVo =  new DynamicHtmlBannerVo(tabId,typeId,text,"","","","",vo.htmlCntn,"");
			mitems.add(bannerVo);
		}
	}
	
	/** (코드명 : good) 상품 TapID**************************************************************************************************************/

	/** 상품 - HTML 배너 ***/
	public void asCreateHtmlBanner(String tabId, int typeId,  GOOD_EVENT_LIST[] list, ArrayList<DynamicCommonVo> mitems, int micurrentTab) {
		// Goods-tab variant of the same mapping. The list must be non-null, and each entry adds
		// exactly one HTML row labelled with the tab index and dispTrtyNm.
		int size = list.length;
		for(int i = 0 ; i < size ; i++) {
			GOOD_EVENT_LIST vo = list[i];
			
			String text = Integer.toString(micurrentTab) + " " + vo.dispTrtyNm;
			
			DynamicHtmlBannerVo bannerVo =  new DynamicHtmlBannerVo(tabId,typeId,text,"","","","",vo.htmlCntn,"");
			mitems.add(bannerVo);
			
		}
	}
	
	/** (코드명 : spex) 기획 TapID****************************************************************************************************************/

	/** 기획전 - HTML 배너 ***/
	public void asCreateHtmlBanner(String tabId, int typeId, SPEX_EVNT_LIST[] list, ArrayList<DynamicCommonVo> mitems, int micurrentTab) {
		// Planning-tab variant. No entry is filtered out, so the rows added always equal the array
		// length.
		int size = list.length;
		for(int i = 0 ; i < size ; i++) {
			SPEX_EVNT_LIST vo = list[i];
			
			String text = Integer.toString(micurrentTab) + " " + vo.dispTrtyNm;
			
			DynamicHtmlBannerVo bannerVo =  new DynamicHtmlBannerVo(tabId,typeId,text,"","","","",vo.htmlCntn,"");
			mitems.add(bannerVo);
		}
	}
	
	/** (코드명 : html) html 배너**************************************************************************************************************/

	/** html 배너 - memo 를 메인 주소 뒤에 붙여 url 로 사용 ***/
	public void asCreateHtmlBanner(String tabId, int typeId, HTML_SCT_LIST[] list, ArrayList<DynamicCommonVo> mitems, int micurrentTab) {
		// Of the HTML overloads, only this one fills the url argument of DynamicHtmlBannerVo. All
		// the others pass an empty string in that slot.
		int size = list.length;
		for(int i = 0 ; i < size ; i++) {
			HTML_SCT_LIST vo = list[i];
			// memo is appended directly to StaticParameter.URL_MAIN_ADDRESS with no separator
			// added, so memo has to carry its own leading path. A null memo becomes the text
			// "null" through concatenation.
			String url = StaticParameter.URL_MAIN_ADDRESS+vo.memo;
			String text = Integer.toString(micurrentTab) + " " + vo.dispTrtyNm;
			
			DynamicHtmlBannerVo bannerVo =  new DynamicHtmlBannerVo(tabId,typeId,text,url,"","","",vo.htmlCntn,"");
			mitems.add(bannerVo);
		}
	}
	
	/**  (코드명 : bnnr) 배너 TapID***************************************************************************************************************/

	/** (코드명 : bnnr) 배너 - HTML 배너 ***/
	public void asCreateHtmlBanner(String tabId, int typeId, BNNR_EVNT_LIST[] list, ArrayList<DynamicCommonVo> mitems, int micurrentTab) {
		// Banner-tab variant. Each entry yields one HTML row labelled with the tab index, and the
		// url and other text slots are left empty.
		int size = list.length;
		for(int i = 0 ; i < size ; i++) {
			BNNR_EVNT_LIST vo = list[i];
			
			String text = Integer.toString(micurrentTab) + " " + vo.dispTrtyNm;
			
			DynamicHtmlBannerVo bannerVo =  new DynamicHtmlBannerVo(tabId,typeId,text,"","","","",vo.htmlCntn,"");
			mitems.add(bannerVo);
		}
	}
	
	/**  (코드명 : evnt) 이벤트 TapID***************************************************************************************************************/

	/** (코드명 : evnt) 이벤트 - HTML 배너 ***/
	public void asCreateHtmlBanner(String tabId, int typeId, EVNT_EVNT_LIST[] list, ArrayList<DynamicCommonVo> mitems, int micurrentTab) {
		// Event-tab variant, identical in behaviour to the banner-tab overload apart from the
		// entry type it reads.
		int size = list.length;
		for(int i = 0 ; i < size ; i++) {
			EVNT_EVNT_LIST vo = list[i];
			
			String text = Integer.toString(micurrentTab) + " " + vo.dispTrtyNm;
			
			DynamicHtmlBannerVo bannerVo =  new DynamicHtmlBannerVo(tabId,typeId,text,"","","","",vo.htmlCntn,"");
			mitems.add(bannerVo);
		}
	}
	
	/** ************************ 배너 타입별 기본******************************* ***/
	
	/** 비워져있는 배너를 만들때 사용 합니다. ****/
	public void asCreateBanner(String tabId, int typeId, ArrayList<DynamicCommonVo> mitems) {
		// A placeholder row with every text field empty. The list overloads below build this same
		// row as their fallback when handed a null array.
		DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId,"","","","","","");
		mitems.add(bannerVo);
	}
	
	/// 카테고리
	public void asCreateBanner(String tabId, int typeId, HM_CATEGORY_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// A null array still yields one empty row, so the section keeps a slot. An empty array
		// yields no rows at all.
		if(list != null) {
			int size = list.length;
			for(int i = 0 ; i < size ; i++) {
				HM_CATEGORY_LIST vo = list[i];

				// The category name, link and image go first; the image name is joined with
				// mstrImgUrl. dispTrtyNmCd is passed as the last argument, so the row carries its
				// display code, while the empty strings, false and 0 leave the remaining fields
				// blank.
				DynamicBannerVo bannerVo =  new DynamicBannerVo
																(tabId,typeId,
																vo.dispNm,
																vo.dispUrl,
																ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), 
																"","","","",
																"","","","","","","","","","",
																"","",false,0,vo.dispTrtyNmCd
																);
			
				mitems.add(bannerVo);
			}
		}else {
			DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId,"","","","","","");
			mitems.add(bannerVo);
		}
	}

	/// 기획전 배너, 첫/마지막 항목 표시 (dispTypeCd "00" 이 아니면 118 타입)
	public void asCreateBanner(String tabId, int typeId, HM_SPEX_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// Each entry first gets a plain row, and the position and dispTypeCd branches below then
		// build the row that is actually added.
		if(list != null) {
			DynamicBannerVo bannerVo;
			int size = list.length;
			for(int i = 0 ; i < size ; i++) {
				HM_SPEX_LIST vo = list[i];
				bannerVo =  new DynamicBannerVo(tabId,typeId, vo.dispTrtyNm, vo.dispUrl,ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),"","","");
							
				// With dispTypeCd "00", the first entry is tagged "start" and the last "end". A
				// one-entry list counts as first and gets "start". Any other dispTypeCd switches
				// the row to TYPE_IMG_PRODUCT_SLIDER and passes childImageList instead of a
				// marker. In this overload the marker sits in the second-to-last string slot.
				if(i == 0) {
					
					// dispTypeCd is dereferenced, so a null value throws NullPointerException
					// before a row is built.
					if(vo.dispTypeCd.equals("00"))
						bannerVo =  new DynamicBannerVo(tabId,typeId, vo.dispTrtyNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", "start", "");		
					else
						bannerVo =  new DynamicBannerVo(tabId,MainHomeItemListVO.TYPE_IMG_PRODUCT_SLIDER, vo.dispTrtyNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", "", "",vo.childImageList);
				}
				
				else if(i == size - 1){
					
					// The last-entry test is reached only when i is not 0, which is why a
					// single-entry list never gets "end".
					if(vo.dispTypeCd.equals("00"))
						bannerVo =  new DynamicBannerVo(tabId, typeId, vo.dispTrtyNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", "end", "");
					else
						bannerVo =  new DynamicBannerVo(tabId,MainHomeItemListVO.TYPE_IMG_PRODUCT_SLIDER, vo.dispTrtyNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", "", "",vo.childImageList);

				}

				else{
					
					// Middle entries get no marker. The slider form ignores position entirely, so
					// a slider entry in first or last place still carries no "start" or "end".
					if(vo.dispTypeCd.equals("00"))
						bannerVo =  new DynamicBannerVo(tabId,typeId, vo.dispTrtyNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", "", "");
					else
						bannerVo =  new DynamicBannerVo(tabId,MainHomeItemListVO.TYPE_IMG_PRODUCT_SLIDER, vo.dispTrtyNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", "", "",vo.childImageList);
				}
				
				mitems.add(bannerVo);
				
			}
		}else {
			DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId,"","","","","","");
			mitems.add(bannerVo);
		}
	}

	/// 백화점
	public void asCreateHeaderBanner(String tabId, int typeId, DEP_CATEGOTY_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// All categories are collected into one DynamicHeaderBannerVo rather than one row each, so
		// a non-null array of any length, even empty, adds exactly one item to mitems.
		if(list != null) {
			ArrayList<DynamicBannerVo> arrBannerVo = new ArrayList<DynamicBannerVo>();			
			int size = list.length;
			for(int i = 0 ; i < size ; i++) {
				DEP_CATEGOTY_LIST vo = list[i];
				// dispImflNm is used twice: once joined with mstrImgUrl through the two-argument
				// getImageServerHttpUrl, and once through the one-argument form. outDispImflNm
				// also uses the one-argument form. memo and the three seq values are passed
				// through as given.
				DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId, vo.dispNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),"",vo.memo,"" , "", vo.mainDispSeq, vo.mainDispTrtySeq, vo.lowDispTrtySeq, ConstansUtil.getImageServerHttpUrl(vo.dispImflNm), ConstansUtil.getImageServerHttpUrl(vo.outDispImflNm) , "", "" ,"");

				arrBannerVo.add(bannerVo);
				
			}
			
			DynamicHeaderBannerVo headerVo = new DynamicHeaderBannerVo(tabId, typeId, arrBannerVo);
			mitems.add(headerVo);
		}else {
			DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId,"","","","","","");
			mitems.add(bannerVo);
		}
	}
	
	/**
	 * One row per entry. memo goes in the marker slot, and dispTrtyNm is the last argument; the
	 * slot just before it gets an explicit null rather than an empty string.
	 */
	public void asCreateBanner(String tabId, int typeId, HM_CLICKH_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		if(list != null) {
			int size = list.length;
			for(int i = 0 ; i < size ; i++) {
				HM_CLICKH_LIST vo = list[i];
				
				DynamicBannerVo bannerVo =  new DynamicBannerVo
																(tabId,typeId,
																vo.dispNm,
																vo.dispUrl,
																ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),
																"",vo.memo,"",null,vo.dispTrtyNm
																);
			
				mitems.add(bannerVo);
			
			}
		}else {
			DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId,"","","","","","");
			mitems.add(bannerVo);
		}
	}

	/**
	 * Plain mapping that adds one row per entry, titled with dispTrtyNm and using the joined image
	 * address. A null array gives the placeholder row.
	 */
	public void asCreateBanner(String tabId, int typeId, ETV_SPEX_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		if(list != null) {
			int size = list.length;
			for(int i = 0 ; i < size ; i++) {
				ETV_SPEX_LIST vo = list[i];
				
				
				DynamicBannerVo bannerVo =  new DynamicBannerVo
																(tabId,typeId,
																vo.dispTrtyNm,
																vo.dispUrl,
																ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),
																"","","");
																
				mitems.add(bannerVo);
			
			}
		}else{
			DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId,"","","","","","");
			mitems.add(bannerVo);
		}
	}
	
	/// 방송 기획전(etv_spex) / 방송 상품(etv_item)
	public void asCreateBanner(String tabId, int typeId, ETV_ITEM_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// Each entry is routed by dispTrtyNmCd. "etv_spex" becomes an image or slider row, and
		// "etv_item" becomes a TYPE_CONTENTS_BANNER row whose price fields depend on how
		// mCommonSetting classifies it. Any other code becomes a row with blank price fields and
		// the caller's typeId.
		if(list != null) {
			int size = list.length;
			for(int i = 0 ; i < size ; i++) {
				DynamicBannerVo bannerVo; ;
				ETV_ITEM_LIST vo = list[i];

				// These locals start empty for each entry, and only some are filled below.
				// reviewCnt, dcAmt, copnDcRate, copnDcAmt, wintInsmMths, spymDcAmt, dptsSeq and
				// trndhSsaleTagExpsYn stay empty in every branch of this overload.
				String bbprcPrc = "";
				String sellPrc = "";
				String todayItemSellCnt = "";
				String reviewCnt = "";
				String dcAmt = "";
				String copnDcRate = "";
				String copnDcAmt = "";
				String wintInsmMths = "";
				String spymDcAmt = "";
				String dptsSeq = "";
				String trndhSsaleTagExpsYn = "";

				int optCnt = 0;
				
				// life becomes true only in the counsel branch. It is passed to the banner
				// constructor along with optCnt.
				boolean life = false;
				
				// dispTrtyNmCd is dereferenced, so a null value throws before any branch is
				// chosen.
				if(vo.dispTrtyNmCd.equals("etv_spex")){
					// dispTypeCd "01" picks a slider row carrying childImageList. Any other value
					// gives a plain image row titled itemDispNm with the caller's typeId.
					if(vo.dispTypeCd.equals("01")){
						bannerVo = new DynamicBannerVo(tabId,MainHomeItemListVO.TYPE_IMG_PRODUCT_SLIDER, vo.itemDispNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", "", "",vo.childImageList);
					}else{
						bannerVo = new DynamicBannerVo(tabId,typeId,
																		vo.itemDispNm,
																		vo.dispUrl,
																		ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),
																		"","","");
					}
				}else if(vo.dispTrtyNmCd.equals("etv_item")){
					// The checks run in a fixed order: sell price, then counsel, then rental. The
					// first one that returns true decides the branch, so a product that matches
					// several takes the earliest.
					if(mCommonSetting.getSellPrice(vo.itemGbcd, vo.intgItemGbcd, vo.intgItemStlmYn)){
						// When bbprcPrc equals sellPrc, only sellPrc is shown; otherwise only
						// bbprcPrc is set and sellPrc stays empty. "9900" and "9900" give sellPrc
						// "9900", while "8900" and "9900" give bbprcPrc "8900". bbprcPrc must be
						// non-null here.
						if(vo.bbprcPrc.equals(vo.sellPrc)){
							sellPrc = vo.sellPrc;
						}else{
							bbprcPrc = vo.bbprcPrc;
						}
						
						// itemCnt may be null, but a non-null value must parse as an integer. A
						// count of 0 or below leaves todayItemSellCnt empty.
						if(vo.itemCnt != null) {
							if(Integer.parseInt(vo.itemCnt) > 0){
								todayItemSellCnt = vo.itemCnt;	
							}
						}
						
						// optCnt is parsed with no null check, so it must be a numeric string. A
						// value of 0 or 1 leaves optCnt at 0; only 2 or more is passed on.
						if(Integer.parseInt(vo.optCnt) > 1){
							optCnt = Integer.parseInt(vo.optCnt);
						}
						
						bannerVo =  new DynamicBannerVo (tabId,MainHomeItemListVO.TYPE_CONTENTS_BANNER,
								vo.itemDispNm, 
								vo.dispUrl,
								ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),
								"","","","","",
								bbprcPrc, //가격
								sellPrc, //판매가
								todayItemSellCnt, //하루한정 상품 ex)찬스딜, 핫&핫
								reviewCnt, //리뷰
								dcAmt, //할인가격
								copnDcRate, //쿠폰할인율
								copnDcAmt, //쿠폰할인가격
								wintInsmMths, //무이자개월수
								spymDcAmt, //즉시할인
								trndhSsaleTagExpsYn, //전일판매정보태그노출여부
								dptsSeq,
								life,
								optCnt
						);
						
					}else if(mCommonSetting.getToCounsel(vo.itemGbcd, vo.intgItemGbcd, vo.intgItemStlmYn, vo.prchMdaGbcd)){
						// Counsel items show no price: every price local is still empty, only life
						// is set to true, and optCnt stays 0.
						life = true;
				
						bannerVo =  new DynamicBannerVo (tabId,MainHomeItemListVO.TYPE_CONTENTS_BANNER,
								vo.itemDispNm, 
								vo.dispUrl,
								ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),
								"","","","","",
								bbprcPrc, //가격
								sellPrc, //판매가
								todayItemSellCnt, //하루한정 상품 ex)찬스딜, 핫&핫
								reviewCnt, //리뷰
								dcAmt, //할인가격
								copnDcRate, //쿠폰할인율
								copnDcAmt, //쿠폰할인가격
								wintInsmMths, //무이자개월수
								spymDcAmt, //즉시할인
								trndhSsaleTagExpsYn, //전일판매정보태그노출여부
								dptsSeq,
								life,
								optCnt
						);
						
					}else if(mCommonSetting.getRental(vo.itemGbcd, vo.intgItemGbcd, vo.intgItemStlmYn)){
						int sprc;
						int slmths;
						int total;
						// A rental item with a positive contract length shows its price per month.
						// With a missing, empty or zero length it shows the full sellPrc. Both
						// branches parse optCnt, so it must be a numeric string here; itemCnt may be
						// null, as in the sell-price branch.
						if(vo.stplMths != null && !vo.stplMths.isEmpty() && Integer.parseInt(vo.stplMths) > 0){
							sprc = Integer.parseInt(vo.sellPrc);			// 상품 가격
							slmths = Integer.parseInt(vo.stplMths);			// 렌탈 개월값
							
							// Integer division drops the remainder. A sellPrc of "100000" over a
							// stplMths of "12" gives 8333 per month, which replaces sellPrc as
							// text.
							total = sprc / slmths;		//상품 / 개월 
							sellPrc = Integer.toString(total); 
							
							if(vo.itemCnt != null && Integer.parseInt(vo.itemCnt) > 0){
								todayItemSellCnt = vo.itemCnt;
							}
							
							if(Integer.parseInt(vo.optCnt) > 1){
								optCnt = Integer.parseInt(vo.optCnt);
							}
							
						}else{
							sellPrc = vo.sellPrc;
							
							if(vo.itemCnt != null && Integer.parseInt(vo.itemCnt) > 0){
								todayItemSellCnt = vo.itemCnt;
							}
							
							if(Integer.parseInt(vo.optCnt) > 1){
								optCnt = Integer.parseInt(vo.optCnt);
							}
						}
						
						// Rental rows never set bbprcPrc or life. They show sellPrc, which holds
						// the monthly amount when a contract length applied and the full price
						// otherwise.
						bannerVo =  new DynamicBannerVo (tabId,MainHomeItemListVO.TYPE_CONTENTS_BANNER,
								vo.itemDispNm, 
								vo.dispUrl,
								ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),
								"","","","","",
								bbprcPrc, //가격
								sellPrc, //판매가
								todayItemSellCnt, //하루한정 상품 ex)찬스딜, 핫&핫
								reviewCnt, //리뷰
								dcAmt, //할인가격
								copnDcRate, //쿠폰할인율
								copnDcAmt, //쿠폰할인가격
								wintInsmMths, //무이자개월수
								spymDcAmt, //즉시할인
								trndhSsaleTagExpsYn, //전일판매정보태그노출여부
								dptsSeq,
								life,
								optCnt
						);
					}else{
						// Products that fit none of the three classifications keep the caller's
						// typeId. They get a row with every price field blank, false for life and
						// 0 for optCnt.
						bannerVo =  new DynamicBannerVo(tabId,typeId,
														vo.itemDispNm,
														vo.dispUrl,
														ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),
														"","","","","",
														"", //가격
														"", //판매가
														"", //하루한정 상품 ex)찬스딜, 핫&핫
														"", //리뷰
														"", //할인가격
														"", //쿠폰할인율
														"", //쿠폰할인가격
														"", //무이자개월수
														"", //즉시할인
														"", //전일판매정보태그노출여부
														"",
														false,
														0
											);
					}

				}else{
					// Any dispTrtyNmCd other than the two handled codes gives the same blank-price
					// row as an unclassified product.
					bannerVo =  new DynamicBannerVo(tabId,typeId,
													vo.itemDispNm,
													vo.dispUrl,
													ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),
													"","","","","",
													"", //가격
													"", //판매가
													"", //하루한정 상품 ex)찬스딜, 핫&핫
													"", //리뷰
													"", //할인가격
													"", //쿠폰할인율
													"", //쿠폰할인가격
													"", //무이자개월수
													"", //즉시할인
													"", //전일판매정보태그노출여부
													"",
													false,
													0
										);
				}			
				
				// Every entry adds exactly one row, whichever branch built it, so the rows added
				// equal the array length.
				mitems.add(bannerVo);
			
			}
		}else{
			DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId,"","","","","","");
			mitems.add(bannerVo);
		}
	}
	
	/// 상품 탭 기획전(good_spex) / 상품(good_item)
	public void asCreateBanner(String tabId, int typeId, GOOD_ITEM_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// Routes by dispTrtyNmCd, like the broadcast overload. "good_spex" gives image or slider
		// rows, "good_item" gives a product row, and anything else gives a positioned image row. A
		// null array gives the placeholder.
		if(list != null) {
			int size = list.length;
			for(int i = 0 ; i < size ; i++) {
				GOOD_ITEM_LIST vo = list[i];
				
				DynamicBannerVo bannerVo;
				if(vo.dispTrtyNmCd.equals("good_spex")){
					// With dispTypeCd "00", the first entry is marked "start", the last "end" and
					// the rest get no marker. Here the marker is the last string argument.
					// Position counts over the whole array, so a good_spex entry that follows item
					// entries is not marked "start" even if it is the first spex shown.
					if(vo.dispTypeCd.equals("00")){
						if(i == 0){
							bannerVo = new DynamicBannerVo(tabId, typeId, vo.dispTrtyNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", "", "start");
						}else if(i == size - 1){
							bannerVo = new DynamicBannerVo(tabId, typeId, vo.dispTrtyNm, vo.dispUrl,ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", "", "end");
						}else{
							bannerVo = new DynamicBannerVo(tabId, typeId, vo.dispTrtyNm, vo.dispUrl,ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", "", "");
						}
						
					}else{
						bannerVo = new DynamicBannerVo(tabId,MainHomeItemListVO.TYPE_IMG_PRODUCT_SLIDER, vo.dispTrtyNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", "", "", vo.childImageList);
					}
				}else if(vo.dispTrtyNmCd.equals("good_item")){
					String bbprcPrc = "";
					String sellPrc = "";
					String todayItemSellCnt = "";
					// A bbprcPrc lower than sellPrc is shown alone, and sellPrc stays empty. With
					// sellPrc "12000" and bbprcPrc "9900", only "9900" is set; with bbprcPrc
					// "12000" or empty, only sellPrc "12000" is. sellPrc must parse whenever
					// bbprcPrc is non-empty.
					if(vo.bbprcPrc != null && !vo.bbprcPrc.isEmpty() && Integer.parseInt(vo.sellPrc) > Integer.parseInt(vo.bbprcPrc)){
						bbprcPrc = vo.bbprcPrc;
						
						if(vo.itemCnt != null && !vo.itemCnt.isEmpty()){
							if(Integer.parseInt(vo.itemCnt) > 0){
								todayItemSellCnt = vo.itemCnt;	
							}
						}
					}else{
						
						// The sale-count rule is the same in both price branches: a non-empty
						// itemCnt greater than zero is copied as it is.
						if(vo.itemCnt != null && !vo.itemCnt.isEmpty()){
							if(Integer.parseInt(vo.itemCnt) > 0){
								todayItemSellCnt = vo.itemCnt;	
							}							
						}
						
						sellPrc = vo.sellPrc;
					}
					
					int optCnt = 0;
					// Unlike the broadcast overload, any parsed optCnt is passed on, including 0
					// and 1. A null or empty value gives 0.
					if(vo.optCnt != null && !vo.optCnt.isEmpty()){
						optCnt = Integer.parseInt(vo.optCnt);
					}
					
					// The title comes from slitmNm when dealApplTxtCntn is null or empty, and from
					// clhItemNm otherwise. The image is vo.imgSrc used as given, not joined with
					// mstrImgUrl, and flagExpsYn and dealKingImgUrl are passed through.
					if(vo.dealApplTxtCntn == null || vo.dealApplTxtCntn.isEmpty()){
						bannerVo = new DynamicBannerVo(tabId,MainHomeItemListVO.TYPE_CONTENTS_BANNER,
								vo.slitmNm, 
								vo.dispUrl, 
								vo.imgSrc,
								"","","","","",
								bbprcPrc, //가격
								sellPrc, //판매가
								todayItemSellCnt, //하루한정 상품 ex)찬스딜, 핫&핫
								"",
								"",
								"",
								"",
								"",
								"",
								"",
								"",
								optCnt,
								vo.flagExpsYn,
								vo.dealKingImgUrl,
								""
						);
					}else{
						bannerVo = new DynamicBannerVo(tabId,MainHomeItemListVO.TYPE_CONTENTS_BANNER,
								vo.clhItemNm, 
								vo.dispUrl, 
								vo.imgSrc,
								"","","","","",
								bbprcPrc, //가격
								sellPrc, //판매가
								todayItemSellCnt, //하루한정 상품 ex)찬스딜, 핫&핫
								"",
								"",
								"",
								"",
								"",
								"",
								"",
								"",
								optCnt,
								vo.flagExpsYn,
								vo.dealKingImgUrl,
								""
						);
					}
				}else{
					// Entries with any other code become positioned image rows. They use the same
					// start and end rule as good_spex with dispTypeCd "00", whatever their
					// dispTypeCd.
					if(i == 0){
						bannerVo = new DynamicBannerVo(tabId,typeId, vo.dispTrtyNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", "", "start");
					}else if(i == size - 1){
						bannerVo = new DynamicBannerVo(tabId,typeId, vo.dispTrtyNm, vo.dispUrl,ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", "", "end");
					}else{
						bannerVo = new DynamicBannerVo(tabId,typeId, vo.dispTrtyNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", "", "");
					}
				}
				
				
				mitems.add(bannerVo);
			}
		}else{
			DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId,"","","","","","");
			mitems.add(bannerVo);
		}
	}

	/// 기획전
	public void asCreateBanner(String tabId, int typeId, SPEX_ITEM_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// bannerVo is declared outside the loop and rebuilt for each accepted entry. Each add
		// below therefore uses the row built in the same pass.
		if(list != null) {
			DynamicBannerVo bannerVo = null;
			int size = list.length;
			for(int i = 0 ; i < size ; i++) {
				SPEX_ITEM_LIST vo = list[i];
				
				// Skipping other codes here keeps the add below from repeating the previous
				// entry's row, or adding null on the first pass, so only "spex_spex" and
				// "spex_item" entries appear.
				if(!vo.dispTrtyNmCd.equals("spex_spex") && !vo.dispTrtyNmCd.equals("spex_item")){
					continue;
				}
				// The two codes build the same row, except that "spex_spex" gets an empty title
				// and "spex_item" uses itemDispNm. Both pass bbprcPrc and sellPrc without
				// filtering and pass dispTrtyNmCd last.
				if(vo.dispTrtyNmCd.equals("spex_spex")){
					bannerVo = new DynamicBannerVo(tabId,typeId,
							"",
							vo.dispUrl,
							ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),
							"","","","","",
							vo.bbprcPrc, //가격
							vo.sellPrc, //판매가
							"", //하루한정 상품 ex)찬스딜, 핫&핫
							"",
							"",
							"",
							"",
							"",
							"",
							"",
							"",
							false,
							0,
							vo.dispTrtyNmCd
					);
				}else if(vo.dispTrtyNmCd.equals("spex_item")){
					bannerVo = new DynamicBannerVo(tabId,typeId,
							vo.itemDispNm,
							vo.dispUrl,
							ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),
							"","","","","",
							vo.bbprcPrc, //가격
							vo.sellPrc, //판매가
							"", //하루한정 상품 ex)찬스딜, 핫&핫
							"",
							"",
							"",
							"",
							"",
							"",
							"",
							"",
							false,
							0,
							vo.dispTrtyNmCd
					);
				}
				
				mitems.add(bannerVo);
			}
		}else{
			DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId,"","","","","","");
			mitems.add(bannerVo);
		}
	}
	
	/**
	 * One row per banner entry, titled with dispTrtyNm and using the joined image address. A null
	 * array gives the placeholder row.
	 */
	public void asCreateBanner(String tabId, int typeId, BNNR_BNNR_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		if(list != null) {
			int size = list.length;
			for(int i = 0 ; i < size ; i++) {
				BNNR_BNNR_LIST vo = list[i];
				DynamicBannerVo bannerVo = new DynamicBannerVo(tabId,typeId,vo.dispTrtyNm,vo.dispUrl,ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),"","","");
				mitems.add(bannerVo);
			}
		}else{
			DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId,"","","","","","");
			mitems.add(bannerVo);
		}
	}

	/**
	 * Top-event entries mapped to individual rows. The slider overload further down takes the same
	 * entry type and wraps the rows in one slide container instead.
	 */
	public void asCreateBanner(String tabId, int typeId, EVNT_TOPEVNT_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		if(list != null) {
			int size = list.length;
			for(int i = 0 ; i < size ; i++) {
				EVNT_TOPEVNT_LIST vo = list[i];
				DynamicBannerVo bannerVo = new DynamicBannerVo(tabId,typeId, vo.dispTrtyNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),"","","");
				mitems.add(bannerVo);
			}
		}else{
			DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId,"","","","","","");
			mitems.add(bannerVo);
		}
	}

	/// 추천 이벤트
	public void asCreateBanner(String tabId, int typeId, EVNT_RCMDEVENT_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		if(list != null) {
			int size = list.length;
			for(int i = 0 ; i < size ; i++) {
				EVNT_RCMDEVENT_LIST vo = list[i];
				// This constructor form also receives the entry object itself ahead of the text
				// fields, so the row can hold the whole recommended-event entry.
				DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId,vo, vo.dispTrtyNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),"","","");
				mitems.add(bannerVo);
			}
		}else{
			DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId,"","","","","","");
			mitems.add(bannerVo);
		}
	}

	/// 진행중 이벤트
	public void asCreateBanner(String tabId, int typeId, EVNT_PRGREVENT_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		if(list != null) {
			int size = list.length;
			for(int i = 0 ; i < size ; i++) {
				EVNT_PRGREVENT_LIST vo = list[i];
				DynamicBannerVo bannerVo;
				// First entry "start", last entry "end", others unmarked. A single entry gets
				// "start" because the first test wins. The entry object is also handed to each
				// row.
				if(i == 0){
					bannerVo = new DynamicBannerVo(tabId,typeId,vo, vo.dispTrtyNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),"","start","");
				}else if(i == size - 1){
					bannerVo = new DynamicBannerVo(tabId,typeId,vo, vo.dispTrtyNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),"","end","");
				}else{
					bannerVo = new DynamicBannerVo(tabId,typeId,vo, vo.dispTrtyNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),"","","");
				}

				mitems.add(bannerVo);
			}
		}else{
			DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId,"","","","","","");
			mitems.add(bannerVo);
		}
	}
    
    /// 기획전 탭
	public void asCreateBanner(String tabId, int typeId, SPEX_CATEGOTY_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// All categories go into one DynamicHeaderBannerVo, titled with lowDispTrtyNm and passing
		// the three sequence values through. The same non-null and null rules apply as in the
		// department header.
		if(list != null) {
			ArrayList<DynamicBannerVo> arrBannerVo = new ArrayList<DynamicBannerVo>();			
			int size = list.length;
			for(int i = 0 ; i < size ; i++) {
				SPEX_CATEGOTY_LIST vo = list[i];
				DynamicBannerVo bannerVo = new DynamicBannerVo(tabId, typeId, vo.lowDispTrtyNm , vo.dispUrl , ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm) , "", "" , "", "", vo.mainDispSeq, vo.mainDispTrtySeq, vo.lowDispTrtySeq);

				arrBannerVo.add(bannerVo);
			}
			
			DynamicHeaderBannerVo headerVo = new DynamicHeaderBannerVo(tabId, typeId, arrBannerVo);
			mitems.add(headerVo);
		}else{
			DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId,"","","","","","");
			mitems.add(bannerVo);
		}
	}
	
	/**
	 * Takes a single object, not an array. It adds one row whose image is talkImgUrl used
	 * unchanged, not joined with a base address; null gives the placeholder.
	 */
	public void asCreateBanner(String tabId, int typeId, TALKMAP list, ArrayList<DynamicCommonVo> mitems) {
		
		if(list != null) {
			DynamicBannerVo bannerVo = new DynamicBannerVo(tabId,typeId,"",list.dispUrl,list.talkImgUrl,"","","","","","","");
			mitems.add(bannerVo);

		}else{
			DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId,"","","","","","");
			mitems.add(bannerVo);
		}
	}
	/// 카테고리 배너
	public void asCreateCategoryBanner(String tabId, int typeId, ArrayList List, ArrayList<DynamicCommonVo> mitems, String mstrImgUrl) {
		// The list is a raw ArrayList, and each element is cast to MainHomeItemBnnrVO, so an
		// element of any other type throws ClassCastException.
		ArrayList<DynamicBannerVo> aBannerVo = new ArrayList<DynamicBannerVo>();
		
		// A null list adds nothing at all, unlike the array overloads, which add a placeholder. An
		// empty list still adds one empty DynamicCategoryBannerVo.
		if(List != null) {
			int size = List.size();
			for(int i = 0 ; i < size ; i++) {
				MainHomeItemBnnrVO vo = (MainHomeItemBnnrVO)List.get(i);
				DynamicBannerVo bannerVo = new DynamicBannerVo(tabId,typeId,vo.getDispTrtyNm(),vo.getDispUrl(),ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.getDispImflNm()),"","","");
				
				aBannerVo.add(bannerVo);
			}
			
			DynamicCategoryBannerVo arrVo = new DynamicCategoryBannerVo(tabId, typeId, aBannerVo);
			mitems.add(arrVo);
		}
		
	}
	
	/// 좌, 우 슬라이드 image
	public void asCreateSlideBanner(String tabId, int typeId, ArrayList<DynamicCommonVo> mitems) {
		// An empty slide container that keeps a slot for a section with no slide data.
		ArrayList<DynamicBannerVo> items = new ArrayList<DynamicBannerVo>();
		DynamicSlideBannerVo slideBannerVo = new DynamicSlideBannerVo(tabId, typeId, items);
		mitems.add(slideBannerVo);
	}
	
	/// 좌, 우 슬라이드 image // 백화점
	public void asCreateSlideBanner(String tabId, int typeId, DEP_TOPSPEX_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// list must be non-null. Each entry becomes one slide inside a single
		// DynamicSlideBannerVo, so mitems grows by exactly one even for an empty array.
		ArrayList<DynamicBannerVo> items = new ArrayList<DynamicBannerVo>();
		int size = list.length ; 

		for(int i = 0 ; i < size ; i++)  {
			DEP_TOPSPEX_LIST vo = list[i];
			DynamicBannerVo bannerVo = new DynamicBannerVo(tabId, typeId, vo.dispNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", vo.memo, "");
			items.add(bannerVo);
		}
		
		DynamicSlideBannerVo slideBannerVo = new DynamicSlideBannerVo(tabId, typeId, items);
		mitems.add(slideBannerVo);
	}
	
	/// 좌, 우 슬라이드 image // 홈탭
	public void asCreateSlideBanner(String tabId, int typeId, HM_GOOD_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// Home-tab slides use dispNm, memo and the joined image, with the same single-container
		// rule as the department slides.
		ArrayList<DynamicBannerVo> items = new ArrayList<DynamicBannerVo>();
		int size = list.length ; 

		for(int i = 0 ; i < size ; i++)  {
			HM_GOOD_LIST vo = list[i];
			DynamicBannerVo bannerVo = new DynamicBannerVo(tabId, typeId, vo.dispNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", vo.memo, "");
			items.add(bannerVo);
		}
		
		DynamicSlideBannerVo slideBannerVo = new DynamicSlideBannerVo(tabId, typeId, items);
		mitems.add(slideBannerVo);
	}
	
	/// 좌, 우 슬라이드 image // 이벤트 탭
	public void asCreateSlideBanner(String tabId, int typeId, EVNT_TOPEVNT_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// Event-tab slides are built like the home-tab slides, but with top-event entries as the
		// source.
		ArrayList<DynamicBannerVo> items = new ArrayList<DynamicBannerVo>();
		int size = list.length ; 

		for(int i = 0 ; i < size ; i++)  {
			EVNT_TOPEVNT_LIST vo = list[i];
			DynamicBannerVo bannerVo = new DynamicBannerVo(tabId, typeId, vo.dispNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", vo.memo, "");
			items.add(bannerVo);
		}
		
		DynamicSlideBannerVo slideBannerVo = new DynamicSlideBannerVo(tabId, typeId, items);
		mitems.add(slideBannerVo);
	}

	/// 슬라이드 배너 - 페이지(JSONArray)마다 마이템 상품 목록을 묶음
	public void asCreateSlideBanner(String tabId, int typeId, JSONArray list, ArrayList<DynamicCommonVo> mitems, String mstrImgUrl,String Url) {
		
		// list is an array of pages, each page itself an array of product objects. Each page
		// becomes one DynamicMultiSlideBannerVo holding its MyTemBannerVo items, and all pages go
		// into one DynamicMSlideBannerVoArr.
		DynamicUtilBnnr util = new DynamicUtilBnnr();
		
		ArrayList<DynamicMultiSlideBannerVo> items = new ArrayList<DynamicMultiSlideBannerVo>();
		int size = list.length() ; 
		
			for(int j = 0 ; j < size ; j++)  {
				JSONArray temp = util.getJsonArr(list, j); 
				ArrayList<MyTemBannerVo> temArr = new ArrayList<MyTemBannerVo>();
				for(int k = 0 ; k < temp.length() ; k++){
					
					JSONObject Obj = util.getJsonItem(temp, k);
					String imgSrc = util.getJsonStr(Obj, "imgSrc");
					String slitmCd =util.getJsonStr(Obj, "slitmCd");
					String gnrlBnftPrc =util.getJsonStr(Obj, "gnrlBnftPrc");
					// If the string read for optQty is not an integer, parseInt throws. Then
					// nothing from this call reaches mitems, because the container is added only
					// after both loops finish.
					int optCnt = Integer.parseInt(util.getJsonStr(Obj, "optQty"));
					String slitmNm = util.getJsonStr(Obj, "slitmNm");
					String myTemSeeLogUrl = util.getJsonStr(Obj, "myTemSeeLogUrl");
					
					MyTemBannerVo temVo = new MyTemBannerVo(imgSrc, slitmCd, gnrlBnftPrc, slitmNm, myTemSeeLogUrl, optCnt);
					
					temArr.add(temVo);
					
				}
				
				// Every page gets the same Url and a null final argument. Only the product list
				// differs from one page to the next.
				DynamicMultiSlideBannerVo bannerVo = new DynamicMultiSlideBannerVo(tabId, typeId, Url, temArr , null);
				items.add(bannerVo);
				
			}
			
			DynamicMSlideBannerVoArr slideBannerVo = new DynamicMSlideBannerVoArr(tabId, typeId, items);
			mitems.add(slideBannerVo);
		}		
	
	/// VOD 
	public void asCreateVodBanner(String tabId, int typeId, ArrayList List, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		ArrayList<DynamicBannerVo> items = new ArrayList<DynamicBannerVo>();
		int size = List.size() ; 
		
		for(int i = 0 ; i < size ; i++)  {
			MainHomeItemVodVO vo = (MainHomeItemVodVO)List.get(i);
			DynamicBannerVo bannerVo = new DynamicBannerVo(tabId,typeId,
													vo.getSlitmNm(),"",
													ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.getmImgNm()),
													"","","");
			items.add(bannerVo);
		}
		
		DynamicVodBannerVo slideBannerVo = new DynamicVodBannerVo(tabId, typeId, items);
		mitems.add(slideBannerVo);
	}
	
	
	/** shortCut **********************************************************************************************************************************/

	/// ShortCut 배너 
	public void asCreateShortCutBanner(String tabId, int typeId, HM_EVICON_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// All icons go into one DynamicShortCutBannerVo. Unlike the broadcast and event icon
		// overloads, this one carries memo in each row.
		ArrayList<DynamicBannerVo> items = new ArrayList<DynamicBannerVo>();
		int size = list.length ; 
		
		for(int i = 0 ; i < size ; i++)  {
			HM_EVICON_LIST Vo = list[i];
			DynamicBannerVo bannerVo = new DynamicBannerVo(tabId,typeId,
													Vo.dispNm,Vo.dispUrl,
													ConstansUtil.getImageServerHttpUrl(mstrImgUrl,Vo.dispImflNm),
													"",Vo.memo,"");
			items.add(bannerVo);
		}
		
		DynamicShortCutBannerVo bannerShortCutVo = new DynamicShortCutBannerVo(tabId,typeId,items);
		mitems.add(bannerShortCutVo);
		
	}

	/**
	 * Adds an empty shortcut container, so the section keeps its item when there are no icons.
	 */
	public void asCreateShortCutBanner(String tabId, int typeId, ArrayList<DynamicCommonVo> mitems) {
		ArrayList<DynamicBannerVo> items = new ArrayList<DynamicBannerVo>();
		DynamicShortCutBannerVo bannerShortCutVo = new DynamicShortCutBannerVo(tabId,typeId,items);
		mitems.add(bannerShortCutVo);
	}
	
	/// ShortCut 배너 
	public void asCreateShortCutBanner(String tabId, int typeId, ETV_EVICON_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// Broadcast icons: each row gets name, link and joined image. list must be non-null, and a
		// single container is added.
		ArrayList<DynamicBannerVo> items = new ArrayList<DynamicBannerVo>();
		int size = list.length ; 
		
		for(int i = 0 ; i < size ; i++)  {
			ETV_EVICON_LIST Vo = list[i];
			DynamicBannerVo bannerVo = new DynamicBannerVo(tabId,typeId,
													Vo.dispNm,Vo.dispUrl,
													ConstansUtil.getImageServerHttpUrl(mstrImgUrl,Vo.dispImflNm),
													"","","");
			items.add(bannerVo);
		}
		
		DynamicShortCutBannerVo bannerShortCutVo = new DynamicShortCutBannerVo(tabId,typeId,items);
		mitems.add(bannerShortCutVo);
		
	}
	/// ShortCut 배너 , 방송 정보(broadcast)가 포함된 배너  
	public void asCreateShortCutBanner(String tabId, int typeId, ETV_EVICON_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl,JSONObject broadcast) {
		// Same rows as the plain broadcast icon overload. The broadcast JSONObject is handed to
		// the container unchanged and not read here.
		ArrayList<DynamicBannerVo> items = new ArrayList<DynamicBannerVo>();
		int size = list.length ; 
		
		for(int i = 0 ; i < size ; i++)  {
			ETV_EVICON_LIST Vo = list[i];
			DynamicBannerVo bannerVo = new DynamicBannerVo(tabId,typeId,
													Vo.dispNm,Vo.dispUrl,
													ConstansUtil.getImageServerHttpUrl(mstrImgUrl,Vo.dispImflNm),
													"","","");
			items.add(bannerVo);
		}
		
		DynamicShortCutBannerVo bannerShortCutVo = new DynamicShortCutBannerVo(tabId,typeId,items,broadcast);
		mitems.add(bannerShortCutVo);
		
	}
	
	/// ShortCut 배너 
	public void asCreateShortCutBanner(String tabId, int typeId, EVNT_EVICON_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// Event-tab icons, built exactly like the broadcast icon rows.
		ArrayList<DynamicBannerVo> items = new ArrayList<DynamicBannerVo>();
		int size = list.length ; 
		
		for(int i = 0 ; i < size ; i++)  {
			EVNT_EVICON_LIST Vo = list[i];
			DynamicBannerVo bannerVo = new DynamicBannerVo(tabId,typeId,
													Vo.dispNm,Vo.dispUrl,
													ConstansUtil.getImageServerHttpUrl(mstrImgUrl,Vo.dispImflNm),
													"","","");
			items.add(bannerVo);
		}
		
		DynamicShortCutBannerVo bannerShortCutVo = new DynamicShortCutBannerVo(tabId,typeId,items);
		mitems.add(bannerShortCutVo);
		
	}

	/// ShortCut 배너 , liveUrl 이 포함된 배너  
	public void asCreateShortCutBanner(String tabId, int typeId, ETV_EVICON_LIST[] list,String liveUrl, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// liveUrl is the same for every icon and goes to each row as an extra argument. In this
		// overload's parameter order, liveUrl comes before mitems.
		ArrayList<DynamicBannerVo> items = new ArrayList<DynamicBannerVo>();
		int size = list.length ; 
		
		for(int i = 0 ; i < size ; i++)  {
			ETV_EVICON_LIST Vo = list[i];
			DynamicBannerVo bannerVo = new DynamicBannerVo(tabId,typeId,
													Vo.dispNm,Vo.dispUrl,
													ConstansUtil.getImageServerHttpUrl(mstrImgUrl,Vo.dispImflNm),
													"","","",liveUrl);
			items.add(bannerVo);
		}
		
		DynamicShortCutBannerVo bannerShortCutVo = new DynamicShortCutBannerVo(tabId,typeId,items);
		mitems.add(bannerShortCutVo);
		
	}
	
	/**  alam ****************************************************************************************************************/

	/// 텍스트 배너
	public void asCreateTextBanner(String tabId, int typeId, ArrayList List, ArrayList<DynamicCommonVo> mitems) {
		// The raw list is cast to MainHomeItemBnnrVO. Each row holds only dispNm and dispUrl, and
		// all rows are collected into one DynamicAlarmTextVo.
		ArrayList<DynamicTextVo> items = new ArrayList<DynamicTextVo>();
		int size = List.size() ; 
		
		for(int i = 0 ; i < size ; i++)  {
			MainHomeItemBnnrVO vo = (MainHomeItemBnnrVO)List.get(i);
			DynamicTextVo bannerVo = new DynamicTextVo(tabId, typeId, vo.getDispNm(), vo.getDispUrl() , "", "", "");
			items.add(bannerVo);
		}
		
		DynamicAlarmTextVo TextVo = new DynamicAlarmTextVo(tabId,typeId,items);
		mitems.add(TextVo);
	}
	
	/// 공지 텍스트 배너 
	public void asCreateTextBanner(String tabId, int typeId, HM_NOTICE_LIST[] list, ArrayList<DynamicCommonVo> mitems) {
		// Notice rows add memo in the fourth text slot; the image slot stays empty.
		ArrayList<DynamicTextVo> items = new ArrayList<DynamicTextVo>();
		int size = list.length ; 
		
		for(int i = 0 ; i < size ; i++)  {
			HM_NOTICE_LIST vo = list[i];
			DynamicTextVo bannerVo = new DynamicTextVo(tabId,typeId, vo.dispNm, vo.dispUrl, "", vo.memo,"");
			items.add(bannerVo);
		}
		
		DynamicAlarmTextVo TextVo = new DynamicAlarmTextVo(tabId,typeId,items);
		mitems.add(TextVo);
	}
	
	/// 텍스트 배너
	public void asCreateTextBanner(String tabId, int typeId, HM_TXTBNNR_LIST[] list, ArrayList<DynamicCommonVo> mitems) {
		// Text-banner rows take the same shape as notice rows, with one DynamicAlarmTextVo
		// container per call.
		ArrayList<DynamicTextVo> items = new ArrayList<DynamicTextVo>();
		int size = list.length ; 
		
		for(int i = 0 ; i < size ; i++)  {
			HM_TXTBNNR_LIST vo = list[i];
			DynamicTextVo bannerVo = new DynamicTextVo(tabId,typeId, vo.dispNm, vo.dispUrl, "", vo.memo,"");
			items.add(bannerVo);
		}
		
		DynamicAlarmTextVo TextVo = new DynamicAlarmTextVo(tabId,typeId,items);
		mitems.add(TextVo);
	}
	
	/**  Section Banner***********************************************************************************************************/

	/// Section 배너  
	public void asCreateSectionBanner(String tabId, int typeId, String title, ArrayList<DynamicCommonVo> mitems) {
		// A section header holding only a title, with every other slot empty.
		DynamicTextVo bannerVo =  new DynamicTextVo(tabId, typeId, title, "", "","","");
		mitems.add(bannerVo);
	}

	/// Section 배너 ;마이템 상품추천
	public void asCreateSectionBanner(String tabId, int typeId, HM_MDITEM_LIST list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// list here is a single entry, not an array. Its dispTrtyNm is the title, and its
		// tabDispImflNm becomes the header image joined with mstrImgUrl.
		DynamicTextVo bannerVo =  new DynamicTextVo
																(tabId,typeId,
																list.dispTrtyNm,
																"",
																"","",""
																,ConstansUtil.getImageServerHttpUrl(mstrImgUrl,list.tabDispImflNm));
				mitems.add(bannerVo);
	}

	/// Section 배너 ;제목 (이미지가 있으면 이미지 포함)
	public void asCreateSectionBanner(String tabId, int typeId, String title, String Img, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		DynamicTextVo bannerVo;
		
		// A null or empty Img gives a header with an empty image string, so getImageServerHttpUrl
		// is only called with a non-empty name.
		if(Img != null && !Img.isEmpty()){
			bannerVo =  new DynamicTextVo
													(tabId,typeId,
														title,
														"",
														"","","",ConstansUtil.getImageServerHttpUrl(mstrImgUrl,Img));
		}else{
			bannerVo =  new DynamicTextVo
														(tabId,typeId,
															title,
															"",
															"","","","");
		}
		
		mitems.add(bannerVo);
	}

	/// Section 배너 ;마이템 제목 이미지
	public void asCreateSectionBanner(String tabId, int typeId, JSONArray list, ArrayList<DynamicCommonVo> mitems) {
		DynamicUtilBnnr util = new DynamicUtilBnnr();
		
		// Only the first object of the first page is read. Its myTemTitleImg is used as given,
		// without mstrImgUrl, and becomes the only filled field of the header.
		JSONArray temp = util.getJsonArr(list, 0);
		JSONObject Obj = util.getJsonItem(temp, 0);
		String img = util.getJsonStr(Obj, "myTemTitleImg");
		
		
		DynamicTextVo bannerVo;
		bannerVo =  new DynamicTextVo
							(tabId,typeId,
									"","","","","",img);
		
		mitems.add(bannerVo);
	}
	
	
	/** gdl 상품 **************************************************************************************************************/

	/// dep gdl 배너 ; 하위 카테고리 
	public void asCreateGdlBanner(String tabId, int typeId, DEP_CATEGOTY_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// One row per subcategory goes straight into mitems, unlike asCreateHeaderBanner, which
		// wraps the same list type in a header. list must be non-null.
		int size = list.length;

		for(int i = 0 ; i < size ; i++) {
			DEP_CATEGOTY_LIST vo = list[i];
				
			DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId,vo.dispNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),"",vo.memo,"");
			mitems.add(bannerVo);
			
		}
	}

	/// dep gdl 배너 ; 하위 카테고리 리스트 
	public void asCreateGdlBanner(String tabId, int typeId, DEP_ITEM_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// Same direct one-row-per-entry mapping, reading item entries and carrying memo.
		int size = list.length;

		for(int i = 0 ; i < size ; i++) {
			DEP_ITEM_LIST vo = list[i];
				
			DynamicBannerVo bannerVo =  new DynamicBannerVo(tabId,typeId,vo.dispNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),"",vo.memo,"");
			mitems.add(bannerVo);
			
		}
	}

	/// dep gdl 이미지 리스트 ; 상품(dep_item)은 301/305, 그 외는 118/107 타입
	public void asCreateGdlBanner(String tabId, DEP_ITEM_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// With no typeId parameter, the row type is chosen per entry. dep_item entries become
		// TYPE_CONTENTS_BANNER when dispTypeCd2 is "00" and TYPE_DEPTH_CONTENTS otherwise. Other
		// entries become TYPE_IMG_PRODUCT_SLIDER when dispTypeCd is "01" and TYPE_IMG_PRODUCT_BNNR
		// otherwise.
		int size = list.length;

		for(int i = 0 ; i < size ; i++) {
			DEP_ITEM_LIST vo = list[i];

			// Each entry starts from empty strings, and a field is filled only when its source
			// value passes its check, so these slots receive "" rather than null.
			String bbprcPrc = "";			//찐가
			String sellPrc = "";			//판매가
			String todayItemSellCnt = "";	//하루한정 상품 ex)찬스딜, 핫&핫
			String reviewCnt = "";			//리뷰
			String dcAmt = "";				//즉시 할인가
			String copnDcRate = "";			//쿠폰율적용값
			String copnDcAmt = "";			//쿠폰 할인가
			String wintInsmMths = "";		//무이자개월
			String spymDcAmt = "";			//결제 할인
			String dptsSeq = "";
			String trndhSsaleTagExpsYn = "";//태그 노출 여부
			String jjim = "";				//관심 수
			String dptsSeqNum = "";

			DynamicBannerVo bannerVo;
			
			if(vo.dispTrtyNmCd.equals("dep_item")) {
				int optCnt = 0;
				if(vo.dispTypeCd2.equals("00")){
					
					// The price rule is the same as in the goods tab. The sale count also needs
					// trndhSsaleTagExpsYn equal to "Y", and that field must be non-null once
					// itemCnt is a positive number.
					if(vo.bbprcPrc != null && !vo.bbprcPrc.isEmpty() && Integer.parseInt(vo.sellPrc) > Integer.parseInt(vo.bbprcPrc)) {
						bbprcPrc = vo.bbprcPrc;
						
						if(vo.itemCnt != null && !vo.itemCnt.isEmpty()){
							if(Integer.parseInt(vo.itemCnt) > 0 && vo.trndhSsaleTagExpsYn.equals("Y")){
								todayItemSellCnt = vo.itemCnt;
							}
						}
						
					}else{
						if(vo.itemCnt != null && !vo.itemCnt.isEmpty()){
							if(Integer.parseInt(vo.itemCnt) > 0 && vo.trndhSsaleTagExpsYn.equals("Y")){
								todayItemSellCnt = vo.itemCnt;
							}
							
						}
						
						sellPrc = vo.sellPrc;
					}
					
					// In the compact layout, only a positive optCnt is passed on; 0, null or empty
					// leaves it at 0.
					if(vo.optCnt != null && !vo.optCnt.isEmpty()){
						if(Integer.parseInt(vo.optCnt) > 0){
							optCnt = Integer.parseInt(vo.optCnt);
						}
					}
					
					bannerVo = new DynamicBannerVo(tabId, MainHomeItemListVO.TYPE_CONTENTS_BANNER, vo.itemDispNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", vo.memo, "", "", "",
							bbprcPrc,  //가격
							sellPrc, //판매가
							todayItemSellCnt, //하루한정 상품 ex)찬스딜, 핫&핫
							"", //리뷰
							"", //할인가격
							"", //쿠폰할인율
							"", //쿠폰할인가격
							"", //무이자개월수
							"", //즉시할인
							"", //전일판매정보태그노출여부
							"",
							optCnt); 
				}
				else{
					
					// In the detailed layout, both prices are filtered to positive values
					// independently, then sellPrc is cleared when it matches bbprcPrc. "5000" and
					// "5000" leave bbprcPrc "5000" with sellPrc empty; "0" and "5000" leave
					// bbprcPrc empty and sellPrc "5000".
					if(vo.bbprcPrc != null && !vo.bbprcPrc.isEmpty()){
						if(Integer.parseInt(vo.bbprcPrc) > 0){
							bbprcPrc = vo.bbprcPrc;
						}
						
					}
					
					if(vo.sellPrc != null && !vo.sellPrc.isEmpty()){
						if(Integer.parseInt(vo.sellPrc) > 0){
							sellPrc = vo.sellPrc;
						}
						
					}
					
					if(bbprcPrc.equals(sellPrc))
						sellPrc = "";
					
					// Each numeric field from here on is copied only when non-empty and greater
					// than zero. A non-numeric value throws NumberFormatException and stops the
					// whole list.
					if(vo.reviewCnt != null && !vo.reviewCnt.isEmpty()){
						if(Integer.parseInt(vo.reviewCnt) > 0){
							reviewCnt = vo.reviewCnt;
						}
					}
					
					if(vo.itemCnt != null && !vo.itemCnt.isEmpty()){
						if(Integer.parseInt(vo.itemCnt) > 0){
							// Here the Y test on trndhSsaleTagExpsYn runs only after itemCnt is
							// found positive, so a null flag matters only for entries with a sale
							// count.
							if(vo.trndhSsaleTagExpsYn.equals("Y")){
								todayItemSellCnt = vo.itemCnt;
							}
						}
						
					}
					
					if(vo.dcAmt != null && !vo.dcAmt.isEmpty()){
						if(Integer.parseInt(vo.dcAmt) > 0){
							dcAmt = vo.dcAmt;
						}
						
					}
					
					if(vo.copnDcRate != null && !vo.copnDcRate.isEmpty()){
						if(Integer.parseInt(vo.copnDcRate) > 0){
							copnDcRate = vo.copnDcRate;
						}
						
					}
					
					if(vo.copnDcAmt != null && !vo.copnDcAmt.isEmpty()){
						if(Integer.parseInt(vo.copnDcAmt) > 0){
							copnDcAmt = vo.copnDcAmt;
						}
						
					}
					
					if(vo.wintInsmMths != null && !vo.wintInsmMths.isEmpty()){
						if(Integer.parseInt(vo.wintInsmMths) > 0){
							wintInsmMths = vo.wintInsmMths;
						}
						
					}
					
					if(vo.spymDcAmt != null && !vo.spymDcAmt.isEmpty()){
						if(Integer.parseInt(vo.spymDcAmt) > 0){
							spymDcAmt = vo.spymDcAmt;
						}
						
					}
					
					if(vo.dptsSeq != null && !vo.dptsSeq.isEmpty()){
						if(Integer.parseInt(vo.dptsSeq) > 0){
							dptsSeq = vo.dptsSeq;
						}
					
					}
					
					// trndhSsaleTagExpsYn is copied only when it is exactly "Y"; any other value
					// leaves the slot empty.
					if(vo.trndhSsaleTagExpsYn != null && !vo.trndhSsaleTagExpsYn.isEmpty()){
						if(vo.trndhSsaleTagExpsYn.equals("Y")){
							trndhSsaleTagExpsYn = vo.trndhSsaleTagExpsYn;
						}
					}
					
					// jjim, famtFxrtGbcd and dptsSeqNum are copied whenever non-empty, with no
					// numeric check.
					if(vo.jjim != null && !vo.jjim.isEmpty()){
						jjim = vo.jjim;
					}
					
					String famtFxrtGbcd = "";
					if(vo.famtFxrtGbcd != null && !vo.famtFxrtGbcd.isEmpty()){
						famtFxrtGbcd = vo.famtFxrtGbcd;
					}
					
					if(vo.optCnt != null && !vo.optCnt.isEmpty()){
						if(Integer.parseInt(vo.optCnt) > 0){
							optCnt = Integer.parseInt(vo.optCnt);
						}
					}
					
					if(vo.dptsSeqNum != null && !vo.dptsSeqNum.isEmpty()){
						dptsSeqNum = vo.dptsSeqNum;
					}
					
					
					// Unlike the compact layout, this row also carries vo.dispNm, every filtered
					// discount field, jjim, slitmCd1, dptsSeqNum and famtFxrtGbcd.
					bannerVo = new DynamicBannerVo(tabId, MainHomeItemListVO.TYPE_DEPTH_CONTENTS, vo.itemDispNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", vo.memo, "", "", vo.dispNm,
							bbprcPrc, //가격
							sellPrc, //판매가
							todayItemSellCnt, //하루한정 상품 ex)찬스딜, 핫&핫
							reviewCnt, //리뷰
							dcAmt, //할인가격
							copnDcRate, //쿠폰할인율
							copnDcAmt, //쿠폰할인가격
							wintInsmMths, //무이자개월수
							spymDcAmt, //즉시할인
							trndhSsaleTagExpsYn, //전일판매정보태그노출여부
							dptsSeq,
							jjim,
							vo.slitmCd1, //상품코드
							optCnt,
							dptsSeqNum,
							famtFxrtGbcd);
				}
			}
			else {
				String dispType = "";
				
				// dispType stays empty, and it fills the marker slot, so these rows carry no
				// position mark. Only dispTypeCd "01" adds childImageList.
				if(vo.dispTypeCd.equals("01")){
					bannerVo =  new DynamicBannerVo(tabId, MainHomeItemListVO.TYPE_IMG_PRODUCT_SLIDER                           , vo.dispNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", vo.memo, dispType,vo.childImageList);
				}else{
					bannerVo =  new DynamicBannerVo(tabId,MainHomeItemListVO.TYPE_IMG_PRODUCT_BNNR                           , vo.dispNm, vo.dispUrl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm), "", vo.memo, dispType);
				}
				
			}

			mitems.add(bannerVo);
		}
	}
	
	/// gdl 카테고리
	public void asCreateGdlBanner(String tabId, int typeId, GOOD_SECT_LIST[] list, ArrayList<DynamicCommonVo> mitems, String mstrImgUrl, String dispDtm, JSONArray sortList, JSONArray categoryList) {
		ArrayList<DynamicBannerVo> items = new ArrayList<DynamicBannerVo>();
		
		new DynamicUtilBnnr();
		
		int size = list.length ; 
		
		for(int i = 0 ; i < size ; i++)  {
			GOOD_SECT_LIST vo = list[i];
			
			// Each section row carries onImage, offImage, sectId, dealMode and the shared dispDtm.
			// sortList and categoryList go to the container unchanged.
			DynamicBannerVo bannerVo = new DynamicBannerVo(tabId,typeId, "", "", "", "", "", "", "",vo.onImage, vo.offImage, vo.sectId, vo.dealMode, dispDtm);
			items.add(bannerVo);
		}
		
		DynamicShortCutBannerVo bannerShortCutVo = new DynamicShortCutBannerVo(tabId,typeId,items, sortList,categoryList);
		mitems.add(bannerShortCutVo);
	}

	/// gdl 상품 배너
	public void asCreateGdlBanner(String tabId, int typeId, MainHomeItemProductVO item, ArrayList<DynamicCommonVo> mitems) {
			// The title comes from getDealTxtCntn, and the image name from getDispImflNm is used
			// as given, not joined with a base address.
			DynamicBannerVo bannerVo = new DynamicBannerVo(tabId,typeId,item.getDealTxtCntn(),item.getDispUrl(),item.getDispImflNm(),"","","");
			mitems.add(bannerVo);
	}	

	/**  plan ****************************************************************************************************************/
	
	/// plan 배너
	public void asCreatePlanBanner(String tabId, int typeId, MainHomeItemBnnrVO item, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// One row from a single MainHomeItemBnnrVO, with the image joined to mstrImgUrl.
		DynamicBannerVo bannerVo = new DynamicBannerVo(tabId,typeId,item.getDispNm(),item.getDispUrl(),ConstansUtil.getImageServerHttpUrl(mstrImgUrl,item.getDispImflNm()),"","","");
		mitems.add(bannerVo);
	}

	/**  Vod 1 ****************************************************************************************************************/

	/// vod - 방송탭
	public void asCreateVodBanner(String tabId, int typeId, MainHomeItemListVO item, ArrayList<DynamicCommonVo> mitems) {
		ArrayList<DynamicBannerVo> items = new ArrayList<DynamicBannerVo>();
		
		// item.getItems() is called for the size and again for each element. Each element is cast
		// to MainHomeItemVodVO, and its image name is used as given.
		int size = item.getItems().size();
		for(int i = 0 ; i < size ; i++) {
			MainHomeItemVodVO vo = (MainHomeItemVodVO)item.getItems().get(i);
			DynamicBannerVo bannerVo = new DynamicBannerVo(tabId,typeId,vo.getSlitmNm(),"",vo.getmImgNm(),"","","");
			
			items.add(bannerVo);
		}
		
		DynamicVodBannerVo slideBannerVo = new DynamicVodBannerVo(tabId, typeId, items);
		mitems.add(slideBannerVo);
	}

	/**  Vod 2 ****************************************************************************************************************/

	/// vod - 방송탭
	public void asCreateVodBanner(String tabId, int typeId, HM_ONAIR_ALT_LIST[] item, ArrayList<DynamicCommonVo> mitems, String mstrImgUrl, String VodUrl, String pointLink, String pointTitle, String broadcastSeeLogUrl, TALKMAP talkmap) {
		ArrayList<DynamicBannerVo> items = new ArrayList<DynamicBannerVo>();
		
		// talkmap is dereferenced for each entry, so it must be non-null whenever item has
		// entries; with an empty array it is never read. VodUrl, pointTitle, pointLink and
		// broadcastSeeLogUrl are the same in every row.
		int size = item.length;
		for(int i = 0 ; i < size ; i++) {
			HM_ONAIR_ALT_LIST vo = item[i];
			DynamicBannerVo bannerVo = new DynamicBannerVo(tabId,typeId,vo.dispTrtyNm,vo.dispUrl,ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),"",vo.memo,"",VodUrl, pointTitle, pointLink, broadcastSeeLogUrl,"","","","","","","","",talkmap.talkImgUrl,talkmap.dispUrl);
			
			items.add(bannerVo);
		}
		
		DynamicVodBannerVo slideBannerVo = new DynamicVodBannerVo(tabId, typeId, items);
		mitems.add(slideBannerVo);
	}

	/// 방송 배너 - 생방송이 없으면 대체 방송 사용
	public void asCreateVodBrodCastBanner(String tabId, int typeId, BROADCAST cast, ArrayList<DynamicCommonVo> mitems, String mstrImgUrl, String pointLink, String pointTitle, String broadcastSeeLogUrl,TALKMAP talkmap) {
		
		// A live broadcast takes priority: mainLiveBrod is used when present, then mainRplcBrod.
		// If neither is set, livebord stays null and is passed on as null.
		String vodUrl = cast.mainSource;
		MAINLIVEBROD livebord = null;
		
		if(cast.mainLiveBrod != null){
			livebord = cast.mainLiveBrod;
		}else if(cast.mainRplcBrod != null){
			livebord = cast.mainRplcBrod;
		}
		
		// The date is plain concatenation of todayYear, todayMonth and todayDay with no separator,
		// so it is only as zero-padded as those three fields are.
		String date = cast.todayYear +cast.todayMonth +cast.todayDay; 
		String talkImgUrl = "";
		String talkdispUrl = "";
		String vdoUrl = cast.vdoUrl;
		String vdoYn = cast.vdoYn;
		Log.d("nsdone", "vdoUrl : "+vdoUrl);
		// talkmap may be null here, unlike in the on-air overload; then both talk fields stay
		// empty.
		if(talkmap != null){
			talkImgUrl = talkmap.talkImgUrl;
			talkdispUrl = talkmap.dispUrl;
		}
		
			// Exactly one DynamicBrodCastBannerVo is added per call. It holds the chosen
			// broadcast, the full mainLiveBrodList, mainLbrdEndTime and both video fields.
			DynamicBrodCastBannerVo bannerVo = new DynamicBrodCastBannerVo(tabId,typeId,"",cast._ERUrlHmall,"",date,"","",vodUrl,cast.mainLbrdEndTime,pointTitle, pointLink, vdoUrl, vdoYn, livebord, cast.mainLiveBrodList, broadcastSeeLogUrl ,talkImgUrl,talkdispUrl);

			mitems.add(bannerVo);
		
	}

	/// vod  빈 화면인 경우
	public void asCreateVodBanner(String tabId, int typeId, ArrayList<DynamicCommonVo> mitems, String VodUrl) {
		ArrayList<DynamicBannerVo> items = new ArrayList<DynamicBannerVo>();
		
		// Adds an empty VOD container, so the section keeps its item when there is nothing to
		// play.
		DynamicVodBannerVo slideBannerVo = new DynamicVodBannerVo(tabId, typeId, items);
		mitems.add(slideBannerVo);
	}

	/**  product ****************************************************************************************************************/

	/// 상품 배너, 마지막 항목은 "end"
	public void asCreateProductBanner(String tabId, int typeId, HM_MDITEM_LIST[] list, ArrayList<DynamicCommonVo> mitems,String mstrImgUrl) {
		// list must be non-null. The last entry is marked "end" and every other entry, including
		// the first, "start"; a one-entry list gets "end". optCnt is parsed with no null check for
		// every entry.
		int size = list.length;
		for(int i = 0 ; i < size ; i++){
			HM_MDITEM_LIST vo = list[i];

		String bbprcPrc = "";
		String todayItemSellCnt = "";
		String sellPrc = "";
			
		// Same lower-price rule as the goods tab: bbprcPrc alone when it is below sellPrc,
		// otherwise sellPrc alone.
		if(vo.bbprcPrc != null && !vo.bbprcPrc.isEmpty() && Integer.parseInt(vo.sellPrc) > Integer.parseInt(vo.bbprcPrc)){
			bbprcPrc = vo.bbprcPrc;
			
			if(vo.itemCnt != null && !vo.itemCnt.isEmpty()){
				if(Integer.parseInt(vo.itemCnt) > 0){
					todayItemSellCnt = vo.itemCnt;	
				}
			}
		}else{
			if(vo.itemCnt != null && !vo.itemCnt.isEmpty()){
				if(Integer.parseInt(vo.itemCnt) > 0){
					todayItemSellCnt = vo.itemCnt;	
				}
				
			}
			
			sellPrc = vo.sellPrc;
		}
				
		DynamicBannerVo bannerVo;
		
		if(i == size - 1){
			bannerVo = new DynamicBannerVo(tabId,typeId,vo.itemDispNm,vo.dispUrl,ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),
											"", "end","","","",bbprcPrc,sellPrc,todayItemSellCnt,"","","","","","","","",Integer.parseInt(vo.optCnt));
		}else{
			bannerVo = new DynamicBannerVo(tabId,typeId,vo.itemDispNm,vo.dispUrl,ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.dispImflNm),
					"", "start","","","",bbprcPrc,sellPrc,todayItemSellCnt,"","","","","","","","",Integer.parseInt(vo.optCnt));
		}
		
		mitems.add(bannerVo);
		}
	}
	/**  product ****************************************************************************************************************/

	public void asCreateProductBanner(String tabId, int typeId, MainHomeItemProductVO item, ArrayList<DynamicCommonVo> mitems) {
			// One row from a single product. The image name is used as given, without a base
			// address.
			DynamicBannerVo bannerVo = new DynamicBannerVo(tabId,typeId,item.getDispNm(),item.getDispUrl(),item.getDispImflNm(),"","","");
			mitems.add(bannerVo);
	}

	/**  trend 내 메인 **********************************************************************************************************/
	
	/// trend 메인 
	public void asCreateTrendMainBanner(String tabId, int typeId, TREND_MAIN_LIST[] list, ArrayList<DynamicCommonVo> mitems, int micurrentTab,String mstrImgUrl) {		
		// Each entry becomes its own DynamicTrendBannerVo, added directly to mitems, with the ad
		// image joined to mstrImgUrl and ad_url as the link.
		int size = list.length;
		
		for(int i = 0 ; i < size ; i++) {
			TREND_MAIN_LIST vo = list[i];
			DynamicTrendBannerVo bannerVo = new DynamicTrendBannerVo(tabId, typeId, "", "", ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.ad_img),vo.ad_url,"","","","","",""
														,"","","","","");
			mitems.add(bannerVo);
		}
	}
	
	/// trend 메인 카테고리 가변 list
	public void asCreateTrendCategotyBanner(String tabId, int typeId, TREND_CATEGORY_LIST[] list, ArrayList<DynamicCommonVo> mitems, int micurrentTab, String mstrImgUrl) {
		// With a non-null array, all categories, carrying only cd and cdNm, go into one
		// DynamicTrendHeaderBannerVo. A null array adds one blank DynamicTrendBannerVo instead.
		TREND_CATEGORY_LIST vo = null;
		if(list != null) {
		ArrayList<DynamicTrendBannerVo> arrBannerVo = new ArrayList<DynamicTrendBannerVo>();			
			int size = list.length;
			for(int i = 0 ; i < size ; i++) {
				vo = list[i];
				DynamicTrendBannerVo trendBannerVo = new DynamicTrendBannerVo(tabId, typeId, "", "", "", "", "", "", "", "", "", "",
						vo.cd, vo.cdNm, "", "", "");

				arrBannerVo.add(trendBannerVo);
				
			}
			DynamicTrendHeaderBannerVo headerVo = new DynamicTrendHeaderBannerVo(tabId, typeId, arrBannerVo);
			mitems.add(headerVo);

	     }  else {
	    	DynamicTrendBannerVo trendBannerVo = new DynamicTrendBannerVo(tabId, typeId, "", "", "", "", "", "", "", "", "", "",
						"", "", "", "", "");
			mitems.add(trendBannerVo);
		}
		
	}

	/// trend 메인 리스트 (가변 상품)
	public void asCreateTrendBanner(String tabId, TREND_ITEM_LIST[] list, ArrayList<DynamicCommonVo> mitems, int micurrentTab, String mstrImgUrl) {		
		int size = list.length;
		
		for(int i = 0 ; i < size ; i++) {
			TREND_ITEM_LIST vo = list[i];
			// The link is built by appending prmoNo to a fixed relative path, followed by a fixed
			// _IC_ parameter, and prmoNo is passed again as the last argument. The row type is
			// always TYPE_TREND_CONTENTS_BANNER, since this overload takes no typeId.
			DynamicTrendBannerVo bannerVo = new DynamicTrendBannerVo(tabId, MainHomeItemListVO.TYPE_TREND_CONTENTS_BANNER, vo.prmoNm, vo.mblPrmoDispTitl, ConstansUtil.getImageServerHttpUrl(mstrImgUrl,vo.mblLBnnrImgNm),
            		                            "/front/smEvntAppZinDtl.do?prmoNo="+vo.prmoNo+"&_IC_=trend_content",vo.aplyStrtDtm, "", vo.qryCnt , vo.rcmmCnt , vo.bbcCnt , vo.prmoPtcGbcd , "", vo.evntPtcNm, vo.usersortordg ,vo.selfRcmmCnt,vo.prmoNo);
			mitems.add(bannerVo);
		}
	}
	
/// Data Model *************************************************************************************************************************/
	
	///etv
	public Object getTypeEtv(JSONObject response ) {
		
		    // Round-trips through a string: the org.json object is serialized, and Gson maps its
		    // keys onto DynamicEtv fields. Keys with no matching field are ignored, and missing
		    // keys leave fields unset.
		    String txt = response.toString();
		    Gson gs = new Gson();
		    
	    return gs.fromJson(txt, DynamicEtv.class);
	}
	
	/**배너*************************************************************************************************************/

	///배너들
	public Object getTypeBnnr(JSONObject response ) {
		
		// Same string round-trip, into DynamicBannrListVo. A new Gson is built on each call, so
		// calls share no parser state.
		final String txt = response.toString();
		Gson gs = new Gson();
		 
	    return gs.fromJson(txt, DynamicBannrListVo.class);
	}
	
	/**html배너*************************************************************************************************************/
	
	public Object getTypeHtml(JSONObject response ) {
		// Parses an HTML-zone response into DynamicHtmlVo by the same serialize-then-Gson path.
		final String txt = response.toString();
		Gson gs = new Gson();
		 
	    return gs.fromJson(txt, DynamicHtmlVo.class);
	}
	
	/**plan배너*************************************************************************************************************/
	
	public Object getTypePlan(JSONObject response ) {
		
		// Parses a planning response into DynamicPlanVo. The return type is Object, so callers
		// cast the result.
		final String txt = response.toString();
		Gson gs = new Gson();
		
	    return gs.fromJson(txt, DynamicPlanVo.class);
	}
	
	/** event배너*************************************************************************************************************/
	
	public Object getTypeEvent(JSONObject response ) {
		
		// Parses an event response into DynamicEvntListVo in the same way.
		final String txt = response.toString();
		Gson gs = new Gson();
		
		return gs.fromJson(txt, DynamicEvntListVo.class);
	}
	
	/**home****************************************************************************************************************************************************************************************/
	
	public display_zone_listVo getList(String key,Object obj ){
		
		// Wraps a key and an arbitrary model object in a display_zone_listVo without inspecting
		// either.
		return new display_zone_listVo(key, obj);
	}
	
	/**home****************************************************************************************************************************************************************************************/
	
	public Object getTypeHome(JSONObject response ) {
		
		// Parses a home response into DynamicHomeVo. Nothing from earlier responses is merged in,
		// unlike the department and trend parsers.
		final String txt = response.toString();
		
		Gson gs = new Gson();
		
	    return gs.fromJson(txt, DynamicHomeVo.class);
	}
	
	/**getTypeGood****************************************************************************************************************************************************************************************/
	
	
	public Object getTypeGood(JSONObject response ) {
		
		// Parses a goods response into DynamicGoodVo, again with a fresh Gson and no merging.
		final String txt = response.toString();
		Gson gs = new Gson();
		
	    return gs.fromJson(txt, DynamicGoodVo.class);
	}
	
	
	/**백화점 - 새 응답에 없는 목록은 이전 응답의 목록으로 채움****************************************************************************************************************************************************************************************/

	public Object getDepthHome(JSONObject response ,DynamicDepth mDepthResObject ) {
		
		// The new response is parsed first. Any of the three department lists it lacks is then
		// copied from mDepthResObject, so a partial response keeps the earlier lists.
		final String txt = response.toString();
		Gson gs = new Gson();
		DynamicDepth newDepthResObject = gs.fromJson(txt, DynamicDepth.class);
		 
		// With no previous object, the previous reference becomes the new one, so the fill-in step
		// copies each list onto itself and changes nothing. The fill-in test is a separate if, not
		// an else, and runs in both cases. dep_displya_zone_list must be non-null in both objects.
		if (mDepthResObject == null) {
			mDepthResObject = new DynamicDepth();
			mDepthResObject = newDepthResObject;
		} if(mDepthResObject != null) {
				if (newDepthResObject.dep_displya_zone_list.dep_evnt_list == null)
					newDepthResObject.dep_displya_zone_list.dep_evnt_list = mDepthResObject.dep_displya_zone_list.dep_evnt_list;
				if (newDepthResObject.dep_displya_zone_list.dep_topspex_list == null)
					newDepthResObject.dep_displya_zone_list.dep_topspex_list = mDepthResObject.dep_displya_zone_list.dep_topspex_list;
				if (newDepthResObject.dep_displya_zone_list.dep_categoty_list == null)
					newDepthResObject.dep_displya_zone_list.dep_categoty_list = mDepthResObject.dep_displya_zone_list.dep_categoty_list;
		}

	    // Reassigning the parameter does not reach the caller, so the caller has to keep this
	    // returned object and pass it back in as the previous one next time.
	    return newDepthResObject;
	}

	
	/** depth 트랜드 - 새 응답에 없는 목록은 이전 응답의 목록으로 채움****************************************************************************************************************************************************************************************/
	
	public Object getTypeTrend(JSONObject response, DynamicTrendDepth mDepthTrendResObject ) {
		
		final String txt = response.toString();
		Gson gs = new Gson();
		// Same merge pattern for the trend response: TopBnnr, trendCategory and trendItemList are
		// each taken from the previous object when the new one has them null.
		DynamicTrendDepth newDepthTrendResObject = gs.fromJson(txt, DynamicTrendDepth.class);
		
		if (mDepthTrendResObject == null) {
			mDepthTrendResObject = new DynamicTrendDepth();
			mDepthTrendResObject = newDepthTrendResObject;
		} if(mDepthTrendResObject != null) {
				if (newDepthTrendResObject.dep_displya_zone_list.TopBnnr == null)
					newDepthTrendResObject.dep_displya_zone_list.TopBnnr = mDepthTrendResObject.dep_displya_zone_list.TopBnnr;
				if (newDepthTrendResObject.dep_displya_zone_list.trendCategory == null)
					newDepthTrendResObject.dep_displya_zone_list.trendCategory = mDepthTrendResObject.dep_displya_zone_list.trendCategory;
				if (newDepthTrendResObject.dep_displya_zone_list.trendItemList == null)
					newDepthTrendResObject.dep_displya_zone_list.trendItemList = mDepthTrendResObject.dep_displya_zone_list.trendItemList;
	    }
		
	    // As with the department merge, the caller has to store this result itself to use it as
	    // the previous object on the next call.
	    return newDepthTrendResObject;
	}

}
