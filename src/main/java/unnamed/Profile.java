/*
 * Immutable record of seven profile fields. equals compares every field, hashCode mixes all seven
 * in a fixed order, and toString lists them in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Profile {
    public final String key;
    public final String name;
    public final SyncOption avatar;
    public final SyncMode colour;
    public final SyncPriority kind;
    public final int position;
    public final long createdAt;

    public Profile(String key, String name, SyncOption avatar, SyncMode colour, SyncPriority kind, int position, long createdAt) {
        this.key = key;
        this.name = name;
        this.avatar = avatar;
        this.colour = colour;
        this.kind = kind;
        this.position = position;
        this.createdAt = createdAt;
        // These checks run after assignment, but a null key or name still throws
        // NullPointerException, so no Profile is ever built with either one null.
        key.getClass();
        name.getClass();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // key and name are compared by value through ObjectUtils.areEqual, while avatar,
            // colour and kind are compared by reference with ==, and position and createdAt are
            // compared as primitives.
            return (obj instanceof Profile) && Intrinsics.areEqual(this.key, ((Profile) obj).key) && Intrinsics.areEqual(this.name, ((Profile) obj).name) && this.avatar == ((Profile) obj).avatar && this.colour == ((Profile) obj).colour && this.kind == ((Profile) obj).kind && this.position == ((Profile) obj).position && this.createdAt == ((Profile) obj).createdAt;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The value folds in key, then name, avatar, colour, kind and position, multiplying by 31
        // between steps, and adds Long.hashCode(createdAt) last; a null avatar, colour or kind
        // makes this throw.
        return Long.hashCode(this.createdAt) + HashMixer.mix(this.position, (this.kind.hashCode() + ((this.colour.hashCode() + ((this.avatar.hashCode() + HashHelper.combine(this.key.hashCode() * 31, 31, this.name)) * 31)) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sbJoinBuilder = ExceptionUtils.joinBuilder("Profile(key=", this.key, ", name=", this.name, ", avatar=");
        sbJoinBuilder.append(this.avatar);
        sbJoinBuilder.append(", colour=");
        sbJoinBuilder.append(this.colour);
        sbJoinBuilder.append(", kind=");
        sbJoinBuilder.append(this.kind);
        sbJoinBuilder.append(", position=");
        sbJoinBuilder.append(this.position);
        sbJoinBuilder.append(", createdAt=");
        return HashMixer.finish(sbJoinBuilder, this.createdAt, ")");
    }
}
