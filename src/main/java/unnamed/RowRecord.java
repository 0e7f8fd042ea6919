/*
 * The outcome of saving the guide chosen for a channel in the guide switcher (GuideSwitcherUiState's
 * saved): how many other channels the save also updated, which the player's status line reads
 * (ds_saved, or ds_saved_also_updated with the count). Equal counts compare equal, as the state's
 * equality expects of its fields.
 */
package unnamed;

public final class RowRecord {
    public final int updatedCount;

    public RowRecord(int updatedCount) {
        this.updatedCount = updatedCount;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RowRecord && ((RowRecord) other).updatedCount == updatedCount;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(updatedCount);
    }

    @Override
    public String toString() {
        return "RowRecord(updatedCount=" + updatedCount + ")";
    }
}
