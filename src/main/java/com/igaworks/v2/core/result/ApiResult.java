/*
 * Base result holding a status code; isSuccess returns false unless a subclass overrides it.
 */
package com.igaworks.v2.core.result;

public class ApiResult implements IApiResult {

    public int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }
}
