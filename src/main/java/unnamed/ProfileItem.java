/*
 * Immutable profile record with value equality over all six fields. key must be non-null. avatar,
 * colour and kind are compared by reference and must be non-null for hashCode to work, while name
 * may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileItem {

    public final String key;
    public final String name;
    public final SyncOption avatar;
    public final SyncMode colour;
    public final SyncPriority kind;
    public final boolean main;

    public ProfileItem(String key, String name, SyncOption avatar, SyncMode colour, SyncPriority kind, boolean main) {
        // Fails fast with NullPointerException on a null key.
        key.getClass();
        this.key = key;
        this.name = name;
        this.avatar = avatar;
        this.colour = colour;
        this.kind = kind;
        this.main = main;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProfileItem y
                    && Intrinsics.areEqual(this.key, y.key)
                    && Intrinsics.areEqual(this.name, y.name)
                    && this.avatar == y.avatar
                    && this.colour == y.colour
                    && this.kind == y.kind
                    && this.main == y.main) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31; a null name contributes 0.
        int key = this.key.hashCode() * 31;
        String name = this.name;
        return Boolean.hashCode(this.main) + (this.kind.hashCode() + (this.colour.hashCode() + (this.avatar.hashCode() + ((key + (name == null ? 0 : name.hashCode())) * 31)) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return ExceptionUtils.concat("ProfileItem(key=", this.key, ", name=", this.name, ", avatar=") + this.avatar + ", colour=" + this.colour + ", kind=" + this.kind + ", main=" + this.main + ")";
    }
}
