/*
 * Checked exception whose getMessage always returns a fixed Korean notice that SDK initialization
 * is required.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class SdkInitException extends Exception {

    @NonNull
    @Override
    public String getMessage() {
        return "SDK 초기화가 필요합니다.";
    }
}
