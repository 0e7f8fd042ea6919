/*
 * Parcelable carrying a list of strings and a name, written as a header-framed object with
 * numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holding a list of strings and a name.
 */
public final class StringListParcelable extends ParcelableBase {
    public final List strings;
    public final String name;
    public static final Parcelable.Creator<StringListParcelable> CREATOR = new ParcelCreator((byte) 12);

    public StringListParcelable(String name, ArrayList strings) {
        super();
        this.strings = strings;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int objectStart = LayoutScopes.beginHeader(out, 20293);

        List strings = this.strings;
        // Field 1 is written only when strings is non-null, so a null list leaves no field, while
        // name is always written as field 2.
        if (strings != null) {
            int listStart = LayoutScopes.beginHeader(out, 1);
            out.writeStringList(strings);
            LayoutScopes.endHeader(out, listStart);
        }

        LayoutScopes.writeString(out, 2, this.name);
        // Closing the outer header last brackets both fields.
        LayoutScopes.endHeader(out, objectStart);
    }
}
