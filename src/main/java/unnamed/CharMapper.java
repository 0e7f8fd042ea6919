/*
 * The player options panel's focus properties (kind 4, Modifier.focusProperties over its focus group):
 * focus does not leave the panel while it is open (its exit is cancelled); back closes it. Kind 2: the
 * playback settings screen's label of a subtitle language (its language's name; none chosen: the TV's
 * language, settings_play_tv_language), which the screen calls as apply.
 */
package unnamed;

import androidx.compose.ui.focus.FocusEnterExitScope;
import androidx.compose.ui.focus.FocusProperties;

import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CharMapper implements Function1 {
    final byte kind;

    public CharMapper(byte kind) {
        this.kind = kind;
    }

    public Object apply(Object value) {
        return invoke(value);
    }

    @Override
    public Object invoke(Object properties) {
        if (kind == 2) {
            String name = properties != null ? TrackLabels.languageDisplayName((String) properties) : null;
            return name != null ? name : ResourceStrings.getString2(R.string.settings_play_tv_language);
        }
        ((FocusProperties) properties).setOnExit(scope -> {
            ((FocusEnterExitScope) scope).cancelFocusChange();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
