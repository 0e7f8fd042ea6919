/*
 * The restart block of ArtworkDefaults.artworkImage: it holds the call's arguments and flags and replays
 * the call when its scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Instances are immutable: the ten final fields keep one call's arguments, and invoke hands them
 * back to ArtworkDefaults.artworkImage in the order they are declared.
 */
public final class ArtworkImageUpdate implements Function2<Composer, Integer, Unit> {
    public final String url;
    public final Modifier modifier;
    public final Shape brush;
    public final boolean showOverlay;
    public final String title;
    public final boolean shrinkWrap;
    public final ActionCallback onImageClick;
    public final ChannelResolver content;
    /**
     * The changed and defaults bit masks of the original call, stored as given and replayed
     * unchanged apart from the adjustment in invoke.
     */
    public final int changed;
    public final int defaults;

    public ArtworkImageUpdate(String url, Modifier modifier, Shape brush, boolean showOverlay, String title, boolean shrinkWrap, ActionCallback onImageClick, ChannelResolver content, int changed, int defaults) {
        this.url = url;
        this.modifier = modifier;
        this.brush = brush;
        this.showOverlay = showOverlay;
        this.title = title;
        this.shrinkWrap = shrinkWrap;
        this.onImageClick = onImageClick;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedArg) {
        // changed | 1 sets the lowest bit, which Compose reads as a forced recomposition, and
        // updateChangedFlags adjusts the other bits for the replay; the flags come from the stored
        // changed, not from changedArg.
        ArtworkDefaults.artworkImage(url, modifier, brush, showOverlay, title, shrinkWrap, onImageClick, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
