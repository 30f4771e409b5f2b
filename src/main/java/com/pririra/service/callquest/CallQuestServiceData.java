/*
 * Holds the settings of one call-linked service entry as strings plus a few numbers, filled
 * through setters and read through getters, some of which convert or default the stored text.
 * setCallStates turns a separated list of state names into a bit mask, the count, page and size
 * getters parse text into non-negative ints, and getResolvedUri runs the location through
 * withScheme to add a default prefix. The object travels between components as a Parcelable, so
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order,
 * and CREATOR hands reconstruction to a separate creator class.
 */
package com.pririra.service.callquest;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.pririra.launcher.LauncherConstants;
import com.pririra.util.StringUtil;

import java.util.Arrays;
import java.util.List;

import app.pririra.support.CallQuestServiceDataCreator;
import app.pririra.support.StringDecoder;

public class CallQuestServiceData implements Parcelable {

	
	/**
	 * Leaves every field at its declared default: null for most strings, "" for message through
	 * tag, -1 for callType and 0 for delay.
	 */
	public CallQuestServiceData(){}

	public void setName(String val){
		name = val;
	}
	public String getName() {
		return name;
	}
	public void setKey(String val){
		key = val;
	}
	
	public String getKey() {
		return key;
	}
	
	// Builds the call state bit mask from the separated list of state entries
	public void setCallStates(String val){
		// Resetting to NONE first makes each call replace the previous mask rather than add to it,
		// and empty input ends with the mask at NONE.
		callState = LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_NONE;
		if(StringUtil.isEmpty(val)) return;
		
		// String.split treats its argument as a regular expression, and contains matches whole
		// entries exactly and case-sensitively. Each of the six checks below is independent, so a
		// list holding two recognised entries ORs both flags in, while entry order and duplicates
		// make no difference.
		List<String> stateList = Arrays.asList(val.split(StringDecoder.decode("")));
		if(stateList.contains(StringDecoder.decode("")))
		{
			callState |= LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_IDLE;
		}
		if(stateList.contains(StringDecoder.decode("")))
		{
			callState |= LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_CALLING;
		}
		if(stateList.contains(StringDecoder.decode("")))
		{
			callState |= LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_RINGING;
		}
		if(stateList.contains(StringDecoder.decode("")))
		{
			callState |= LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_END_FROM_CALLING;
		}
		if(stateList.contains(StringDecoder.decode("")))
		{
			callState |= LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_END_FROM_RINGING;
		}
		if(stateList.contains(StringDecoder.decode("")))
		{
			callState |= LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_END_FROM_RINGINGCALL;
		}
	}
	/**
	 * Returns the mask built by setCallStates or read from a parcel; several state bits can be set
	 * at once, so test one state with a bitwise AND against its LauncherConstants flag.
	 */
	public byte getCallState(){
		return callState;
	}
	
	public void setStatus(String val){
		status = val;
	}
	public void setCountText(String val){
		countText = val;
	}
	public int getCount(){
		// Empty text gives 0, and any negative result from StringUtil.toInt is also clamped to 0,
		// so a parsed -5 yields 0 while a parsed 12 yields 12.
		if(StringUtil.isEmpty(countText)) return 0;
		int value =  StringUtil.toInt(countText);
		if(value > -1) return value;
		return 0;
	}
	public void setPageText(String val){
		pageText = val;
	}
	public int getPageCount(){
		// Same clamping as getCount: empty text or a negative parse result gives 0.
		if(StringUtil.isEmpty(pageText)) return 0;
		int value =  StringUtil.toInt(pageText);
		if(value > -1) return value;
		return 0;
	}

	public void setSize(String val){
		size = val;
	}
	public int getSizeValue(){
		// Same clamping as getCount, applied to the size text.
		if(StringUtil.isEmpty(size)) return 0;
		int value =  StringUtil.toInt(size);
		if(value > -1) return value;
		return 0;
	}
	
	public void setLocationUri(String val){
		locationUri = val;
	}
	public String getResolvedUri(){
		// The stored locationUri is left untouched; only the returned value gets the prefix, and
		// null or empty values come back as they are.
		return withScheme(locationUri);
	}
	
	public void setImagePath(String val){
		imagePath = val;
	}
	public String getImagePath(){
		return imagePath;
	}

	public void setThumbnail(String val){
		thumbnail = val;
	}
	public String getThumbnail(){
		return thumbnail;
	}
	
