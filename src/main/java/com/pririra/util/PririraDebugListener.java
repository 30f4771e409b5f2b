package com.pririra.util;

/**
 * Callback contract that receives debug text, one message string per call.
 */
public interface PririraDebugListener {
	void onDebugMessage(String message);
}
