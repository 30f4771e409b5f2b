package kr.co.cyviro.insight.lib.util;

import java.nio.charset.StandardCharsets;

/** Makes the request body of a JSON payload (UTF-8). */
public class PayloadEncoder {
    public static byte[] encode(String json) {
        return json.getBytes(StandardCharsets.UTF_8);
    }
}
