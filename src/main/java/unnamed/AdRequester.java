/*
 * Issues ad calls through the inherited invoke and executeTask helpers. Each call names its target
 * by two strings from ApiNames.resolve and passes an argument array, usually holding a request
 * built from the shared params. Synchronous loaders cast the result to AdList or another type.
 * Async variants hand the call to DelayedAsyncTask, or to PostProcessingInvoker along with a
 * processor object and the ResultCallback. Most synchronous methods first call resolveAdId, which
 * caches the advertising ID in params. Several setters write into that same params object, which
 * later calls read when they build their arguments. isInstallAllowed decides whether to keep an ad
 * based on which packages are installed on the device.
 */
package unnamed;

import android.content.Context;

public class AdRequester extends ApiClientBase {
    public AdRequester(AdRequestParams adRequestParams, FeatureFlags featureFlags, boolean flag) {
        super(adRequestParams, featureFlags, flag);
    }

    /**
     * Static form of isInstallAllowed that takes the requester as an argument; it returns exactly
     * what the instance method returns.
     */
    public static boolean checkInstallAllowed(AdRequester adRequester, Context context, AdList adList) {
        return adRequester.isInstallAllowed(context, adList);
    }

    /**
     * First returns false when no_inst is Y and the ad's app_pkg is already installed; because
     * no_inst defaults to N, an absent key skips this check. Then, if inst_apps is not empty, the
     * comma-separated list decides the result. With no inst_apps, the ad is allowed.
     */
    public final boolean isInstallAllowed(Context context, AdList adList) {
        String string2 = adList.getString("no_inst", "N");
        if ("Y".equals(string2) && ViewUtils.isInstalled(context, adList.getString("app_pkg"))) {
            return false;
        }
        String string3 = adList.getString("inst_apps");
        if (!ViewUtils.isEmpty(string3)) {
            boolean matched = false;
            // An entry starting with "!" rejects the ad when that package is installed
            for (String entry : string3.split(",")) {
                String string = entry.trim();
                // An entry shorter than two characters after trimming rejects the ad at once, even
                // after an earlier match; "a.b,,c.d" yields an empty middle entry and returns
                // false.
                if (string.length() < 2) {
                    return false;
                }
                if (string.startsWith("!") && ViewUtils.isInstalled(context, string.substring(1))) {
                    matched = false;
                    // The break lets an installed excluded package override any match, earlier or
                    // later in the list. Example: for "x.y, !p.q", the result is false when both
                    // are installed and true when only x.y is installed.
                    break;
                }
                if (!matched && ViewUtils.isInstalled(context, string)) {
                    matched = true;
                }
            }
            return matched;
        }

        return true;
    }

    public byte[] loadImageBytes(long timestamp) {
        // Sends only the timestamp, boxed to Long, without resolving the advertising ID, and casts
        // the result straight to a byte array.
        return (byte[]) invoke(ApiNames.resolve(ApiNames.API_M), ApiNames.resolve(ApiNames.API_Z), new Object[]{timestamp});
    }

    public long[] fetchLongPair(Context context, int number, String string) {
        // Called for its side effect of filling the cached advertising ID in params before the
        // remote call.
        resolveAdId(context, params);
        try {
            Object obj = invoke(ApiNames.resolve(ApiNames.API_O), ApiNames.resolve(ApiNames.API_H), new Object[]{number, string, params.userSexCode});
            // invoke can return a Throwable as its value instead of throwing it. That case and a
            // thrown Throwable both yield the default pair {0, -1}.
            if (!(obj instanceof Throwable)) {
                return (long[]) obj;
            }
        } catch (Throwable th) {
        }
        return new long[]{0, -1};
    }

    public AdList loadAdInfo(Context context) {
        // When ViewUtils.isEmpty reports the resolved ID as empty, nothing is sent and a
        // NullPointerException with "no adid" is thrown; loadAdInfoByType and loadAdByType use the
        // same guard.
        if (!ViewUtils.isEmpty(resolveAdId(context, params))) {
            return (AdList) invoke(ApiNames.resolve(ApiNames.API_Q), ApiNames.resolve(ApiNames.API_S), new Object[]{params.buildFullRequest(context), Boolean.FALSE});
        }
        throw new NullPointerException("no adid");
    }

