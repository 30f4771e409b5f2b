/*
 * Builds a parcelable palette holding eight b instances, each with a set to this palette. The
 * no-argument constructor gives every child e = 14 and its own d constant. writeToParcel appends
 * the superclass data and then the eight children in a fixed order, and the Parcel constructor
 * reads them back in that order.
 */
package unnamed;

import android.os.Parcel;

public class ThemePalette extends com.tnkfactory.ad.b {
    public com.tnkfactory.ad.b primary = null;
    public com.tnkfactory.ad.b secondary = null;
    public com.tnkfactory.ad.b accent = null;
    public com.tnkfactory.ad.b background = null;
    public com.tnkfactory.ad.b border = null;
    public com.tnkfactory.ad.b divider = null;
    public com.tnkfactory.ad.b highlight = null;
    public com.tnkfactory.ad.b shadow = null;

    public ThemePalette() {
        super();

        // Every child gets the same e value and a distinct d constant; a points back at this
        // palette.
        primary = new com.tnkfactory.ad.b();
        primary.a = this;
        primary.e = 14;
        primary.d = -15497254;

        secondary = new com.tnkfactory.ad.b();
        secondary.a = this;
        secondary.e = 14;
        secondary.d = -46256;

        accent = new com.tnkfactory.ad.b();
        accent.a = this;
        accent.e = 14;
        accent.d = -40704;

        background = new com.tnkfactory.ad.b();
        background.a = this;
        background.e = 14;
        background.d = -11417855;

        border = new com.tnkfactory.ad.b();
        border.a = this;
        border.e = 14;
        border.d = -12443936;

        divider = new com.tnkfactory.ad.b();
        divider.a = this;
        divider.e = 14;
        divider.d = -3538938;

        highlight = new com.tnkfactory.ad.b();
        highlight.a = this;
        highlight.e = 14;
        highlight.d = -16731501;

        shadow = new com.tnkfactory.ad.b();
        shadow.a = this;
        shadow.e = 14;
        shadow.d = -9868951;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Superclass data goes first because ThemePalette(Parcel) calls super(in) before reading
        // any child.
        super.writeToParcel(out, flags);
        // Children are written with flags 0 rather than the caller's flags, in the order primary
        // through shadow, which the reading constructor depends on.
        primary.writeToParcel(out, 0);
        secondary.writeToParcel(out, 0);
        accent.writeToParcel(out, 0);
        background.writeToParcel(out, 0);
        border.writeToParcel(out, 0);
        divider.writeToParcel(out, 0);
        highlight.writeToParcel(out, 0);
        shadow.writeToParcel(out, 0);
    }

    public ThemePalette(Parcel in) {
        super(in);
        // Each b(in) reads the next child from the parcel, so this sequence must mirror
        // writeToParcel; a is then set to join the child to the new palette.
        primary = new com.tnkfactory.ad.b(in);
        primary.a = this;
        secondary = new com.tnkfactory.ad.b(in);
        secondary.a = this;
        accent = new com.tnkfactory.ad.b(in);
        accent.a = this;
        background = new com.tnkfactory.ad.b(in);
        background.a = this;
        border = new com.tnkfactory.ad.b(in);
        border.a = this;
        divider = new com.tnkfactory.ad.b(in);
        divider.a = this;
        highlight = new com.tnkfactory.ad.b(in);
        highlight.a = this;
        shadow = new com.tnkfactory.ad.b(in);
        shadow.a = this;
    }
}
