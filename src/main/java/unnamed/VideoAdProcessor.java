/*
 * Picks the first ad item that has a video URL and passes AdRequester.checkInstallAllowed. It then
 * prefetches that item's image and icon, and its video according to the vdo_wifi mode. A null
 * input, an empty list or a list with no accepted item gives null, and a Throwable is returned
 * unchanged. The chosen item is changed in place and returned.
 */
package unnamed;

import android.content.Context;

public class VideoAdProcessor implements ContextHandler {
    public final AdRequester cache;

    public VideoAdProcessor(final AdRequester cache) {
        this.cache = cache;
    }

    @Override
    public Object handle(final Context ctx, final Object value) {
        if (value == null) {
            return null;
        } else if (value instanceof Throwable) {
            // An error from earlier is returned as is, not cast to AdList below.
            return value;
        }

        final AdList list = (AdList) value;

        if (list.size() == 0) {
            return null;
        }

        AdList data = null;

        // These values are read from the list itself, not from an item, and are copied onto the
        // chosen item at the end. logic_id defaults to 1 and vdo_wifi to N.
        final int logicId = list.getInt("logic_id", 1);
        final String logicNm = list.getString("logic_nm");

        final long vdoNsec = list.getLong("vdo_nsec");

        final String vdoWifi = list.getString("vdo_wifi", "N");

        AdList childData;
        // Items are tried in order, and the first that qualifies wins; later items are never
        // checked.
        for (int j = 0; j < list.size(); ++j) {
            childData = list.getItem(j);

            if (!ViewUtils.isEmpty(childData.getString("vdo_url"))) {
                if (AdRequester.checkInstallAllowed(this.cache, ctx, childData)) {
                    data = childData;
                    break;
                }
            }
        }

        if (data != null && data.size() > 0) {

            // image ----------------------------------------//
            final String imgUrl = data.getString("img_url");
            final long imgDt = data.getLong("img_dt");

            if (imgUrl != null) {
                ImageCache.loadImageAndPurge(ctx, imgUrl, imgDt);
            }
            // icon -----------------------------------------//
            final long appId = data.getLong("app_id");
            final long updtDt = data.getLong("updt_dt");
            final String iconUrl = data.getString("icon_url");

            // The icon is fetched only when loadFromFile misses for this app id and update time.
            // Without an icon_url, it falls back to loadFromDatabase.
            if (IconCache.getInstance().loadFromFile(ctx, appId, updtDt) == null) {
                if (iconUrl != null) {
                    IconCache.getInstance().downloadBitmap(ctx, appId, iconUrl);
                } else {
                    IconCache.getInstance().loadFromDatabase(ctx, appId);
                }
            }
            // video ----------------------------------------//
            final String vdoUrl = data.getString("vdo_url");
            final long vdoSize = data.getLong("vdo_size");
            final String vdmUrl = data.getString("vdm_url");
            final long vdmSize = data.getLong("vdm_size");

            // 광고 재생 네트워크 허용 모드와 Cache 유무에 따라 처리
            if (vdoUrl != null) {
                String path;
                // N always downloads vdo_url. Y downloads only on Wi-Fi and otherwise reuses a
                // cached vdo_url or vdm_url. M downloads vdo_url on Wi-Fi and vdm_url otherwise. L
                // reuses a cached vdo_url or else downloads vdm_url. Any other value gives null,
                // as does Y off Wi-Fi with nothing cached.
                if ("N".equals(vdoWifi)) {
                    path = VideoCache.download(ctx, vdoUrl, vdoSize); // vdo 만 사용
                } else if ("Y".equals(vdoWifi)) {
                    if (ViewUtils.isWifiConnected(ctx)) {// 와이파이 상태에서만.
                        path = VideoCache.download(ctx, vdoUrl, vdoSize);
                    } else {
                        path = VideoCache.getCachedPath(ctx, vdoUrl);
                        if (path == null && vdmUrl != null) {
                            path = VideoCache.getCachedPath(ctx, vdmUrl);
                        }
                    }
                } else if ("M".equals(vdoWifi)) { // 모바일에서는 MaxBitRate
                    // 사용
                    if (ViewUtils.isWifiConnected(ctx)) {// 와이파이 상태에서만.
                        path = VideoCache.download(ctx, vdoUrl, vdoSize);
                    } else if (vdmUrl != null) {
                        path = VideoCache.download(ctx, vdmUrl, vdmSize);
                    } else {
                        path = null; // 모바일.
                    }
                } else if ("L".equals(vdoWifi)) {
                    path = VideoCache.getCachedPath(ctx, vdoUrl);
                    if (path == null && vdmUrl != null) {
                        path = VideoCache.download(ctx, vdmUrl, vdmSize);
                    }
                } else {
                    path = null;
                }

                // A null path replaces the remote vdo_url with null instead of leaving the URL in
                // place.
                data.putString("vdo_url", path);
            }

            // etc video play info.

            data.putLong("vdo_nsec", vdoNsec);
            data.putInt("logic_id", logicId);
            data.putString("logic_nm", logicNm);
            data.putString("vdo_wifi", vdoWifi);
        }

        return data;
    }
}
