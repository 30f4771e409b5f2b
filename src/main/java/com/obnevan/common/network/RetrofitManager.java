/*
 * Builds Retrofit instances, and the OkHttp client under them, for the app's API interfaces. Each
 * client runs three interceptors in the order they are added. The first adds device, referer,
 * login-token, IP, user-agent and recent-view headers taken from cookies. The second reads
 * per-request timeout headers, strips them and applies their values in milliseconds. The third
 * sends any request whose host ends in logic.azure.com to teamsWebhookUrl. Callbacks are posted to
 * the main looper, and createDefaultRetrofit also resets the static baseUrl.
 */
package com.obnevan.common.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obnevan.common.HmallCookieManager;
import com.obnevan.common.StaticParameter;
import com.obnevan.common.lib.Log;
import com.obnevan.common.view.SharedWebViewManager;
import com.obnevan.main.MainApplication;
import com.obnevan.system.resource.HmallVariable;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 라이브러리를 세팅하는 매니저 클래스
 */
public class RetrofitManager {

    /**
     * Default timeouts in seconds, set on every client; a request's CONNECT_TIMEOUT, READ_TIMEOUT
     * or WRITE_TIMEOUT header overrides them in milliseconds.
     */
    public static final int connectTimeoutSeconds = 10;
    public static final int writeTimeoutSeconds = 10;
    public static final int readTimeoutSeconds = 10;

    /**
     * 현재 Host URL 저장
     * - 외부 참조용 변수
     */
    public static String baseUrl = StaticParameter.wwwBaseUrlSecondary;

    /** Callbacks run on the main thread, as Retrofit does on Android, whichever host runs the app. */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    /**
     * The Teams webhook (SettingApi.postCard) names a fixed outside address; this setting points it
     * at this machine's server.
     */
    public static String teamsWebhookUrl = StaticParameter.BASE + "webhook/teams";
    /**
     * Matched with endsWith, so any subdomain counts, such as
     * prod-89.southeastasia.logic.azure.com used by SettingApi.postCard.
     */
    static final String TEAMS_WEBHOOK_HOST = "logic.azure.com";

    /**
     * Retrofit 객체를 생성하는 static 함수
     */
    public static Retrofit createRetrofit(String baseUrl, boolean isAppLogin, boolean isWwwLogin) {
        // Retrofit tries converter factories in the order added, so String and primitive return
        // types go to the scalars converter and all other types go to Gson; baseUrl must end in
        // '/' or Retrofit.Builder throws.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createHttpClient(isAppLogin, isWwwLogin))
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static Retrofit createDefaultRetrofit(boolean isAppLogin, boolean isWwwLogin) {
        // Writes the static field, since this method has no baseUrl parameter; createRetrofit's
        // parameter shadows the field and leaves it unchanged.
        baseUrl = StaticParameter.wwwBaseUrlSecondary;
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createHttpClient(isAppLogin, isWwwLogin))
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * http client 를 생성
     */
    public static OkHttpClient createHttpClient(boolean isAppLogin, boolean isWwwLogin) {

        // 요청 헤더의 *_TIMEOUT 값(ms)으로 해당 요청의 타임아웃을 덮어씀
        Interceptor timeoutInterceptor = new Interceptor() {
            @NonNull
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                // The chain's current timeouts are the fallback for any header that is absent or
                // empty.
                Request request = chain.request();
                int connectTimeout = chain.connectTimeoutMillis();
                int readTimeout = chain.readTimeoutMillis();
                int writeTimeout = chain.writeTimeoutMillis();

                String connectNew = request.header("CONNECT_TIMEOUT");
                String readNew = request.header("READ_TIMEOUT");
                String writeNew = request.header("WRITE_TIMEOUT");

                // The header value is read as milliseconds, so "1000" gives 1 s instead of the 10
                // s default; a non-numeric value makes Integer.valueOf throw
                // NumberFormatException.
                int connectTimeoutNew = !TextUtils.isEmpty(connectNew) ? Integer.valueOf(connectNew) : connectTimeout;
                int readTimeoutNew = !TextUtils.isEmpty(readNew) ? Integer.valueOf(readNew) : readTimeout;
                int writeTimeoutNew = !TextUtils.isEmpty(writeNew) ? Integer.valueOf(writeNew) : writeTimeout;

                Request.Builder newRequest = request.newBuilder();
                // The override values were already captured above, so these headers are removed
                // and never reach the server.
                newRequest.removeHeader("CONNECT_TIMEOUT");
                newRequest.removeHeader("READ_TIMEOUT");
                newRequest.removeHeader("WRITE_TIMEOUT");

                // withXxxTimeout returns a chain with only this call's timeout changed, leaving
                // the client's defaults untouched.
                return chain
                        .withConnectTimeout(connectTimeoutNew, TimeUnit.MILLISECONDS)
                        .withReadTimeout(readTimeoutNew, TimeUnit.MILLISECONDS)
                        .withWriteTimeout(writeTimeoutNew, TimeUnit.MILLISECONDS)
                        .proceed(newRequest.build());
            }
        };

        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();
        okHttpClientBuilder.connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS);

        // Application interceptors run in the order added: headers first, then timeouts, then the
        // host rewrite, which keeps headers from the earlier steps because it copies the request
        // with newBuilder.
        okHttpClientBuilder.addInterceptor(chain -> addRequestHeaders(isAppLogin, isWwwLogin, chain));
        okHttpClientBuilder.addInterceptor(timeoutInterceptor);
        okHttpClientBuilder.addInterceptor(chain -> {
            Request request = chain.request();
            if (request.url().host().endsWith(TEAMS_WEBHOOK_HOST)) {
                // Only the URL is replaced (scheme, host, path and query); method, headers and
                // body stay as they were.
                request = request.newBuilder().url(teamsWebhookUrl).build();
            }
            return chain.proceed(request);
        });
        // No response cache is set, so every call is sent over the network.
        okHttpClientBuilder.cache(null);

