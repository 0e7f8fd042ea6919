/*
 * Pair of a required channel name and an optional group title, with value equality on both and a
 * null title hashing as 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelFeedInput {
    public final String name;
    public final String groupTitle;

    public ChannelFeedInput(String name, String groupTitle) {
        if (name == null) throw null;
        this.name = name;
        this.groupTitle = groupTitle;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChannelFeedInput)) return false;

        ChannelFeedInput other = (ChannelFeedInput) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        if (!Intrinsics.areEqual(this.groupTitle, other.groupTitle)) return false;
        return true;
    }

    public int hashCode() {
        int result = name.hashCode();
        String group = groupTitle;
        return result * 31 + (group != null ? group.hashCode() : 0);
    }

    public String toString() {
        return HashHelper.concat("ChannelFeedInput(name=", name, ", groupTitle=", groupTitle, ")");
    }
}
