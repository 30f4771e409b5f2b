/*
 * Runs a caller-supplied load on a background thread and hands its result back on the UI thread,
 * with an optional progress dialog. The event listener must be set before execute(), because
 * doInBackground and onPostExecute call it without checking for null.
 */
package com.obnevan.system.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class CommonAsyncTask extends AsyncTask<String, Void, Object> {

	private ICommonAsynTaskEvent asynTaskEvent; //event listener
	private ProgressDialog progressDialog;
	
	public void setAsynTaskEvent(ICommonAsynTaskEvent event){
		this.asynTaskEvent=event;
	}
	
	//Loading DialogBox
	public void loadingDialog(Context curContext, String message){
		// The dialog appears at once with an empty title, so call this on the UI thread before
		// execute() if you want one.
		progressDialog=ProgressDialog.show(curContext, "", message);
		progressDialog.setCancelable(true); //Cancel
	}
	
	//kill progressDialog
	public void killDialog(){
		if(progressDialog!=null && progressDialog.isShowing()){
			progressDialog.hide();
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
	}

	@Override
	protected Object doInBackground(String... strings) {
		//data loading
		return this.asynTaskEvent.doGetData();
	}
	
	@Override
	protected void onPostExecute(Object result) {
		//when finish loading data
		if(progressDialog!=null && progressDialog.isShowing())
			progressDialog.dismiss();
		// The listener is called even when no dialog was ever shown.
		asynTaskEvent.doFinishTask(result);
	}

}
