/*
 * An immutable value that can be written to a Parcel as five numbered fields. The fields sit
 * inside a header that zs4.H opens and zs4.K closes, using the position zs4.H returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends n2 {
    public final long timestampMillis;
    public final String label;
    public final int kind;
    public final int mode;
    public final boolean isEnabled;
    public static final Parcelable.Creator<ParcelableState> CREATOR = new StateCreator((byte)15);

    public ParcelableState(boolean enabled, String label, int mode, int kind, long timestampMillis) {
        this.isEnabled = enabled;
        this.label = label;
        // mode and kind are stored as the helper's result minus one, not as the values passed in.
        this.mode = zs4.F(mode) - 1;
        this.kind = AppHelpersKt.indexOfValue(kind) - 1;
        this.timestampMillis = timestampMillis;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int output = zs4.H(dest, 20293);
        // Each primitive field is written after a zs4.G call that gives its field number and byte
        // size: 4 for the boolean and the ints, 8 for the long.
        zs4.G(dest, 1, 4);
        dest.writeInt(this.isEnabled ? 1 : 0);
        // The label is written by zs4.B as field 2, with no separate size call.
        zs4.B(dest, 2, this.label);
        zs4.G(dest, 3, 4);
        dest.writeInt(this.mode);
        zs4.G(dest, 4, 4);
        dest.writeInt(this.kind);
        zs4.G(dest, 5, 8);
        dest.writeLong(this.timestampMillis);
        zs4.K(dest, output);
    }
}
