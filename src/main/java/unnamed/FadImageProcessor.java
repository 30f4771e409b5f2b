/*
 * Turns an ad request result into one displayable ad. A null result gives null, and a Throwable is
 * passed through unchanged. Otherwise the first item that passes the install check gets the
 * list-level frame, effect, logic and timing settings, along with loaded fade, frame and close
 * bitmaps.
 */
package unnamed;

import android.content.Context;

public class FadImageProcessor implements ContextHandler {

	public final AdRequester requester;

	public FadImageProcessor(AdRequester requester) {
		this.requester = requester;
	}

	@Override
	public Object handle(Context handlerCtx, Object reqResult) {

		if (reqResult == null)
			return null;

		if (reqResult instanceof Throwable)
			return reqResult;

		AdList fadInfo = (AdList) reqResult;
		if (fadInfo.size() > 0) {

			// 프레임 ID, Scale Factor, 페이드 인/아웃 효과
			int frameId = fadInfo.getInt("frame_id");
			int scaleFactor = fadInfo.getInt("scale_factor");
			int fi_eff = fadInfo.getInt("fad_in_eff");
			int fo_eff = fadInfo.getInt("fad_out_eff");

			// 프레임 이미지 변경 시간
			long fimgDt = fadInfo.getLong("fimg_dt");

			// 프레임 이미지 URL
			String fimgUrl = fadInfo.getString("fimg_url");

			// 닫기 버튼 이미지 URL
			String cimgUrl = fadInfo.getString("cimg_url");

			// 로직 ID
			int logicId = fadInfo.getInt("logic_id", 1);

			// 로직 명
			String logicNm = fadInfo.getString("logic_nm");

			// 자동 닫기 초
			long autoCloseSec = fadInfo.getLong("fad_nsec");

			// 클릭 액션 대기시간
			int clickDelay = fadInfo.getInt("clck_dly");

			AdList imgAds = null;
			for (int i = 0; i < fadInfo.size(); i++) {
				AdList item = fadInfo.getItem(i);
				// Items are tried in order and only the first allowed one is used; if none is
				// allowed, null is returned.
				if (AdRequester.checkInstallAllowed(requester, handlerCtx, item)) {
					imgAds = item;
					break;
				}
			}

			// An allowed item that has no entries is returned as it is, without images or
			// settings.
			if (imgAds != null && imgAds.size() > 0) {

				String imgUrl = imgAds.getString("img_url");
				// The fade image goes through the internal cache, which also triggers the cache
				// purge; frame and close images use the external cache.
				long imgDt = imgAds.getLong("img_dt");

				// 페이드
				if (imgUrl != null)
					imgAds.putObject("fad_img", ImageCache.loadImageAndPurge(handlerCtx, imgUrl, imgDt));

				// 프레임
				if (fimgUrl != null)
					imgAds.putObject("frame_img", ImageCache.loadImage(handlerCtx, fimgUrl, fimgDt));

				// 닫기버튼
				if (cimgUrl != null)
					imgAds.putObject("close_img", ImageCache.loadImage(handlerCtx, cimgUrl, fimgDt));

				// 프레임 ID, Scale Factor, 페이드 인/아웃 효과
				imgAds.putInt("frame_id", frameId);
				imgAds.putInt("scale_factor", scaleFactor);
				imgAds.putInt("fad_in_eff", fi_eff);
				imgAds.putInt("fad_out_eff", fo_eff);
				imgAds.putLong("fad_nsec", autoCloseSec);

				// 로직 ID
				imgAds.putInt("logic_id", logicId);
				imgAds.putObject("logic_nm", logicNm);

				imgAds.putInt("clck_dly", clickDelay);
			}

			return imgAds;
		}

		// An empty list gives null.
		return null;
	}

	/**
	 * The tag is ignored.
	 */
	public FadImageProcessor(AdRequester requester, AccessTag tag) {
		this(requester);
	}
}
