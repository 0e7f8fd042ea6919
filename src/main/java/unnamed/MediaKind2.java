/*
 * The renamer's name, in CarouselItemContent's library branch and TaggedCallback, for the app's media
 * kind enum (com.tordavex.core.presentation.model.MediaKind, Hero.kind): its SERIES constant under that
 * name, so those lines compare a MediaKind against it as written.
 */
package unnamed;

import com.tordavex.core.presentation.model.MediaKind;

public final class MediaKind2 {
    private MediaKind2() {
    }

    public static final MediaKind SERIES = MediaKind.SERIES;
}
