/*
 * IOException that carries an integer error code given at construction.
 */
package unnamed;

import java.io.IOException;

public class CodedIOException extends IOException {
	public int errorCode;

	public CodedIOException(String message, int errorCode) {
		super(message);

		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
