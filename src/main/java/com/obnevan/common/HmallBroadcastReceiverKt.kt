/*
 * Declares the log tag used by the receiver's Log.d calls.
 */
package com.obnevan.common

const val logTag = "ShoplineEventReceiver"