	public void setAvatar(String val){
		avatar = val;
	}
	public String getAvatar(){
		return avatar;
	}
	public void setContact(String val){
		contact = val;
	}
	public String getContact(){
		return contact;
	}
	public void setLabel(String val){
		label = val;
	}
	public String getLabel(){
		return label;
	}
	public void setTitle(String val){
		title = val;
	}
	public String getTitle(){
		// An empty title is replaced by a decoded default text in the returned value only, while
		// the field itself stays empty.
		if(StringUtil.isEmpty(title)) return StringDecoder.decode("");
		return title;
	}
	public void setDescription(String val){
		description = val;
	}
	public String getDescription(){
		return description;
	}
	
	public void setMessage(String val){
		// Turns null into an empty string so the field keeps the same "" shape as its declared
		// default.
		if(val == null) message = "";
		else message = val;
	}
	public String getMessage(){
		return message;
	}
	
	public void setSubtitle(String val){
		subtitle = val;
	}
	public String getSubtitle(){
		return subtitle;
	}
	
	public void setSender(String val){
		sender = val;
	}
	public String getSender(){
		return sender;
	}
	public void setReceiver(String val){
		receiver = val;
	}
	public String getReceiver(){
		return receiver;
	}
	
	public void setNote(String val){
		note = val;
	}
	public String getNote(){
		return note;
	}
	public void setExtra(String val){
		extra = val;
	}
	public String getExtra(){
		return extra;
	}
	public void setExtraValue(String val){
		extraValue = val;
	}
	public String getExtraValue(){
		return extraValue;
	}
	public void setSessionId(String val){
		sessionId = val;
	}
	public String getSessionId(){
		return sessionId;
	}
	public void setGroupId(String val){
		groupId = val;
	}
	public String getGroupId(){
		return groupId;
	}
	public void setTag(String val){
		tag = val;
	}
	public String getTag(){
		return tag;
	}
	public void setToken(String val){
		token = val;
	}
	
	public String getToken() {
		// Maps an empty token to null, so callers need only check for null.
		if(StringUtil.isEmpty(token)) return null;
		return token;
	}
	public void setSecret(String val){
		secret = val;
	}
	public String getSecret() {
		return secret;
	}
	
	public void setServerUrl(String val){
		serverUrl = val;
	}
	public String getServerUrl() {
		return serverUrl;
	}
	
	public void setHostName(String val){
		hostName = val;
	}
	
	public String getHostName() {
		return hostName;
	}
	
	public void setHostAddress(String val){
		hostAddress = val;
	}
	
	public String getHostAddress() {
		return hostAddress;
	}
	
