/*
 * Stores launcher registration and device details in a private SharedPreferences file. Getters and
 * setters each read or stage one entry through a single shared editor. init must run first: it
 * binds the context and opens the preferences and editor. It then either resets the record, when
 * exists() finds a required entry empty, or reconciles the stored phone number and version entries
 * with the device and applies them. Setters only stage changes, and nothing reaches storage until
 * saveData or a method that calls it runs apply. Before init succeeds, most accessors return null,
 * -1 or false, or do nothing.
 */
package com.pririra.launcher.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import app.pririra.support.LauncherLocalDataHolder;
import app.pririra.support.StringDecoder;

import com.pririra.util.AES256Cipher;
import com.pririra.util.DeviceUtil;
import com.pririra.util.StringUtil;

import java.util.Hashtable;

public class LauncherLocalData {

	private static final String keyMdn					= StringDecoder.decode("");
	private static final String keyMdn_Old				= StringDecoder.decode("");
	private static final String keyPNSToken				= StringDecoder.decode("");
	private static final String keyPlatformType			= StringDecoder.decode("");
	private static final String keyPlatformVer			= StringDecoder.decode("");
	private static final String keyInvokeMethod			= StringDecoder.decode("");
	private static final String keyMngNumber			= StringDecoder.decode("");
	private static final String keyLauncherId			= StringDecoder.decode("");
	private static final String keyPayloadVer			= StringDecoder.decode("");
	private static final String keyLauncherVer			= StringDecoder.decode("");
	private static final String keyNetworkOp			= StringDecoder.decode("");
	private static final String keyDeviceId   			= StringDecoder.decode("");
	private static final String keyModelName			= StringDecoder.decode("");
	private static final String keyIconId				= StringDecoder.decode("");
	private static final String keyCanDrawOverlays		= StringDecoder.decode("");
	private static final String keyCustomerName			= StringDecoder.decode("");
	private static final String keyAgreeState			= StringDecoder.decode("");
	private static final String keyChangedDate			= StringDecoder.decode("");
	private static final String keyProductionCapture	= StringDecoder.decode("");
	private static final String keyReserved				= StringDecoder.decode("");
	private static final String keySpare				= StringDecoder.decode("");
	
	/**
	 * prefs and editor are assigned together by init, and the guards below test both. One
	 * long-lived Editor is kept, so puts staged by different calls pile up and are all written by
	 * the next apply.
	 */
	private SharedPreferences				prefs   = null;
	private Context							context = null;
	private SharedPreferences.Editor		editor  = null;
	private Hashtable<String, String>		allData = null;

	/**
	 * Returns the lexicographically smaller string by String.compareTo, or v2 when v1 is null or
	 * empty. This is not a numeric comparison: for "3" and "10", compareTo gives '3' - '1' = 2,
	 * which is above 0, so "10" is returned. Equal strings return v1.
	 */
	private String pickSmaller (String v1, String v2)
	{
		if (StringUtil.isEmpty(v1))
			return v2;

		int cmp = v1.compareTo(v2);

		if (cmp > 0)
			return v2;
		else
			return v1;
	}

	private String getAppVersion () {
		return StringDecoder.decode(context == null ? "" : "");
	}

	/**
	 * Before init this yields an empty string. Otherwise it initialises the shared
	 * LauncherServiceConfigData with this context and caps the configured registration payload
	 * version against a built-in value using pickSmaller.
	 */
	private String getFcmPayloadVersion ()
	{
		if (context == null) {
			return "";
		}

		LauncherServiceConfigData	config = LauncherServiceConfigData.getInstance();
		config.init(context);

		return pickSmaller(config.getRegistrationFCMPayloadVersion(), StringDecoder.decode(""));
	}

	public void init (Context context)
	{
		// A null context leaves the object in whatever state it already had, including
		// uninitialised.
		if (context == null) {
			return;
		}
		
		this.context = context;
		
		// The file name is the application package name plus two decoded suffixes, so each
		// installed package has its own file.
		this.prefs = this.context.getSharedPreferences(this.context.getApplicationContext().getPackageName() +
				StringDecoder.decode("") +
				StringDecoder.decode("")
				, Context.MODE_PRIVATE);
		this.editor = this.prefs.edit();
		
		// An incomplete record is rebuilt by initData(). Otherwise checkLauncherVersion only
		// stages its updates, so saveData is needed to persist them.
		if (!exists ()) {
			initData();
		}
		else {
			checkLauncherVersion();
			saveData();
		}
	}

