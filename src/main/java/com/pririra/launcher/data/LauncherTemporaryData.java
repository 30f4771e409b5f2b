/*
 * Holds a few temporary launcher values in a second private SharedPreferences file, kept apart
 * from the main record and written through one shared editor. init opens the file. Until then
 * getters return null and setters do nothing, and after it setters only stage values until
 * saveData applies them. One entry is encrypted on write when it starts with a decoded prefix, and
 * is decrypted on read when it lacks one.
 */
package com.pririra.launcher.data;

import android.content.Context;
import android.content.SharedPreferences;

import app.pririra.support.StringDecoder;
import app.pririra.support.TemporaryDataHolder;

import com.pririra.util.AES256Cipher;
import com.pririra.util.StringUtil;

public class LauncherTemporaryData {

	private static final String keyTempBoinenServer		= StringDecoder.decode("");
	private static final String keyTempDeleteMdn		= StringDecoder.decode("");
	private static final String keyTempLauncherId		= StringDecoder.decode("");
	private static final String keyTempPnsToken			= StringDecoder.decode("");
	private static final String keyTempMarker			= StringDecoder.decode("");
	
	private SharedPreferences				prefs	= null;
	private SharedPreferences.Editor		editor	= null;
	
	public void init (Context context)
	{
		if (context == null) {
			return;
		}
		// The file name is the package name plus two decoded suffixes. A null context returns
		// early, leaving both fields unset.
		this.prefs = context.getSharedPreferences(context.getApplicationContext().getPackageName() +
				StringDecoder.decode("") +
				StringDecoder.decode("")
				, Context.MODE_PRIVATE);
		this.editor = this.prefs.edit();
	}
	
	/**
	 * The single instance lives in TemporaryDataHolder, and init must still be called on it.
	 */
	public static LauncherTemporaryData getInstance() {
		return TemporaryDataHolder.getTemporaryData();
	}
	
	public String getTempBoinenServer ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}
		return this.prefs.getString(StringDecoder.decode(""), null);
	}
	
	/**
	 * Values lacking the prefix go through AES256Cipher.decrypt. Prefixed, empty or missing values
	 * are returned exactly as stored.
	 */
	public String getTempDeleteMdn ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}

		String  phoneNumber = this.prefs.getString(StringDecoder.decode(""), null);

		// a stored number without the plain-text prefix is kept encrypted
		if (!StringUtil.isEmpty(phoneNumber) && !phoneNumber.startsWith(StringDecoder.decode(""))) {
			String	decodedNumber = AES256Cipher.decrypt(phoneNumber,
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""));
			return decodedNumber;
		}
		else {
			return phoneNumber;
		}
	}
	
	public String getTempLauncherID ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}
		return this.prefs.getString(StringDecoder.decode(""), null);
	}
	
	public String getTempPNSToken ()
	{
		if (this.editor == null || this.prefs == null) {
			return null;
		}
		return this.prefs.getString(StringDecoder.decode(""), null);
	}
	  
	public void saveData ()
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	// Writes every value staged by the setters since the last apply; apply does not report
	  	// failure.
	  	this.editor.apply();
	}
	
	public void setTempBoinenServer (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}
	
	public void setTempDeleteMdn (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}

		// Only values that start with the prefix are encrypted. If encryption returns an empty
		// result, the code falls through and stores the raw value instead.
		if (!StringUtil.isEmpty(k) && k.startsWith(StringDecoder.decode(""))) {
			String	decodedData = AES256Cipher.encrypt(k,
				StringDecoder.decode(""), StringDecoder.decode(""),
				StringDecoder.decode(""), false);
			if (!StringUtil.isEmpty(decodedData)) {
			  	this.editor.putString (StringDecoder.decode(""), decodedData);
				return;
			}
		}
		// Values without the prefix are stored unchanged. A null k removes the entry, because
		// putString with null acts as a removal.
		this.editor.putString (StringDecoder.decode(""), k);
	}
	
	public void setTempLauncherID (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}
	
	public void setTempPNSToken (String k)
	{
		if (this.editor == null || this.prefs == null) {
			return;
		}
	  	this.editor.putString (StringDecoder.decode(""), k);
	}

}
