package unnamed;

import com.airbnb.lottie.LottieComposition;

/**
 * The result that a {@link RequestBuilder} made by {@link RequestFactory} delivers.
 */
public class LottieResult extends LottieImageResult {

    public LottieResult(LottieComposition composition) {
        super(composition);
    }
}
