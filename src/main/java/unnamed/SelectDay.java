/*
 * Value type for one day selection. Two instances are equal, and hash alike, exactly when their
 * day ints match, and toString formatting is done by HashMixer.wrap.
 */
package unnamed;

public final class SelectDay implements ReaderIntent {
    public final int day;

    public SelectDay(int day) {
        this.day = day;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof SelectDay) && this.day == ((SelectDay) other).day;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.day);
    }

    @Override
    public final String toString() {
        return HashMixer.wrap(this.day, "SelectDay(day=", ")");
    }
}
