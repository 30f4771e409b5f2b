/*
 * Builds ad lists by asking the shared client from AdConfigProvider for raw ad data, wrapping each
 * entry in an item object and appending it to a new AdItemList. Each loader ends by calling
 * refresh on the list. Any Throwable along the way is logged and swallowed, so callers get a list
 * back that may be empty or only partly filled.
 */
package unnamed;

import android.content.Context;

import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.ImageAdItem;

/**
 * 광고 데이터 불러오기
 */
public class AdLoader {

	/**
     * 광고 리스트 요청
     *
     * @param context - application context
     * 
     */
	public static AdItemList loadAds(Context context) {
		final AdItemList adList = new AdItemList();
		try {
			AdList list = AdConfigProvider.getInstance(context).getClient().fetchAdList(context);
			for (int i=0; i < list.size(); ++i) {
				AdItem adItem = new AdItem( list.getItem(i) );
				adList.appendItem(adItem);
			}
			// refresh runs only when fetching and wrapping finish without error; an exception
			// skips it and returns the list as built so far.
			adList.refresh(context);
		} catch (Throwable t) {
			Logger2.error(t.toString());
		}
		return adList;
	}

	/**
     * 헤더 메시지가 포함된 광고 리스트 요청
     *
     * @param context - application context
     * 
     */
	public static AdItemList loadAdsWithHeader(Context context, int ad_type) {
		final AdItemList adList = new AdItemList();
		try {
			AdList list = AdConfigProvider.getInstance(context).getClient().fetchHeaderAdList(context, ad_type);
			// A null or empty result leaves the header message unset and appends nothing, but
			// refresh still runs below.
			if (list != null && list.size() > 0) {
				adList.setHeaderMessage(list.getString("hdr_msg"));
				for (int i=0; i < list.size(); ++i) {
					AdItem adItem = new AdItem( list.getItem(i) );
					adList.appendItem(adItem);
				}
			}
			adList.refresh(context);
		} catch (Throwable t) {
			Logger2.error(t.toString());
		}
		return adList;
	}
	
	/**
     * 광고 이미지 리스트 요청
     *
     * @param context - application context
     * 
     */
	public static AdItemList loadImageAds(Context context, int imageSize, String category) {
		final AdItemList adList = new AdItemList();
		try {
			AdList list = AdConfigProvider.getInstance(context).getClient().fetchImageAdList(context, imageSize, category);
			for (int i=0; i < list.size(); ++i) {
				// Image entries are wrapped as ImageAdItem instead of AdItem.
				ImageAdItem adItem = new ImageAdItem( list.getItem(i) );
				adList.appendItem(adItem);
			}
			adList.refresh(context);
		} catch (Throwable t) {
			Logger2.error(t.toString());
		}
		return adList;
	}
}
