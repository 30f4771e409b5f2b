package com.obnevan.system.async;

public interface ICommonAsynTaskEvent {
	public Object doGetData();	//Data Loading
	public void doFinishTask(Object data);	//finish Task, Receive Data
}
