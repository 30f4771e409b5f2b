/*
 * Shows a popup for a call-related info push that can appear over the lock screen. onCreate
 * restores the launching Intent, pulls a CallQuestPayloadData and a CallQuestServiceData out of
 * it, and renders a sender line and a message whose marked segments are colored through
 * parseColoredText. Back, home, home long-press and the second button each send a call quest
 * report and finish, apart from a one-time home skip. The action button either starts an external
 * activity and then startVdlService, or, when the keyguard is locked, registers an
 * IPEServicePopUpReceiver and leaves the popup open. A boolean kept as a view tag on actionButton
 * links onClick to the home handlers on Android 11 and later.
 */
package com.pririra.service.callquest.infopush;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.pririra.launcher.LauncherConstants;
import com.pririra.launcher.LauncherServiceType;
import com.pririra.launcher.data.LauncherApiData;
import com.pririra.launcher.data.LauncherServiceConfigData;
import com.pririra.service.callquest.CallQuestPayloadData;
import com.pririra.service.callquest.CallQuestServiceData;
import com.pririra.service.callquest.visualLink.VDLService;
import com.pririra.util.PririRaLog;
import com.pririra.util.DeviceUtil;
import com.pririra.util.FeedbackUtil;
import com.pririra.util.HomePressedListener;
import com.pririra.util.ResourceUtil;
import com.pririra.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import app.pririra.support.IPEServicePopUpReceiver;
import app.pririra.support.InfoPushReceiver;
import app.pririra.support.StringDecoder;

/**
 * Handles its own button clicks and the HomePressedListener callbacks; payloadData and serviceData
 * stay null until onCreate has extracted them, and every reporting path passes payloadData as it
 * stands.
 */
public class IPEServicePopUp extends Activity implements View.OnClickListener, HomePressedListener {

    /**
     * The launching Intent, or the copy saved in onSaveInstanceState when the activity is
     * recreated; onCreate finishes if it ends up null.
     */
    public Intent intent = null;

    public CallQuestPayloadData payloadData = null;
    /**
     * Read from the intent in onCreate; a null value finishes the activity before any view is
     * filled, and later methods such as startVdlService read it without a null check.
     */
    public CallQuestServiceData serviceData;

    /**
     * Registered at the end of onCreate and unregistered in onDestroy; it stays null if onCreate
     * returned early, which is why onDestroy tests it.
     */
    public InfoPushReceiver screenReceiver;
    /**
     * Created only in the locked-keyguard branch of onClick; any earlier instance is unregistered
     * first so that repeated taps keep a single registration.
     */
    public IPEServicePopUpReceiver receiver;

    /**
     * True when the call state byte has any of the three end bits set; it is passed to every
     * VDLService view call.
     */
    public boolean callEnded;
    public Button actionButton;
    /**
     * Taken from the intent with a default of 0; isPopupExpired treats 0 or less as unknown and
     * then never reports expiry.
     */
    public long startTimeMillis;
    /**
     * Set to this popup at the end of onCreate and cleared in onDestroy; getPressListener returns
     * it.
     */
    public HomePressedListener pressListener;

    @SuppressLint("StaticFieldLeak")
    public static Activity instance = null;

    /**
     * Parallel to colorList: entry i of one belongs to entry i of the other. Both are filled by
     * parseColoredText and start empty on each onCreate.
     */
    public ArrayList<String> textList = null;
    public ArrayList<String> colorList = null;

    /**
     * Text after the last end marker; set only by parseColoredText and appended after all colored
     * segments without a span.
     */
    public String leftOverMessage;

    /**
     * Decoded once, when the class loads.
     */
    public static final String verifyKey = StringDecoder.decode(""); //$NON-NLS-1$
    public static final String redKey = StringDecoder.decode(""); //$NON-NLS-1$
    public static final String popupKey = StringDecoder.decode(""); //$NON-NLS-1$
    public static final String popupTag = StringDecoder.decode(""); //$NON-NLS-1$
    public static final String popupLabel = StringDecoder.decode(""); //$NON-NLS-1$
    public static final String popupValue = StringDecoder.decode(""); //$NON-NLS-1$
    public static final String popupCode = StringDecoder.decode(""); //$NON-NLS-1$
    public static final String popupField = StringDecoder.decode(""); //$NON-NLS-1$
    public static final String popupEntry = StringDecoder.decode(""); //$NON-NLS-1$
    public static final String popupParam = StringDecoder.decode(""); //$NON-NLS-1$