    public AdList loadAdInfoByType(Context context, int number, String string) {
        if (!ViewUtils.isEmpty(resolveAdId(context, params))) {
            return (AdList) invoke(ApiNames.resolve(ApiNames.API_T), ApiNames.resolve(ApiNames.API_Q), new Object[]{params.buildFullRequest(context), number, string});
        }
        throw new NullPointerException("no adid");
    }

    public AdList loadAdById(Context context, long id) {
        // Unlike loadAdInfo, this ignores the result of resolveAdId, so the request goes out even
        // when no ID was found.
        resolveAdId(context, params);
        return (AdList) invoke(ApiNames.resolve(ApiNames.API_M), ApiNames.resolve(ApiNames.API_B), new Object[]{params.buildFullRequest(context), id});
    }

    public AdList loadAdDetailByCode(Context context, long id, int number, int number2, String string) {
        resolveAdId(context, params);
        return (AdList) invoke(ApiNames.resolve(ApiNames.API_Q), ApiNames.resolve(ApiNames.API_T), new Object[]{params.buildFullRequest(context), id, number, number2, string});
    }

    public void requestAdAsync(Context context, int number, String string, ResultCallback resultCallback) {
        // Passes the call, a ResultHolder processor and the callback to PostProcessingInvoker with
        // flag false; this method itself returns nothing.
        new PostProcessingInvoker(this, context, false, new ResultHolder(this, null), resultCallback).executeTask(ApiNames.resolve(ApiNames.API_W), ApiNames.resolve(ApiNames.API_Z), new Object[]{params.buildFullRequest(context), number, string});
    }

    public void reportAdEvent(Context context, long id, int number, int number2, int number3, String string) {
        resolveAdId(context, params);
        // Report calls send only ids, counters and strings, not the full request, and drop
        // whatever invoke returns.
        invoke(ApiNames.resolve(ApiNames.API_R), ApiNames.resolve(ApiNames.API_Y), new Object[]{id, number, number2, number3, string});
    }

    public void fetchAdList(Context context, ResultCallback resultCallback, boolean flag) {
        // The flag goes to DelayedAsyncTask unchanged, and the empty argument array sends the
        // remote call no parameters.
        new DelayedAsyncTask(this, context, flag, resultCallback).executeTask(ApiNames.resolve(ApiNames.API_M), ApiNames.resolve(ApiNames.API_F), new Object[0]);
    }

    public void launchAdPage(Context context, String string) {
        // Starts OpenPageTask with flag false and no second string; launchAdAsync passes flag true
        // and a second string.
        new OpenPageTask(this, context, false, string, null).start();
    }

    public void installAppAsync(Context context, String string, String string2) {
        // Same pattern as launchAdPage: flag false and a null third string, while runInstallTask
        // passes true and a third value.
        new AppInstallTask(this, context, false, string, string2, null).start();
    }

    public void setReferrer(String string) {
        // Only updates params through setUserSex; no request is made here.
        params.setUserSex(string);
    }

    public int fetchAdStatus(Context context, String string) {
        resolveAdId(context, params);
        int intValue;
        try {
            // Sends the userSexCode stored by setSessionKey. A Throwable result, a thrown
            // Throwable, or a non-Integer result (caught as ClassCastException) all yield status
            // 0.
            Object obj = invoke(ApiNames.resolve(ApiNames.API_O), ApiNames.resolve(ApiNames.API_I), new Object[]{string, params.userSexCode});
            if (!(obj instanceof Throwable)) {
                intValue = ((Integer) obj).intValue();
            } else {
                intValue = 0;
            }
        } catch (Throwable th) {
            intValue = 0;
        }
        return intValue;
    }

    public AdList loadAdInfoById(Context context, long id) {
        resolveAdId(context, params);
        return (AdList) invoke(ApiNames.resolve(ApiNames.API_M), ApiNames.resolve(ApiNames.API_A), new Object[]{params.buildFullRequest(context), id});
    }