	public void setOwner(String val){
		owner = val;
	}
	public String getOwner() {
		return owner;
	}
	public void setOwnerName(String val){
		ownerName = val;
	}
	public String getOwnerName() {
		return ownerName;
	}
	public void setCategory(String val){
		category = val;
	}
	public String getCategory() {
		return category;
	}
	public void setCategoryName(String val){
		categoryName = val;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public void setVersion(String val){
		version = val;
	}
	public String getVersion() {
		return version;
	}
	
	public void setCallType(int val){
		callType = val;
	}
	public int getCallType() {
		return callType;
	}

	// Seconds after the call ends before the service shows (0: as soon as it ends)
	public void setDelay(int val){
		delay = val;
	}
	public int getDelay() {
		return delay;
	}
	
	
	public void setPendingAction(String val){
		pendingAction = val;
	}
	public String getPendingAction() {
		return pendingAction;
	}
	
	
	public void setCaption(String val){
		caption = val;
	}
	public String getCaption() {
		return caption;
	}
	public void setAddress(String val){
		address = val;
	}
	public String getAddress() {
		return address;
	}
	public void setReason(String val){
		reason = val;
	}
	public String getReason() {
		return reason;
	}
	public void setSubject(String val){
		subject = val;
	}
	public String getSubject() {
		return subject;
	}
	public void setBody(String val){
		body = val;
	}
	public String getBody() {
		return body;
	}
	
	
	public boolean isActive()
	{
		// Missing or empty status yields DEFAULT_FLAG, which is false; otherwise the status must
		// equal one decoded value, ignoring case.
		if(StringUtil.isEmpty(status)) return DEFAULT_FLAG;
		return status.equalsIgnoreCase(StringDecoder.decode(""));
	}
	
	// Returns the value unchanged if it starts with a known prefix, otherwise prepends the default prefix
	public final String withScheme(String value){
		// Null and empty input skip the prefix check and are returned unchanged.
		if(value != null)
		{
			if(value.length() > 0)
			{
				// The prefix list is built anew on each call and tried in order; the first prefix
				// that matches returns the value as is.
				String[] schemeArray = new String[]{
						StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
						StringDecoder.decode(""), StringDecoder.decode("")
				};
				
		    	for(int i = 0; i < schemeArray.length; i++)
		    	{
		    		if(value.startsWith(schemeArray[i]))
		    		{
		    			return value;
		    		}
		    	}
		    	// Reached only when no listed prefix matches, so the default prefix is added
		    	// exactly once per call.
		    	return StringDecoder.decode("") + value;
			}
		}
		return value;
	}
	
	///////////////////////////////////////////////////
	// Variables to save data
	public String name = null;
	/**
	 * Fields are public, so code that assigns them directly bypasses setter handling such as the
	 * null check in setMessage and the mask reset in setCallStates.
	 */
	public String key = null;
	/**
	 * Holds OR-ed state flags; as a byte it is written and read with writeByte and readByte in the
	 * parcel code.
	 */
	public byte callState = LauncherConstants.CALLQUEST_SERVICE_CALL_STATE_NONE;
	public String status = null;
	public String countText = null;
	public String pageText = null;
	public String size = null;
	public String locationUri = null;
	public String imagePath = null;
	public String thumbnail = null;
	public String avatar = null;
	public String contact = null;
	public String label = null;
	
	public String title = null;
	public String description = null;
	/**
	 * Unlike the null defaults around them, message through tag start as empty strings, so their
	 * getters return "" until set otherwise.
	 */
	public String message = "";
	public String subtitle = "";
	public String sender = "";
	public String receiver = "";
	
	public String note = "";
	public String extra = "";
	public String extraValue = "";
	public String sessionId = "";
	public String groupId = "";
	public String tag = "";

	public String token = null;
	public String secret = null;
	public String serverUrl = null;
	public String hostName = null;
	public String hostAddress = null;

	public String owner = null;
	public String ownerName = null;
	public String category = null;
	public String categoryName = null;
	public String version = null;
	
	/**
	 * Stays -1 until setCallType or the Parcel constructor assigns a value.
	 */
	public int callType = -1;
	public int delay = 0;
	public String pendingAction = null;
	public String caption = null;
	public String address = null;
	public String reason = null;
	public String subject = null;
	public String body = null;

	
	public final static String SCHEME_HTTPS = StringDecoder.decode("");
	public final static String SCHEME_HTTP = StringDecoder.decode("");
	public final static String SCHEME_FTP = StringDecoder.decode("");
	public final static String SCHEME_MAIL = StringDecoder.decode("");
	public final static String SCHEME_DEVICE = StringDecoder.decode("");
	
	public final static String SEPARATOR = StringDecoder.decode("");

	/**
	 * Returned by isActive when status is empty.
	 */
	public final static boolean DEFAULT_FLAG = false;
	
	public final static int DEFAULT_STATE = 0x0;
	public final static int STATE_VALUE_ZERO = 0;
	public final static int STATE_VALUE_ONE = 1;
	public final static int STATE_VALUE_TWO = 2;
	public final static int STATE_VALUE_THREE = 3;
	public final static int STATE_FLAG_ONE = 0x0;
	public final static int STATE_FLAG_TWO = 0x0;
	
	@Override
	public int describeContents() {
		// Returning 0 tells Android the parcel carries no special objects such as file
		// descriptors.
		return 0;
	}

	@Override
	@NonNull
	public String toString() {
		// Inserting at index 0 of an empty builder is equivalent to appending; the result starts
		// with callType, and each field follows a decoded label text.
		return new StringBuilder().insert(0, StringDecoder.decode("")).append(callType)
			.append(StringDecoder.decode("")).append(name)
			.append(StringDecoder.decode("")).append(key)
			.append(StringDecoder.decode("")).append(callState)
			.append(StringDecoder.decode("")).append(status)
			.append(StringDecoder.decode("")).append(countText)
			.append(StringDecoder.decode("")).append(pageText)
			.append(StringDecoder.decode("")).append(size)
			.append(StringDecoder.decode("")).append(locationUri)
			.append(StringDecoder.decode("")).append(imagePath)
			.append(StringDecoder.decode("")).append(thumbnail)
			.append(StringDecoder.decode("")).append(avatar)
			.append(StringDecoder.decode("")).append(contact)
			.append(StringDecoder.decode("")).append(label)
			.append(StringDecoder.decode("")).append(title)
			.append(StringDecoder.decode("")).append(description)
			.append(StringDecoder.decode("")).append(message)
			.append(StringDecoder.decode("")).append(subtitle)
			.append(StringDecoder.decode("")).append(sender)
			.append(StringDecoder.decode("")).append(receiver)
			.append(StringDecoder.decode("")).append(note)
			.append(StringDecoder.decode("")).append(extra)
			.append(StringDecoder.decode("")).append(extraValue)  
			.append(StringDecoder.decode("")).append(sessionId)
			.append(StringDecoder.decode("")).append(groupId)
			.append(StringDecoder.decode("")).append(tag)
			.append(StringDecoder.decode("")).append(token)
			.append(StringDecoder.decode("")).append(serverUrl)
			.append(StringDecoder.decode("")).append(hostName)
			.append(StringDecoder.decode("")).append(hostAddress)
			.append(StringDecoder.decode("")).append(secret)
			.append(StringDecoder.decode("")).append(owner)
			.append(StringDecoder.decode("")).append(ownerName)
			.append(StringDecoder.decode("")).append(caption)
			.append(StringDecoder.decode("")).append(address)
			.append(StringDecoder.decode("")).append(reason)
			.append(StringDecoder.decode("")).append(subject)
			.append(StringDecoder.decode("")).append(body).toString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the wire format: the Parcel constructor reads the same fields in
		// the same sequence, so adding, removing or reordering a field must be done in both places
		// or every later field is read into the wrong member.
		dest.writeString(name);
		dest.writeString(key);
		// Written as a single byte and read back with readByte, keeping the mask byte-sized.
		dest.writeByte(callState);
		dest.writeString(status);
		dest.writeString(countText);
		dest.writeString(pageText);
		dest.writeString(size);
		dest.writeString(locationUri);
		dest.writeString(imagePath);
		dest.writeString(thumbnail);
		dest.writeString(avatar);
		dest.writeString(contact);
		dest.writeString(label);
		dest.writeString(title);
		dest.writeString(description);
		dest.writeString(message);
		dest.writeString(subtitle);
		dest.writeString(sender);
		dest.writeString(receiver);
		dest.writeString(note);
		dest.writeString(extra);
		dest.writeString(extraValue);
		dest.writeString(sessionId);
		dest.writeString(groupId);
		dest.writeString(tag);
		dest.writeString(token);
		dest.writeString(secret);
		dest.writeString(serverUrl);
		dest.writeString(hostName);
		dest.writeString(hostAddress);
		dest.writeString(owner);
		dest.writeString(ownerName);
		dest.writeString(category);
		dest.writeString(categoryName);
		dest.writeString(version);
		// callType and delay are written with writeInt between the strings, so the constructor
		// must call readInt at exactly these two positions.
		dest.writeInt(callType);
		dest.writeInt(delay);
		dest.writeString(pendingAction);
		dest.writeString(caption);
		dest.writeString(address);
		dest.writeString(reason);
		dest.writeString(subject);
		dest.writeString(body);
	}

	/**
	 * Android looks up this static CREATOR field by name to rebuild instances from a parcel, so it
	 * must stay public, static and named CREATOR.
	 */
	public static final Creator<CallQuestServiceData> CREATOR = new CallQuestServiceDataCreator();

	
	
	
	/**
	 * Mirrors writeToParcel field for field; a string written as null reads back as null, so
	 * message and the other "" defaults can arrive as null through this path.
	 */
	public CallQuestServiceData(Parcel in) {
		name = in.readString();
		key = in.readString();
		// Read with readByte to match writeByte for callState.
		callState = in.readByte();
		status = in.readString();
		countText = in.readString();
		pageText = in.readString();
		size = in.readString();
		locationUri = in.readString();
		imagePath = in.readString();
		thumbnail = in.readString();
		avatar = in.readString();
		contact = in.readString();
		label = in.readString();
		title = in.readString();
		description = in.readString();
		message = in.readString();
		subtitle = in.readString();
		sender = in.readString();
		receiver = in.readString();
		note = in.readString();
		extra = in.readString();
		extraValue = in.readString();
		sessionId = in.readString();
		groupId = in.readString();
		tag = in.readString();
		token = in.readString();
		secret = in.readString();
		serverUrl = in.readString();
		hostName = in.readString();
		hostAddress = in.readString();
		owner = in.readString();
		ownerName = in.readString();
		category = in.readString();
		categoryName = in.readString();
		version = in.readString();
		// These two readInt calls must line up with the two writeInt calls in writeToParcel.
		callType = in.readInt();
		delay = in.readInt();
		pendingAction = in.readString();
		caption = in.readString();
		address = in.readString();
		reason = in.readString();
		subject = in.readString();
		body = in.readString();
	}
}
