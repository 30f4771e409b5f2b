/*
 * Captures the application context at startup and registers the application with
 * AppLifecycleTracker, unless the manifest meta-data turns this off. Android creates a
 * ContentProvider during app start, before Application.onCreate, which lets this run without any
 * call from app code. Every query and change method is a no-op that stores nothing.
 */
package kr.co.cyviro.insight;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

public class BaseProvider extends ContentProvider {
    /**
     * Set only by onCreate, and only when the provider is enabled and the context is an
     * Application.
     */
    private static Context applicationContext = null;

    /**
     * Returns null if onCreate has not run, if the meta-data turned the provider off, or if setup
     * failed.
     */
    public static Context getAppContext() {
        return applicationContext;
    }

    @Override
    public boolean onCreate() {
        try {
            Context context = getContext().getApplicationContext();

            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;

            // Enabled by default. Only an explicit "CyviRoUseBaseProvider" meta-data entry
            // changes it.
            boolean useBaseProvider = true;

            if(bundle != null && bundle.containsKey("CyviRoUseBaseProvider")) {
                // The default here only matters if the stored value cannot be read as a boolean.
                useBaseProvider = bundle.getBoolean("CyviRoUseBaseProvider", true);
            }
            Log.d("[cyviro]", "useBaseProvider :: "+useBaseProvider);

            if(useBaseProvider) {
                // Without an Application the tracker cannot be registered, so the context is not
                // stored either.
                if (context instanceof Application) {
                    applicationContext = context;
                    AppLifecycleTracker.getInstance().register((Application) context);
                }
            }
        } catch (Exception e) {
            Log.e("Provider", "on create error !!", e);
        }
        // Returns true even after a caught error, so provider creation never fails app startup.
        return true;
    }

    @Override
    public int update(Uri uri, ContentValues cv, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues cv) {
    return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }
}