    public void syncAdList(Context context) {
        // Runs with flag true and a null callback, so no caller receives the result.
        new DelayedAsyncTask(this, context, true, null).executeTask(ApiNames.resolve(ApiNames.API_O), ApiNames.resolve(ApiNames.API_M), new Object[0]);
    }

    public void reportAdClick(Context context, long id, int number, int number2, int number3, String string) {
        resolveAdId(context, params);
        invoke(ApiNames.resolve(ApiNames.API_R), ApiNames.resolve(ApiNames.API_A0), new Object[]{id, number, number2, number3, string});
    }

    public void fetchAdItems(Context context, ResultCallback resultCallback, boolean flag) {
        new DelayedAsyncTask(this, context, flag, resultCallback).executeTask(ApiNames.resolve(ApiNames.API_N), ApiNames.resolve(ApiNames.API_G), new Object[0]);
    }

    public void setCampaignId(String string) {
        // Only updates params through setUserCategory; setTrackingTag works the same way through
        // setUserCategoryExt.
        params.setUserCategory(string);
    }

    public AdList loadAdSummary(Context context, long id) {
        resolveAdId(context, params);
        return (AdList) invoke(ApiNames.resolve(ApiNames.API_Q), ApiNames.resolve(ApiNames.API_T), new Object[]{params.buildFullRequest(context), id, 0});
    }

    public void fetchAdInfoAsync(Context context, ResultCallback resultCallback, boolean flag) {
        // Same target and request as fetchAdCounts, but run through PostProcessingInvoker with
        // InstallRewardCounter as the processor.
        new PostProcessingInvoker(this, context, flag, new InstallRewardCounter(this), resultCallback).executeTask(ApiNames.resolve(ApiNames.API_M), ApiNames.resolve(ApiNames.API_J), new Object[]{params.buildFullRequest(context)});
    }

    public void setTrackingTag(String string) {
        params.setUserCategoryExt(string);
    }

    public int[] fetchAdCounts(Context context) {
        resolveAdId(context, params);
        try {
            // If invoke returns a Throwable, the AdList cast throws ClassCastException, and the
            // catch turns that into {0, 0}. Only Exceptions are caught, so an Error still
            // propagates.
            AdList adList = (AdList) invoke(ApiNames.resolve(ApiNames.API_M), ApiNames.resolve(ApiNames.API_J), new Object[]{params.buildFullRequest(context)});
            return (int[]) new InstallRewardCounter(this).handle(context, adList);
        } catch (Exception e) {
            return new int[]{0, 0};
        }
    }

    public void fetchAdDetailsAsync(Context context, ResultCallback resultCallback, boolean flag) {
        // Same call as fetchAdInfoAsync; only the processor differs, LongArrayParser instead of
        // InstallRewardCounter.
        new PostProcessingInvoker(this, context, flag, new LongArrayParser(this), resultCallback).executeTask(ApiNames.resolve(ApiNames.API_M), ApiNames.resolve(ApiNames.API_J), new Object[]{params.buildFullRequest(context)});
    }

    public int getAdVersion(Context context) {
        resolveAdId(context, params);
        int intValue;
        try {
            // -1 is the fallback for a Throwable result, a thrown Throwable or a non-Integer
            // value; fetchAdStatus uses 0 for the same cases.
            Object obj = invoke(ApiNames.resolve(ApiNames.API_O), ApiNames.resolve(ApiNames.API_E), new Object[0]);
            if (!(obj instanceof Throwable)) {
                intValue = ((Integer) obj).intValue();
            } else {
                intValue = -1;
            }
        } catch (Throwable th) {
            intValue = -1;
        }
        return intValue;
    }

    public AdList loadAdByType(Context context, int number) {
        if (!ViewUtils.isEmpty(resolveAdId(context, params))) {
            AdList fullRequest = params.buildFullRequest(context);
            // Adds ic_type to the request built for this call; with number 3 the request carries
            // ic_type = 3.
            fullRequest.putInt("ic_type", number);
            return (AdList) invoke(ApiNames.resolve(ApiNames.API_M), ApiNames.resolve(ApiNames.API_J), new Object[]{fullRequest});
        }
        throw new NullPointerException("no adid");
    }

