/*
 * Parcelable holder of a version number, a jp0 payload and an o58 state, read back through
 * CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStateHolder extends n2 {
    public static final Parcelable.Creator<ParcelableStateHolder> CREATOR = new p5((byte) 13);
    public final int version;
    public final jp0 payload;
    public final o58 state;

    public ParcelableStateHolder(int i, jp0 jp0Var, o58 o58Var) {
        this.version = i;
        this.payload = jp0Var;
        this.state = o58Var;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes a header through H, then field 1 as a 4-byte int, then fields 2 and 3 as nested
        // parcelables with the same flags; K finally closes the block at the position H returned.
        int H = LayoutScopes.H(parcel, 20293);
        LayoutScopes.G(parcel, 1, 4);
        parcel.writeInt(this.version);
        LayoutScopes.A(parcel, 2, this.payload, i);
        LayoutScopes.A(parcel, 3, this.state, i);
        LayoutScopes.K(parcel, H);
    }
}
