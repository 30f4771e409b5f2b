/*
 * Fills a product card view with its title, price or rental terms, and a countdown. doTitleSet
 * runs four steps in a fixed order: the more-button step, then the sale-price, rental and counsel
 * steps. Each of the last three acts only when its predicate (getSellPrice, getRental or
 * getToCounsel) is true. For any item at most one of those three holds, and when none holds the
 * price views keep their earlier state. doReMainDate drives a once-a-second countdown through the
 * caller's Handler and Runnable, and NoneAirIcon switches the card to a not-orderable state.
 */
package com.obnevan.main.DynamicPage.util;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.obnevan.R;
import com.obnevan.common.CommonUtil;
import com.obnevan.main.DynamicPage.DynamicUtilBnnr;
import com.obnevan.system.utils.FontTextView;
import com.obnevan.system.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonSetting {
	/**
	 * Used only to resolve the title color through Util.getColor.
	 */
	private Context mContext = null; 
	/**
	 * When true, doReMainDate returns before re-posting, so the countdown stops ticking.
	 */
	private boolean mStopHandler = false;
	
	public CommonSetting(Context context){
		mContext = context;
	}
	
	/**
	 * Runs the same four steps in the same order as the JSON overload, but with ready-made values
	 * and without touching the title text.
	 */
	public void doTitleSet(String itemGbcd,String intgItemGbcd,String intgItemStlmYn,String prchMdaGbcd, String stplMths, String bbPrc, String sellPrc,View view,int size,String consultingYn,String teRealChrgAmt,String ccrgAmt,String joinCntn) {

		doMoreView(view,size);
		doSellPriceSet(view,itemGbcd,intgItemGbcd,intgItemStlmYn,sellPrc,bbPrc);
		doRentalSet(view,itemGbcd,intgItemGbcd,intgItemStlmYn,sellPrc,consultingYn,stplMths,ccrgAmt,teRealChrgAmt,joinCntn);
		doToCounselSet(view,itemGbcd,intgItemGbcd,intgItemStlmYn,prchMdaGbcd);
	}
	
	/**
	 * The first six values come from the item's top level, but ccrgAmt, teRealChrgAmt and joinCntn
	 * come from the nested pDAHpItemDtlVO object. This overload also sets the title, capped at two
	 * lines.
	 */
	public void doTitleSet(JSONObject list,DynamicUtilBnnr dutil,View view,int size) {
		String slitmNm = dutil.getJsonStr(list, "slitmNm");
		String itemGbcd =  dutil.getJsonStr(list, "itemGbcd");
		String intgItemGbcd = dutil.getJsonStr(list, "intgItemGbcd");
		String intgItemStlmYn = dutil.getJsonStr(list, "intgItemStlmYn");
		String sellPrc = dutil.getJsonStr(list, "sellPrc");
		String bbPrc = dutil.getJsonStr(list, "bbPrc");
		String stplMths = dutil.getJsonStr(list, "stplMths");
		String prchMdaGbcd = dutil.getJsonStr(list, "prchMdaGbcd");
		String consultingYn =  dutil.getJsonStr(list, "consultingYn");
		
		JSONObject jobj  = dutil.getJsonObj(list,"pDAHpItemDtlVO");
		String ccrgAmt  = dutil.getJsonStr(jobj, "ccrgAmt");
		String teRealChrgAmt = dutil.getJsonStr(jobj, "teRealChrgAmt");
		String joinCntn = dutil.getJsonStr(jobj, "joinCntn");
		
		((FontTextView)view.findViewById(R.id.onAir_title)).setMaxLines(2);
		((FontTextView)view.findViewById(R.id.onAir_title)).setText(slitmNm);
		doMoreView(view,size);
		doSellPriceSet(view,itemGbcd,intgItemGbcd,intgItemStlmYn,sellPrc,bbPrc);
		doRentalSet(view,itemGbcd,intgItemGbcd,intgItemStlmYn,sellPrc,consultingYn,stplMths,ccrgAmt,teRealChrgAmt,joinCntn);
		doToCounselSet(view,itemGbcd,intgItemGbcd,intgItemStlmYn,prchMdaGbcd);
	}
	
	/**
	 * A size of zero or less hides the go-view button with GONE. Layouts without that button are
	 * skipped.
	 */
	private void doMoreView(View view, int size) {
		if (view.findViewById(R.id.btn_go_view_ripple) != null) {
			if (size > 0) {
				view.findViewById(R.id.btn_go_view_ripple).setVisibility(View.VISIBLE);
			} else {
				view.findViewById(R.id.btn_go_view_ripple).setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Applies only to items that getSellPrice accepts. The two comparisons are complements, so
	 * exactly one price is shown. With bbPrc "9900" and sellPrc "9900", the sale price appears
	 * under SellPrcTitle; with bbPrc "8900", the bbPrc value appears under SellBbproPrcTitle.
	 */
	private void doSellPriceSet(View view,String itemGbcd, String intgItemGbcd,String intgItemStlmYn,String sellPrc, String bbPrc) {
		if(getSellPrice(itemGbcd,intgItemGbcd,intgItemStlmYn)){
			view.findViewById(R.id.normalPriceContainer).setVisibility(View.VISIBLE);
			view.findViewById(R.id.rentalPriceContainer).setVisibility(View.GONE);
			if(bbPrc.equals(sellPrc)) {
				((FontTextView)view.findViewById(R.id.price_title)).setText(R.string.SellPrcTitle);
				((FontTextView)view.findViewById(R.id.onAir_price)).setText(CommonUtil.with().makeStringWithComma(sellPrc));
			}
			if(!bbPrc.equals(sellPrc)) {
				((FontTextView)view.findViewById(R.id.price_title)).setText(R.string.SellBbproPrcTitle);
				((FontTextView)view.findViewById(R.id.onAir_price)).setText(CommonUtil.with().makeStringWithComma(bbPrc));
			}	
			// btn_buy is optional in the layout, so its label is set only when the view is
			// present.
			if((FontTextView)view.findViewById(R.id.btn_buy) != null) {
				((FontTextView)view.findViewById(R.id.btn_buy)).setText(R.string.BuyNow);
			}
		}
	}

	/**
	 * Applies only to items that getRental accepts. Both rental rows start INVISIBLE, keeping
	 * their space, and become visible only when a monthly amount can be computed. Otherwise the
	 * card falls back to the normal container with counsel phone text.
	 */
	private void doRentalSet(View view, String itemGbcd, String intgItemGbcd, String intgItemStlmYn, String sellPrc,
			String consultingYn, String stplMths, String ccrgAmt, String teRealChrgAmt, String joinCntn) {
		if(getRental(itemGbcd,intgItemGbcd,intgItemStlmYn)){
			view.findViewById(R.id.normalPriceContainer).setVisibility(View.GONE);
			view.findViewById(R.id.rentalPriceContainer).setVisibility(View.VISIBLE);
			if((FontTextView)view.findViewById(R.id.btn_buy) != null) {
				((FontTextView)view.findViewById(R.id.btn_buy)).setText(R.string.RequestForCounseling);
			}

			///rentalPriceTitle
			((FontTextView)view.findViewById(R.id.rentalPriceTitle)).setVisibility(View.INVISIBLE);
			((FontTextView)view.findViewById(R.id.rentalPrice)).setVisibility(View.INVISIBLE);


			//rentalMonthTitle
			((FontTextView)view.findViewById(R.id.rentalMonthTitle)).setVisibility(View.INVISIBLE);
			((FontTextView)view.findViewById(R.id.rentalMonth)).setVisibility(View.INVISIBLE);

			// A null consultingYn is treated like "Y" and gets the monthly-payment labels. Any
			// other value takes the else branch with the monthly-rental and contract-months
			// labels.
			if(consultingYn == null  || consultingYn.equals("Y")) {
				// ccrgAmt and teRealChrgAmt are only null-checked here; they gate the branch but
				// are never displayed.
				if(stplMths != null && ccrgAmt != null && teRealChrgAmt != null) {

					// Both values must be non-empty and positive before dividing, which keeps
					// stplMths from being zero. The && chain stops before parseInt can see null or
					// empty text.
					if(sellPrc != null && !sellPrc.isEmpty() && Integer.parseInt(sellPrc)>0 && stplMths != null && !stplMths.isEmpty() && Integer.parseInt(stplMths) > 0) {
						// Integer division drops the remainder: sellPrc "1000000" over stplMths
						// "36" gives 27777, which is then passed to makeStringWithComma.
						int coast = Integer.parseInt(sellPrc) / Integer.parseInt(stplMths);
						String temp = Integer.toString(coast);
						((FontTextView)view.findViewById(R.id.rentalPriceTitle)).setVisibility(View.VISIBLE);
						((FontTextView)view.findViewById(R.id.rentalPriceTitle)).setText("월납입료");
						((FontTextView)view.findViewById(R.id.rentalPrice)).setVisibility(View.VISIBLE);
						((FontTextView)view.findViewById(R.id.rentalPrice)).setText(CommonUtil.with().makeStringWithComma(temp));


						//rentalMonth
						((FontTextView)view.findViewById(R.id.rentalMonthTitle)).setVisibility(View.VISIBLE);
						((FontTextView)view.findViewById(R.id.rentalMonthTitle)).setText("납입기간");
						((FontTextView)view.findViewById(R.id.rentalMonth)).setVisibility(View.VISIBLE);
						((FontTextView)view.findViewById(R.id.rentalMonth)).setText(""+ String.format("%s", stplMths));

					} else {
						// Fallback when no monthly amount can be computed. It hides the won unit
						// and shows the counsel title and phone text in place of a price.
						view.findViewById(R.id.normalPriceContainer).setVisibility(View.VISIBLE);
						view.findViewById(R.id.rentalPriceContainer).setVisibility(View.GONE);
						((FontTextView)view.findViewById(R.id.onAirWon)).setVisibility(View.GONE);
						((FontTextView)view.findViewById(R.id.price_title)).setText(R.string.AfterCounsel);
						((FontTextView)view.findViewById(R.id.price_title)).setTextColor(Util.getColor(mContext,R.color.DefaultTitleColor));
						((FontTextView)view.findViewById(R.id.onAir_price)).setText(R.string.phoneNumberToCounsel);
						if((FontTextView)view.findViewById(R.id.btn_buy) != null) {
							((FontTextView)view.findViewById(R.id.btn_buy)).setText(R.string.RequestForCounseling);
						}
					}

					// The condition views are shown only for a non-empty joinCntn; otherwise they
					// keep whatever state they had.
					if(joinCntn != null && !joinCntn.isEmpty() ) {
						((FontTextView)view.findViewById(R.id.rentalConditon)).setVisibility(View.VISIBLE);
						((FontTextView)view.findViewById(R.id.rentalConditon_titile)).setVisibility(View.VISIBLE);
						((FontTextView)view.findViewById(R.id.rentalConditon_titile)).setText(joinCntn);
					}
				} else {
					// Reached when stplMths, ccrgAmt or teRealChrgAmt is null, and gives the same
					// counsel fallback as above.
					view.findViewById(R.id.normalPriceContainer).setVisibility(View.VISIBLE);
					view.findViewById(R.id.rentalPriceContainer).setVisibility(View.GONE);
					((FontTextView)view.findViewById(R.id.onAirWon)).setVisibility(View.GONE);
					((FontTextView)view.findViewById(R.id.price_title)).setText(R.string.AfterCounsel);
					((FontTextView)view.findViewById(R.id.price_title)).setTextColor(Util.getColor(mContext,R.color.DefaultTitleColor));
					((FontTextView)view.findViewById(R.id.onAir_price)).setText(R.string.phoneNumberToCounsel);
					if((FontTextView)view.findViewById(R.id.btn_buy) != null) {
						((FontTextView)view.findViewById(R.id.btn_buy)).setText(R.string.RequestForCounseling);
					}
				}
			} else {
				// Same positivity guard as the consulting branch. This branch also shows
				// rentalMonth_title, which the consulting branch leaves alone.
				if(sellPrc != null && !sellPrc.isEmpty() && Integer.parseInt(sellPrc)>0 && stplMths != null && !stplMths.isEmpty() && Integer.parseInt(stplMths) > 0) {
					view.findViewById(R.id.normalPriceContainer).setVisibility(View.GONE);
					view.findViewById(R.id.rentalPriceContainer).setVisibility(View.VISIBLE);
					
					((FontTextView)view.findViewById(R.id.rentalPriceTitle)).setVisibility(View.VISIBLE);
					((FontTextView)view.findViewById(R.id.rentalPriceTitle)).setText("월렌탈료");
					((FontTextView)view.findViewById(R.id.rentalPrice)).setVisibility(View.VISIBLE);
					// For example, sellPrc "600000" and stplMths "24" give 25000.
					int coast = Integer.parseInt(sellPrc) / Integer.parseInt(stplMths);
					String temp = Integer.toString(coast);
					((FontTextView)view.findViewById(R.id.rentalPrice)).setText(CommonUtil.with().makeStringWithComma(temp));

					//rentalMonth
					((FontTextView)view.findViewById(R.id.rentalMonthTitle)).setVisibility(View.VISIBLE);
					((FontTextView)view.findViewById(R.id.rentalMonthTitle)).setText("약정개월수");
					((FontTextView)view.findViewById(R.id.rentalMonth)).setVisibility(View.VISIBLE);
					((FontTextView)view.findViewById(R.id.rentalMonth)).setText(""+ String.format("%s", stplMths));
					((FontTextView)view.findViewById(R.id.rentalMonth_title)).setVisibility(View.VISIBLE);
				} else {
					// Unlike the other fallbacks, this one leaves btn_buy alone; its label was
					// already set to RequestForCounseling at the start of the method.
					view.findViewById(R.id.normalPriceContainer).setVisibility(View.VISIBLE);
					view.findViewById(R.id.rentalPriceContainer).setVisibility(View.GONE);
					((FontTextView)view.findViewById(R.id.onAirWon)).setVisibility(View.GONE);
					((FontTextView)view.findViewById(R.id.price_title)).setText(R.string.AfterCounsel);
					((FontTextView)view.findViewById(R.id.price_title)).setTextColor(Util.getColor(mContext,R.color.DefaultTitleColor));
					((FontTextView)view.findViewById(R.id.onAir_price)).setText(R.string.phoneNumberToCounsel);
				}
			}
		}
	}
	
	/**
	 * Applies only to items that getToCounsel accepts. It replaces the price with the counsel
	 * phone title and number and relabels the buy button.
	 */
	private void doToCounselSet(View view,String itemGbcd, String intgItemGbcd, String intgItemStlmYn,String prchMdaGbcd) {
		if(getToCounsel(itemGbcd,intgItemGbcd,intgItemStlmYn,prchMdaGbcd)) {
			view.findViewById(R.id.normalPriceContainer).setVisibility(View.VISIBLE);
			view.findViewById(R.id.rentalPriceContainer).setVisibility(View.GONE);
			((FontTextView)view.findViewById(R.id.onAirWon)).setVisibility(View.GONE);
			((FontTextView)view.findViewById(R.id.price_title)).setText(R.string.CounselPhoneNumberTitle);
			((FontTextView)view.findViewById(R.id.price_title)).setTextColor(Util.getColor(mContext,R.color.DefaultTitleColor));
			((FontTextView)view.findViewById(R.id.onAir_price)).setText(R.string.phoneNumberToCounsel);
			if((FontTextView)view.findViewById(R.id.btn_buy) != null) {
				((FontTextView)view.findViewById(R.id.btn_buy)).setText(R.string.RequestForCounseling);
			}
		}
	}
	
	/**
	 * Each call re-posts r one second ahead before drawing, so a runnable that calls back here
	 * ticks once per second. When the target is unparsable or already past, it draws 00:00:00 and
	 * removes r again, which ends the loop. resId names the FontTextView to fill, and a non-empty
	 * title is appended after the time.
	 */
	public void doReMainDate(String mDate, int resId,String title, Handler mHandler,View view,Runnable r) {
		// Net effect: the method proceeds only for a non-null, non-empty mDate.
		if(mDate != null && (mDate == null || !mDate.isEmpty())) {
			if(mStopHandler) return;
			// Posted before the outcome is known. The removeCallbacks calls below cancel this same
			// post once the countdown is over.
			mHandler.postDelayed(r,1000);
			String dateStirg = mDate;
			///dateStirg는 년월일로 만들기 위해 최소 14자리 정도 데이터가 필요함
			SimpleDateFormat format = new SimpleDateFormat( "yyyyMMddHHmmss");
			Date date = null;
			try {
				// On a ParseException, date stays null and the 00:00:00 branch below runs. The
				// text is read in the default time zone.
				date = format.parse(dateStirg);
			} catch (ParseException e) {

				e.printStackTrace();
			}

			if(date == null) {
				if(title != null && !title.isEmpty()) {
					((FontTextView)view.findViewById(resId)).setText(String.format("%02d:%02d:%02d",0,0,0) + title);
				} else {
					((FontTextView)view.findViewById(resId)).setText(String.format("%02d:%02d:%02d",0,0,0));
				}

				mHandler.removeMessages(0);
				mHandler.removeCallbacks(r);
			} else {
				long today;
				long tommorrow;
				long diff;
				int hours;
				int minutes;
				int seconds;
				
				today = date.getTime();
				Date currentDate = new Date();
				tommorrow = currentDate.getTime();
				// Milliseconds left until the target; zero or a negative value means the target
				// has been reached.
				diff = today - tommorrow;

				if (diff <= 0) {
					if(title != null && !title.isEmpty()) {
						((FontTextView)view.findViewById(resId)).setText(String.format("%02d:%02d:%02d",0,0,0) + title);
					} else {
						((FontTextView)view.findViewById(resId)).setText(String.format("%02d:%02d:%02d",0,0,0));
					}
					mHandler.removeMessages(0);
					mHandler.removeCallbacks(r);
				} else {
					// Splits the remaining time. For diff 3,723,000 ms: hours = 1, minutes = 62 %
					// 60 = 2, seconds = 3723 % 60 = 3, shown as 01:02:03. Hours are taken modulo
					// 24.
					hours =  (int) (diff / (1000 * 60 * 60) % 24);
					minutes = (int) (diff / (60 * 1000)) % 60;
					seconds = (int) (diff / 1000) % 60;
					
					if(title != null && !title.isEmpty()) {
						((FontTextView)view.findViewById(resId)).setText(String.format("%02d:%02d:%02d",hours,minutes,seconds) + title);
					} else {
						((FontTextView)view.findViewById(resId)).setText(String.format("%02d:%02d:%02d",hours,minutes,seconds));
					}
				}


			}

		}
	}	
	
	/**
	 * Returns the field name of element i in liveboardList; both lookups are delegated to dutil.
	 */
	public String getJsonArrData(JSONArray liveboardList,int i,String name,DynamicUtilBnnr dutil){
		JSONObject obj = dutil.getJsonItem(liveboardList, i);
		return dutil.getJsonStr(obj, name);
	}
	
	/**
	 * Switches the card to a state where the on-air item cannot be ordered on mobile. It shows a
	 * placeholder image, a title saying so over up to three lines, and counsel phone text in the
	 * normal container. Every view is null-checked, so this works on layouts that lack some of
	 * them.
	 */
	public void NoneAirIcon(View view) {
		if (view.findViewById(R.id.onAir_image) != null) {
			ImageLoader.getInstance().displayImage("http://image.shop.example/static/smart/2013/img/main/none_ara_2.png", (ImageView)view.findViewById(R.id.onAir_image),  CommonUtil.options);
		}
		if (view.findViewById(R.id.btn_on_air_play) != null) {
			view.findViewById(R.id.btn_on_air_play).setVisibility(View.GONE);
		}
		if (view.findViewById(R.id.layout_on_air) != null) {
			view.findViewById(R.id.layout_on_air).setVisibility(View.GONE);
		}
		
		if (view.findViewById(R.id.onAir_title) != null) {
			((FontTextView)view.findViewById(R.id.onAir_title)).setMaxLines(3);
			((FontTextView)view.findViewById(R.id.onAir_title)).setText("현재 방송중인 상품은 모바일 주문이 불가합니다.");
		}
		
		//rentalPriceContainer
		//normalPriceContainer
		if (view.findViewById(R.id.rentalPriceContainer) != null) {
			view.findViewById(R.id.rentalPriceContainer).setVisibility(View.GONE);
		}
		if (view.findViewById(R.id.normalPriceContainer) != null) {
			view.findViewById(R.id.normalPriceContainer).setVisibility(View.VISIBLE);
		}		
		
		if (view.findViewById(R.id.onAir_image_alpha) != null) {
			view.findViewById(R.id.onAir_image_alpha).setVisibility(View.GONE);
		}
		
		
		if (view.findViewById(R.id.onAirWon) != null) {
			((FontTextView)view.findViewById(R.id.onAirWon)).setVisibility(View.GONE);
		}
		
		if (view.findViewById(R.id.price_title) != null) {
			((FontTextView)view.findViewById(R.id.price_title)).setText(R.string.CounselPhoneNumberTitle);
		}
		
		if (view.findViewById(R.id.price_title) != null) {
			((FontTextView)view.findViewById(R.id.price_title)).setTextColor(Util.getColor(mContext,R.color.DefaultTitleColor));
		}
		
		
		if (view.findViewById(R.id.onAir_price) != null) {
			((FontTextView)view.findViewById(R.id.onAir_price)).setText(R.string.phoneNumberToCounsel);
		}
		// Uses INVISIBLE rather than GONE, so both buttons keep their space in the layout.
		if (view.findViewById(R.id.btn_buy_ripple) != null) {
			view.findViewById(R.id.btn_buy_ripple).setVisibility(View.INVISIBLE);
		}
		if (view.findViewById(R.id.btn_go_view_ripple) != null) {
			view.findViewById(R.id.btn_go_view_ripple).setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * True for any itemGbcd other than "04". For "04" items it is true when intgItemGbcd is "03",
	 * "06" or "07", or when intgItemStlmYn is "Y". && binds tighter than ||, so each clause is one
	 * complete test.
	 */
	public boolean getSellPrice(String itemGbcd,String intgItemGbcd,String intgItemStlmYn){
		if(! itemGbcd.equals("04")  || itemGbcd.equals("04") && intgItemGbcd.equals("03") || itemGbcd.equals("04") && intgItemGbcd.equals("06") || itemGbcd.equals("04") && intgItemGbcd.equals("07") ||
				itemGbcd.equals("04") &&  intgItemStlmYn.equals("Y")){
			return true;
		}
		return false;
	}
	
	//04 01 렌탈
	public boolean getRental(String itemGbcd,String intgItemGbcd,String intgItemStlmYn){
		// True only for itemGbcd "04", intgItemGbcd "01" and intgItemStlmYn other than "Y". Such
		// items fail getSellPrice, so the sale-price and rental steps never both apply.
		if(itemGbcd.equals("04") && intgItemGbcd.equals("01") && ! intgItemStlmYn.equals("Y")){
			return true;
		}
		return false;
	}
	
	//04 02 고객상담 정보 
	public boolean getToCounsel(String itemGbcd,String intgItemGbcd,String intgItemStlmYn,String prchMdaGbcd){
		// Matches "04" items with intgItemGbcd "02", or with "04" or "05" plus prchMdaGbcd "20",
		// and only when intgItemStlmYn is not "Y".
		if((itemGbcd.equals("04") && intgItemGbcd.equals("02")) ||(itemGbcd.equals("04") && intgItemGbcd.equals("04") && prchMdaGbcd.equals("20")) ||(itemGbcd.equals("04") && intgItemGbcd.equals("05") && prchMdaGbcd.equals("20"))){
			if(! intgItemStlmYn.equals("Y")){
				return true;
			}
		}
		return false;
	}
	
	public boolean getToCounsel_(String itemGbcd,String intgItemGbcd,String intgItemStlmYn,String prchMdaGbcd){
		
		// Same shape as getToCounsel, but with intgItemGbcd "01" in place of "02", and it requires
		// intgItemStlmYn to be "Y".
		if((itemGbcd.equals("04") && intgItemGbcd.equals("01")) ||(itemGbcd.equals("04") && intgItemGbcd.equals("04") && prchMdaGbcd.equals("20")) ||(itemGbcd.equals("04") && intgItemGbcd.equals("05") && prchMdaGbcd.equals("20"))){
			if(intgItemStlmYn.equals("Y")){
				return true;
			}
		}
		return false;
	}

}