    /**
     * These static accessors let code that holds a popup reach its listener, its receiver and
     * startVdlService.
     */
    public static HomePressedListener getPressListener(IPEServicePopUp popUp) {
        return popUp.pressListener;
    }

    public static IPEServicePopUpReceiver getPopUpReceiver(IPEServicePopUp popUp) {
        return popUp.receiver;
    }

    public static void runVdlService(IPEServicePopUp popUp) {
        popUp.startVdlService();
    }

    @Override
    public void onDestroy() {
        // HOME 키 이벤트를 받기 위한 리시버 객체 해제
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
            pressListener = null;
        }

        super.onDestroy();
    }

    /**
     * Unless the one-time skip below applies, a home press sends a report with payloadData and
     * closes the popup.
     */
    @Override
    public void onHomePressed() {
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        // On Android 11+ with a locked keyguard, skip once after the call button was tapped
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (DeviceUtil.isKeyguardLocked(this)) {
                // The tag is read twice: a null tag means no locked-screen tap happened, and
                // otherwise its boolean value decides. Resetting it to false limits the skip to a
                // single event.
                if (actionButton.getTag(ResourceUtil.getResourceId(this,
                        StringDecoder.decode(""), StringDecoder.decode(""))) != null //$NON-NLS-1$ //$NON-NLS-2$
                        && (boolean) actionButton.getTag(ResourceUtil.getResourceId(this,
                        StringDecoder.decode(""), StringDecoder.decode(""))) //$NON-NLS-1$ //$NON-NLS-2$
                ) {
                    actionButton.setTag(ResourceUtil.getResourceId(this,
                            StringDecoder.decode(""), StringDecoder.decode("")), false); //$NON-NLS-1$ //$NON-NLS-2$
                    return;
                }
            }
        }

        FeedbackUtil.sendCallQuestReport(this,
                StringDecoder.decode(""),
                "", payloadData);
        finish();
    }

    /**
     * Same flow as onHomePressed and the same tag flag, so a long press can also use up the
     * one-time skip.
     */
    @Override
    public void onHomeLongPressed() {
        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));

        // On Android 11+ with a locked keyguard, skip once after the call button was tapped
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (DeviceUtil.isKeyguardLocked(this)) {
                if (actionButton.getTag(ResourceUtil.getResourceId(this,
                        StringDecoder.decode(""), StringDecoder.decode(""))) != null //$NON-NLS-1$ //$NON-NLS-2$
                        && (boolean) actionButton.getTag(ResourceUtil.getResourceId(this,
                        StringDecoder.decode(""), StringDecoder.decode(""))) //$NON-NLS-1$ //$NON-NLS-2$
                ) {
                    actionButton.setTag(ResourceUtil.getResourceId(this,
                            StringDecoder.decode(""), StringDecoder.decode("")), false); //$NON-NLS-1$ //$NON-NLS-2$
                    return;
                }
            }
        }

        FeedbackUtil.sendCallQuestReport(this,
                StringDecoder.decode(""),
                "", payloadData);
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onClick(View v) {
        // Both branches compare against resource ids resolved by name at click time; an id that
        // matches neither does nothing.
        int id = v.getId();
        if (id == ResourceUtil.getResourceId(this, StringDecoder.decode(""), StringDecoder.decode(""))) //$NON-NLS-1$ //$NON-NLS-2$
        {
            // With the keyguard locked the popup stays open: the flag is set, a receiver is
            // registered and an activity is started, and startVdlService is not called here.
            if (DeviceUtil.isKeyguardLocked(this)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Only on Android 11 and later; onHomePressed and onHomeLongPressed check this
                    // same tag to skip one home event.
                    actionButton.setTag(ResourceUtil.getResourceId(this,
                            StringDecoder.decode(""), StringDecoder.decode("")), true); //$NON-NLS-1$ //$NON-NLS-2$
                }

                PririRaLog.debug(StringDecoder.decode(""),
                        StringDecoder.decode(""));

                // Unregister any earlier receiver before replacing it, so that a second tap does
                // not leave two registered.
                if (receiver != null) {
                    unregisterReceiver(receiver);
                    receiver = null;
                }

                receiver = new IPEServicePopUpReceiver(this);
                try {
                    IntentFilter intentFilter = new IntentFilter(
                            StringDecoder.decode(""));
                    // The registerReceiver overload that takes flags exists from API 26, which
                    // matches the @RequiresApi on this method.
                    registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);

                    Intent intent = new Intent();
                    intent.setAction(StringDecoder.decode("")); //$NON-NLS-1$
                    intent.addCategory(StringDecoder.decode("")); //$NON-NLS-1$

                    startActivity(intent);
                } catch (Exception e) {
                    PririRaLog.logException(e);
                }
            } else {
                // Unlocked path: start the activity, then show the visual view and close.
                // startVdlService runs even if startActivity threw, because that exception is
                // caught and logged.
                try {
                    Intent intent = new Intent();
                    intent.setAction(StringDecoder.decode("")); //$NON-NLS-1$
                    intent.addCategory(StringDecoder.decode("")); //$NON-NLS-1$

                    startActivity(intent);
                } catch (Exception e) {
                    PririRaLog.logException(e);
                }
                startVdlService();
                finish();
            }
        } else

        if (id == ResourceUtil.getResourceId(this, StringDecoder.decode(""), StringDecoder.decode(""))) //$NON-NLS-1$ //$NON-NLS-2$
        {
            // Reports and finishes, the same as the back and home handlers.
            FeedbackUtil.sendCallQuestReport(this,
                    StringDecoder.decode(""),
                    "", payloadData);
            finish();
        }
    }

    /**
     * Any failure to get the intent, the extras or serviceData finishes the activity and returns
     * before pressListener and screenReceiver are set, so onDestroy then has nothing to
     * unregister.
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PririRaLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        // Set before any early return, so it points to this popup even when the popup finishes
        // during creation.
        instance = this;

        setContentView(ResourceUtil.getResourceId(
                this, StringDecoder.decode(""), StringDecoder.decode(""))); //$NON-NLS-1$ //$NON-NLS-2$
        // FLAG_SHOW_WHEN_LOCKED lets the window appear above the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        LinearLayout linear = findViewById(ResourceUtil.getResourceId(this, StringDecoder.decode(""), StringDecoder.decode(""))); //$NON-NLS-1$ //$NON-NLS-2$
        TextView senderTxt = findViewById(ResourceUtil.getResourceId(this, StringDecoder.decode(""), StringDecoder.decode(""))); //$NON-NLS-1$ //$NON-NLS-2$
        TextView msgTxt = findViewById(ResourceUtil.getResourceId(this, StringDecoder.decode(""), StringDecoder.decode(""))); //$NON-NLS-1$ //$NON-NLS-2$
        actionButton = findViewById(ResourceUtil.getResourceId(this, StringDecoder.decode(""), StringDecoder.decode(""))); //$NON-NLS-1$ //$NON-NLS-2$

        actionButton.setOnClickListener(this);

        Button button = findViewById(ResourceUtil.getResourceId(this, StringDecoder.decode(""), StringDecoder.decode(""))); //$NON-NLS-1$ //$NON-NLS-2$
        button.setOnClickListener(this);

        // isSecondaryDisplayActive is true whenever any display is on, so the background is
        // transparent for an unlocked device with a lit display and black otherwise, including
        // every locked case.
        if (isSecondaryDisplayActive() && !DeviceUtil.isKeyguardLocked(this)) {
            linear.setBackgroundColor(Color.TRANSPARENT);
        } else {
            linear.setBackgroundColor(Color.rgb(0, 0, 0));
        }

        // A fresh start uses the launching intent; a recreated activity uses the intent saved by
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            this.intent = getIntent();
        } else {
            // Android 13 and later use the typed getParcelable; a failure there sends error
            // feedback and finishes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    this.intent = savedInstanceState.getParcelable(StringDecoder.decode(""), Intent.class); //$NON-NLS-1$
                } catch (Exception e) {
                    FeedbackUtil.sendErrorFeedback(this,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    finish();
                    return;
                }
            } else {
                this.intent = savedInstanceState.getParcelable(StringDecoder.decode("")); //$NON-NLS-1$
            }
        }

        // No intent from either the launch or the saved state means there is nothing to show.
        if (this.intent == null) {
            finish();
            return;
        }

        try {
            // The extras are read three ways: typed getParcelableExtra on Android 14 and later,
            // the untyped call on Android 13, and a nested Bundle below that. A missing Bundle
            // throws here and is caught below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                payloadData = this.intent.getParcelableExtra(StringDecoder.decode(""), CallQuestPayloadData.class); //$NON-NLS-1$
                serviceData = this.intent.getParcelableExtra(StringDecoder.decode(""), CallQuestServiceData.class); //$NON-NLS-1$
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                payloadData = this.intent.getParcelableExtra(StringDecoder.decode("")); //$NON-NLS-1$

                serviceData = this.intent.getParcelableExtra(StringDecoder.decode("")); //$NON-NLS-1$
            } else {
                Bundle bundle = this.intent.getBundleExtra(StringDecoder.decode("")); //$NON-NLS-1$
                payloadData = bundle.getParcelable(StringDecoder.decode("")); //$NON-NLS-1$
                serviceData = bundle.getParcelable(StringDecoder.decode("")); //$NON-NLS-1$
            }
        } catch (Exception e) {
            FeedbackUtil.sendErrorFeedback(this,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            finish();
            return;
        }

        // Defaults to 0 when absent, which turns off expiry in isPopupExpired.
        startTimeMillis = this.intent.getLongExtra(StringDecoder.decode(""), 0); //$NON-NLS-1$

        if (serviceData == null) {
            finish();
            return;
        }

        // Bitmask in which each end state has its own bit. Example: a state with only
        // END_FROM_CALLING set gives callEnded true, and a state with none of the three bits gives
        // false.
        byte bCallState = serviceData.getCallState();

        callEnded =
                ((bCallState & LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_END_FROM_RINGING) != 0)
                        || ((bCallState & LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_END_FROM_CALLING) != 0)
                        || ((bCallState & LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_END_FROM_RINGINGCALL) != 0);

        PririRaLog.info(StringDecoder.decode(""),
                StringDecoder.decode("") + callEnded);

        // An empty sender or message falls back to a string resource looked up by name.
        String sender = serviceData.getSender();
        if (StringUtil.isEmpty(sender)) {
            sender = (String) getText(ResourceUtil.getResourceId(this,
                    StringDecoder.decode(""), StringDecoder.decode(""))); //$NON-NLS-1$ //$NON-NLS-2$
        }

        String message = serviceData.getReceiver();
        if (StringUtil.isEmpty(message)) {
            message = (String) getText(ResourceUtil.getResourceId(this,
                    StringDecoder.decode(""), StringDecoder.decode(""))); //$NON-NLS-1$ //$NON-NLS-2$
        }
        CharSequence displayText = message;

        // Each color string falls back to a decoded default when empty. A value that does not
        // start with the decoded prefix gets the prefix added before Color.parseColor, which
        // throws on text it cannot parse.
        String titleColor = serviceData.getExtraValue();
        if (StringUtil.isEmpty(titleColor)) {
            titleColor = StringDecoder.decode(""); //$NON-NLS-1$
        } else {
            if (!titleColor.startsWith(StringDecoder.decode(""))) //$NON-NLS-1$
            {
                titleColor = StringDecoder.decode("") + titleColor; //$NON-NLS-1$
            }
        }

        // Size and style fields fall back to decoded defaults; only the values matched below
        // change the view.
        String titleSize = serviceData.getExtra();
        if (StringUtil.isEmpty(titleSize)) {
            titleSize = StringDecoder.decode(""); //$NON-NLS-1$
        }

        String titleStyle = serviceData.getNote();
        if (StringUtil.isEmpty(titleStyle)) {
            titleStyle = StringDecoder.decode(""); //$NON-NLS-1$
        }

        String captionColor = serviceData.getTag();
        if (StringUtil.isEmpty(captionColor)) {
            captionColor = StringDecoder.decode(""); //$NON-NLS-1$
        } else {
            if (!captionColor.startsWith(StringDecoder.decode(""))) //$NON-NLS-1$
            {
                captionColor = StringDecoder.decode("") + captionColor; //$NON-NLS-1$
            }
        }

        String captionSize = serviceData.getGroupId();
        if (StringUtil.isEmpty(captionSize)) {
            captionSize = StringDecoder.decode(""); //$NON-NLS-1$
        }

        String captionStyle = serviceData.getSessionId();
        if (StringUtil.isEmpty(captionStyle)) {
            captionStyle = StringDecoder.decode(""); //$NON-NLS-1$
        }

        // A matching style adds FAKE_BOLD_TEXT_FLAG to the existing paint flags and leaves the
        // typeface unchanged.
        if (titleStyle.equalsIgnoreCase(StringDecoder.decode(""))) //$NON-NLS-1$
        {
            senderTxt.setPaintFlags(senderTxt.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        }

        // The three recognized title sizes map to 16, 18 and 20 sp; any other value keeps the size
        // set by the layout.
        if (titleSize.equalsIgnoreCase(StringDecoder.decode(""))) //$NON-NLS-1$
        {
            senderTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (titleSize.equalsIgnoreCase(StringDecoder.decode(""))) //$NON-NLS-1$
        {
            senderTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else if (titleSize.equalsIgnoreCase(StringDecoder.decode(""))) //$NON-NLS-1$
        {
            senderTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }

        senderTxt.setTextColor(Color.parseColor(titleColor));
        senderTxt.setText(sender);

        if (captionStyle.equalsIgnoreCase(StringDecoder.decode(""))) //$NON-NLS-1$
        {
            msgTxt.setPaintFlags(msgTxt.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        }

        // Caption sizes map to 12, 14 and 16 sp; an unmatched value keeps the layout size.
        if (captionSize.equalsIgnoreCase(StringDecoder.decode(""))) //$NON-NLS-1$
        {
            msgTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (captionSize.equalsIgnoreCase(StringDecoder.decode(""))) //$NON-NLS-1$
        {
            msgTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (captionSize.equalsIgnoreCase(StringDecoder.decode(""))) //$NON-NLS-1$
        {
            msgTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        // New lists on each onCreate, because parseColoredText only appends to them.
        textList = new ArrayList<>();
        colorList = new ArrayList<>();

        parseColoredText(message);

        // Spans are built only when at least one segment was parsed and both lists have the same
        // length; otherwise the plain message is shown in captionColor.
        if (textList.size() > 0
                && colorList.size() > 0
                && textList.size() == colorList.size()) {
            Spannable spannable;

            msgTxt.setTextColor(Color.parseColor(captionColor));

            String tmpMessage;
            StringBuilder sbTmpMessage;

            sbTmpMessage = new StringBuilder();

            // Empty segments are skipped both here and in the span loop below, which keeps the
            // offsets in step. Each kept segment is followed by the decoded separator.
            for (int i = 0; i < textList.size(); i++) {
                String msg = textList.get(i);
                if (!StringUtil.isEmpty(msg)) {
                    sbTmpMessage.append(msg);
                    sbTmpMessage.append(StringDecoder.decode(""));
                }
            }

            // Leftover text comes last and gets no span, so it keeps captionColor.
            if (!StringUtil.isEmpty(leftOverMessage)) {
                sbTmpMessage.append(leftOverMessage);
            }

            tmpMessage = sbTmpMessage.toString();

            spannable = new SpannableStringBuilder(tmpMessage);

            int start = 0;
            int end = 0;

            // After each span, start moves to end + 1, which lines up with the joined text when
            // the separator is one character. Example with segments "ab" and "cde": the spans
            // cover [0,2) and [3,6).
            for (int i = 0; i < colorList.size(); i++) {
                String msg = textList.get(i);
                // Each stored code gets the decoded prefix added before it is parsed.
                String color = StringDecoder.decode("") + colorList.get(i);

                if (!StringUtil.isEmpty(msg)) {
                    end = (start + msg.length());

                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    start = (end + 1);
                }
            }

            displayText = spannable;
        } else {
            msgTxt.setTextColor(Color.parseColor(captionColor));
        }

        msgTxt.setText(displayText);

        // Set only after all views are filled; getPressListener returns null before this point.
        pressListener = this;

        // HOME 키 이벤트를 받기 위한 리시버 객체 생성
        screenReceiver = new InfoPushReceiver(this);
        // Registered last, so onDestroy unregisters it only when onCreate ran to the end.
        registerReceiver(screenReceiver, new IntentFilter(StringDecoder.decode("")), Context.RECEIVER_EXPORTED);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (this.intent != null) {
            // Saving the whole launching intent lets onCreate repeat the same extraction after the
            // activity is recreated.
            outState.putParcelable(StringDecoder.decode(""), this.intent); //$NON-NLS-1$
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    // Splits the message into colored segments and their color codes; trailing text goes to leftOverMessage
    public final void parseColoredText(String message) {
        // Each pass takes the slice from lastPos through the end of the next end marker. With a
        // start marker of length L, the six characters at offsets L+1 to L+6 of that slice become
        // the color code, and the text runs from offset L+8 up to the end marker. Example with L =
        // 2: the code spans offsets 3 to 8 and the text starts at offset 10.
        String startColor = StringDecoder.decode(""); //$NON-NLS-1$
        String endColor = StringDecoder.decode(""); //$NON-NLS-1$

        int current = 0;
        int firstPos = 0;
        int lastPos = 0;

        while ((current = message.indexOf(endColor, lastPos)) >= 0) {
            firstPos = current + endColor.length();

            String sub = message.substring(lastPos, firstPos);

            int start = startColor.length() + 8;

            int colorCodeStart = start;
            int colorCodeEnd = startColor.length() + 6;
            // Position of the end marker inside the slice. A slice shorter than the fixed offsets
            // makes substring throw, and this method does not catch it.
            int lastStart = sub.indexOf(endColor);
            int startCodeStart = startColor.length();

            String val = sub.substring(colorCodeStart, lastStart);
            String color = sub.substring(startCodeStart + 1, colorCodeEnd + 1);

            textList.add(val);
            colorList.add(color);

            // The next search starts after the end marker just consumed.
            lastPos = firstPos;
        }

        // Trailing text is kept only when at least two characters remain after the last marker.
        // With no markers, lastPos stays 0 and a message of two or more characters becomes
        // leftOverMessage whole.
        if (message.length() > (lastPos + 1)) {
            leftOverMessage = message.substring(lastPos);
        }
    }

    /**
     * Returns true as soon as any display from DisplayManager, the default display included,
     * reports STATE_ON; it returns false only when none is on.
     */
    @SuppressLint("NewApi")
    public final boolean isSecondaryDisplayActive() {
        DisplayManager displayManager = (DisplayManager) getSystemService(StringDecoder.decode(""));
        Display[] displays = displayManager.getDisplays();
        for (Display d : displays) {
            if (d.getState() == Display.STATE_ON) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reports with payloadData and finishes, like the home handlers and the second button, but
     * with no skip check.
     */
    @Override
    public void onBackPressed() {
        FeedbackUtil.sendCallQuestReport(this,
                StringDecoder.decode(""),
                "", payloadData);
        finish();
    }

    /**
     * Picks the VDLService view by comparing serviceData's key, ignoring case, with two decoded
     * values; any other key builds the VDLService but shows nothing. Called from the unlocked
     * branch of onClick and through runVdlService.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void startVdlService() {
        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        VDLService vdl = new VDLService(this,
                payloadData,
                serviceData.getMessage());

        String serviceType = serviceData.getKey();

        if (serviceType.equalsIgnoreCase(StringDecoder.decode(""))) //$NON-NLS-1$
        {
            // Android 11 and later get the full view with a thumbnail; older versions get the
            // simple view without one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                vdl.showVisualView(serviceData.getImagePath(),
                        serviceData.getThumbnail(),
                        serviceData.getAvatar(),
                        serviceData.getContact(),
                        callEnded,
                        serviceData.getCallType());
            } else {
                vdl.showVisualViewSimple(serviceData.getImagePath(),
                        serviceData.getAvatar(),
                        serviceData.getContact(),
                        callEnded,
                        serviceData.getCallType());
            }
        } else if (serviceType.equalsIgnoreCase(StringDecoder.decode(""))) //$NON-NLS-1$
        {
            // The compact view uses only the resolved URI plus the call-end and call-type values.
            vdl.showVisualViewCompact(serviceData.getResolvedUri(),
                    callEnded,
                    serviceData.getCallType());
        }
    }

    /**
     * Re-initializes the config singleton on every call. If it holds CallQuest API data, that data
     * initializes LauncherApiData, which supplies the URL for the given type; an empty URL or
     * missing API data falls back to a decoded default.
     */
    public String getServerUrl(LauncherServiceType type) {
        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        LauncherServiceConfigData config = LauncherServiceConfigData.getInstance();
        config.init(this);

        String serverUrl;
        String data = config.getCallQuestAPIData();

        if (!StringUtil.isEmpty(data)) {
            LauncherApiData api = LauncherApiData.getInstance();
            api.init(this.getApplicationContext(), data);

            serverUrl = api.getCallQuestServerUrl(type);

            if (StringUtil.isEmpty(serverUrl)) {
                serverUrl = StringDecoder.decode("");
            }
        } else {
            serverUrl = StringDecoder.decode("");
        }

        return serverUrl;
    }

    /**
     * Returns true and sends a report once the time since startTimeMillis reaches the time that
     * was left when the popup arrived. A missing input or a parse failure gives false.
     */
    public final boolean isPopupExpired() {
        if (payloadData == null || (startTimeMillis <= 0)) {
            return false;
        }

        String postTime = payloadData.getStartTime();
        String backendTime = serviceData.getOwner();
        String duration = serviceData.getOwnerName();

        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode("") + postTime);
        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode("") + backendTime);
        PririRaLog.debug(StringDecoder.decode(""),
                StringDecoder.decode("") + duration);

        if (StringUtil.isEmpty(postTime)
                || StringUtil.isEmpty(backendTime)
                || StringUtil.isEmpty(duration)) {
            return false;
        }

        try {
            long postT = 0;
            long backendT = 0;
            long durationT = 0;

            // Both timestamps are parsed with the same decoded pattern and Locale.KOREA;
            // requireNonNull turns a null parse result into an exception, which is caught below.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA); //$NON-NLS-1$
            postT = Objects.requireNonNull(dateFormat.parse(postTime)).getTime();
            backendT = Objects.requireNonNull(dateFormat.parse(backendTime)).getTime();
            // The duration is in seconds; zero or a negative value turns off expiry.
            durationT = Long.parseLong(duration) * 1000L;

            if (durationT <= 0) {
                return false;
            }

            PririRaLog.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + postT);
            PririRaLog.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + backendT);
            PririRaLog.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + durationT);

            // Time left equals the allowed duration minus the delay between the post time and the
            // backend time. Example: a duration of "30" gives 30000 ms, and a backend time 5000 ms
            // after the post time leaves 25000 ms, so the popup expires once 25 s have passed
            // since startTimeMillis.
            long timeout = durationT - (backendT - postT);

            PririRaLog.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + timeout);
            PririRaLog.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + (System.currentTimeMillis() - startTimeMillis));

            if ((System.currentTimeMillis() - startTimeMillis) >= timeout) {
                FeedbackUtil.sendCallQuestReport(this,
                        StringDecoder.decode(""),
                        "", payloadData);

                return true;
            }
        } catch (Exception e) {
            PririRaLog.logException(e);
        }

        return false;
    }

}
