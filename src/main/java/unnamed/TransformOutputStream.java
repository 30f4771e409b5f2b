/*
 * Output stream filter that passes each byte through a Transform before writing it on.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TransformOutputStream extends FilterOutputStream {

    public Transform transform;

    public TransformOutputStream(OutputStream out, Transform t) {
        super(out);
        this.transform = t;
    }

    @Override
    public void write(int value) throws IOException {
        // FilterOutputStream's array writes arrive here byte by byte, so they are transformed too.
        super.write(transform.transform(value));
    }
}
