package com.obnevan.main.mobilelive.vo;

/**
 * Mutable holder for one chat message, with public fields and no behaviour. bSelfCheck starts
 * false and all other fields start null.
 */
public class MLChatMessageVO {

	public Boolean bSelfCheck = false;

	public String nickName;
	public String message;
	public String userId;
	public String targetId;
	public String commentMessage;
	public String commentNickName;
	public String grade;
	public String targetName;

	public String msgCd;
	public String chatidx;

	public String targetMsgId;
}
