/*
 * Handles two kinds of play callbacks, chosen by kind. Kind 0 receives a key with its related
 * keys, and any other kind receives a ProgrammeItem with its sibling items. When a
 * PlaybackViewModel is present, both kinds first send it a FULL-mode PlaybackRequest. Both then
 * navigate to the player destination for the key.
 */
package unnamed;

import com.tordavex.app.shell.Dest$Player;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerNavigator implements Function2 {
    public final byte kind;
    public final PlaybackViewModel tracker;
    public final StateHolder2 navigator;

    public PlayerNavigator(PlaybackViewModel tracker, StateHolder2 navigator, byte kind) {
        this.kind = kind;
        this.tracker = tracker;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        byte b = this.kind;
        unit = Unit.INSTANCE;
        StateHolder2 navigator = this.navigator;
        PlaybackViewModel tracker = this.tracker;
        switch (b) {
            // The related keys are wrapped in MatchGroups. Navigation happens even when tracker is
            // null.
            case 0:
                String key = (String) obj;
                List relatedKeys = (List) obj2;
                key.getClass();
                relatedKeys.getClass();
                if (tracker != null) {
                    PlaybackMode mode = PlaybackMode.FULL;
                    ArrayList matchGroups = new ArrayList(relatedKeys);
                    tracker.handleEvent(new PlaybackRequest(key, mode, matchGroups, null, 24));
                }
                navigator.navigate(new Dest$Player(key));
                return unit;
            // An item whose key is null is skipped entirely: it is neither tracked nor navigated
            // to.
            default:
                ProgrammeItem action = (ProgrammeItem) obj;
                Iterable actions = (List) obj2;
                action.getClass();
                actions.getClass();
                String key2 = action.key;
                if (key2 != null) {
                    if (tracker != null) {
                        // Sibling keys are collected with nulls dropped; for example, items with
                        // keys a, null and b give [a, b].
                        ArrayList keys = new ArrayList();
                        Iterator iterator = actions.iterator();
                        while (iterator.hasNext()) {
                            String key3 = ((ProgrammeItem) iterator.next()).key;
                            if (key3 != null) {
                                keys.add(key3);
                            }
                        }
                        PlaybackMode mode2 = PlaybackMode.FULL;
                        tracker.handleEvent(new PlaybackRequest(key2, mode2, keys, null, 24));
                    }
                    navigator.navigate(new Dest$Player(key2));
                }
                return unit;
        }
    }
}
