/*
 * Reads a station row's guide link (ScheduleEntry.link: guide_id, epg_channel_id, offset_min,
 * origin and status of the channel's epg_match joined with char 31). No link (the row has no
 * usable match, SQL yields NULL), fewer than five fields, an empty guide or channel, or an offset
 * that is not a number give no link.
 */
package unnamed;

public final class ChannelRefParser {
    private ChannelRefParser() {
    }

    public static GuideChannelLink parse(String link) {
        if (link == null) {
            return null;
        }
        String[] parts = link.split("\u001f", -1);
        if (parts.length < 5 || parts[0].isEmpty() || parts[1].isEmpty()) {
            return null;
        }
        int offset;
        try {
            offset = Integer.parseInt(parts[2].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        return new GuideChannelLink(parts[0], parts[1], offset, parts[3], parts[4]);
    }
}
