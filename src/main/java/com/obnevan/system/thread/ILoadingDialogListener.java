/*
 * A callback pair: one method for the load step and one for after it.
 */
package com.obnevan.system.thread;

public interface ILoadingDialogListener {
	public abstract void onLoadProcess();
	public abstract void onLoadedProcess();
}
