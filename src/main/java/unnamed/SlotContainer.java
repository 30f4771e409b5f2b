/*
 * Composite parcelable object that extends b and owns four further b instances as slots. Each
 * slot's field a is set to this container, and the container also holds a kind and three optional
 * strings. The Parcel constructor reads the parent state, then the four slots, then kind, title,
 * subtitle and footer. writeToParcel writes them in the same order, so both sides must be changed
 * together.
 */
package unnamed;

import android.os.Parcel;

public class SlotContainer extends com.tnkfactory.ad.b {
    public com.tnkfactory.ad.b slot0 = null;
    public com.tnkfactory.ad.b slot1 = null;
    public com.tnkfactory.ad.b slot2 = null;
    public com.tnkfactory.ad.b slot3 = null;
    public int kind = -2;
	public String title = null;
	public String subtitle = null;
	public String footer = null;

    /**
     * Slot i takes BitmapResources.getStateColor(i) in d and 12 in e. kind and the inherited f
     * both end up as 46.
     */
    public SlotContainer() {
        slot0 = new com.tnkfactory.ad.b();
        slot0.a = this;
        slot0.d = BitmapResources.getStateColor(0);
        slot0.e = 12;

        slot1 = new com.tnkfactory.ad.b();
        slot1.a = this;
        slot1.d = BitmapResources.getStateColor(1);
        slot1.e = 12;

        slot2 = new com.tnkfactory.ad.b();
        slot2.a = this;
        slot2.d = BitmapResources.getStateColor(2);
        slot2.e = 12;

        slot3 = new com.tnkfactory.ad.b();
        slot3.a = this;
        slot3.d = BitmapResources.getStateColor(3);
        slot3.e = 12;

        kind = 46;
        f = 46;
        
        title = null;
        subtitle = null;
        footer = null;
    }

    /**
     * Indices 0 to 3 select a slot; any other value yields null.
     */
    public com.tnkfactory.ad.b getSlot(final int n) {
        switch (n) {
            case 0:
                return slot0;
            case 1:
                return slot1;
            case 2:
                return slot2;
            case 3:
                return slot3;
            default:
                return null;
        }
    }


    public SlotContainer(Parcel src) {
        super(src);
        slot0 = new com.tnkfactory.ad.b(src);
        // The back-reference is set again after each slot is read, so each slot's field a points
        // to this container.
        slot0.a = this;
        slot1 = new com.tnkfactory.ad.b(src);
        slot1.a = this;
        slot2 = new com.tnkfactory.ad.b(src);
        slot2.a = this;
        slot3 = new com.tnkfactory.ad.b(src);
        slot3.a = this;

        kind = src.readInt();
        title = src.readString();
        subtitle = src.readString();
        footer = src.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write passes flags as 0, whatever the caller supplied.
        super.writeToParcel(dest, 0);

        slot0.writeToParcel(dest, 0);
        slot1.writeToParcel(dest, 0);
        slot2.writeToParcel(dest, 0);
        slot3.writeToParcel(dest, 0);
        dest.writeInt(kind);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(footer);

    }

}
