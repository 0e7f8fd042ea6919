/*
 * Item content of the search screen's empty sections (GuideSections): kind 1 "none" (a query whose
 * catalogue search found nothing), kind 0 "guide-none" (a finished guide search that found nothing).
 * Both say so in the tree's "Nothing here." (movies_nothing_here: no string of the search's own is in
 * the tree).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class GuideEmptyContent implements Function3<Object, Object, Object, Object> {
    public final GuideState state;
    public final byte kind;

    public GuideEmptyContent(GuideState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = (Integer) changedValue;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            TextLabel.Text(StringResources_androidKt.stringResource(R.string.movies_nothing_here, composer, 0), TextStyles.body,
                    TestTagKt.testTag(Modifier.Companion, kind == 0 ? "search:guide-none" : "search:none"), ColorTheme.secondaryText, 1, null,
                    composer, 0, 32);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
