/*
 * Builds a FileSystemLoopException from the given string and returns it rather than throwing it.
 */
package unnamed;

import java.nio.file.FileSystemLoopException;

public final class FileLoopExceptionFactory {

    public static FileSystemLoopException createLoopException(String message) {
        return new FileSystemLoopException(message);
    }

}
