/*
 * Provides one process-wide Volley RequestQueue, plus extra queues made on demand, all sending
 * HTTPS through a TlsSocketFactory built from the default trust managers and none caching
 * responses. The shared queue is created and started on the first getInstance call; stop tears it
 * down, after which getRequestQueueForApplication returns null.
 */
package com.tms.sdk.api;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.tms.sdk.common.security.TlsSocketFactory;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.TrustManagerFactory;

public class QueueManager {

	/**
	 * Number of network dispatcher threads the shared queue runs in parallel.
	 */
	private final int THREAD_POOL_COUNT = 6;
	private RequestQueue requestQueueForApplication = null;
	
	/**
	 * The holder is initialized only when getInstance first touches it, so JVM
	 * class-initialization locking creates exactly one QueueManager without explicit
	 * synchronization.
	 */
	private static class QueueManagerHolder {
		private static final QueueManager INSTANCE = new QueueManager();
	}
	
	private QueueManager() {
		requestQueueForApplication = new RequestQueue(new NoCache(), getTlsNetwork(), THREAD_POOL_COUNT);
        requestQueueForApplication.start();
	}
	
	public static QueueManager getInstance() {
		return QueueManagerHolder.INSTANCE;
	}
	
	private Network getTlsNetwork() {
	    TlsSocketFactory tlsSocketFactory = null;
	    try {
	        // server certificates are validated against the platform's default trust store
	        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
	        trustManagerFactory.init((KeyStore) null);
            tlsSocketFactory = new TlsSocketFactory(trustManagerFactory.getTrustManagers(), new SecureRandom());
	    } catch (KeyManagementException e1) {
	        e1.printStackTrace();
	        tlsSocketFactory = null;
	    } catch (NoSuchAlgorithmException e1) {
	        e1.printStackTrace();
	        tlsSocketFactory = null;
	    } catch (KeyStoreException e1) {
	        e1.printStackTrace();
	        tlsSocketFactory = null;
	    }
		
		// If building the factory threw, tlsSocketFactory is null here and HurlStack gets no
		// custom socket factory.
		return new BasicNetwork(new HurlStack(null, tlsSocketFactory));
	}
	
	public RequestQueue getRequestQueueForApplication() {
		return requestQueueForApplication;
	}
	
	/**
	 * The returned queue is not started; the caller must call start() before Volley dispatches its
	 * requests.
	 */
	public RequestQueue getNewRequestQueue(int threadCount){
		return new RequestQueue(new NoCache(), getTlsNetwork(), threadCount);
	}
	
	@Deprecated
	public void stop() {
		if(requestQueueForApplication != null) {
			requestQueueForApplication.stop();
			requestQueueForApplication = null;
		}
	}

}
