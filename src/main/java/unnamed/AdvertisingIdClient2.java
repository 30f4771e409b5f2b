/*
 * Reads the Google Play services advertising ID by binding to its identifier service.
 * bindToService checks that the Play Store and a recent, enabled Play services are present and
 * starts the bind; getAdvertisingId then takes the binder from the connection, wraps it with
 * asInterface, reads the id and the limit-ad-tracking flag into a StoredSetting, and unbinds. Each
 * failure shown surfaces as an IOException with its own message.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.io.IOException;

public class AdvertisingIdClient2 {
    public static StoredSetting getAdvertisingId(Context context) throws IOException {
        Context app = context.getApplicationContext();
        // The cast holds because bindToService either returns an AdvertisingServiceConnection or
        // throws.
        AdvertisingServiceConnection connection = (AdvertisingServiceConnection) bindToService(app);
        try {
            AdvertisingIdServiceProxy service = AdvertisingIdClient2.asInterface(connection.getBinder());
            return new StoredSetting(service.getId(), service.isLimitAdTrackingEnabled(true));
        } catch (RemoteException e) {
            throw new IOException("GMS Remote exception: " + e);
        } catch (InterruptedException e) {
            throw new IOException("Interrupted exception: " + e);
        } finally {
            // Unbinding in finally releases the binding on success and on each wrapped failure
            // alike.
            app.unbindService(connection);
        }
    }

    /**
     * Returns null for a null binder; otherwise prefers a same-process implementation registered
     * under the service descriptor and falls back to a proxy that forwards calls through the
     * binder.
     */
    public static AdvertisingIdServiceProxy asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return iInterface instanceof AdvertisingIdServiceProxy ? (AdvertisingIdServiceProxy) iInterface : new AdvertisingIdServiceProxy(binder);
    }

    public static ServiceConnection bindToService(Context context) throws IOException {
        PackageManager packageManager = context.getPackageManager();
        try {
            // A missing Play Store package ends the attempt before Play services is looked at.
            packageManager.getPackageInfo("com.android.vending", 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IOException("Google Play Store is missing.");
        }
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("com.google.android.gms", 64);
            // Builds below 4242000 are refused: 4241999 throws, 4242000 passes.
            if (packageInfo.versionCode < 4242000) {
                throw new IOException("Google Play services out of date. Requires 4242000 but found " + (packageInfo.versionCode));
            }
        } catch (PackageManager.NameNotFoundException e2) {
            throw new IOException("Google Play services is missing.");
        }
        try {
            // Installed but disabled Play services is reported separately from a missing one.
            if (!packageManager.getApplicationInfo("com.google.android.gms", 0).enabled) {
                throw new IOException("Google Play services is not enabled.");
            }
        } catch (PackageManager.NameNotFoundException e3) {
            throw new IOException("Google Play services is missing when getting application info.");
        }

        AdvertisingServiceConnection connection = new AdvertisingServiceConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // setPackage pins the intent to Play services so only its service receives the bind; a
        // false return means the bind could not start.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            return connection;
        }
        throw new IOException("Connection failure");

    }

}
