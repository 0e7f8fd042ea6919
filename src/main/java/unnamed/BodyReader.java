/*
 * The placeholders ScreenContentRenderer draws while a page has nothing to show yet. None takes a
 * text and the tree shows their art nowhere, so each is a plain skeleton in the surface colour:
 * EmptyOverlayHint a short rounded bar (where a hint line will stand), OverlayPlaceholder a
 * full-width rounded block of a row's height, placeholderTile one browse tile (16:9, 220 dp wide,
 * the tiles of a browse row). Written lowered (default bit 1: modifier).
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class BodyReader {
    private BodyReader() {
    }

    /**
     * The onboarding welcome's "Get started" row's trailing content (OnboardingLambda kind 1, under the row's content colour):
     * the chevron a row shows when it opens something further, drawn in that colour (SettingsScreens.showTextButton's icon).
     */
    public static final kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> CONTENT = (composer, changed) -> {
        SettingsScreens.showTextButton(SettingsIcons.chevron, null, 20.0F, null, composer, 384, 10);
        return kotlin.Unit.INSTANCE;
    };

    public static void EmptyOverlayHint(Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-298151121);
        Modifier used = modifier == null ? Modifier.Companion : modifier;
        ComposeOutlines.Box(ComposeBridges.background(ComposeBridges.size(used, 180.0F, 14.0F), ColorTheme.surface,
                ComposeBridges.roundedCornerShape(7.0F)), composer, 0);
        composer.endReplaceGroup();
    }

    public static void OverlayPlaceholder(Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-298151120);
        Modifier used = modifier == null ? Modifier.Companion : modifier;
        ComposeOutlines.Box(ComposeBridges.background(ComposeBridges.height(SizeKt.fillMaxWidth(used, 1.0F), 56.0F),
                ColorTheme.surface, SurfaceColor.ROUNDED), composer, 0);
        composer.endReplaceGroup();
    }

    public static void placeholderTile(int changed, Composer composer) {
        composer.startReplaceGroup(-298151119);
        ComposeOutlines.Box(ComposeBridges.background(ComposeBridges.size(Modifier.Companion, 220.0F, 124.0F),
                ColorTheme.surface, SurfaceColor.surface), composer, 0);
        composer.endReplaceGroup();
    }

    /** How a guide option was matched, as its row's trailing label (OriginLabels.label); null when nothing says it. */
    public static String getOriginLabel(GuideOrigin origin, int people, int aiModels) {
        return OriginLabels.label(origin, people, aiModels);
    }

    /** A block of text (LambdaSwitch kind 8): LambdaSwitchViews.Body. */
    public static void Body(BodyModel model, BodyStyle style, Callback0 onClick, Modifier modifier, Composer composer, int changed) {
        LambdaSwitchViews.Body(model, style, onClick, modifier, composer, changed);
    }
}
