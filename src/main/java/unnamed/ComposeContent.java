/*
 * The tab row's own entries (HomeScreenContent's TabItem contents), by kind: 14 the renewal entry (the
 * partner's name, as the reminder names it), 24 the profile entry (the active profile's avatar in its
 * colour and, when it has one, its name). Drawn inside the entry's row, in the row's label style.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContent implements Function2<Composer, Integer, Unit> {
    public final Object value;
    public final byte kind;

    public ComposeContent(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (kind == 14) {
            composer.startReplaceGroup(756087814);
            TextLabel.Text(((PartnerRenewalState) value).providerName, TextStyles.label, null, ColorTheme.secondaryText, 1, null,
                    composer, 0, 4 | 32);
        } else {
            composer.startReplaceGroup(-1508881184);
            Profile profile = (Profile) value;
            // The avatar in its colour, as the profile's other avatars are drawn (the icon alone is a dark outline).
            ThemePreviewProgress2.show(profile.avatar, profile.colour, 24.0F, null, false, composer, 0, 8);
            if (!profile.name.isEmpty()) {
                TextLabel.Text(profile.name, TextStyles.label, null, ColorTheme.secondaryText, 1, null, composer, 0, 4 | 32);
            }
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
