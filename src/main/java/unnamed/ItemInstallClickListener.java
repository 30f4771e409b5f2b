/*
 * Dialog click handler that tries to open the app of an ad item, choosing what to do by the
 * installer recorded for the package named by item.z().
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.tnkfactory.ad.AdItem;
import com.tnkfactory.ad.AdListView;

public class ItemInstallClickListener implements DialogInterface.OnClickListener {

	public final AdListView listView;

	public final AdItem item;

	public ItemInstallClickListener(final AdListView listView, final AdItem item) {

		this.listView = listView;

		this.item = item;

	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {

		final String installerPackage = listView.a.getPackageManager().getInstallerPackageName(item.z());

		// The flag is true when ViewUtils.isEmpty finds the installer name empty, and in that case
		// the only action is the invalid-installer toast.
		final boolean isMarketInstall = ViewUtils.isEmpty(installerPackage);

		if (isMarketInstall) {

			Toast.makeText(listView.a, LocalizedStrings.getInstance().invalidInstallerMessage, Toast.LENGTH_LONG).show();

		} else {

			final Intent i = ViewUtils.getLaunchIntent(listView.a, item.z());

			if (i != null) {

				try {

					listView.a.startActivity(i);

				} catch (final Exception e) {

					Toast.makeText(listView.a, LocalizedStrings.getInstance().launchFailedMessage, Toast.LENGTH_LONG).show();

					// Returning here skips AdListView.E, so that call runs only after the launch
					// started without throwing.
					return;

				}

				AdListView.E(listView, item);

			} else {

				Toast.makeText(listView.a, LocalizedStrings.getInstance().launchFailedMessage, Toast.LENGTH_LONG).show();

			}
		}

	}

}
