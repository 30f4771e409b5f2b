package com.solrevel.android.auth.interfaces

/**
 * The ConnectPay auth module's web-page manager. The app only holds a reference to it
 * (WebActivity.connectPayAuthWebManager); the auth itself runs through ConnectPayAuthManager.
 */
class ConnectPayAuthWebManager
