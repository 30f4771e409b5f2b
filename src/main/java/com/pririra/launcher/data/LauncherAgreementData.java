/*
 * Stores a launcher agreement record of four strings (customer name, launcher ID, agreement state
 * and change timestamp) in a private SharedPreferences file whose name is the app package name
 * plus two decoded suffixes. init must run first: it opens the file and creates the single editor
 * that every setter, saveData and deleteData share. Before init, those methods return silently and
 * exists returns false, but the getters have no guard, so init must precede them too. Setters only
 * stage values on the editor, and nothing reaches the preferences until saveData or deleteData
 * calls apply.
 */
package com.pririra.launcher.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.pririra.support.LauncherAgreementDataHolder;
import app.pririra.support.StringDecoder;

import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LauncherAgreementData {

    /**
     * Both fields are set together by init and stay null until then; the null checks in the
     * mutators rely on that pairing.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * These keys are decoded when the object is built, but the accessors decode their own key
     * literals inline instead of reading these fields.
     */
    private final String customerNameKey = StringDecoder.decode("");
    private final String launcherIdKey = StringDecoder.decode("");
    private final String changedDateKey = StringDecoder.decode("");
    private final String agreeStateKey = StringDecoder.decode("");

    private static final String defaultValue = StringDecoder.decode("");

    /**
     * Returns whatever object LauncherAgreementDataHolder keeps, so whether init has already run
     * depends on earlier callers of that same object.
     */
    public static LauncherAgreementData getInstance() {
        return LauncherAgreementDataHolder.getAgreementData();
    }

    /**
     * clear and apply remove every entry in this preferences file, not only the four agreement
     * keys. SharedPreferences applies the clear before any puts on the same editor, so values
     * staged by setters but not yet saved are still written afterwards.
     */
    public void deleteData() {
        if (editor == null) {
            return;
        }

        editor.clear();
        editor.apply();
    }

    /**
     * A missing key reads back as null, which StringUtil.isEmpty rejects. For example, if name, ID
     * and state were saved but setChangedDate failed, this returns false. Values staged but not
     * yet applied are not visible here.
     */
    public boolean exists() {
        if (preferences == null) {
            return false;
        }
        String customerNameValue = preferences.getString(StringDecoder.decode(""), null);
        String launcherIdValue = preferences.getString(StringDecoder.decode(""), null);
        String changeDateValue = preferences.getString(StringDecoder.decode(""), null);
        String agreeStateValue = preferences.getString(StringDecoder.decode(""), null);

        return !StringUtil.isEmpty(customerNameValue)
               && !StringUtil.isEmpty(launcherIdValue)
               && !StringUtil.isEmpty(changeDateValue)
               && !StringUtil.isEmpty(agreeStateValue);
    }

    /**
     * Returns one of the two decoded strings written by setAgreeState rather than a boolean, or
     * null if none was ever saved.
     */
    public String getAgreeState() {
        return preferences.getString(StringDecoder.decode(""), null);
    }

    public String getChangedDate() {
        return preferences.getString(StringDecoder.decode(""), null);
    }

    public String getCustomerName() {
        return preferences.getString(StringDecoder.decode(""), null);
    }

    public String getLauncherID() {
        return preferences.getString(StringDecoder.decode(""), null);
    }

    /**
     * A null context leaves any earlier state untouched. Calling init again replaces the editor,
     * so values staged on the old editor and never applied are lost.
     */
    public void init(Context context) {
        if (context == null) {
            return;
        }

        String key = context.getApplicationContext().getPackageName()
                     + StringDecoder.decode("")
                     + StringDecoder.decode("");

        preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background. The
     * same editor keeps being reused for later setters.
     */
    public void saveData() {
        if (editor == null || preferences == null) {
            return;
        }

        editor.apply();
    }

    /**
     * Both branches write to the same key, and only the decoded value differs.
     */
    public void setAgreeState(boolean agreeState) {
        if (editor == null || preferences == null) {
            return;
        }

        if (agreeState) {
            editor.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            editor.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * The format pattern is decoded on every call and paired with Locale.KOREA. If formatting
     * throws, for example because the pattern is rejected by SimpleDateFormat, the exception is
     * logged and no date is staged, so exists stays false unless a date was saved earlier.
     */
    public void setChangedDate() {
        if (editor == null || preferences == null) {
            return;
        }

        try {
            Date dateValue = new Date(System.currentTimeMillis());
            DateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.KOREA);

            editor.putString(StringDecoder.decode(""), dateFormat.format(dateValue));
        } catch (Exception e) {
            PririRaLog.logException(e);
        }
    }

    /**
     * Passing null to putString is treated by SharedPreferences as removing the key, so after
     * saveData exists would report false.
     */
    public void setCustomerName(String customerName) {
        if (editor == null || preferences == null) {
            return;
        }

        editor.putString(StringDecoder.decode(""), customerName);
    }

    public void setLauncherID(String launcherID) {
        if (editor == null || preferences == null) {
            return;
        }

        editor.putString(StringDecoder.decode(""), launcherID);
    }

    /**
     * Reads the preferences again for each of the four fields through the getters and joins them
     * with decoded labels. When exists is false, it returns null.
     */
    @Override
    @NonNull
    public String toString() {
        if (!exists()) {
            return null;
        }

        return StringDecoder.decode("")
               + getCustomerName()
               + StringDecoder.decode("")
               + StringDecoder.decode("")
               + StringDecoder.decode("")
               + getLauncherID()
               + StringDecoder.decode("")
               + StringDecoder.decode("")
               + StringDecoder.decode("")
               + getAgreeState()
               + StringDecoder.decode("")
               + StringDecoder.decode("")
               + StringDecoder.decode("")
               + getChangedDate();
    }
}
