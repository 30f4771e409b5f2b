package com.igaworks.v2.core.result;

import android.content.Context;

import io.selvedex.sdk.utils.CommonUtils;

import java.util.HashMap;

/**
 * OnDeferredDeeplinkResult is a result object holding a deferred deeplink.
 * Through this result object, user can know conversion status, and handle the deferred deeplink.
 */
public class OnDeferredDeeplinkResult extends ResultWithDeeplink {

    /**
     * Result is the result code of {@link OnDeferredDeeplinkResult}.
     *
     * <ul>
     * <li>0 : {@link #CONVERSION CONVERSION}</li>
     * <li>1 : {@link #ORGANIC ORGANIC}</li>
     * <li>2 : {@link #ORGANIC_POLICY_VIOLATION ORGANIC_POLICY_VIOLATION}</li>
     * <li>3 : {@link #ORGANIC_IN_NCPI_PROGRESS ORGANIC_IN_NCPI_PROGRESS}</li>
     * <li>-1 : {@link #NO_CONVERSION NO_CONVERSION}</li>
     * <li>-255 : {@link #UNKNOWN_ERROR UNKNOWN_ERROR}</li>
     * </ul>
     */
    public enum Result {
        /**
         * Conversion result.
         */
        CONVERSION(0),
        /**
         * Organic result.
         */
        ORGANIC(1),
        ORGANIC_POLICY_VIOLATION(2),
        ORGANIC_IN_NCPI_PROGRESS(3),
        /**
         * No conversion result.
         */
        NO_CONVERSION(-1),
        /**
         * Received a result code not defined in the SDK.
         */
        UNKNOWN_ERROR(-255);


        /**
         * Filled once from values() in the static block. Codes must stay unique, or a later
         * constant overwrites an earlier one.
         */
        public static final HashMap<Integer, Result> BY_CODE = new HashMap<>();

        static {
            for (Result result : Result.values()) {
                BY_CODE.put(result.getCode(), result);
            }
        }

        /**
         * The constants are listed by hand, so a new constant must be added here as well as to the
         * enum.
         */
        public static Result[] getAllResults() {
            return new Result[] { CONVERSION, ORGANIC, ORGANIC_POLICY_VIOLATION, ORGANIC_IN_NCPI_PROGRESS, NO_CONVERSION, UNKNOWN_ERROR };
        }

        /**
         * A code missing from BY_CODE, such as 7 or -2, maps to UNKNOWN_ERROR. So getResult never
         * returns null.
         */
        public static Result fromCode(int code) {
            Result type = BY_CODE.get(code);
            return CommonUtils.isNull(type) ? UNKNOWN_ERROR : type;
        }

        Result(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public final int code;
    }

    /**
     * Return conversion status.
     *
     * @return {@link Result}&#60;{@link Result#CONVERSION CONVERSION},
     * {@link Result#ORGANIC ORGANIC},
     * {@link Result#ORGANIC_POLICY_VIOLATION ORGANIC_POLICY_VIOLATION},
     * {@link Result#ORGANIC_IN_NCPI_PROGRESS ORGANIC_IN_NCPI_PROGRESS},
     * {@link Result#NO_CONVERSION NO_CONVERSION},
     * {@link Result#UNKNOWN_ERROR UNKNOWN_ERROR}&#62;
     */
    public Result getResult() {
        return Result.fromCode(resultCode);
    }

    /**
     * The raw int is kept, so an unlisted code is still visible even when getResult reports
     * UNKNOWN_ERROR.
     */
    public final int resultCode;

    public OnDeferredDeeplinkResult(Context context, String deeplink, int resultCode) {
        this.context = context;
        this.deeplink = deeplink;
        this.resultCode = resultCode;
    }

    @Override
    public String toString() {
        return "OnDeferredDeeplinkResult{" +
                "result=" + getResult() +
                ", deeplink='" + deeplink + '\'' +
                '}';
    }
}