        return okHttpClientBuilder.build();
    }

    /**
     * Sets the builder's TLS socket factory from the platform default X509 trust manager and its
     * hostname verifier to the platform default. The builder is changed only at the last step, so
     * on any exception it is logged and returned as it was.
     */
    public static OkHttpClient.Builder disableSslVerification(OkHttpClient.Builder builder) {
        try {
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);

            X509TrustManager defaultTrustManager = null;
            // The first X509TrustManager found is used; the others are ignored.
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    defaultTrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }
            if (defaultTrustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }

            final SSLContext sslContext = SSLContext.getInstance("TLS");
            // OkHttp takes this trust manager together with the socket factory, so both are built
            // from the same instance.
            sslContext.init(null, new TrustManager[]{defaultTrustManager}, new SecureRandom());

            final X509TrustManager x509 = defaultTrustManager;
            builder.sslSocketFactory(sslContext.getSocketFactory(), x509).hostnameVerifier((s, sslSession) -> verifyAllHostnames(s, sslSession));
        } catch (KeyManagementException e) {
            Log.e("## Has been founded an Exception -> Could not be generated key pair. ", e);
        } catch (NoSuchAlgorithmException e) {
            Log.e("## Has been founded an Exception -> NoSuchAlgorithmException.", e);
        } catch (Exception e) {
            Log.e("## Has been founded an Exception : ", e);
        }

        return builder;
    }

    public static boolean verifyAllHostnames(String hostname, SSLSession session) {
        // Returns true only when the HttpsURLConnection default verifier accepts the hostname for
        // this session.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    /**
     * 헤더 추가를 위한 인터셉터 생성
     */
    public static Response addRequestHeaders(boolean isAppLogin, boolean isWwwLogin, Interceptor.Chain chain) throws IOException {
        // addHeader appends, so a header the request already has under the same name is kept next
        // to the new one.
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        requestBuilder.addHeader("device", "app");
        requestBuilder.addHeader("referer", StaticParameter.domainSuffixSlash);

        // app 회원 로그인 이후 사용하는 token들 헤더에 추가
        if (isAppLogin) {
            // Cookies are read on each request, so a token stored after the client was built is
            // still sent.
            String token = HmallCookieManager.getInstance().getCookieValue(HmallCookieManager.accessTokenCookie);
            String refreshToken = HmallCookieManager.getInstance().getCookieValue(HmallCookieManager.refreshTokenKeyCookie);

            // Missing or empty tokens add no header at all.
            if (TextUtils.isEmpty(token) == false) {
                requestBuilder.addHeader("authorization", token);
            }

            if (TextUtils.isEmpty(refreshToken) == false) {
                requestBuilder.addHeader("ah2ortk", refreshToken);
            }
        }

        // 옴니채널 회원 로그인 이후 토큰 헤더에 추가
        if (isWwwLogin) {
            String uh2oxid = HmallCookieManager.getInstance().getCookieValue(HmallCookieManager.uh2oxidCookie);
            if(!TextUtils.isEmpty(uh2oxid)) {
                requestBuilder.addHeader("uh2oxid", uh2oxid);
            }
        }

        // IP 헤더 추가
        String removeText = HmallCookieManager.getInstance().getCookieValue(HmallCookieManager.ehUserIpCookie);
        if (TextUtils.isEmpty(removeText) == false) {
            requestBuilder.addHeader("EHUserIP", removeText);
        }


        // User agent saved from the shared web view; it decides which of the two branches below
        // builds the header.
        String webUserAgent = SharedWebViewManager.shared().savedUserAgent;

        // User-Agent 끝에 붙는 volley 버전 문자열
        String version = " volley_" + HmallVariable.getVersionCode(MainApplication.getInstance().getApplicationContext());

        // With a web agent W that lacks ObneVan_Play and version code 123, the result is W + "
        // ObneVan_" + playAction + "_123 volley_123".
        if (!TextUtils.isEmpty(webUserAgent)) {
            Log.d("webUserAgent : " + webUserAgent);

            // "ObneVan_Play" 가 없으면 앱 식별 문자열을 추가
            if (!webUserAgent.contains("ObneVan_Play")) {
                Log.d("empty webUserAgent ObneVan_Play --> add");
                webUserAgent += " ObneVan_" + StaticParameter.playAction + "_" + HmallVariable.getVersionCode(MainApplication.getInstance().getApplicationContext());
            }

            webUserAgent += version;
        } else {
            // Falls back to the http.agent system property; if it is unset, System.getProperty
            // returns null, which concatenates as "null".
            webUserAgent = System.getProperty("http.agent") + " ObneVan_" + StaticParameter.playAction + "_" + HmallVariable.getVersionCode(MainApplication.getInstance().getApplicationContext());
            webUserAgent += version;
            Log.d("UserAgent : " + webUserAgent);
        }

        // User-Agent 값 헤더 추가
        requestBuilder.addHeader("user-agent", webUserAgent);

        // 최근 본 상품 쿠키값 헤더 추가
        String recentValue = HmallCookieManager.getInstance().getCookieValue(HmallCookieManager.recentViewShpgCookie);
        // Sent on every request, with an empty value when the cookie is missing.
        requestBuilder.addHeader("recentViewShpgCoki", TextUtils.isEmpty(recentValue) ? "" : recentValue);


        Request request = requestBuilder.build();
        return chain.proceed(request);
    }


    public RetrofitManager() {
        new AssertionError("# This class cannot be initiate as an instance.");
    }

}
