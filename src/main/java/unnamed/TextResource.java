/*
 * A text given by its string resource (a browse hub tile's label: a catalogue kind's browse_genre_*
 * name), resolved where it is drawn.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class TextResource {
    public final int resId;

    public TextResource(int resId) {
        this.resId = resId;
    }

    public String resolve(Composer composer) {
        return StringResources_androidKt.stringResource(resId, composer, 0);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextResource && ((TextResource) other).resId == resId;
    }

    @Override
    public int hashCode() {
        return resId;
    }
}
