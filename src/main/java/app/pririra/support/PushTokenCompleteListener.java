/*
 * Completion listener for a push-token task that passes a non-empty token to the PushTokenThread's
 * handler in a Message. The what code tells the receiver where the token went. It is 2000 when the
 * thread had no callback and the token was saved to LauncherTemporaryData, and 1000 when a
 * callback exists. A failed task or an empty token sends nothing.
 */
package app.pririra.support;

import android.os.Message;

import androidx.annotation.NonNull;

import com.pririra.launcher.PushTokenThread;
import com.pririra.launcher.data.LauncherTemporaryData;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class PushTokenCompleteListener implements OnCompleteListener<String> {
    public final PushTokenThread thread;

    public PushTokenCompleteListener(PushTokenThread pushTokenThread) {
        thread = pushTokenThread;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        // getResult is read only after success, because Task.getResult throws on a failed task.
        if (!task.isSuccessful()) {
            return;
        }

        String token = task.getResult();
        if (StringUtil.isEmpty(token)) {
            PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        Message msg = new Message();
        if (PushTokenThread.getCallback(thread) == null) {
            // nothing registered yet, so keep the token in temporary storage
            LauncherTemporaryData d = LauncherTemporaryData.getInstance();
            d.init(PushTokenThread.getContext(thread));
            d.setTempPNSToken(token);
            // saveData runs before the message is sent, so the handler can already read the stored
            // token.
            d.saveData();
            msg.what = 2000;
        } else {
            msg.what = 1000;
        }

        // The token rides in obj in both cases.
        msg.obj = token;
        PushTokenThread.getHandler(thread).sendMessage(msg);
    }
}
