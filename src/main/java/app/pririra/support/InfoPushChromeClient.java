/*
 * WebView chrome client that writes page console messages to the app debug log, joining the
 * message text, line number and source id with decoded separators.
 */
package app.pririra.support;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.pririra.service.callquest.infopush.InfoPushView;
import com.pririra.util.PririRaLog;

public class InfoPushChromeClient extends WebChromeClient {

    public final InfoPushView view;

    public InfoPushChromeClient(InfoPushView infoPushView) {
        view = infoPushView;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + message.message() + StringDecoder.decode("") + message.lineNumber() + StringDecoder.decode("") + message.sourceId());
        // Returning true marks the message as handled, so the WebView does not report it again
        // itself.
        return true;
    }

}
