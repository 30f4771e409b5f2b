package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;

import java.util.function.Function;

/**
 * A running Lottie load: its listeners are called on the main thread once it succeeds or fails,
 * also when they are added after that.
 */
public final class RequestBuilder<T> {

    private final LottieTask<LottieComposition> task;
    private final Function<LottieComposition, T> toResult;

    RequestBuilder(LottieTask<LottieComposition> task, Function<LottieComposition, T> toResult) {
        this.task = task;
        this.toResult = toResult;
    }

    public RequestBuilder<T> addResultListener(LottieListener<T> listener) {
        task.addListener(composition -> listener.onResult(toResult.apply(composition)));
        return this;
    }

    public RequestBuilder<T> addFailureListener(LottieListener<Throwable> listener) {
        task.addFailureListener(listener);
        return this;
    }
}
