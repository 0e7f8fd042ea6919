/*
 * Shows text in a style shrunk until every word fits a given width. AutoSizeText converts maxWidth
 * to pixels with the current density, splits the text on whitespace and measures each word, and
 * while one is wider than the limit it scales font size and line height down from the base style.
 * The fitted style is remembered in the composer and rebuilt only when text, style or the pixel
 * width changes. The label is then shown, and a restart block capturing the arguments is
 * registered so the function can run again on recomposition.
 */
package unnamed;

import java.util.ArrayList;

public abstract class AutoSizeTextKt {
    public static final Pattern2 WHITESPACE = new Pattern2("\\s+");

    public static final void AutoSizeText(
            String text,
            TextStyleSpec style,
            float maxWidth,
            Modifier3 modifier,
            long color,
            int maxLines,
            float minScale,
            Composer $composer,
            int $changed) {
        text.getClass();
        style.getClass();
        $composer.startRestartGroup(-361719712);
        // Each argument sets a changed or an unchanged value in its own bit slot, text giving 4 or
        // 2 and style 32 or 16, so the checks below read those slots back.
        int $dirty = $changed | ($composer.changed(text) ? 4 : 2) | ($composer.changed(style) ? 32 : 16)
                | ($composer.changed(maxWidth) ? 256 : 128) | ($composer.changed(modifier) ? 2048 : 1024)
                | ($composer.changed(color) ? 16384 : 8192) | 1769472;
        if ($composer.shouldExecute($dirty & 1, (599187 & $dirty) != 599186)) {
            TextMeasurer textMeasurer = TextMeasurerFactory.rememberTextMeasurer(0, 1, $composer);
            int viewportWidthPx = ((Density) $composer.consume(CompositionLocals.LocalDensity)).roundToPx(maxWidth);
            int textFlags = $dirty & 14;
            // Masking with 14 and 112 isolates the text and style slots; either one holding its
            // changed value, or a new pixel width after a density change, invalidates the
            // remembered style.
            boolean invalid = textFlags == 4 | ($dirty & 112) == 32 | $composer.changed(viewportWidthPx);
            Object remembered = $composer.rememberedValue();
            if (invalid || remembered == ComposerSentinel.EMPTY) {
                TextStyleSpec baseStyle = TextStyleSpec.copy(style, 0L, 0L, null, 0, 0L, 66305, 10485759);
                Iterable parts = WHITESPACE.split(text);
                ArrayList words = new ArrayList<>();
                for (Object part : parts) {
                    // Empty parts are dropped, so an all-blank text gives no words and the base
                    // style is kept as it is.
                    if (((String) part).length() > 0) {
                        words.add(part);
                    }
                }
                TextStyleSpec fitted = baseStyle;
                float scale = 1.0F;
                // Shrink font size and line height in 5% steps, not below 75%, until every word fits the width
                outer:
                while (!words.isEmpty()) {
                    int size = words.size();
                    int index = 0;
                    while (index < size) {
                        Object word = words.get(index);
                        index++;
                        // The high 32 bits of the measured size are compared with viewportWidthPx
                        // as the word's width.
                        if ((int) (TextMeasurer.measure(textMeasurer, (String) word, fitted, 0, 0L, 996).size >> 32)
                                <= viewportWidthPx) {
                            continue;
                        }
                        if (scale > 0.75F) {
                            // Worked example: scale steps through 1.0, 0.95, 0.9, 0.85, 0.8 and
                            // 0.75, and a 20 sp font at 0.85 becomes 17 sp; each step rescales
                            // baseStyle rather than the previous fitted style, and measuring
                            // restarts at the first word.
                            scale -= 0.05F;
                            if (scale < 0.75F) {
                                scale = 0.75F;
                            }
                            long fontSize = baseStyle.spanStyle.fontSize;
                            long fontSizeType = fontSize & 0xff00000000L;
                            // A size whose type bits are zero is left unscaled.
                            if (fontSizeType != 0L) {
                                TextUnitUtils.validate(fontSize);
                                fontSize = TextUnitUtils.pack(TextUnitValue.getValue(fontSize) * scale, fontSizeType);
                            }
                            long lineHeight = baseStyle.paragraphStyle.lineHeight;
                            long lineHeightType = 0xff00000000L & lineHeight;
                            if (lineHeightType != 0L) {
                                TextUnitUtils.validate(lineHeight);
                                lineHeight = TextUnitUtils.pack(TextUnitValue.getValue(lineHeight) * scale, lineHeightType);
                            }
                            fitted = TextStyleSpec.copy(baseStyle, 0L, fontSize, null, 0, lineHeight, 0, 16646141);
                            continue outer;
                        }
                        // Once scale has reached 0.75 and a word is still too wide, both loops
                        // stop and the 75% style is kept even though that word overflows.
                        break;
                    }
                    break;
                }
                $composer.updateRememberedValue(fitted);
                remembered = fitted;
            }
            TextStyleSpec fittedStyle = (TextStyleSpec) remembered;
            // 16 marks an unspecified color; the local color is used then
            long effectiveColor;
            if (color != 16L) {
                $composer.startReplaceableGroup(279736773);
                $composer.end(false);
                effectiveColor = color;
            } else {
                $composer.startReplaceableGroup(279737703);
                effectiveColor = ((TimeDefaults) $composer.consume(TextLabel.localColor)).value;
                $composer.end(false);
            }
            TextLabel.show(
                    text,
                    fittedStyle,
                    modifier,
                    effectiveColor,
                    2,
                    null,
                    $composer,
                    $dirty >> 3 & 896 | textFlags | 24576,
                    32);
            maxLines = 2;
            minScale = 0.75F;
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new AutoSizeTextRecomposeBlock(
                    text,
                    style,
                    maxWidth,
                    modifier,
                    color,
                    maxLines,
                    minScale,
                    $changed
            );
        }
    }
}
