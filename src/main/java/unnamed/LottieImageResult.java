package unnamed;

import com.airbnb.lottie.LottieComposition;

/**
 * A Lottie animation loaded from its JSON.
 */
public class LottieImageResult {

    public final LottieComposition composition;

    public LottieImageResult(LottieComposition composition) {
        this.composition = composition;
    }
}
