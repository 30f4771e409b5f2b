/*
 * Fetches bitmaps through a file cache, where each cache file is named after the last path segment
 * of the image URL. fetchBitmap either decodes that file or downloads the image with a conditional
 * request and rewrites the file. loadImage keeps files in the app's external pictures directory.
 * loadImageAndPurge keeps them in the internal cache directory and then runs purgeOldCache, which
 * deletes stale files there at most once per day. Failures are logged and yield null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageCache {
	/**
	 * 외부 저장소의 캐시 파일을 이용해 이미지를 가져옴
	 */
	@SuppressWarnings("null")
	public static Bitmap loadImage(Context context, String imgUrl, long imgInterval) {

		// A null or empty URL gives a null file name and so a null bitmap.
		String fileName = extractFileName(imgUrl);
		if (fileName == null)
			return null;

		return fetchBitmap(getExternalCacheFile(context, fileName), imgUrl, imgInterval);
	}

	/**
	 * 이미지 캐시 파일을 가져오거나 없으면 임의의 디렉토리를 만들고 캐시 파일을 생성
	 */
	public static File getCacheFile(Context context, String fileName) {
		File cacheFile = null;
		try {

			// Any exception here is logged and leaves the returned file null.
			File cacheDir = new File(context.getCacheDir(), "tnkad");
			if (!cacheDir.exists())
				cacheDir.mkdirs();

			cacheFile = new File(cacheDir, fileName);

		} catch (Exception e) {
			android.util.Log.e("tnkad", "GICF " + e.toString());
		}
		return cacheFile;
	}

	/**
	 * 이미지 URL로 부터 이미지 파일명을 추출
	 */
	public static
	@SuppressWarnings("null")
	String extractFileName(String imgUrl) {
		String fileName = null;
		try {
			if (imgUrl != null && imgUrl.length() > 0) {
				// Keeps the text after the last slash: "x/a/b.png" gives "b.png". With no slash,
				// lastIndexOf is -1 and the whole string is kept.
				fileName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
			}

		} catch (Exception e) {
			Logger2.error("GFFU " + imgUrl + " : " + e.toString());
		}
		return fileName;
	}

	/**
	 * 이전 캐시는 일정 시간이 지난 후에는 제거, 하루에 한번 캐시를 구석구석 체크
	 */
	@SuppressWarnings("null")
	public static void purgeOldCache(Context context) {

		long lastMod = AdHelper.getLastCachePurgeTime(context);
		// 86400000 ms is one day; the time stored through AdHelper throttles the scan.
		if (System.currentTimeMillis() - lastMod < 86400000L)
			return;

		android.util.Log.d("tnkad", "## fad cache purge.");
		try {
			// Cutoff: files last modified more than 1814400000 ms (21 days) before now are
			// deleted.
			lastMod = System.currentTimeMillis() - 1814400000L;

			File rootDir = new File(context.getCacheDir(), "tnkad");
			File[] files = rootDir.listFiles();
			for (File file : files) {
				if (file.exists() && file.isFile() && file.lastModified() < lastMod) {
					file.delete();
				}
			}
		} catch (Exception e) {
			Logger2.error("PICF " + e.toString());
		}

		// Marked even when the scan failed, so the next attempt waits another day.
		AdHelper.markCachePurged(context);
	}


	/**
	 * 내부 캐시 파일을 이용해 이미지를 가져온 후 오래된 캐시를 정리
	 */
	public static Bitmap loadImageAndPurge(Context context, String imgUrl, long imgInterval) {

		String fileName = extractFileName(imgUrl);
		if (fileName == null)
			return null;

		File cacheFile = getCacheFile(context, fileName);
		Bitmap downloadedImg = fetchBitmap(cacheFile, imgUrl, imgInterval);
		// Runs on every call but does work only when a day has passed since the last purge.
		purgeOldCache(context);
		return downloadedImg;
	}

	/**
	 * 캐시 파일이 imgInterval 이후에 수정되었으면 캐시를 읽고, 아니면 서버에서 다운로드
	 */
	@SuppressWarnings("null")
	public static Bitmap fetchBitmap(File cacheFile, String imgUrl, long imgInterval) {
	
		Bitmap downloadedImg = null;
	
		InputStream imgis = null;
		HttpURLConnection imgconn = null;
		try {
	
			long lastMod = 0;
			// A missing or empty file counts as lastMod 0.
			if (cacheFile.exists() && cacheFile.length() > 0)
				lastMod = cacheFile.lastModified();
	
			// imgInterval acts as a timestamp: the cache is read directly only when imgInterval is
			// nonzero and the file was modified at or after it, so an imgInterval of 0 always goes
			// to the network. If-Modified-Since carries the file time, so a 304 response means the
			// cached copy is still current.
			if (0 == imgInterval || lastMod < imgInterval) {
				imgconn = null;
				URL imgurl = new URL(imgUrl);
				imgconn = (HttpURLConnection) imgurl.openConnection();
				imgconn.setConnectTimeout(10000);
				imgconn.setReadTimeout(20000);
				imgconn.setIfModifiedSince(lastMod);

				int resCode = imgconn.getResponseCode();
				if (resCode == HttpURLConnection.HTTP_OK) {
					imgis = imgconn.getInputStream();
					byte[] imgBytes = ViewUtils.readBytes(imgis);
					downloadedImg = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
					// The bitmap is decoded before the bytes are written, so if writing fails the
					// Throwable catch logs it and the decoded bitmap is still returned.
					ViewUtils.writeToFile(imgBytes, cacheFile);

				} else if (resCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
					imgis = new FileInputStream(cacheFile);
					downloadedImg = BitmapFactory.decodeStream(imgis);
				}
			} else {
				imgis = new FileInputStream(cacheFile);
				downloadedImg = BitmapFactory.decodeStream(imgis);
			}
		} catch (Throwable e) {
			Logger2.error("fad : error reading image " + e.toString());
		} finally {
			// The stream and the connection are closed on every path, including after an error.
			if (imgis != null)
				try {
					imgis.close();
				} catch (IOException e) {
				}
			if (imgconn != null)
				imgconn.disconnect();
		}
	
		return downloadedImg;
	}

	/**
	 * 외부 스토리지 이용
	 * 이미지 캐시 파일을 가져오거나 없으면 임의의 디렉토리를 만들고 캐시 파일을 생성
	 */
	public static File getExternalCacheFile(Context context, String fileName) {
		File cacheFile = null;
		try {

			File cacheDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "tnkad");
			if (!cacheDir.exists())
				cacheDir.mkdirs();

			cacheFile = new File(cacheDir, fileName);

		} catch (Exception e) {
			android.util.Log.e("tnkad", "GFCF " + e.toString());
		}
		return cacheFile;
	}

}
