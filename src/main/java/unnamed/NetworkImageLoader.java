/*
 * Handles image requests for http and https URIs by asking the ImageDownloader for a response and
 * wrapping it as a Result tagged DISK when the response is cached and NETWORK otherwise. A ready
 * bitmap is returned as is; otherwise the response's input stream is returned. Network bodies with
 * a known length are reported to the StatsRecorder, and retries are allowed while the network is
 * connected or its state is unknown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;

public class NetworkImageLoader extends ImageRequestHandler
{
  public static final int LOAD_SLOTS = 2;
  public static final String SCHEME_HTTP = "http";
  public static final String SCHEME_HTTPS = "https";
  public final StatsRecorder throttler;
  public final ImageDownloader memoryCache;

  public NetworkImageLoader(ImageDownloader memoryCache, StatsRecorder throttler)
  {
    this.memoryCache = memoryCache;
    this.throttler = throttler;
  }

  @Override
  public boolean canHandle(ImageRequest request)
  {
    String scheme = request.uri.getScheme();
    return ("http".equals(scheme)) || ("https".equals(scheme));
  }

  @Override
  public int getRetryCount()
  {
    return 2;
  }

  @Override
  public ImageRequestHandler.Result load(ImageRequest request, int networkPolicy)
    throws IOException
  {
    ImageDownloader.Response cacheResponse = memoryCache.load(request.uri, request.networkPolicy);

    if (cacheResponse == null)
      return null;

    ImageLoader.LoadedFrom loadedFrom = (cacheResponse.cached) ? ImageLoader.LoadedFrom.DISK : ImageLoader.LoadedFrom.NETWORK;

    Bitmap bitmap = cacheResponse.getBitmap();
    if (bitmap != null)
      return new ImageRequestHandler.Result(bitmap, loadedFrom);

    InputStream is = cacheResponse.getInputStream();
    if (is == null)
      return null;

    // A cached response declaring zero length is rejected, and the stream is closed first so the
    // throw does not leave it open.
    if ((loadedFrom == ImageLoader.LoadedFrom.DISK) && (cacheResponse.getContentLength() == 0L))
    {
      IoUtils.closeQuietly(is);
      throw new ContentLengthException("Received response with 0 content-length header.");
    }

    // Only positive lengths are recorded, so a length of zero or less adds nothing.
    if ((loadedFrom == ImageLoader.LoadedFrom.NETWORK) && (cacheResponse.getContentLength() > 0L))
    {
      throttler.recordDownloadSize(cacheResponse.getContentLength());
    }

    return new ImageRequestHandler.Result(is, loadedFrom);
  }

  @Override
  public boolean shouldRetry(boolean airplaneMode, NetworkInfo info)
  {
    return (info == null) || (info.isConnected());
  }

  @Override
  public boolean supportsRetry()
  {
    return true;
  }

  public static class ContentLengthException extends IOException
  {
    public ContentLengthException(String message)
    {
      super(message);
    }
  }
}
