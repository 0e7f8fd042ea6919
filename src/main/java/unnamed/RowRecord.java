/*
 * The outcome of saving the guide chosen for a channel in the guide switcher (GuideSwitcherUiState's
 * saved): the channel, its name, the guide option saved and how many channels the save updated, as
 * ChannelViewModel builds it after a save (channel id, the summary's name or the id, the option, the
 * listing's item count) and the player's status line reads it (ds_saved, or ds_saved_also_updated
 * with the count). Equal values compare equal, as the state's equality expects of its fields.
 */
package unnamed;

import java.util.Objects;

public final class RowRecord {
    public final String channelId;
    public final String name;
    public final GuideOptionItem option;
    public final int updatedCount;

    public RowRecord(String channelId, String name, GuideOptionItem option, int updatedCount) {
        this.channelId = channelId;
        this.name = name;
        this.option = option;
        this.updatedCount = updatedCount;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RowRecord)) {
            return false;
        }
        RowRecord record = (RowRecord) other;
        return Objects.equals(channelId, record.channelId) && Objects.equals(name, record.name)
                && Objects.equals(option, record.option) && updatedCount == record.updatedCount;
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelId, name, option, updatedCount);
    }

    @Override
    public String toString() {
        return "RowRecord(channelId=" + channelId + ", name=" + name + ", option=" + option + ", updatedCount=" + updatedCount + ")";
    }
}