    public AdList loadAdRecordById(Context context, long id) {
        resolveAdId(context, params);
        // The ext market codes from params go as their own argument, between the id and the
        // trailing false flag.
        String extMarketCodes = params.getAllExtMarketCodes();
        return (AdList) invoke(ApiNames.resolve(ApiNames.API_M), ApiNames.resolve(ApiNames.API_L), new Object[]{params.buildFullRequest(context), id, extMarketCodes, Boolean.FALSE});
    }

    public AdList loadAdRecordFull(Context context, long id, int number, int number2, String string) {
        resolveAdId(context, params);
        String extMarketCodes = params.getAllExtMarketCodes();
        return (AdList) invoke(ApiNames.resolve(ApiNames.API_M), ApiNames.resolve(ApiNames.API_L), new Object[]{params.buildFullRequest(context), id, extMarketCodes, number, number2, string});
    }

    public AdList requestAttendPayment(Context context, long id, long id2, int number) {
        resolveAdId(context, params);
        // Names its target with literal strings rather than through ApiNames.resolve, and puts the
        // request object last in the arguments.
        return (AdList) invoke("ad.p2", "requestPayForAttend", new Object[]{id, id2, number, params.buildFullRequest(context)});
    }

    public AdList loadAdWithFlag(Context context, long id, boolean flag, int number) {
        resolveAdId(context, params);
        // Sends params.languageCode instead of a full request; context is used only to resolve the
        // ad ID.
        return (AdList) invoke(ApiNames.resolve(ApiNames.API_M), ApiNames.resolve(ApiNames.API_K), new Object[]{id, params.languageCode, flag, number});
    }

    public AdList loadAdByName(Context context, String string, int number) {
        resolveAdId(context, params);
        // Passes the raw invoke result and the context through VideoAdProcessor.process, and casts
        // the processed value to AdList.
        return (AdList) new VideoAdProcessor(this, null).process(context, invoke(ApiNames.resolve(ApiNames.API_V), ApiNames.resolve(ApiNames.API_W), new Object[]{params.buildFullRequest(context), string, number}));
    }

    /**
     * Caches the ID in params.screenSize. A null field means "not yet resolved", so a later call
     * retries. A null gaidResult leaves the field null, and a null value caches an empty string.
     * An exception falls back to the ID stored earlier by AdHelper.saveAdId.
     */
    public String resolveAdId(Context context, AdRequestParams adRequestParams) {
        if (adRequestParams.screenSize == null) {
            try {
                StoredSetting gaidResult = AdvertisingIdClient2.getAdvertisingId(context);
                if (gaidResult != null) {
                    String value = gaidResult.getValue();
                    if (value != null) {
                        // Dashes are removed and letters lowercased, so "AB12-CD34" is cached as
                        // "ab12cd34". The normalized form is also saved for the fallback path.
                        adRequestParams.screenSize = value.replaceAll("-", "").toLowerCase();
                        AdHelper.saveAdId(context, adRequestParams.screenSize);
                    } else {
                        adRequestParams.screenSize = "";
                    }
                    // adIdLimited takes the setting's isEnabled flag, and is assigned only when a
                    // setting came back.
                    adRequestParams.adIdLimited = gaidResult.isEnabled();
                }
            } catch (Exception e) {
                // Logs the failure with the package name and keeps the message in
                // params.errorMessage before loading the stored ID.
                Logger2.log("GAID " + context.getPackageName() + ": " + e.getMessage());
                adRequestParams.errorMessage = e.getMessage();
                adRequestParams.screenSize = AdHelper.loadAdId(context);
            }
        }
        return adRequestParams.screenSize;
    }

    public void setLogLevel(int number) {
        params.setUserBirth(number);
    }

