package com.igaworks.v2.core.result;

/**
 * Implemented by ApiResult. Each subclass decides success from its own result code.
 */
public interface IApiResult {
    /**
     * 요청한 결과가 성공했는지 실패했는지 리턴한다.
     *
     * @return 성공한 경우 true, 실패한 경우 false
     */
    boolean isSuccess();

}
