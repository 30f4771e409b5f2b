package com.obnevan.main.mobilelive.vo;

/**
 * A customer action shown over the live screen ("actMessage" from the chat server): who joined,
 * put into the cart or bought, and how many did so.
 */
public class MLCustomerActionMessageVO {
    private String actionType;
    private String userName;
    private int count;

    /** Hidden-string lookup: gives back what it is given. */
    public static String iIiIiiiIiIi(String value) {
        return value;
    }

    public String getActionType() { return actionType; }
    public void setActionType(String actionType) { this.actionType = actionType; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
}
