package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

/**
 * Various helper functions to deal with {@link TextWritable}.
 */
public final class ReadableTextUtils {

  public static final int DEFAULT_BUFFER_SIZE = 2048;

  /**
   * Return a {@code Reader} for the provided {@code writable}. This copies the contents to an in
   * memory buffer. Note that {@link Reader#markSupported} returns true.
   * @param writable the writable for which to generate the {@code Reader}
   * @return the reader
   */
  public static Reader toReader(TextWritable writable) {
    return new StringReader(readToString(writable));
  }

  /**
   * Return the contents of {@code writable} in a string.
   * @param writable the writable
   * @return the contents
   */
  public static String readToString(TextWritable writable) {
    long len = writable.length();
    // A negative length means unknown. The builder then starts at 2048 chars and grows as needed.
    if (len <= -1L) {
      len = DEFAULT_BUFFER_SIZE;
    }
    StringBuilder appendable = new StringBuilder((int) len);
    try {
      writable.appendTo(appendable);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    return appendable.toString();
  }
}
