// Stand-in for the Kakao SDK v1 KakaoTalk link (a share service, not served by any reachable registry).
package com.kakao;

public class KakaoParameterException extends Exception {
    public KakaoParameterException(String message) {
        super(message);
    }
}