	/**
	 * Stages one string under a fixed key without applying it, so callers must call saveData
	 * afterwards.
	 */
	private void putValue (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}
	
	/**
	 * The single instance is held by LauncherLocalDataHolder, and init must still be called on it
	 * before use.
	 */
	public static LauncherLocalData getInstance() {
		return LauncherLocalDataHolder.getLocalData();
	}
	
	public void setAllData (Hashtable<String, String> props)
	{
		if(allData != null) {
			allData = props;
		}
	}
	
	public String getAgreeState ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}
		return this.prefs.getString(StringDecoder.decode(""), null);
	}
	
	/**
	 * Without a context, a decoded constant is returned and nothing is read. With overlay
	 * permission, this getter also writes: the value is staged through putValue and applied at
	 * once. When permission is denied, nothing is written, so a value stored earlier stays in the
	 * file.
	 */
	public String getCanDrawOverlays ()
	{
		if (this.context == null) {
			return StringDecoder.decode("");
		}
		
		boolean canDraw = false;
		
		canDraw = Settings.canDrawOverlays(this.context);
		if (canDraw) {
			putValue(StringDecoder.decode(""));
			saveData();
			return StringDecoder.decode("");
		}
		else {
			return StringDecoder.decode("");
		}
	}
	
	public String getChangedDate ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}
		return this.prefs.getString(StringDecoder.decode(""), null);
	}
	
	public String getClientID ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}
		return this.prefs.getString(StringDecoder.decode(""), null);
	}
	
	public String getCustomerName ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}
		return this.prefs.getString(StringDecoder.decode(""), null);
	}
	
	/**
	 * -1 covers both an uninitialised object and a missing entry. A present entry is converted by
	 * StringUtil.toInt, so that method decides what non-numeric text becomes.
	 */
	public int getIconID ()
	{
		if (this.editor == null || this.prefs == null) {
			return -1;
		}
		String strId = this.prefs.getString(StringDecoder.decode(""), null);
		if (strId == null) {
			return -1;
		}
		return StringUtil.toInt(strId);
	}
	
	public String getInvokeMethod ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}
		return this.prefs.getString(StringDecoder.decode(""), null);
	}

	public String getLauncherID ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}
		return this.prefs.getString(StringDecoder.decode(""), null);
	}
	
	public String getLauncherVer ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}
		return this.prefs.getString(StringDecoder.decode(""), null);
	}
	
	public String getMdn ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}
		
		String  phoneNumber = this.prefs.getString(StringDecoder.decode(""), null);

		// a stored number without the plain-text prefix is kept encrypted
		if (!StringUtil.isEmpty(phoneNumber) && !phoneNumber.startsWith(StringDecoder.decode(""))) {
			// The decrypted result is returned as is, and may be null or empty if AES256Cipher
			// cannot decrypt the value.
			String	decodedNumber = AES256Cipher.decrypt(phoneNumber,
					StringDecoder.decode(""),
					StringDecoder.decode(""),
					StringDecoder.decode(""));
			return decodedNumber;
		}

		// Prefixed, empty or missing values fall through to this plain read.
		return this.prefs.getString(StringDecoder.decode(""), null);
	}
	
	public String getMdn_Old ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}
		return this.prefs.getString(StringDecoder.decode(""), null);
	}
	
	public String getMngNumber ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}
		return this.prefs.getString(StringDecoder.decode(""), null);
	}
	
	public String getModelName ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}
		return this.prefs.getString(StringDecoder.decode(""), null);
	}
	
	public String getNetworkOP ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}
		return this.prefs.getString(StringDecoder.decode(""), null);
	}
	
	public String getPNSToken ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}
		return this.prefs.getString(StringDecoder.decode(""), null);
	}
	
	public String getPayloadVer ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}
		return this.prefs.getString(StringDecoder.decode(""), null);
	}
	
	/**
	 * When the first entry is null or empty, a second entry is read as a fallback, and that read
	 * can also return null.
	 */
	public String getPlatformType ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}
		String type = this.prefs.getString(StringDecoder.decode(""), null);
		if (type == null || type.length() == 0) {
			return this.prefs.getString(StringDecoder.decode(""), null);
		}
		return type;
	}
	
	/**
	 * Always the running device's SDK level rather than a stored value, so it works even before
	 * init.
	 */
	public String getPlatformVer ()
	{
		return Integer.toString(Build.VERSION.SDK_INT);
	}

	/**
	 * SharedPreferences.getBoolean throws ClassCastException if this key holds a value of another
	 * type.
	 */
	public boolean getProductionCapture ()
	{
		if (this.editor == null || this.prefs == null) {
			return false;
		}
		return this.prefs.getBoolean(StringDecoder.decode(""), false);
	}

	/**
	 * Delegates to initData(String) and returns its success flag.
	 */
	public boolean setInitInfo (String mdn)
	{
		return initData(mdn);
	}

	/**
	 * Returns false only when init has not opened the preferences. Putting null for a key in
	 * SharedPreferences removes it, so these lines clear fourteen string entries and set one
	 * boolean to false. Any puts staged earlier on the shared editor are written by the same
	 * apply.
	 */
	public boolean initData ()
	{
		if (this.editor == null || this.prefs == null) {
			return false;
		}

		this.editor.putString(StringDecoder.decode(""), null);
		this.editor.putString(StringDecoder.decode(""), null);
		this.editor.putString(StringDecoder.decode(""), null);
		this.editor.putString(StringDecoder.decode(""), null);
		this.editor.putString(StringDecoder.decode(""), null);
		this.editor.putString(StringDecoder.decode(""), null);
		this.editor.putString(StringDecoder.decode(""), null);
		this.editor.putString(StringDecoder.decode(""), null);
		this.editor.putString(StringDecoder.decode(""), null);
		this.editor.putString(StringDecoder.decode(""), null);
		this.editor.putString(StringDecoder.decode(""), null);
		this.editor.putString(StringDecoder.decode(""), null);
		this.editor.putString(StringDecoder.decode(""), null);
		this.editor.putString(StringDecoder.decode(""), null);
		this.editor.putBoolean(StringDecoder.decode(""), false);

		// Agreement values are copied only when LauncherAgreementData reports stored data.
		// Otherwise the entries written here keep the values staged above.
		LauncherAgreementData	agreementData = LauncherAgreementData.getInstance();
		agreementData.init(this.context);
		if (agreementData.exists()) {
	        this.editor.putString(StringDecoder.decode(""),	agreementData.getCustomerName());
	        this.editor.putString(StringDecoder.decode(""),	agreementData.getAgreeState());
	        this.editor.putString(StringDecoder.decode(""),	agreementData.getChangedDate());
		}

		saveData ();
		return true;
	}

	/**
	 * Returns false and stages nothing when mdn is empty, the SIM phone number or operator is
	 * unavailable, the SIM number fails DeviceUtil.isValidPhoneNumber, or init has not opened the
	 * preferences.
	 */
	public boolean initData (String mdn)
	{
		if (StringUtil.isEmpty(mdn)) {
			return false;
		}
		
		String pStr = DeviceUtil.getSimPhoneNumber(this.context);
		String cStr = DeviceUtil.getSimOperator(this.context);
		if (StringUtil.isEmpty(pStr) || StringUtil.isEmpty(cStr)) {
			return false;
		}

		if (!DeviceUtil.isValidPhoneNumber(pStr)) {
			return false;
		}

		if (this.editor == null || this.prefs == null || this.context == null) {
			return false;
		}

		// The SIM number, not the mdn argument, is encrypted here. If encryption returns an empty
		// result, that entry is not staged and keeps its previous value. The mdn argument is
		// stored unchanged further down.
		String  encodedNumber = AES256Cipher.encrypt(pStr,
				StringDecoder.decode(""), StringDecoder.decode(""),
				StringDecoder.decode(""), false);

		if (!StringUtil.isEmpty(encodedNumber)) {
		  	this.editor.putString (StringDecoder.decode(""),		encodedNumber);
		}

		boolean	canDrawOverlays = false;
		  	
		this.editor.putString (StringDecoder.decode(""),	StringDecoder.decode(""));
		this.editor.putString (StringDecoder.decode(""),	Integer.toString(Build.VERSION.SDK_INT));
		this.editor.putString (StringDecoder.decode(""),	StringDecoder.decode(""));
		this.editor.putString (StringDecoder.decode(""),	mdn);
		this.editor.putString (StringDecoder.decode(""),	getFcmPayloadVersion ());
		this.editor.putString (StringDecoder.decode(""),	getAppVersion());
		this.editor.putString (StringDecoder.decode(""),	cStr);
		this.editor.putString (StringDecoder.decode(""),	null);
		this.editor.putString (StringDecoder.decode(""),	null);
		this.editor.putString (StringDecoder.decode(""),	DeviceUtil.getNormalizedModel());
		this.editor.putString (StringDecoder.decode(""),	null);
		this.editor.putString (StringDecoder.decode(""),	null);
		this.editor.putString (StringDecoder.decode(""),	StringDecoder.decode(""));

		// When overlay permission is denied this step writes nothing, so that entry keeps whatever
		// is already stored.
		canDrawOverlays = Settings.canDrawOverlays(this.context);
		if (canDrawOverlays) {
			this.editor.putString (StringDecoder.decode(""), StringDecoder.decode(""));
		}
		this.editor.putBoolean(StringDecoder.decode(""), false);

		// As in initData(), the agreement fields are copied only when LauncherAgreementData has
		// stored data, and everything staged is then applied together.
		LauncherAgreementData	agreementData = LauncherAgreementData.getInstance();
		agreementData.init(this.context);
		if (agreementData.exists()) {
	        this.editor.putString(StringDecoder.decode(""),	agreementData.getCustomerName());
	        this.editor.putString(StringDecoder.decode(""),	agreementData.getAgreeState());
	        this.editor.putString(StringDecoder.decode(""),	agreementData.getChangedDate());
		}

		saveData ();
		return true;
	}

	/**
	 * getMdn decrypts the stored number first. If DeviceUtil.findMatchingPhoneNumber finds no
	 * match for it, the current SIM number is encrypted and staged as the new value, unless the
	 * SIM number is null or equals a decoded sentinel. Payload and app versions are then
	 * refreshed. All of this is only staged: init applies it straight away, but other callers must
	 * call saveData.
	 */
	public void checkLauncherVersion ()
	{
		String	orignMDN = getMdn();

		if (StringUtil.isEmpty(DeviceUtil.findMatchingPhoneNumber(this.context, orignMDN))) {
			String pStr = DeviceUtil.getSimPhoneNumber(this.context);
			if (pStr != null && !StringDecoder.decode("").equals(pStr)) {
				setMdn(AES256Cipher.encrypt(pStr,
						StringDecoder.decode(""), StringDecoder.decode(""),
						StringDecoder.decode(""), false));
			}
		}
		setPayloadVer (getFcmPayloadVersion ());
		setLauncherVer (getAppVersion());
	}
	
	/**
	 * Wipes the file except for the three agreement entries. It reads those first, and falls back
	 * to LauncherAgreementData only when all three are empty.
	 */
	public void deleteData ()
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
		if (context == null) {
			return;
		}

		String customerName	= this.prefs.getString(StringDecoder.decode(""), null);
		String agreeState	= this.prefs.getString(StringDecoder.decode(""), null);
		String changedDate	= this.prefs.getString(StringDecoder.decode(""), null);

		if (StringUtil.isEmpty(customerName) && StringUtil.isEmpty(agreeState) && StringUtil.isEmpty(changedDate)) {
			LauncherAgreementData	agreementData = LauncherAgreementData.getInstance();
			agreementData.init(this.context);
			if (agreementData.exists()) {
				customerName	= agreementData.getCustomerName();
				agreeState		= agreementData.getAgreeState();
				changedDate		= agreementData.getChangedDate();
			}
		}

		// SharedPreferences runs clear before any puts in the same commit, whatever the call
		// order. So the three values put afterwards survive, and so would puts staged earlier on
		// this shared editor.
		this.editor.clear ();

		this.editor.putString(StringDecoder.decode(""),	customerName);
		this.editor.putString(StringDecoder.decode(""),	agreeState);
		this.editor.putString(StringDecoder.decode(""),	changedDate);

		this.editor.apply();
	}

	/**
	 * True only when all six checked entries are non-empty. init uses this result to choose
	 * between a full reset and a refresh.
	 */
	public boolean exists ()
	{
		if (this.editor == null || this.prefs == null) {
			return false;
		}

		if (StringUtil.isEmpty(this.prefs.getString(StringDecoder.decode(""), null))) {
			return false;
		}
		if (StringUtil.isEmpty(this.prefs.getString(StringDecoder.decode(""), null))) {
			return false;
		}
		if (StringUtil.isEmpty(this.prefs.getString(StringDecoder.decode(""), null))) {
			return false;
		}
		if (StringUtil.isEmpty(this.prefs.getString(StringDecoder.decode(""), null))) {
			return false;
		}
		if (StringUtil.isEmpty(this.prefs.getString(StringDecoder.decode(""), null))) {
			return false;
		}
		if (StringUtil.isEmpty(this.prefs.getString(StringDecoder.decode(""), null))) {
			return false;
		}
		return true;
	}
	  
	/**
	 * apply updates the in-memory values at once and writes to disk in the background, so it
	 * reports no write failure.
	 */
	public void saveData ()
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.apply();
	}
	
	public void setAgreeState (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}
	
	public void setChangedDate (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}
	
	public void setClientID (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}
	
	public void setCustomerName (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}
	
	public void setIconID (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}

	public void setInvokeMethod (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}

	public void setLauncherID (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}
	
	public void setLauncherVer (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}
	
	/**
	 * Stores k as given, without encrypting it. checkLauncherVersion passes already-encrypted
	 * text. getMdn decrypts any value that lacks the prefix, so a raw number passed here without
	 * it is run through decryption when read.
	 */
	public void setMdn (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}
	
	public void setMngNumber (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}
	
	public void setModelName (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}
	
	public void setNetworkOP (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}
	
	public void setPNSToken (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}
	
	public void setPayloadVer (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}

	public void setPlatformVer (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}

	/**
	 * Staged only, like the other setters; saveData must follow for the flag to persist.
	 */
	public void setProductionCapture (boolean isProductionCapture) {
		if (this.editor == null || this.prefs == null) {
			return;
		}

		this.editor.putBoolean(StringDecoder.decode(""), isProductionCapture);
	}
	
	/**
	 * Builds a one-line dump through the getters, so calling it has side effects:
	 * getCanDrawOverlays may stage and apply a value. StringBuilder.append writes null getter
	 * results as "null", and a missing icon shows as -1.
	 */
	@NonNull
	@Override
	public String toString ()
	{
		String text = new StringBuilder().append(StringDecoder.decode(""))
				.append(getPlatformType()).append(StringDecoder.decode(""))
				.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
				.append(getPlatformVer()).append(StringDecoder.decode(""))
				.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
				.append(getInvokeMethod()).append(StringDecoder.decode(""))
				.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
				.append(getPNSToken()).append(StringDecoder.decode(""))
				.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
				.append(getLauncherID()).append(StringDecoder.decode(""))
				.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
				.append(getPayloadVer()).append(StringDecoder.decode(""))
				.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
				.append(getLauncherVer()).append(StringDecoder.decode(""))
				.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
				.append(getNetworkOP()).append(StringDecoder.decode(""))
				.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
				.append(getMngNumber()).append(StringDecoder.decode(""))
				.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
				.append(getClientID()).append(StringDecoder.decode(""))
				.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
				.append(getModelName()).append(StringDecoder.decode(""))
				.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
				.append(getIconID()).append(StringDecoder.decode(""))
				.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
				.append(getCanDrawOverlays()).append(StringDecoder.decode(""))
				.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
				.append(getCustomerName()).append(StringDecoder.decode(""))
				.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
				.append(getAgreeState()).append(StringDecoder.decode(""))
				.append(StringDecoder.decode("")).append(StringDecoder.decode(""))
				.append(getChangedDate()).toString();

		return text;
	}

}
