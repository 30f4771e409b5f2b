/*
 * Extends b with two more b instances, each pointing back to this pair through its a field. Both
 * are written to the parcel after the superclass data and read back in that same order, which the
 * Parcel constructor depends on.
 */
package unnamed;

import android.os.Parcel;

public class ParcelableAdPair extends com.tnkfactory.ad.b {

	public com.tnkfactory.ad.b first = null;
	public com.tnkfactory.ad.b second = null;

	public ParcelableAdPair() {

		first = new com.tnkfactory.ad.b();
		first.a = this;
		first.d = 0xFFFCFCFC;
		first.e = 14;

		second = new com.tnkfactory.ad.b();
		second.a = this;
		second.d = 0xFF030303;
		second.e = 14;

	}

	@Override
	public void writeToParcel(Parcel target, int flags) {
		super.writeToParcel(target, 0);

		first.writeToParcel(target, 0);
		second.writeToParcel(target, 0);

	}

	public ParcelableAdPair(Parcel src) {
		super(src);

		first = new com.tnkfactory.ad.b(src); // go through Parcelable class constructor
		first.a = this;

		second = new com.tnkfactory.ad.b(src); // go through Parcelable class constructor
		second.a = this;
	}

}
