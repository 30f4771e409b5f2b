/*
 * Caches icon bitmaps in memory as soft references and on disk in a subfolder of the app cache
 * directory. Memory keys are either the app id as a decimal string or the file name taken from the
 * icon URL. Icons arrive through loadFromDatabase, downloadBitmap or the file loaders, and each of
 * these fills the memory map. purgeOldCache deletes old files at most about once a day.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 메모리 및 로컬 파일로 아이콘을 캐시
 */
public class IconCache {

	/**
	 * Maps each key to a SoftReference of a Bitmap; both methods that read or write it lock on
	 * this map.
	 */
	public final Map memoryCache = new HashMap();

	public static IconCache instance;

	public static IconCache getInstance() {
		if (instance == null) {
			instance = new IconCache();
		}

		return instance;
	}

	/**
	 * Returns the text after the last slash, so "a/b/icon.png" gives "icon.png". With no slash,
	 * lastIndexOf is -1 and the whole string comes back; null or empty input yields null.
	 */
	public static String getFileName(String iconUrl) {
		String fileName = null;

		try {
			if (iconUrl != null && iconUrl.length() > 0) {
				fileName = iconUrl.substring(iconUrl.lastIndexOf("/") + 1);
			}
		} catch (Exception e) {
			LG.logError("GFFU " + iconUrl + " : " + e.toString());
		}

		return fileName;
	}

	/**
	 * 데이터베이스에서 아이콘을 읽어 메모리 캐시와 로컬 파일에 저장한다
	 */
	public Bitmap loadFromDatabase(Context context, long appId) {
		Bitmap icon = null;

		try {
			byte[] iconByteArray = AdIconDatabase.getInstance(context).iconTable().getIcon(appId);
			if (iconByteArray != null) {
				icon = BitmapFactory.decodeByteArray(iconByteArray, 0, iconByteArray.length);
				saveToFile(context, appId, icon);
			}
		} catch (Exception e) {
			LG.logError("icon : error reading image " + e.toString());
		}
		return icon;
	}

	/**
	 * 메모리 캐시 또는 expire 시간 이후에 수정된 로컬 파일로부터 아이콘을 읽는다
	 */
	public Bitmap loadFromFile(Context context, long appId, long expire) {
		Bitmap icon = getCachedBitmap(appId);
		if (icon == null) {
			File f = getFileForId(context, appId);
			// Checked only on a memory miss: a file last modified before expire, a time in
			// milliseconds, is skipped but not deleted.
			if (f.exists() && f.lastModified() >= expire) {
				icon = BitmapFactory.decodeFile(f.getPath());
				if (icon != null) {
					cacheBitmapById(appId, icon);
				}
			}
		}

		return icon;
	}

	/**
	 * 원격으로부터 이미지를 읽어온다.
	 */
	public Bitmap downloadBitmap(Context context, long appId, String iconUrl) {
		Bitmap icon = null;

		try {
			URL url = new URL(iconUrl);

			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			// Each timeout is 5000 ms; a timeout throws, the catch below logs it, and null is
			// returned.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);

			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream is = connection.getInputStream();
				byte[] bytes;
				try {
					bytes = IconCacheFiles.readFully(is);
				} finally {
					is.close();
					connection.disconnect();
				}

				icon = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

				File f = null;

				// Positive ids key both the cache entry and the file by id; otherwise the URL's
				// file name is used for both.
				if (appId > 0) {
					cacheBitmapById(appId, icon);
					f = getFileForId(context, appId);
				} else {
					String iconName = getFileName(iconUrl);
					cacheBitmap(iconName, icon);
					f = getFileForName(context, iconName);
				}

				// Stores the bytes as downloaded, not a re-encoded bitmap.
				IconCacheFiles.writeFile(bytes, f);
			} else {
				connection.disconnect();
			}
		} catch (Exception e) {
			LG.logError("icon : error reading image " + e.toString());
		}

		return icon;
	}

	public Bitmap loadFromFileName(Context context, String iconUrl) {
		Bitmap icon = null;
		String iconName = getFileName(iconUrl);

		icon = getFromMemory(iconName);

		if (icon == null) {
			File f = getFileForName(context, iconName);

			if (f.exists()) {
				icon = BitmapFactory.decodeFile(f.getPath());
				if (icon != null) {
					cacheBitmap(iconName, icon);
				}
			}
		}

		return icon;
	}

	/**
	 * 메모리에 캐시된 비트맵을 반환한다.
	 */
	public final Bitmap getCachedBitmap(long appId) {
		return getFromMemory(String.valueOf(appId));
	}

	public final Bitmap getFromMemory(String key) {
		Bitmap icon = null;

		synchronized (memoryCache) {
			SoftReference sf = (SoftReference) memoryCache.get(key);
			// The garbage collector can clear the referent, so a key that was cached may still
			// return null.
			icon = sf == null ? null : (Bitmap) sf.get();
		}

		return icon;
	}

	public final void cacheBitmapById(long appId, Bitmap icon) {
		cacheBitmap(String.valueOf(appId), icon);
	}

	public final void cacheBitmap(String iconName, Bitmap icon) {
		synchronized (memoryCache) {
			memoryCache.put(iconName, new SoftReference(icon));
		}
	}

	/**
	 * 마지막 cache purge 시간에 따라 하루 이상 지난 경우
	 * last modified가 4주 이상이 지난 캐시 파일을 제거한다
	 */
	public void purgeOldCache(Context context) {
		// 최종 cleansing과 비교해서 하루 이상 지났는지 판단
		if ((System.currentTimeMillis() - IconCachePrefs.getLastPurgeTime(context)) < 1000 * 60 * 1440) {
			// Fewer than 1000*60*1440 = 86,400,000 ms, one day, have passed since the last
			// recorded purge.
			return;
		}

		LG.debug("## icon cache purge.");

		// 4주 이상 지난 files 삭제
		try {
			// 28 days is 2,419,200,000 ms, above the int maximum of 2,147,483,647, so the 1000L
			// literal keeps the product in long arithmetic.
			long expire = System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 28; // 4주 유효

			File cacheDir = getCacheDirectory(context);

			// listFiles can return null, which throws here; the catch logs it and the purge is
			// still recorded.
			for (File f : cacheDir.listFiles()) {
				if (f.exists() && f.isFile()) {
					if (f.lastModified() < expire) {
						f.delete();
					}
				}
			}
		} catch (Exception e) {
			LG.logError("PCF " + e.toString());
		}

		IconCachePrefs.recordPurge(context);
	}

	/**
	 * 비트맵을 메모리 캐시와 로컬파일로 저장한다
	 */
	public final void saveToFile(Context context, long appId, Bitmap icon) {
		// The memory entry is set before the file write and stays even if the write fails, since
		// write errors are swallowed.
		cacheBitmapById(appId, icon);

		File file = getFileForId(context, appId);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			icon.compress(Bitmap.CompressFormat.PNG, 100, fos);
		} catch (Exception e) {

		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public final File getCacheDirectory(Context context) {
		File cacheDir = new File(context.getCacheDir(), "tnkad");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}

		return cacheDir;
	}

	public final File getFileForId(Context context, long appId) {
		// Id 42 maps to tnk_42.png, while its memory key is just "42".
		return getFileForName(context, "tnk_" + appId + ".png");
	}

	public final File getFileForName(Context context, String iconName) {
		return new File(getCacheDirectory(context), iconName);
	}
}
