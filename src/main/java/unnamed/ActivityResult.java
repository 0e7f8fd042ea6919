/*
 * Parcelable pair of an activity result code and an optional Intent, with a readable toString.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new p5((byte) 0);

    public final int resultCode;
    public final Intent data;

    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActivityResult{resultCode=");
        int i = this.resultCode;
        // -1 prints as RESULT_OK and 0 as RESULT_CANCELED, matching Android's Activity result
        // constants. Any other code prints as its number, so 5 prints as "5".
        sb.append(i != -1 ? i != 0 ? String.valueOf(i) : "RESULT_CANCELED" : "RESULT_OK");
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the code, then either 1 followed by the Intent or just 0 when data is null.
        // Anything reading the parcel back must consume values in this same order.
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        if (intent != null) {
            parcel.writeInt(1);
            intent.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
    }
}
