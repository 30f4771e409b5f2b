/*
 * Turns a decoded JWT payload object into a TokenPayload. Three helpers read the registered claims
 * iss, sub, exp, nbf, iat, jti and aud into typed fields. Every top-level member, registered or
 * not, is also kept as a TokenClaim keyed by its name. A missing registered claim becomes null, or
 * an empty list for aud.
 */
package unnamed;

import com.auth0.android.jwt.DecodeException;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JwtPayloadDeserializer implements JsonDeserializer<TokenPayload> {

    @Override
    public TokenPayload deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A JSON null, or any payload that is not an object, such as an array or a primitive, is
        // rejected before any field is read.
        if (json.isJsonNull() || !json.isJsonObject()) {
            throw new DecodeException("The token's payload had an invalid JSON format.");
        }

        JsonObject object = json.getAsJsonObject();

        String issuer = getString(object, "iss");
        String subject = getString(object, "sub");
        Date expiresAt = getDate(object, "exp");
        Date notBefore = getDate(object, "nbf");
        Date issuedAt = getDate(object, "iat");
        String jwtId = getString(object, "jti");
        List<String> audience = getStringList(object, "aud");

        Map<String, TokenClaim> defaultClaims = new HashMap<>();
        // Registered claims go into this map as well, so it holds every member of the object,
        // including iss and exp.
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            defaultClaims.put(entry.getKey(), new TokenClaim(entry.getValue()));
        }
        return new TokenPayload(issuer, subject, expiresAt, notBefore, issuedAt, jwtId, audience, defaultClaims);
    }

    public final Date getDate(JsonObject tree, String name) {
        if (!tree.has(name)) {
            return null;
        }
        // JWT times are in seconds and Date takes milliseconds, so the value is multiplied in long
        // arithmetic; for example, exp 1500000000 becomes 1500000000000.
        long timestamp = tree.get(name).getAsLong() * 1000;
        return new Date(timestamp);
    }

    public final String getString(JsonObject tree, String name) {
        if (!tree.has(name)) {
            return null;
        }
        return tree.get(name).getAsString();
    }

    public final List<String> getStringList(JsonObject tree, String name) {
        // An absent claim yields an immutable empty list rather than null.
        List<String> list = Collections.emptyList();
        if (!tree.has(name)) {
            return list;
        }
        JsonElement element = tree.get(name);
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            list = new ArrayList<>(array.size());
            for (int i = 0; i < array.size(); i++) {
                list.add(array.get(i).getAsString());
            }
        } else {
            // A single string aud is accepted and wrapped in an immutable one-element list; only
            // the array case returns a mutable ArrayList.
            list = Collections.singletonList(element.getAsString());
        }
        return list;
    }
}
