package com.tms.sdk.push;

/**
 * Keeps a rich push of category "A" on screen as a foreground notification, the same way
 * NotificationSlideService does for category "S".
 */
public class NotificationAnimatedService extends NotificationSlideService {
}
