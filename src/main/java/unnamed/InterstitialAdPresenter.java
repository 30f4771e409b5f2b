/*
 * Drives a full-screen ad in three steps: prepare starts a server fetch for a key and records a
 * pending request, showDelayed either waits on that pending request or takes the ready one, and
 * showIfReady checks the ready item before show renders it. show sends items whose S() is non-null
 * to AdMediaActivity through an Intent; for all other items it builds one of five view types,
 * chosen from the item's j, P and Q. Failures reach the listener as onFailure codes: -4 when the
 * interval has not elapsed or a fetch is still pending, -5 when there is no request, -1 when no ad
 * came back, and -2 when the image is missing or its orientation does not match the screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.AdMediaActivity;
import com.tnkfactory.ad.InterstitialAdItem;

public class InterstitialAdPresenter extends InterstitialAdBase {

    public InterstitialAdPresenter(Context context, AdRequester requester, AdRequestParams adRequestExParam) {
        super(context, requester, adRequestExParam);
    }

    @Override
    public void show(Activity activity, InterstitialAdItem adItem, AdListener listener) {
        // Only rect[0] and rect[1] are used here, as the client width and height; showIfReady
        // reads rect[2] from the same call.
        int[] rect = AdUtils.getScreenInfo(activity, com.tnkfactory.ad.b.h.i);
        int clientWidth = rect[0];
        int clientHeight = rect[1];

        if (adItem.S() != null) {
            Intent adintent = new Intent(activity, AdMediaActivity.class);
            adintent.putExtra("extra_aditem", adItem);
            adintent.putExtra("extra_ivideo", "Y");
            adintent.putExtra("extra_video_rect", adItem.X);
            // A square screen, with width equal to height, gets the portrait value 1; the value 2
            // is sent only when width is strictly greater than height.
            if ((clientWidth > clientHeight)) // landscape
            {
                adintent.putExtra("extra_orientation", 2);
            } else {
                // portrait
                adintent.putExtra("extra_orientation", 1);
            }
            // The two-button extra is added only for Q from 1 to 511; the CPC branch below uses
            // the same range to choose ButtonImageAdView.
            if (adItem.Q > 0 && adItem.Q < 512) {
                adintent.putExtra("extra_2button", "Y");
            }
            // The listener is wrapped in a MediaListenerAdapter and registered on AdMediaActivity
            // through a static call before the activity starts.
            AdMediaActivity.b(new MediaListenerAdapter(listener));
            activity.startActivity(adintent);
        } else {
            // Setting Q to 0 when P is 10 steers the choice below. In the PPI branch the item
            // fails the 2000 test and ends in GridAdView with Q 0; in the CPC branch it fails the
            // 1 to 511 test and ends in ImageAdView.
            if (adItem.P == 10) {
                adItem.Q = 0;
            }
            com.tnkfactory.ad.j adView = null;
            if (adItem.j == 1) {
            	AdLogger.log("popupIntestitialAd for PPI");

                // A P of 0 or 100 takes precedence over Q, so such items use SingleImageAdView
                // even when Q is 2000.
                if(adItem.P == 0 || adItem.P == 100) {
                	SingleImageAdView brix = SingleImageAdView.create(activity, clientWidth, clientHeight);
                    brix.setAdImage(adItem.U);
                    brix.setTitle(adItem.s(activity)
                    		+ " (" + adItem.M() + adItem.O() + ")");
                    brix.bindAction(adItem.V);
                    adView = brix;
                }
            	else if(adItem.Q == 2000) {
            		FitImageAdView bfit = FitImageAdView.create(activity, clientWidth, clientHeight);
                    bfit.setAdImage(adItem.U);
            		bfit.setTitle(adItem.s(activity) + " (" + adItem.M() + adItem.O() + ")");
            		String btns2String = AdStrings.getInstance().defaultButtonText;
            		// Only a u() of 2 switches the button label to the alternate text; every other
            		// value keeps the default.
            		if (adItem.u() == 2) {
            			btns2String = AdStrings.getInstance().alternateButtonText;
            		}
            		bfit.setButtonText(btns2String);
            		bfit.bindActions(adItem.V, adItem.W);
                    adView = bfit;
            	}
                else {
                	GridAdView grid = GridAdView.create(activity, clientWidth, clientHeight, adItem.Q);
                    grid.setAdImage(adItem.U);
                    grid.setTitle(adItem.s(activity) + " (" + adItem.M() + adItem.O() + ")");
                    adView = grid;
                    grid.B(adItem.V, adItem.W);
                }
            }
            else {
            	AdLogger.log("popupIntestitialAd for CPC");

            	// A Q of 0, a negative Q, or a Q of 512 or more goes to ImageAdView, which also
            	// receives Q.
            	if(adItem.Q > 0 && adItem.Q < 512) {
                    ButtonImageAdView grid = ButtonImageAdView.create(activity, clientWidth, clientHeight, adItem.Q);
                    grid.setAdImage(adItem.U);
                    adView = grid;
                    grid.bindAction(adItem.V);
            	} else {
                    ImageAdView grid = ImageAdView.create(activity, clientWidth, clientHeight, adItem.Q);
                    grid.setAdImage(adItem.U);
                    adView = grid;
                    grid.B(adItem.V, adItem.W);
                }
            }
            // Every branch above assigns adView, so the calls below run on whichever view was
            // chosen. The item's id is recorded on the shared adState before the view is set up.
            adState.lastAdId = adItem.y();
            adView.setAdItem(adItem);
            adView.q();
            adView.setListener(listener);
            adView.setAnimationType(adItem.S, adItem.T);
            adView.v(activity);
        }
    }

    /**
     * Takes a request that has already left the ready queue. A non-null listener replaces the one
     * stored on the request, while a null listener keeps the earlier one; that stored listener
     * receives every failure below.
     */
    public final void showIfReady(Activity activity, com.tnkfactory.ad.q request, AdListener listener) {

        if (request == null) {
            if (listener != null) {
                listener.onFailure(-5);
            }
            return;
        } else {
            if (listener != null) {
                request.c = listener;
            }
        }

        AdItem adItem = request.f;
        // An item whose y() is 0 is treated like a missing item and fails with -1.
        if (adItem == null || adItem.y() == 0) {
            AdLogger.log("showInterstitialAd() : no ad from server.");
            if (request.c != null) {
                request.c.onFailure(-1);
            }
            return;
        }

        if (request.f.U == null) {
            AdLogger.log("showInterstitialAd() : no ad image.");
            if (request.c != null) {
                request.c.onFailure(-2);
            }
            return;
        }

        // the ad image orientation must match the screen orientation
        {
            int[] rect = AdUtils.getScreenInfo(activity, com.tnkfactory.ad.b.h.i);
            int o = rect[2];
            // A wider-than-tall image maps to 2, and anything else, including a square image, maps
            // to 1; this is the same encoding show() writes to extra_orientation. For example, a
            // 1280x720 image gives 2, so a screen reporting 1 in rect[2] fails with -2.
            int o0 = request.f.U.getWidth() > request.f.U.getHeight() ? 2 : 1;
            if (o != o0) {
                AdLogger.log("showInterstitialAd() : no ad image.");
                if (request.c != null) {
                    request.c.onFailure(-2);
                }
                return;
            }

            AdLogger.log("showInterstitialAd() : show-up now.");
            show(activity, request.f, request.c);
        }
    }

    /**
     * Both rejections below happen before any request exists, so the failure goes directly to the
     * listener argument.
     */
    public void prepare(Activity activity, String pk, AdListener listener) {
        if (AdHelper.isIntervalElapsed(activity, pk) == false) {
            AdLogger.log("prepareInterstitialAd() : interval check and canceled.");
            if (listener != null) {
                listener.onFailure(-4);
            }
            return;
        }

        // Only one fetch per key may be outstanding; a second prepare for the same key fails with
        // -4 and starts nothing.
        if (requestQueue.getPending(pk) != null) {
            AdLogger.log("prepareInterstitialAd() : previous ad-fetching not completed.");
            if (listener != null) {
                listener.onFailure(-4);
            }
            return;
        } else {
            AdLogger.log("prepareInterstitialAd() : ad-fetching from server.");
        }

        com.tnkfactory.ad.q request = new com.tnkfactory.ad.q(this, pk);
        request.c = listener;

        // The request is queued as pending before the fetch is issued, so it is already in the
        // queue that the getPending check above consults.
        requestQueue.addPending(request);

        int format = AdUtils.getScreenFormat(activity);
        adClient.requestAd(activity, format, pk, new PrepareCallback(this, request.a()));
    }

    public void showDelayed(Activity activity, String pk, AdListener listener, long delay) {
        // When the key has neither a pending nor a ready request, the listener gets -5 and nothing
        // else happens.
        if (requestQueue.getPending(pk) == null && requestQueue.getReady(pk) == null) {
            if (listener != null) {
                listener.onFailure(-5);
            }
            return;
        }

        // While the fetch is still pending, the listener is bound to the pending request and the
        // activity is stored on the base class. When the delay is above 0, the request, which is a
        // Runnable, is also posted to the handler after that many milliseconds; a delay of 0 or
        // less schedules nothing here.
        if (requestQueue.getReady(pk) == null) {
            currentActivity = activity;
            com.tnkfactory.ad.q request = (com.tnkfactory.ad.q) requestQueue.bindListener(pk, listener);
            if (request != null) {
                AdLogger.log("showInterstitialAd() : wait until ads arrives.");
                if (delay > 0L) {
                    handler.postDelayed(request, delay);
                }
                return;
            }

            // Reached only when bindListener returned null. removeReady below then supplies the
            // request, and if it returns null, showIfReady reports -5.
            AdLogger.log("showInterstitialAd() : retry...");
        }

        showIfReady(activity, (com.tnkfactory.ad.q) requestQueue.removeReady(pk), listener);
    }

    public boolean isAvailable() {
        // With no key, availability is whatever getReady(null) returns.
        return isAvailable(null);
    }

    public boolean isAvailable(String pk) {
        return requestQueue.getReady(pk) != null;
    }

}