    public void requestAdAsyncByKey(Context context, int number, String string, ResultCallback resultCallback) {
        // Same shape as requestAdAsync, with a different target and FadImageProcessor as the
        // processor.
        new PostProcessingInvoker(this, context, false, new FadImageProcessor(this, null), resultCallback).executeTask(ApiNames.resolve(ApiNames.API_T), ApiNames.resolve(ApiNames.API_P), new Object[]{params.buildFullRequest(context), number, string});
    }

    public void fetchAdRecordAsync(Context context, int number, String string, ResultCallback resultCallback, boolean flag) {
        // Async form of fetchLongPair: same target and arguments, but it does not resolve the ad
        // ID.
        new DelayedAsyncTask(this, context, flag, resultCallback).executeTask(ApiNames.resolve(ApiNames.API_O), ApiNames.resolve(ApiNames.API_H), new Object[]{number, string, params.userSexCode});
    }

    public void reportAdView(Context context, long id, int number, int number2) {
        resolveAdId(context, params);
        invoke(ApiNames.resolve(ApiNames.API_R), ApiNames.resolve(ApiNames.API_X), new Object[]{id, number, number2});
    }

    public void reportAdInstall(Context context, long id, int number, int number2, int number3, String string) {
        resolveAdId(context, params);
        invoke(ApiNames.resolve(ApiNames.API_T), ApiNames.resolve(ApiNames.API_V), new Object[]{id, number, number2, number3, string});
    }

    public void reportAdComplete(Context context, long id, int number, int number2, int number3, String string, String string2) {
        resolveAdId(context, params);
        invoke(ApiNames.resolve(ApiNames.API_R), ApiNames.resolve(ApiNames.API_U), new Object[]{id, number, number2, number3, string, string2});
    }

    public void fetchAdAsync(Context context, ResultCallback resultCallback, boolean flag) {
        // Async form of getAdVersion, with the same target and an empty argument list.
        new DelayedAsyncTask(this, context, flag, resultCallback).executeTask(ApiNames.resolve(ApiNames.API_O), ApiNames.resolve(ApiNames.API_E), new Object[0]);
    }

    public void reportAdIfEnabled(Context context, String string) {
        // Does nothing unless params.doTrace is set.
        if (params.doTrace) {
            new ReportTask(this, context, string).start();
        }
    }

    public void requestAdReward(Context context, String string, int number, int number2, ResultCallback resultCallback) {
        // number and number2 go both to AdItemProcessor and into the request. requestAdRewardAsync
        // uses the constructor without number2 and leaves it out of the arguments.
        new PostProcessingInvoker(this, context, false, new AdItemProcessor(this, number, number2), resultCallback).executeTask(ApiNames.resolve(ApiNames.API_U), ApiNames.resolve(ApiNames.API_R), new Object[]{params.buildFullRequest(context), number, string, number2});
    }

    public void requestAdRewardAsync(Context context, String string, int number, ResultCallback resultCallback) {
        new PostProcessingInvoker(this, context, false, new AdItemProcessor(this, number), resultCallback).executeTask(ApiNames.resolve(ApiNames.API_U), ApiNames.resolve(ApiNames.API_R), new Object[]{params.buildFullRequest(context), number, string});
    }

    public void fetchAdByNameAsync(Context context, String string, ResultCallback resultCallback, boolean flag) {
        // Async form of fetchAdStatus, with the same target, the string and userSexCode.
        new DelayedAsyncTask(this, context, flag, resultCallback).executeTask(ApiNames.resolve(ApiNames.API_O), ApiNames.resolve(ApiNames.API_I), new Object[]{string, params.userSexCode});
    }

    public void launchAdAsync(Context context, String string, String string2) {
        new OpenPageTask(this, context, true, string, string2).start();
    }

    public void runInstallTask(Context context, String string, String string2, String string3) {
        new AppInstallTask(this, context, true, string, string2, string3).start();
    }

    public void setSessionKey(String string) {
        // Unlike the other setters, this writes userSexCode directly. fetchLongPair,
        // fetchAdStatus, fetchAdRecordAsync and fetchAdByNameAsync send this value.
        params.userSexCode = string;
    }
}
