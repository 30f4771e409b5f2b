/*
 * Filters a fetched ad list down to items ready for display. handle takes the result of an earlier
 * step. Null and empty lists become null, and a Throwable is passed back unchanged. Otherwise each
 * item that AdRequester.checkInstallAllowed accepts gets its image and/or icon bitmap, as
 * fetchFlags requests. It is then stamped with the list-level logic values and collected until
 * limit items are kept.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class AdItemProcessor
  implements ContextHandler
{
  public final AdRequester filter;
  public int fetchFlags;
  /**
   * Most items to return. The two-argument constructor sets it to 1.
   */
  public int limit;
  
  public AdItemProcessor(AdRequester av, int flags)
  {
    this.filter = av;
    this.fetchFlags = flags;
    this.limit = 1;
  }
  
  public AdItemProcessor(AdRequester av, int flags, int limit)
  {
    this.filter = av;
    this.fetchFlags = flags;
    this.limit = limit;
  }
  
  public Object handle(Context ctx, Object input)
  {
    if (input == null) {
      return null;
    }
    if ((input instanceof Throwable)) {
      return input;
    }
    AdList ads = (AdList)input;
    if (ads.size() == 0) {
      return null;
    }
    // List-level values are read once and then copied into every kept item, so each item still
    // carries them after leaving the list. 1 is passed as the default for logic_id.
    int logicId = ads.getIntOrDefault("logic_id", 1);
    String logicName = ads.getString("logic_nm");
    int nativeClickDelay = ads.getInt("ntv_clck_dly");
    // The logic interval and the mark are recorded only when a logic name is present. The interval
    // comes from the list's fad_nsec value.
    if (!ViewUtils.isEmpty(logicName))
    {
      AdHelper.setLogicInterval(ctx, logicName, ads.getLong("fad_nsec"));
      

      AdHelper.markLogic(ctx, logicName);
    }
    AdList filteredAds = new AdList();
    for (int i = 0; i < ads.size(); i++)
    {
      AdList ad = ads.getItem(i);
      if (AdRequester.checkInstallAllowed(this.filter, ctx, ad))
      {



        // Bits 0-1: the ad needs its image; items without one are skipped.
        if ((this.fetchFlags & 0x3) != 0)
        {
          String imgUrl = ad.getString("img_url");
          long imgDt = ad.getLong("img_dt");
          if (imgUrl == null) {
            continue;
          }

          // An item whose image URL is missing or whose bitmap fails to load is dropped, so it
          // never reaches the result.
          Bitmap bitmap = ImageCache.loadImageAndPurge(ctx, imgUrl, imgDt);
          if (bitmap == null) {
            continue;
          }
          else
          {
            ad.putObject("fad_img", bitmap);
          }
        }
        // Bit 2: the ad needs its icon; items without one are skipped.
        if ((this.fetchFlags & 0x4) != 0)
        {
          String iconUrl = ad.getString("icon_url");
          long updateDt = ad.getLong("updt_dt");
          long appId = ad.getLong("app_id");
          // The icon is first read from the file cache, keyed by app id and update time. It is
          // downloaded only when that read misses and an icon URL exists.
          Bitmap iconBitmap = IconCache.getInstance().loadFromFile(ctx, appId, updateDt);
          if ((iconBitmap == null) && (iconUrl != null)) {
            iconBitmap = IconCache.getInstance().downloadBitmap(ctx, appId, iconUrl);
          }
          if (iconBitmap == null) {
            continue;
          }
          else
          {
            ad.putObject("icon_img", iconBitmap);
          }
        }
        ad.putInt("logic_id", logicId);
        ad.putObject("logic_nm", logicName);
        ad.putInt("ntv_clck_dly", nativeClickDelay);
        
        filteredAds.add(ad);
        // Stops as soon as limit items are kept. With limit 1, the first item that passes every
        // check is the only one returned. A limit of 0 or below still returns one item, because
        // the check runs after add.
        if (filteredAds.size() >= this.limit) {
          break;
        }
      }
    }
    return filteredAds;
  }
}
