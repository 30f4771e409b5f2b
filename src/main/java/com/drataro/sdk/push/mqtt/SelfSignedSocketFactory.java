package com.drataro.sdk.push.mqtt;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/** The socket factory of the API connections: the platform's trusted certificates, over the given protocol. */
public class SelfSignedSocketFactory {
    public static SSLSocketFactory ApiSSLSocketFactory(String protocol) {
        try {
            SSLContext context = SSLContext.getInstance(protocol);
            context.init(null, null, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
    }
}
