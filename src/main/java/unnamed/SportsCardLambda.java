/*
 * Restart blocks of the sports card's composables: SportsCardKt.SportsCard (its six arguments) and, kind 23,
 * SportsCardKt.SectionTitle (a team: name, colour, badge). Each redraws its composable with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class restarts two composables: kind 23 reruns SectionTitle, and any other kind reruns
 * SportsCard.
 */
public final class SportsCardLambda implements Function2<Composer, Integer, Unit> {
    /**
     * The three untyped slots hold either the event, its boxed visible flag and null, or a team's
     * name, colour and badge.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final long now;
    public final boolean showArtwork;
    public final Modifier modifier;
    public final int changed;
    public final byte kind;

    /**
     * SportsCard's constructor fixes kind at 0, so invoke always takes the SportsCard branch for
     * it.
     */
    public SportsCardLambda(PageItem event, long now, boolean visible, boolean showArtwork, Modifier modifier, int changed) {
        this.first = event;
        this.second = visible;
        this.third = null;
        this.now = now;
        this.showArtwork = showArtwork;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = 0;
    }

    /**
     * SectionTitle reads none of now, showArtwork or modifier, so they stay zero, false and null.
     */
    public SportsCardLambda(String teamName, Long teamColor, ColoredBadge teamBadge, int changed, byte kind) {
        this.first = teamName;
        this.second = teamColor;
        this.third = teamBadge;
        this.now = 0L;
        this.showArtwork = false;
        this.modifier = null;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Both branches share these flags, computed once with the lowest bit of changed set.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 23) {
            SportsCardKt.SectionTitle((String) first, (Long) second, (ColoredBadge) third, composer, flags);
        } else {
            // The casts undo the constructor's boxing: second is the visible flag as a Boolean.
            SportsCardKt.SportsCard((PageItem) first, now, (Boolean) second, showArtwork, modifier, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
