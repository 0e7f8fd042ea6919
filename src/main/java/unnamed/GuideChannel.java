/*
 * Immutable value pairing a channel id with a list of display names. The constructor rejects a
 * null id through getClass. equals and hashCode use both fields, hashing as id.hashCode() * 31 +
 * displayNames.hashCode(), so two channels with equal ids but different name lists are not equal.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GuideChannel {
    public final String id;
    public final List displayNames;

    public GuideChannel(String str, List list) {
        str.getClass();
        this.id = str;
        this.displayNames = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof GuideChannel)) {
                return false;
            }
            GuideChannel guideChannel = (GuideChannel) obj;
            if (!Intrinsics.areEqual(this.id, guideChannel.id) || !this.displayNames.equals(guideChannel.displayNames)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.displayNames.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "GuideChannel(id=" + this.id + ", displayNames=" + this.displayNames + ")";
    }
}
