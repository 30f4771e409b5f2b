/*
 * Parcelable creator that rebuilds InterstitialAdItem objects from a Parcel and makes typed arrays
 * of them. The untyped createFromParcel and newArray forward to these typed helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tnkfactory.ad.InterstitialAdItem;

public final class InterstitialAdItemCreator implements Parcelable.Creator {

		public InterstitialAdItem createItem(Parcel parcel) {
			return new InterstitialAdItem(parcel, null);
		}

		public InterstitialAdItem[] createArray(int size) {
			return new InterstitialAdItem[size];
		}

		@Override
		public Object createFromParcel(Parcel parcel) {
			return createItem(parcel);
		}

		@Override
		public Object[] newArray(int size) {
			return createArray(size);
		}

}
