/*
 * Fetches product recommendations for a channel and reports impressions and clicks to tracking
 * endpoints. A recommendation call first cancels any earlier one and resolves an advertising ID,
 * from preferences or asynchronously. It then builds a GET query on the main thread with the IDs,
 * locale, version and cached device info, and sends it through HttpRequester. The JSON reply fills
 * the products list, which displayProduct and clickProduct read by index while sending impression
 * and click requests. Shared state is the products list, the loaded flag and the pending httpTask;
 * gaid and ext persist in the com.adlibr.rat.info preferences file.
 */
package com.rentanix.rat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.rentanix.rat.util.HttpRequester;
import com.rentanix.rat.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Picky {
	
	private static String productsUrl = "https://data.adnetwork.example/data/recommend/products";
	private static String impressionUrl = "https://trk.adnetwork.example/rat/tag/imp";
	private static String clickUrl = "https://trk.adnetwork.example/rat/tag/click";
	
	/**
	 * Cached ADLIB_RAT_KEY manifest value sent as the id parameter; it is loaded on first use by
	 * buildQuery, displayProduct or clickProduct.
	 */
	private String userId = null;
	private Context context = null;
	private String channel = null;
	
	public static enum Tag {VIEW, BUY};
	
	/**
	 * Set to null by cancelRecom and rebuilt by a successful response, so readers must check for
	 * null.
	 */
	private ArrayList<PickyProduct> products = null;
	/**
	 * Becomes true after an impression request succeeds, which stops displayProduct from sending
	 * more impressions until clickProduct or cancelRecom resets it.
	 */
	boolean loaded = false;
	/**
	 * Last advertising ID resolved by buildQuery; requestRecom sends it as item when no product
	 * number is given.
	 */
	private String udid = null;
	
	/**
	 * Pending recommendation request, cleared when its handler runs or by cancelRecom.
	 */
	HttpRequester httpTask = null;
	
	public Picky(Context ctx, String ch) {
		context = ctx;
		channel = ch;
		products = new ArrayList<PickyProduct>();
		loaded = false;
	}
	
	public void setDebug(boolean enable) {
		Logger.getInstance().debugEnabled = enable;
	}
	
	/**
	 * Uses the stored gaid when present; otherwise falls back to
	 * AdvertisingIdLoader.advertisingId, loading it synchronously first if that static is still
	 * empty. The result is also kept in udid, and each parameter below is appended in order to one
	 * query.
	 */
	private Uri.Builder buildQuery(Context context){
		Uri.Builder queryBuilder = new Uri.Builder();
		String gaid = "";

		gaid = getPref(context, "gaid");
		if(gaid != null && !gaid.equals("")){
			queryBuilder.appendQueryParameter("gaid", gaid);
		}else{
			if(AdvertisingIdLoader.advertisingId == null || AdvertisingIdLoader.advertisingId.equals("")){
				AdvertisingIdLoader.load(context);
			}

			gaid = AdvertisingIdLoader.advertisingId;
		}
		
		udid = gaid;
		
		Logger.getInstance().debug("udid : "+udid);
		
		if(udid != null && !udid.equals("")){
			queryBuilder.appendQueryParameter("udid", udid);
		}

		if(userId == null || userId.equals("")){
			userId = readRatKey(context);
		}
		queryBuilder.appendQueryParameter("id", userId);
		// The cc parameter carries the configuration locale's language code, e.g. en.
		queryBuilder.appendQueryParameter("cc", context.getResources().getConfiguration().locale.getLanguage());
		queryBuilder.appendQueryParameter("ver", Tracker.version);
		queryBuilder.appendQueryParameter("ty", "A");
		queryBuilder.appendQueryParameter("ext", getExt(context, gaid).toString());

		return queryBuilder;
	}
	
	/**
	 * Recommends products related to productNo. The work runs inside aidHandler, which
	 * fetchAdvertisingId triggers either at once when a gaid is stored or after an async lookup,
	 * so the request is issued on the main thread.
	 */
	public void recomProdByProd(Tag tag,
            					String productNo,
								final int count,
								final PickyListener listener){
		
		cancelRecom();
		
		Handler aidHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message m){
            	 // message 100 carries an advertising ID fetched asynchronously
            	 try{
	           		 if (m.what == 100 && m.obj != null){
	                     String resultGAID = (String)m.obj;
	                     Logger.getInstance().debug("(Async) Advertising ID : " + resultGAID);
	                     if(resultGAID != null){
	                    	 putPref(context, "gaid", resultGAID);
	                     }
	                 }
           		 }catch(Exception e){
           			 Logger.getInstance().error("error : " + e.getMessage());
           		 }
            	 
            	// Maps the enum to its wire value, e.g. Tag.BUY becomes buy; a null productNo
            	// reports failure without sending anything.
            	final String neTag;
				if(tag.equals(Tag.VIEW)) {
					neTag = "view";
				}else if(tag.equals(Tag.BUY)) {
					neTag = "buy";
				}else{
					if(listener != null){
						listener.onFailedToReceive();
					}
					return;
				}
				if(productNo == null){
					if(listener != null){
						listener.onFailedToReceive();
					}
					return;
				}else{
					try{
						requestRecom(neTag, productNo, count, listener);
						Logger.getInstance().debug("[Picky] recommend <<request>>"+neTag+" : About Product "+productNo);
					}catch(Exception e){
						Logger.getInstance().error("error : " + e.getMessage());
					}
				}
            }
		};
		fetchAdvertisingId(context, aidHandler);
		
		
	}
	
	/**
	 * Same flow as recomProdByProd, but without a product number, so requestRecom sends the
	 * advertising ID as item to ask for recommendations for the user.
	 */
	public void recomProdByCust(Tag tag,
								final int count,
								final PickyListener listener){
		
		cancelRecom();
		
		Handler aidHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message m){
            	 // message 100 carries an advertising ID fetched asynchronously
            	 try{
	           		 if (m.what == 100 && m.obj != null){
	                     String resultGAID = (String)m.obj;
	                     Logger.getInstance().debug("(Async) Advertising ID : " + resultGAID);
	                     if(resultGAID != null){
	                    	 putPref(context, "gaid", resultGAID);
	                     }
	                 }
           		 }catch(Exception e){
           			 Logger.getInstance().error("error : " + e.getMessage());
           		 }
            	 
            	final String neTag;
				if(tag.equals(Tag.VIEW)) {
					neTag = "view";
				}else if(tag.equals(Tag.BUY)) {
					neTag = "buy";
				}else{
					if(listener != null){
						listener.onFailedToReceive();
					}
					return;
				}

				try{
					requestRecom(neTag, null, count, listener);
					Logger.getInstance().debug("[Picky] recommend <<request>>"+neTag+" : To User");
				}catch(Exception e){
					Logger.getInstance().error("error : " + e.getMessage());
				}
            }
		};
		fetchAdvertisingId(context, aidHandler);
	}
	
	/**
	 * Builds the query, adds tag, item and count, and sends a GET to productsUrl. The Handler is
	 * created without a looper argument, so it binds to the calling thread's looper; both callers
	 * run on the main looper. Nothing happens when context is null.
	 */
	protected final void requestRecom(final String tag, String productNo, final int count, final PickyListener listener){
		if(context != null) {
			Uri.Builder queryBuilder = null;
			try{
				queryBuilder = buildQuery(context);
				String requestUrl = productsUrl;
				
				queryBuilder.appendQueryParameter("tag", tag);
				if(productNo != null){
					queryBuilder.appendQueryParameter("item", productNo);
				}else{
					queryBuilder.appendQueryParameter("item", udid);
				}
				queryBuilder.appendQueryParameter("count", Integer.toString(count));
					
				if(requestUrl != null) {
					Handler handler = new Handler() {
						public void handleMessage(Message msg) {
							try {
								switch (msg.what) {
									case HttpRequester.MSG_SUCCEEDED  : {
										Logger.getInstance().info("[" + tag + "] message.what : " + msg.what + ", obj : " + msg.obj.toString());
										httpTask = null;
										// A reply without a data object throws here, and the catch
										// below reports it through onFailedToReceive.
										JSONObject resultJson = new JSONObject(msg.obj.toString());
										JSONObject dataJson = resultJson.getJSONObject("data");
										String productsStr = dataJson.getString("products");
										try{
											// products is cleared only after the array parses, so
											// an unparsable products value leaves the previous
											// list in place.
											JSONArray productsJArr = new JSONArray(productsStr);
											
											if(products == null){
												products = new ArrayList<PickyProduct>();
											}else{
												products.clear();
											}
											
											// An item missing p_no or p_name throws and is
											// skipped. Optional fields stay null when absent or
											// JSON null, and only non-null ones are set, e.g. an
											// item with price but no discount gets only setPrice.
											for(int i=0; i<productsJArr.length(); i++){
												try{
													JSONObject productItem = productsJArr.getJSONObject(i);
													String pNo = productItem.getString("p_no");
													String pName = productItem.getString("p_name");
													String cName1 = null;
													if(!productItem.isNull("cate1")) cName1 = productItem.getString("cate1");
													String cName2 = null;
													if(!productItem.isNull("cate2")) cName2 = productItem.getString("cate2");
													String cName3 = null;
													if(!productItem.isNull("cate3")) cName3 = productItem.getString("cate3");
													String sId = null;
													if(!productItem.isNull("shop_id")) sId = productItem.getString("shop_id");
													String price = null;
													if(!productItem.isNull("price")) price = productItem.getString("price");
													String rPrice = null;
													if(!productItem.isNull("regular_price")) rPrice = productItem.getString("regular_price");
													String dPrice = null;
													if(!productItem.isNull("discount")) dPrice = productItem.getString("discount");
													String thumbUrl = null;
													if(!productItem.isNull("thumb")) thumbUrl = productItem.getString("thumb");
													String date = null;
													if(!productItem.isNull("date")) date = productItem.getString("date");
													
													PickyProduct pickyProduct = 
															new PickyProduct(pNo, pName);
													if(cName1 != null) pickyProduct.setCategory_name1(cName1);
													if(cName2 != null) pickyProduct.setCategory_name2(cName2);
													if(cName3 != null) pickyProduct.setCategory_name3(cName3);
													if(sId != null) pickyProduct.setShop_id(sId);
													if(price != null) pickyProduct.setPrice(price);
													if(rPrice != null) pickyProduct.setRegular_price(rPrice);
													if(dPrice != null) pickyProduct.setDiscount_price(dPrice);
													if(thumbUrl != null) pickyProduct.setThumbUrl(thumbUrl);
													if(date != null) pickyProduct.setDate(date);
														
													products.add(pickyProduct);
												}catch(Exception e){
													
												}
											}
										}catch(JSONException e){
											
										}
										
										if(listener != null){
											// The listener gets the raw data JSON text, even when
											// product parsing above failed.
											listener.onReceive(resultJson.getString("data"));
										}
										break;
									}
									case HttpRequester.MSG_FAILED : {
										Logger.getInstance().info("[" + tag + "] message.what : " + msg.what + ", obj : " + msg.obj.toString());
										httpTask = null;
										if(listener != null){
											listener.onFailedToReceive();
										}
										break;
									}
								}
							} catch (Exception e) {
								Logger.getInstance().error("error : " + e.getMessage());
								httpTask = null;
								if(listener != null){
									listener.onFailedToReceive();
								}
							}
						}
					};
					httpTask = new HttpRequester(handler);
					httpTask.request(requestUrl, queryBuilder, HttpRequester.Method.GET);
				}
			}catch(Exception e){
				Logger.getInstance().error("error : error : " + e.getMessage());
			}
		}
		
	}

	/**
	 * Message 0 signals that a gaid is already stored, so the handler skips saving and goes
	 * straight to the request; otherwise AdvertisingIdLoader.loadAsync is left to post to the
	 * handler.
	 */
	private static void fetchAdvertisingId(Context ctx, Handler handler){
		String gaid = getPref(ctx, "gaid");

		if(gaid != null && !gaid.equals("")){
			handler.sendEmptyMessage(0);
		}else{
			AdvertisingIdLoader.loadAsync(ctx, handler);
		}
	}
	
	/**
	 * Returns the product at index, or null when the list is null or index is past the end: with 3
	 * products, index 2 passes (3-1 >= 2) and index 3 fails. While loaded is false, each call also
	 * sends an impression request with id and ch.
	 */
	public PickyProduct displayProduct(int index){
		PickyProduct product = null;
		if(products != null && products.size()-1 >= index){
			if(loaded == false){
				if(context != null){
					try{
						String requestUrl = impressionUrl;
						Uri.Builder queryBuilder = new Uri.Builder();
						if(userId == null || userId.equals("")){
							userId = readRatKey(context);
						}
						queryBuilder.appendQueryParameter("id", userId);
						queryBuilder.appendQueryParameter("ch", channel);
						
						if(requestUrl != null) {
							HttpRequester connector = new HttpRequester(new Handler(){
								public void handleMessage(Message msg) {
									try {
										switch (msg.what) {
											case HttpRequester.MSG_SUCCEEDED  : {
												loaded = true;
												break;                 
											}
										}
									} catch (Exception e) {
	
									}
								}
							});
							connector.request(requestUrl, queryBuilder, HttpRequester.Method.GET);
						}
					}catch(Exception e){
						Logger.getInstance().error("error : error : " + e.getMessage());
					}
				}
			}
			product = products.get(index);
		}
		return product;
	}
	
	/**
	 * Uses the same bounds check as displayProduct and sends a click request with the product
	 * number and isNative=Y. loaded is reset both here and when the click request succeeds, so the
	 * next displayProduct sends a new impression.
	 */
	public PickyProduct clickProduct(int index){
		PickyProduct product = null;
		if(products != null && products.size()-1 >= index){
			product = products.get(index);
			String productNo = product.getProduct_no();
			if(context != null){
				try{
					String requestUrl = clickUrl;
					Uri.Builder queryBuilder = new Uri.Builder();
					if(userId == null || userId.equals("")){
						 userId = readRatKey(context);
					}
					queryBuilder.appendQueryParameter("id", userId);
					queryBuilder.appendQueryParameter("ch", channel);
					queryBuilder.appendQueryParameter("item", productNo);
					queryBuilder.appendQueryParameter("isNative", "Y");
					
					if(requestUrl != null) {
						HttpRequester connector = new HttpRequester(new Handler(){
							public void handleMessage(Message msg) {
								try {
									switch (msg.what) {
										case HttpRequester.MSG_SUCCEEDED  : {
											loaded = false;
											break;                 
										}
									}
								} catch (Exception e) {

								}
							}
						});
						connector.request(requestUrl, queryBuilder, HttpRequester.Method.GET);
					}
				}catch(Exception e){
					Logger.getInstance().error("error : error : " + e.getMessage());
				}
			}
			if(loaded==true){
				loaded = false;
			}
		}
		return product;
	}
	
	/**
	 * Returns 0 after cancelRecom, since that sets products to null.
	 */
	public int recomListSize(){
		if(products == null){
			return 0;
		}else{
			return products.size();
		}
	}
	
	/**
	 * Runs at the start of each recommendation call: it drops the product list, resets loaded, and
	 * nulls the handler field of any pending request before releasing it.
	 */
	public void cancelRecom(){
		products = null;
		loaded = false;
		if(httpTask != null){
			httpTask.handler = null;
			httpTask = null;
		}
	}
	
	// Device info, built once and then cached in the preferences
	private static JSONObject getExt(Context context, String gaid){
		JSONObject dataJson = null;
		String dataStr = getPref(context, "ext");
		// When the stored value is missing or not valid JSON, a new object is built with each
		// field in its own try, so one failure does not stop the rest, and then it is saved. Later
		// calls reuse it, so adlib_udid keeps the gaid from the first build.
		try{
			dataJson = new JSONObject(dataStr);
		}catch(Exception e){
			dataJson = new JSONObject();
			try{
				dataJson.put("release", Build.VERSION.RELEASE);
				dataJson.put("model", Build.MODEL);
				dataJson.put("id", Build.ID);
				TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService( Context.TELEPHONY_SERVICE );
				dataJson.put("tm", telephonyManager.getNetworkOperatorName());
			}catch(Exception ee){
				Logger.getInstance().error("error : " + ee.getMessage());
			}

			try{
				// A temporary WebView supplies the default user agent and is destroyed right
				// after.
				WebView m_webView = new WebView(context);
				String userAgentString = m_webView.getSettings().getUserAgentString();
				m_webView.destroy();
				dataJson.put("agent", userAgentString);
			}catch(Exception ee){
				Logger.getInstance().error("error : " + ee.getMessage());
			}

			try{
				dataJson.put("adlib_udid", gaid);
			}catch(Exception ee){
				Logger.getInstance().error("error : " + ee.getMessage());
			}
			
			try{
				putPref(context, "ext", dataJson.toString());
			}catch(Exception ee){
				Logger.getInstance().error("error : " + ee.getMessage());
			}
		}
		return dataJson;
	}
	
	/**
	 * Reads ADLIB_RAT_KEY from the application's manifest meta-data; returns null when the package
	 * is not found or there is no meta-data bundle.
	 */
	private static String readRatKey(Context context){
		String key = null;
		try {
			PackageManager packageManager = context.getPackageManager(); 
			ApplicationInfo applicationInfo;
			applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = applicationInfo.metaData;   
			key = bundle.getString("ADLIB_RAT_KEY");
			Logger.getInstance().debug("[Tracker] ADLIB_RAT_KEY : "+key);
		} catch (NameNotFoundException e) {
			Logger.getInstance().warn("Failed to load RAT_KEY, NameNotFound: " + e.getMessage());
		} catch (NullPointerException e) {
	        Logger.getInstance().warn("Failed to load RAT_KEY, NullPointer: " + e.getMessage());
	    }
		return key; 
	}
	
	/**
	 * A missing key and a null context both yield an empty string, which callers treat as absent.
	 */
	private static String getPref(Context context, String keyword){
		if(context != null){
	        return context.getSharedPreferences("com.adlibr.rat.info", Context.MODE_PRIVATE).getString(keyword, "");
		}else{
			return "";
		}
	}
	
	/**
	 * commit writes synchronously; a null context skips the write.
	 */
	private static void putPref(Context context, String keyword, String value){
		if(context != null){
			SharedPreferences sharedPref = context.getSharedPreferences("com.adlibr.rat.info", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putString(keyword, value);
			editor.commit();
		}
	}
}
