/*
 * A fight card read from an event title by FightEventFactory.createEvent: the card's label (the
 * group LABEL_GROUP_PATTERN picks out), the two fighters (a TeamQuery of their surnames), the league
 * label before the title's colon, and the dates a channel may name the card by (the event day and the
 * days either side, as "2026 12 19", "december 19", "19 dec" ...). The merger reads them as
 * primaryName, query, secondaryName and relatedNames.
 */
package unnamed;

import java.util.List;

public final class FightEvent {
    /** The slot R8 left where the merged class's companion was read before each construction. */
    public static final Object SHARED = new Object();

    public final String primaryName;
    public final TeamQuery query;
    public final String secondaryName;
    public final List relatedNames;

    /** kind: the merged constructor's tag (21, a fight card: the only kind built). */
    public FightEvent(String primaryName, TeamQuery query, String secondaryName, Object relatedNames, byte kind) {
        this.primaryName = primaryName;
        this.query = query;
        this.secondaryName = secondaryName;
        this.relatedNames = (List) relatedNames;
    }
}
