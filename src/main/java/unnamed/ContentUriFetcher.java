/*
 * Serves image requests whose URI scheme is "content" by opening the URI through the context's
 * ContentResolver. The stream is reported as coming from disk. canHandle should pass first; a null
 * scheme makes it return false.
 */
package unnamed;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ContentUriFetcher extends ImageRequestHandler {
    public final Context context;

    public ContentUriFetcher(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandle(ImageRequest request) {
        return "content".equals(request.uri.getScheme());
    }

    @Override
    public ImageRequestHandler.Result fetch(ImageRequest request, int networkPolicy) throws IOException {
        return new ImageRequestHandler.Result(openStream(request), ImageLoader.LoadSource.DISK);
    }

    public InputStream openStream(ImageRequest request) throws FileNotFoundException {
        // ContentResolver.openInputStream throws FileNotFoundException when the URI can't be
        // opened.
        return this.context.getContentResolver().openInputStream(request.uri);
    }
}
