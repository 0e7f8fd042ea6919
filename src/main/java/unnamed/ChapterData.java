/*
 * One event of the sports schedule as SportsScheduleMerger builds it (from a scheduled event, an
 * unmatched guide fixture or an unmatched guide session): id, sport, title (the competition),
 * subtitle and summary (home and away team), detail (the event's own subtitle), start and end, the
 * channel options (SportsOption) it can be watched on, whether those options are checked for
 * readiness, the event status, both scores, both team colours and records, the event image,
 * whether the start is estimated, the competition id (group key), the competition logo and whether
 * it is a replay. Fields are in the merger's constructor order. ResourceStrings.buildServerList
 * turns it into a PageItem.
 */
package unnamed;

import com.tordavex.core.api.Sport;
import com.tordavex.core.api.SportsEventStatus;

import java.util.List;

public final class ChapterData {

    public final String id;
    public final Sport type;
    public final String title;
    public final String subtitle;
    public final String summary;
    public final String detail;
    public final long startTime;
    public final Long endTime;
    public final List entries;
    public final boolean checkEntries;
    public final SportsEventStatus note;
    public final Integer firstNumber;
    public final Integer secondNumber;
    public final String colorHex;
    public final String secondaryColorHex;
    public final Badge badge;
    public final Badge secondaryBadge;
    public final String imageUrl;
    public final boolean flagged;
    public final String groupKey;
    public final String link;
    public final boolean pinned;

    public ChapterData(String id, Sport type, String title, String subtitle, String summary, String detail,
            long startTime, Long endTime, List entries, boolean checkEntries, SportsEventStatus note,
            Integer firstNumber, Integer secondNumber, String colorHex, String secondaryColorHex, Badge badge,
            Badge secondaryBadge, String imageUrl, boolean flagged, String groupKey, String link, boolean pinned) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.detail = detail;
        this.startTime = startTime;
        this.endTime = endTime;
        this.entries = entries;
        this.checkEntries = checkEntries;
        this.note = note;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.colorHex = colorHex;
        this.secondaryColorHex = secondaryColorHex;
        this.badge = badge;
        this.secondaryBadge = secondaryBadge;
        this.imageUrl = imageUrl;
        this.flagged = flagged;
        this.groupKey = groupKey;
        this.link = link;
        this.pinned = pinned;
    }

    /**
     * The merger's constructor: the same values and the mask of Kotlin's default-arguments
     * constructor, which is ignored (the merger passes every value).
     */
    public ChapterData(String id, Sport type, String title, String subtitle, String summary, String detail,
            long startTime, Long endTime, List entries, boolean checkEntries, SportsEventStatus note,
            Integer firstNumber, Integer secondNumber, String colorHex, String secondaryColorHex, Badge badge,
            Badge secondaryBadge, String imageUrl, boolean flagged, String groupKey, String link, boolean pinned, int mask) {
        this(id, type, title, subtitle, summary, detail, startTime, endTime, entries, checkEntries, note, firstNumber,
                secondNumber, colorHex, secondaryColorHex, badge, secondaryBadge, imageUrl, flagged, groupKey, link, pinned);
    }
}
