package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

/**
 * Starts Lottie loads through the Lottie library.
 */
public final class RequestFactory {

    /** Downloads and parses the Lottie JSON (or zip) at url; the library caches it by url. */
    public static RequestBuilder<LottieResult> fromUrl(Context context, String url) {
        return new RequestBuilder<>(LottieCompositionFactory.fromUrl(context, url), LottieResult::new);
    }
}
