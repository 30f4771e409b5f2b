package ocs;

import java.io.Serializable;

/** A lock screen that a push asked for: its texts, what it blocks and how long it may stay. */
public class LockInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String lockType;
    private String subType;
    private String title;
    private String subtitle;
    private String message;
    private String buttonLabel;
    private String content;
    private String contentOption;
    private String extras;
    private String endTime;
    private String timeoutSeconds;
    private byte lockFlags;

    public String getId() { return id; }
    public void setId(String v) { id = v; }
    public String getLockType() { return lockType; }
    public void setLockType(String v) { lockType = v; }
    public String getSubType() { return subType; }
    public void setSubType(String v) { subType = v; }
    public String getTitle() { return title; }
    public void setTitle(String v) { title = v; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String v) { subtitle = v; }
    public String getMessage() { return message; }
    public void setMessage(String v) { message = v; }
    public String getButtonLabel() { return buttonLabel; }
    public void setButtonLabel(String v) { buttonLabel = v; }
    /** A web page (URL) shown instead of the texts. */
    public String getContent() { return content; }
    public void setContent(String v) { content = v; }
    public String getContentOption() { return contentOption; }
    public void setContentOption(String v) { contentOption = v; }
    public String getExtras() { return extras; }
    public void setExtras(String v) { extras = v; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String v) { endTime = v; }
    public String getTimeoutSeconds() { return timeoutSeconds; }
    public void setTimeoutSeconds(String v) { timeoutSeconds = v; }
    public byte getLockFlags() { return lockFlags; }
    public void setLockFlags(byte v) { lockFlags = v; }
}
