package app.pririra.support;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.pririra.service.tappay.LocalSend;

/** Holds the SDK's one LocalSend (the in-process event publisher of the payment screens). */
@RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
public class LocalSendProvider {

    private static final LocalSend localSend = new LocalSend();

    private LocalSendProvider() {
    }

    public static LocalSend getLocalSend() {
        return localSend;
    }
}
