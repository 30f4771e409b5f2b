/*
 * Exposes one CallQuestClientManager, created when the class is initialized, to every getClient
 * caller; the private constructor prevents instances.
 */
package app.pririra.support;

import com.pririra.service.callquest.CallQuestClientManager;

public class CallQuestClientHolder {

	private static final CallQuestClientManager clientManager = new CallQuestClientManager();
	
	private CallQuestClientHolder() {
	}

	public static CallQuestClientManager getClient() {
		return clientManager;
	}
}
