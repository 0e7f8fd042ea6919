/*
 * Builds image-backed tiles for a composition UI, each as a restartable group. Every method
 * follows one order: it folds per-argument change bits into a dirty word, decides whether to skip,
 * resolves defaults between startDefaults and endDefaults, emits a layout node and its children,
 * and then registers a restart block that can replay the call with the same arguments. The `url`
 * argument only seeds a gradient palette through pickPalette, while `title` or `imageUrl` is the
 * image actually loaded. The static palettes, overlay gradient, border width and fallback colour
 * are shared by all the methods. Remembered states and callbacks are stored in composer slots, so
 * their read order must not change between passes.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.graphics.Brush;
import kotlin.Pair;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import coil3.request.ImageRequest;
import coil3.size.Dimension;
import coil3.size.Precision;
import coil3.size.Size;
import kotlin.jvm.functions.Function2;

public abstract class ArtworkDefaults {
    /**
     * Ten palettes, each a list of three colours; pickPalette indexes into it by hash, so its size
     * is the modulus.
     */
    public static final List palettes;
    /**
     * Overlay drawn over the whole tile when artworkImage gets showOverlay = true.
     */
    public static final Brush gradientBrush;
    /**
     * Inset used by titleText, both as padding and as the amount taken off each dimension twice.
     */
    public static final float borderWidth;
    /**
     * Background used when a caller-supplied colour is null, or when a placeholder state is TRUE.
     */
    public static final long fallbackColor;

    /**
     * Draws a palette-gradient box for `url`, optionally loads `title` into it (with a blurred
     * wash behind when shrinkWrap is set), optionally lays the gradient overlay on top, and then
     * lets `resolver` draw its own content last. Bits 4 through 128 of $default mark the arguments
     * the caller left out, starting with brush.
     */
    public static final void artworkImage(String url, Modifier modifier, Shape brush, boolean showOverlay, String title, boolean shrinkWrap, ActionCallback onImageClick, ChannelResolver updateBackgroundColor, Composer composer, final int $changed, final int $default) {
        // Opens the restart group that endRestartGroup closes at the end; every path between them
        // must leave the group stack balanced.
        composer.startRestartGroup(687987675);
        int $dirty = $changed;
        // Each argument owns a three-bit slot in $changed, starting at bit 1. When the caller has
        // not already reported a slot, the argument is compared here and gets 4 if it changed, or
        // 2 if it did not.
        if (($changed & 6) == 0) {
            $dirty |= composer.changed(url) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(modifier) ? 32 : 16;
        }
        Shape brush2 = brush;
        if (($changed & 384) == 0) {
            // brush is only compared when it was supplied; a defaulted brush is always marked
            // unchanged here.
            $dirty |= ($default & 4) == 0 && composer.changed(brush) ? 256 : 128;
        }
        // A defaulted argument gets both low bits of its slot. That includes the unchanged bit the
        // skip test looks for, so a missing argument never forces a rerun on its own.
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= composer.changed(showOverlay) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= composer.changed(title) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= composer.changed(shrinkWrap) ? 131072 : 65536;
        }
        ActionCallback onClick = onImageClick;
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            // Callbacks are compared with changedInstance rather than changed.
            $dirty |= composer.changedInstance(onImageClick) ? 1048576 : 524288;
        }
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= composer.changedInstance(updateBackgroundColor) ? 8388608 : 4194304;
        }
        String effectiveTitle;
        ChannelResolver resolver;
        // 4793490 is the sum of the unchanged bits of all eight slots, and the mask adds bit 0.
        // For example, if only url changed, slot one holds 4 instead of 2, the masked value drops
        // by 2, the comparison is true, and the body runs.
        if (composer.shouldExecute(($dirty & 4793491) != 4793490, $dirty & 1)) {
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            // Bit 0 set with valid defaults means this is a restart whose defaults were already
            // settled. skipToGroupEnd then keeps the earlier values instead of recomputing them.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolver = updateBackgroundColor;
                if (($default & 4) != 0) {
                    // -897 clears bits 7–9, brush's slot, so a defaulted brush contributes no
                    // change bits further down.
                    $dirty &= -897;
                }
                effectiveTitle = title;
            } else {
                if (($default & 4) != 0) {
                    brush2 = SurfaceColor.SURFACE_ALT;
                    $dirty &= -897;
                }
                if (($default & 8) != 0) {
                    showOverlay = false;
                }
                effectiveTitle = ($default & 16) != 0 ? null : title;
                if (($default & 32) != 0) {
                    shrinkWrap = false;
                }
                if (($default & 64) != 0) {
                    // The default click handler is remembered once, so its identity stays stable
                    // across recompositions and never marks onClick as changed.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = ObjectDefaults.ignoreLoaded();
                        composer.updateRememberedValue(remembered);
                    }
                    onClick = (ActionCallback) remembered;
                }
                resolver = ($default & 128) != 0 ? ObjectDefaults.DEFAULT_RESOLVER : updateBackgroundColor;
            }
            composer.endDefaults();
            // The brush shapes the caller's modifier before the palette gradient fills it. The
            // same url therefore always gets the same backdrop.
            Modifier background = BackgroundKt.background(ClipKt.clip(modifier, brush2), pickPalette(url), RectangleShapeKt.getRectangleShape(), 1.0F);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
            // createNode runs only on first insertion; afterwards the existing node is reused. The
            // setters that follow each write only when the value differs from the one stored on
            // the node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer num = keyHash;
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, num);
            ComposeBridges.updaterReconcile(composer);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            if (effectiveTitle != null) {
                composer.startReplaceGroup(-601635807);
                // The slot for onImageClick is bits 19–21. It equals 1048576 only when
                // changedInstance reported a new instance. A defaulted handler yields 1572864, so
                // the wrapper is kept.
                boolean invalid = ($dirty & 3670016) == 1048576;
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    remembered = new ForwardingCallback(onClick, (byte) 0);
                    composer.updateRememberedValue(remembered);
                }
                ActionCallback stateCallback = (ActionCallback) remembered;
                // Both branches open one replace group, so the single end below closes whichever
                // was taken.
                if (shrinkWrap) {
                    composer.startReplaceGroup(-296498192);
                    // Shifting right by 12 and masking with 14 moves title's slot (bits 13–15)
                    // into the first slot of the callee.
                    washedBackground(effectiveTitle, composer, ($dirty >> 12) & 14);
                } else {
                    composer.startReplaceGroup(-601494943);
                }
                composer.endReplaceGroup();
                ContentScale contentScale = shrinkWrap ? ContentScale.Companion.getCrop() : ContentScale.Companion.getFit();
                // CROP fills the tile when a wash sits behind the image; otherwise FIT letterboxes
                // the image over the gradient.
                AsyncImages.render(effectiveTitle, ModifierFactory.FILL_MAX_SIZE, stateCallback, contentScale, composer, (($dirty >> 12) & 14) | 432, 1960);
                composer.endReplaceGroup();
            } else {
                // The empty group keeps the slot layout aligned with the branch that has a title.
                composer.startReplaceGroup(-601205279);
                composer.endReplaceGroup();
            }
            if (showOverlay) {
                composer.startReplaceGroup(-296487692);
                BoxKt.Box(BackgroundKt.background(ModifierFactory.FILL_MAX_SIZE, gradientBrush, RectangleShapeKt.getRectangleShape(), 1.0F), composer, 6);
            } else {
                composer.startReplaceGroup(-601134847);
            }
            composer.endReplaceGroup();
            // The first slot is set to 6, and the resolver's own change bits (22–24) are moved
            // down into the second slot (bits 4–6).
            Integer contentFlags = 6 | (($dirty >> 18) & 112);
            resolver.resolve(BoxScopeInstance.INSTANCE, composer, contentFlags);
            // end(true) closes the layout node opened at startNode.
            composer.endNode();
        } else {
            // On a skip, the caller's arguments are carried into the restart block unchanged.
            composer.skipToGroupEnd();
            effectiveTitle = title;
            resolver = updateBackgroundColor;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved brush and click handler are stored alongside the original $changed and
            // $default, so a later restart can replay this exact call.
            endRestartGroup.updateScope(new ArtworkImageUpdate(url, modifier, brush2, showOverlay, effectiveTitle, shrinkWrap, onClick, resolver, $changed, $default));
        }
    }

    /**
     * titleText with the image first and the fallback text fifth (the matching workspace row's logo,
     * SuggestionRowLambda); the two swapped slots' change bits are dropped so both are compared.
     */
    public static final void channelLogo(String logoUrl, long backgroundColor, Modifier modifier, long textColor, String fallbackText,
                                         androidx.compose.ui.graphics.Color titleColor, ImageTint contentSize, Composer composer, int $changed, int $default) {
        titleText(fallbackText, backgroundColor, modifier, textColor, logoUrl, titleColor, contentSize, composer, $changed & ~0xE00E, $default);
    }

    /**
     * Draws either a coloured box holding a title image (when title is present) or a centred text
     * label on backgroundColor whose colour contrasts with that background. contentSize, when
     * given, fixes the box size.
     */
    public static final void titleText(final String text, final long backgroundColor, Modifier modifier, long textColor, String title, androidx.compose.ui.graphics.Color titleColor, ImageTint contentSize, Composer composer, final int $changed, final int $default) {
        composer.startRestartGroup(-1545251407);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= composer.changed(text) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(backgroundColor) ? 32 : 16;
        }
        Modifier effectiveModifier = modifier;
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // The slot for textColor (bits 10–12) is never compared. It is only marked unchanged
        // unless the caller already set it.
        if (($changed & 3072) == 0) {
            $dirty |= 1024;
        }
        String usedTitle = title;
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= composer.changed(title) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= composer.changed(titleColor) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= composer.changed(contentSize) ? 1048576 : 524288;
        }
        androidx.compose.ui.graphics.Color usedTitleColor;
        ImageTint usedContentSize;
        // 599186 is the sum of the unchanged bits of the seven slots; the body is skipped only
        // when all of them report unchanged and bit 0 is clear.
        if (composer.shouldExecute(($dirty & 599187) != 599186, $dirty & 1)) {
            composer.startDefaults();
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                usedContentSize = contentSize;
                // -7169 clears bits 10–12, the slot for textColor, on both default paths.
                $dirty &= -7169;
                usedTitleColor = titleColor;
            } else {
                if (($default & 4) != 0) {
                    effectiveModifier = Modifier.Companion;
                }
                // On a fresh default pass, textColor is taken from H3's span colour.
                textColor = ComposeBridges.textStyleColor(TextStyles.H3);
                $dirty &= -7169;
                if (($default & 16) != 0) {
                    usedTitle = null;
                }
                usedTitleColor = ($default & 32) != 0 ? null : titleColor;
                usedContentSize = ($default & 64) != 0 ? null : contentSize;
            }
            composer.endDefaults();
            Modifier usedModifier;
            // The packed size fixes the width and height of the box; without it the modifier sizes
            // the box on its own.
            if (usedContentSize != null) {
                long px = usedContentSize.px;
                usedModifier = ModifierFactory.size(effectiveModifier, ImageTint.getWidth(px), ImageTint.getHeight(px));
            } else {
                usedModifier = effectiveModifier;
            }
            // This branch calls endRestartGroup itself and returns, so each exit path must call it
            // exactly once. The trailing byte (0 here, 1 below) tells the restart blocks apart.
            if (usedTitle != null) {
                composer.startReplaceGroup(-1124868045);
                // A null titleColor falls back to fallbackColor as the box background.
                Modifier background = ComposeBridges.background(ClipKt.clip(usedModifier, SurfaceColor.SURFACE), usedTitleColor != null ? ComposeBridges.unboxColor(usedTitleColor) : fallbackColor, RectangleShapeKt.getRectangleShape());
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
                ComposeBridges.updaterReconcile(composer);
                ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                float border = ArtworkDefaults.borderWidth;
                if (usedContentSize != null) {
                    long px = usedContentSize.px;
                    composer.startReplaceGroup(1120772119);
                    float width = ImageTint.getWidth(px);
                    float inset = border * 2.0F;
                    // The image is shrunk by twice the border on each axis. For example, a 100 by
                    // 60 box gives 92 by 52.
                    AppHelpers.RatioBox(usedTitle, width - inset, ImageTint.getHeight(px) - inset, null, null, composer, ($dirty >> 12) & 14, 24);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1120774890);
                    // Without a fixed size, the title image fills the box minus the border on
                    // every side.
                    AppHelpers.SectionTitle(usedTitle, MediaUtils.padAll(ModifierFactory.FILL_MAX_SIZE, border), null, composer, (($dirty >> 12) & 14) | 48, 4);
                    composer.endReplaceGroup();
                }
                // end(true) closes the node and end(false) closes the replace group opened for the
                // title branch.
                composer.endNode();
                composer.endReplaceGroup();
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new TitleTextUpdate(text, backgroundColor, effectiveModifier, textColor, usedTitle, usedTitleColor, usedContentSize, $changed, $default, (byte) 0));
                }
                return;
            }
            // An empty group keeps the slot layout in step with the title branch.
            composer.startReplaceGroup(-1124377935);
            composer.endReplaceGroup();
            Modifier background = ComposeBridges.background(ClipKt.clip(usedModifier, SurfaceColor.SURFACE), backgroundColor, RectangleShapeKt.getRectangleShape());
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            ComposeBridges.updaterReconcile(composer);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // The H3 style is copied with textColor swapped in; the other copy arguments keep
            // their defaults.
            TextStyle style = ComposeBridges.withColor(TextStyles.H3, textColor);
            // Relative luminance of the background picks a contrasting text colour
            float red = ComposeBridges.colorRed(backgroundColor) * 0.2126F;
            float redGreen = ComposeBridges.colorGreen(backgroundColor) * 0.7152F + red;
            // The three weights add up to 1, so a grey with every channel at v scores exactly v
            // and switches to PRIMARY only once v is above 0.6.
            TextLabel.render(text, style, null, ComposeBridges.colorBlue(backgroundColor) * 0.0722F + redGreen > 0.6F ? ColorTheme.PRIMARY : ColorTheme.ON_PRIMARY, 1, null, composer, ($dirty & 14) | 24576, 36);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            usedTitleColor = titleColor;
            usedContentSize = contentSize;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope(new TitleTextUpdate(text, backgroundColor, effectiveModifier, textColor, usedTitle, usedTitleColor, usedContentSize, $changed, $default, (byte) 1));
    }

    /**
     * Shows a titled box while its image is loading or loaded, and falls back to
     * horizontalAlignment's content when there is no title or the state says FALSE. The state is
     * tri-valued: null means pending, and TRUE or FALSE are set through the title callback.
     */
    public static final void placeholderBox(final String title, final float width, Modifier modifier, PaddingValues contentPadding, float contentSpacerHeight, final Function2 horizontalAlignment, Composer composer, final int $changed, final int $default) {
        composer.startRestartGroup(1403722904);
        // title is always compared, whatever bits the caller put in its slot.
        int $dirty = $changed | (composer.changed(title) ? 4 : 2);
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(width) ? 32 : 16;
        }
        // The modifier's slot is always marked unchanged; on a fresh default pass the box is built
        // from EmptyModifier.
        $dirty |= 384;
        PaddingValues effectivePadding = contentPadding;
        if (($default & 8) != 0) {
            $dirty |= 3456;
        } else if (($changed & 3072) == 0) {
            $dirty |= composer.changed(contentPadding) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            // contentSpacerHeight is compared only when supplied, because a defaulted value is
            // derived from width below.
            $dirty |= ($default & 16) == 0 && composer.changed(contentSpacerHeight) ? 16384 : 8192;
        }
        Modifier effectiveModifier;
        // 74898 is the sum of the unchanged bits of all six slots.
        if (composer.shouldExecute(($dirty & 74899) != 74898, $dirty & 1)) {
            composer.startDefaults();
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (($default & 16) != 0) {
                    // -57345 clears bits 13–15, the spacer-height slot, when that value is
                    // defaulted.
                    $dirty &= -57345;
                }
                effectiveModifier = modifier;
            } else {
                if (($default & 8) != 0) {
                    // Default padding is 10 horizontally and 5 vertically.
                    effectivePadding = ComposeBridges.paddingValues(10.0F, 5.0F, 10.0F, 5.0F);
                }
                effectiveModifier = Modifier.Companion;
                if (($default & 16) != 0) {
                    $dirty &= -57345;
                    // For example, a width of 40 gives a maximum text height of 200.
                    contentSpacerHeight = width * 5.0F;
                }
            }
            composer.endDefaults();
            int titleFlags = $dirty & 14;
            // A changed title (slot value 4) recreates the state, so an earlier TRUE or FALSE
            // never carries over to a new title.
            boolean invalid = titleFlags == 4;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid || remembered == empty) {
                // A null title starts as FALSE, meaning fallback; a non-null title starts as null,
                // meaning pending.
                remembered = SnapshotStateKt.mutableStateOf(title == null ? Boolean.FALSE : null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            final MutableState missingState = (MutableState) remembered;
            // In the fallback branch the restart block is set and the method returns before any
            // node is opened, so no end(true) is needed.
            if (ObjectDefaults.areEqual(missingState.getValue(), Boolean.FALSE) || title == null) {
                composer.startReplaceGroup(-1787149607);
                horizontalAlignment.invoke(composer, 6);
                composer.endReplaceGroup();
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new PlaceholderBoxUpdate(title, width, effectiveModifier, effectivePadding, contentSpacerHeight, horizontalAlignment, $changed, $default, (byte) 0));
                }
                return;
            }
            composer.startReplaceGroup(-1787133270);
            composer.endReplaceGroup();
            // The width is applied first, then the SURFACE brush, then a fallbackColor background
            // only when the state is TRUE, and finally the padding inside that background.
            Modifier boxModifier = MediaUtils.padding(ComposeBridges.background(ClipKt.clip(ModifierFactory.width(effectiveModifier, width), SurfaceColor.SURFACE), ObjectDefaults.areEqual(missingState.getValue(), Boolean.TRUE) ? fallbackColor : ComposeBridges.unspecifiedColor(), RectangleShapeKt.getRectangleShape()), effectivePadding);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer num = keyHash;
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, num);
            ComposeBridges.updaterReconcile(composer);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // The title area fills the width and grows from 0 up to contentSpacerHeight at most.
            Modifier textModifier = ComposeBridges.maxHeight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), contentSpacerHeight);
            // The callback tagged 7 wraps this state object and is rebuilt only when the state
            // object itself changes.
            boolean stateChanged = composer.changed(missingState);
            Object callback = composer.rememberedValue();
            if (stateChanged || callback == empty) {
                callback = new ArtworkStateAction(missingState, (byte) 7);
                composer.updateRememberedValue(callback);
            }
            // The title's own change bits are passed on, so SectionTitle can skip when the title
            // is unchanged.
            AppHelpers.SectionTitle(title, textModifier, (ActionCallback) callback, composer, titleFlags, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            effectiveModifier = modifier;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope(new PlaceholderBoxUpdate(title, width, effectiveModifier, effectivePadding, contentSpacerHeight, horizontalAlignment, $changed, $default, (byte) 1));
    }

    /**
     * Loads url into the modifier's area with FIT scaling and routes the image callback through a
     * remembered ForwardingCallback.
     */
    public static final void roundedImage(final String url, final Modifier modifier, ActionCallback onClick, Composer composer, final int $changed, final int $default) {
        composer.startRestartGroup(2100065520);
        int $dirty = $changed | (composer.changed(url) ? 4 : 2);
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // When onClick is left out it is not compared; its slot gets both bits, which count as
        // unchanged.
        int defaultOnClick = $default & 4;
        if (defaultOnClick != 0) {
            $dirty |= 384;
        } else {
            $dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        ActionCallback effectiveOnClick;
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            Object empty = Composer.Companion.getEmpty();
            if (defaultOnClick != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    // The default handler is remembered once, so its identity never changes
                    // between passes.
                    remembered = ObjectDefaults.ignoreLoaded();
                    composer.updateRememberedValue(remembered);
                }
                effectiveOnClick = (ActionCallback) remembered;
            } else {
                effectiveOnClick = onClick;
            }
            // The wrapper is rebuilt only when the supplied onClick reported a new instance (slot
            // value 256).
            boolean invalid = ($dirty & 896) == 256;
            Object callback = composer.rememberedValue();
            if (invalid || callback == empty) {
                callback = new ForwardingCallback(effectiveOnClick, (byte) 1);
                composer.updateRememberedValue(callback);
            }
            // url's change bits are combined with fixed flags for the remaining arguments.
            AsyncImages.render(url, modifier, (ActionCallback) callback, ContentScale.Companion.getFit(), composer, ($dirty & 14) | 1572912 | (($dirty << 3) & 896), 1960);
        } else {
            composer.skipToGroupEnd();
            effectiveOnClick = onClick;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RoundedImageUpdate(url, modifier, effectiveOnClick, $changed, $default, (byte) 0));
        }
    }

    /**
     * Fills the modifier with PRIMARY. Unless shrinkWrap is set, it fades in the image loaded from
     * `title` over a gradient chosen from `url`, and shows the gradient alone while the state is
     * FALSE.
     */
    public static final void crossfadeArtwork(final String url, final String title, final boolean shrinkWrap, final Modifier modifier, Composer composer, final int $changed) {
        int $dirty;
        composer.startRestartGroup(-1879192254);
        if (($changed & 6) == 0) {
            $dirty = $changed | (composer.changed(url) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(title) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.changed(shrinkWrap) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if (composer.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            // With reduce-motion on, the fade below gets a duration of 0, so the image appears at
            // once.
            boolean shouldReduceMotion = (Boolean) composer.consume(TextLabel.ReduceMotionLocal);
            Modifier background = ComposeBridges.background(modifier, ColorTheme.PRIMARY, RectangleShapeKt.getRectangleShape());
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer num = keyHash;
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, num);
            ComposeBridges.updaterReconcile(composer);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            composer.startReplaceGroup(-1838864203);
            if (!shrinkWrap) {
                // Keying the movable group on title gives each title its own remembered state,
                // fade and callbacks.
                composer.startMovableGroup(-1998979858, title);
                Object remembered = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (remembered == empty) {
                    // The state starts as FALSE for a null title and as null (pending) otherwise;
                    // it is created only once per keyed group.
                    remembered = SnapshotStateKt.mutableStateOf(title == null ? Boolean.FALSE : null, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(remembered);
                }
                MutableState loadedFlag = (MutableState) remembered;
                // The target is 1 once the state holds any value, TRUE or FALSE, and 0 while it is
                // still null.
                State fadeState = AnimateAsStateKt.animateFloatAsState(loadedFlag.getValue() != null ? 1.0F : 0.0F, AnimationSpecKt.tween(shouldReduceMotion ? 0 : 400, 0, EasingKt.getFastOutSlowInEasing()), 0.0F, "artworkFade", null, composer, 0, 20);
                // The gradient layer is drawn only when the state is FALSE, with a click action
                // built from the fade state.
                if (ObjectDefaults.areEqual(loadedFlag.getValue(), Boolean.FALSE)) {
                    composer.startReplaceGroup(-1998968697);
                    boolean fadeChanged = composer.changed(fadeState);
                    Object callback = composer.rememberedValue();
                    if (fadeChanged || callback == empty) {
                        // The callbacks are rebuilt only when the fade state object changes. Tags
                        // 0 and 1 separate the gradient layer from the image layer.
                        callback = new FadeCallback(fadeState, (byte) 0);
                        composer.updateRememberedValue(callback);
                    }
                    BoxKt.Box(BackgroundKt.background(ResponseLoader.withClickAction(ModifierFactory.FILL_MAX_SIZE, (ActionCallback) callback), pickPalette(url), RectangleShapeKt.getRectangleShape(), 1.0F), composer, 0);
                } else {
                    composer.startReplaceGroup(-1838396166);
                }
                composer.endReplaceGroup();
                if (title != null) {
                    composer.startReplaceGroup(-1838330632);
                    boolean fadeChanged = composer.changed(fadeState);
                    Object callback = composer.rememberedValue();
                    if (fadeChanged || callback == empty) {
                        callback = new FadeCallback(fadeState, (byte) 1);
                        composer.updateRememberedValue(callback);
                    }
                    Modifier imageModifier = ResponseLoader.withClickAction(ModifierFactory.FILL_MAX_SIZE, (ActionCallback) callback);
                    Object stateCallback = composer.rememberedValue();
                    // This callback is remembered with no key, because the movable group already
                    // scopes it to one title.
                    if (stateCallback == empty) {
                        stateCallback = new ArtworkStateAction(loadedFlag, (byte) 9);
                        composer.updateRememberedValue(stateCallback);
                    }
                    // Shifting right by 3 and masking with 14 moves title's slot (bits 4–6) into
                    // the callee's first slot.
                    AsyncImages.render(title, imageModifier, (ActionCallback) stateCallback, ContentScale.Companion.getFit(), composer, (($dirty >> 3) & 14) | 1597488, 1960);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1837761286);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // end(false) closes the outer replace group, and end(true) closes the node.
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CrossfadeArtworkUpdate(url, title, shrinkWrap, modifier, $changed));
        }
    }

    /**
     * Loads a tiny copy of `url` stretched across the area, then lays a fixed translucent colour
     * over it. url must be non-null, since concat would throw on null.
     */
    public static final void washedBackground(final String url, Composer composer, final int $changed) {
        int $dirty;
        composer.startRestartGroup(495370433);
        if (($changed & 6) == 0) {
            $dirty = $changed | (composer.changed(url) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The request is rebuilt only when the context or the url changes.
            boolean urlChanged = ($dirty & 14) == 4;
            boolean invalid = composer.changed(context) | urlChanged;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
                imageRequestBuilder.data(url);
                // Each dimension is validated before its Pixels object is built.
                Dimension width = ImageSizes.pixels(6);
                Dimension height = ImageSizes.pixels(9);
                Size bounds = new Size(width, height);
                // A tiny decode size blurs the artwork into a colour wash
                imageRequestBuilder.size(bounds);
                // EXACT precision keeps the decode at the 6 by 9 size rather than allowing a
                // larger result.
                imageRequestBuilder.precision(Precision.EXACT);
                // The suffix keeps this small decode under a different cache key from a full-size
                // load of the same url.
                imageRequestBuilder.memoryCacheKey(url.concat("#wash"));
                remembered = imageRequestBuilder.build();
                composer.updateRememberedValue(remembered);
            }
            ImageRequest imageRequest = (ImageRequest) remembered;
            AsyncImages.render(imageRequest, ModifierFactory.FILL_MAX_SIZE, null, ContentScale.Companion.getFillBounds(), composer, 1573296, 1976);
            BoxKt.Box(ComposeBridges.background(ModifierFactory.FILL_MAX_SIZE, ColorKt.Color(2566914048L), RectangleShapeKt.getRectangleShape()), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new WashedBackgroundUpdate(url, $changed));
        }
    }

    /**
     * Draws a circle sized by cornerRadius whose fill and content depend on a visibility state.
     * While the state is false, it shows text on a textColor fill. Once true, it uses
     * backgroundColor (or fallbackColor) as the fill, and an image from imageUrl can set the
     * state.
     */
    public static final void labelWithShadow(final String text, final long textColor, final float cornerRadius, Modifier modifier, final String imageUrl, final androidx.compose.ui.graphics.Color backgroundColor, Composer composer, final int $changed) {
        Modifier modifier2;
        int $dirty;
        composer.startRestartGroup(1127175899);
        if (($changed & 6) == 0) {
            $dirty = $changed | (composer.changed(text) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(textColor) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer.changed(cornerRadius) ? 256 : 128;
        }
        // The modifier's slot is always marked unchanged; the circle is built from EmptyModifier.
        $dirty |= 3072;
        if (($changed & 24576) == 0) {
            $dirty |= composer.changed(imageUrl) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= composer.changed(backgroundColor) ? 131072 : 65536;
        }
        if (composer.shouldExecute(($dirty & 74899) != 74898, $dirty & 1)) {
            // A changed imageUrl (bits 13–15 equal 16384) resets visibility to false.
            boolean invalid = ($dirty & 57344) == 16384;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid || remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            final MutableState visible = (MutableState) remembered;
            Modifier.Companion effectiveModifier = Modifier.Companion;
            // A null backgroundColor falls back to fallbackColor, but only once the state is true.
            Modifier background = ComposeBridges.background(ClipKt.clip(ModifierFactory.squareSize(effectiveModifier, cornerRadius), RoundShapes.CIRCLE), ((Boolean) visible.getValue()).booleanValue() ? backgroundColor != null ? ComposeBridges.unboxColor(backgroundColor) : fallbackColor : textColor, RectangleShapeKt.getRectangleShape());
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer num = keyHash;
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, num);
            ComposeBridges.updaterReconcile(composer);
            ComposeBridges.updaterSet(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            if (!((Boolean) visible.getValue())) {
                composer.startReplaceGroup(-1751594193);
                TextStyle style = TextStyles.H3;
                // Relative luminance of the background picks a contrasting text colour
                float red = ComposeBridges.colorRed(textColor) * 0.2126F;
                float redGreen = ComposeBridges.colorGreen(textColor) * 0.7152F + red;
                // The contrast check runs on textColor, because that is the fill while the state
                // is false.
                TextLabel.render(text, style, null, ComposeBridges.colorBlue(textColor) * 0.0722F + redGreen > 0.6F ? ColorTheme.PRIMARY : ColorTheme.ON_PRIMARY, 1, null, composer, ($dirty & 14) | 24576, 36);
            } else {
                composer.startReplaceGroup(1535272109);
            }
            composer.endReplaceGroup();
            if (imageUrl != null) {
                composer.startReplaceGroup(1535305155);
                // For example, a cornerRadius of 50 gives a 34 by 34 image inside the circle.
                float imageSize = 0.68F * cornerRadius;
                boolean visibleChanged = composer.changed(visible);
                Object callback = composer.rememberedValue();
                // The callback tagged 8 wraps the visibility state and is rebuilt only when the
                // state object changes.
                if (visibleChanged || callback == empty) {
                    callback = new ArtworkStateAction(visible, (byte) 8);
                    composer.updateRememberedValue(callback);
                }
                AppHelpers.RatioBox(imageUrl, imageSize, imageSize, null, (ActionCallback) callback, composer, ($dirty >> 12) & 14, 8);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1535530029);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // After a run, the restart block records EmptyModifier rather than the caller's
            // modifier.
            modifier2 = effectiveModifier;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LabelWithShadowUpdate(text, textColor, cornerRadius, modifier2, imageUrl, backgroundColor, $changed));
        }
    }

    /**
     * Picks one of the ten palettes deterministically from the string and wraps it in a linear
     * gradient. A null string throws.
     */
    public static final Brush pickPalette(String str) {
        // Masking with MAX_VALUE keeps the value non-negative even for Integer.MIN_VALUE, which
        // Math.abs would leave negative. For example, "a" hashes to 97, and 97 % 10 gives palette
        // index 7.
        int hash = str.hashCode() & Integer.MAX_VALUE;
        List allPalettes = ArtworkDefaults.palettes;
        List palette = (List) allPalettes.get(hash % allPalettes.size());
        // Gradient from the origin to an unbounded end offset
        return ComposeBridges.linearGradient(palette, 0L, 9187343241974906880L);
    }

    static {
        // The list must stay non-empty, because pickPalette divides by its size.
        palettes = ListFactory.listOf(new List[]{
                ListFactory.listOf(new androidx.compose.ui.graphics.Color[]{ComposeBridges.boxedColor(ColorKt.Color(4279192668L)), ComposeBridges.boxedColor(ColorKt.Color(4279990924L)), ComposeBridges.boxedColor(ColorKt.Color(4293439610L))}),
                ListFactory.listOf(new androidx.compose.ui.graphics.Color[]{ComposeBridges.boxedColor(ColorKt.Color(4294103970L)), ComposeBridges.boxedColor(ColorKt.Color(4289226314L)), ComposeBridges.boxedColor(ColorKt.Color(4281014815L))}),
                ListFactory.listOf(new androidx.compose.ui.graphics.Color[]{ComposeBridges.boxedColor(ColorKt.Color(4280034625L)), ComposeBridges.boxedColor(ColorKt.Color(4282011755L)), ComposeBridges.boxedColor(ColorKt.Color(4284203198L))}),
                ListFactory.listOf(new androidx.compose.ui.graphics.Color[]{ComposeBridges.boxedColor(ColorKt.Color(4294222425L)), ComposeBridges.boxedColor(ColorKt.Color(4290530129L)), ComposeBridges.boxedColor(ColorKt.Color(4281146927L))}),
                ListFactory.listOf(new androidx.compose.ui.graphics.Color[]{ComposeBridges.boxedColor(ColorKt.Color(4294929205L)), ComposeBridges.boxedColor(ColorKt.Color(4286193439L)), ComposeBridges.boxedColor(ColorKt.Color(4279503627L))}),
                ListFactory.listOf(new androidx.compose.ui.graphics.Color[]{ComposeBridges.boxedColor(ColorKt.Color(4281215310L)), ComposeBridges.boxedColor(ColorKt.Color(4285226149L)), ComposeBridges.boxedColor(ColorKt.Color(4292396016L))}),
                ListFactory.listOf(new androidx.compose.ui.graphics.Color[]{ComposeBridges.boxedColor(ColorKt.Color(4289320677L)), ComposeBridges.boxedColor(ColorKt.Color(4282814383L)), ComposeBridges.boxedColor(ColorKt.Color(4278270563L))}),
                ListFactory.listOf(new androidx.compose.ui.graphics.Color[]{ComposeBridges.boxedColor(ColorKt.Color(4279966491L)), ComposeBridges.boxedColor(ColorKt.Color(4282203453L)), ComposeBridges.boxedColor(ColorKt.Color(4291404327L))}),
                ListFactory.listOf(new androidx.compose.ui.graphics.Color[]{ComposeBridges.boxedColor(ColorKt.Color(4293515430L)), ComposeBridges.boxedColor(ColorKt.Color(4287943357L)), ComposeBridges.boxedColor(ColorKt.Color(4278214515L))}),
                ListFactory.listOf(new androidx.compose.ui.graphics.Color[]{ComposeBridges.boxedColor(ColorKt.Color(4278916386L)), ComposeBridges.boxedColor(ColorKt.Color(4279378485L)), ComposeBridges.boxedColor(ColorKt.Color(4282080122L))})
        });
        // The first stop at 0.3 uses UNSPECIFIED, and the two darker stops follow at 0.65 and 1.0.
        gradientBrush = ComposeBridges.verticalGradient(new Pair[]{
                new Pair(0.3F, ComposeBridges.boxedColor(ComposeBridges.unspecifiedColor())),
                new Pair(0.65F, ComposeBridges.boxedColor(ColorKt.Color(2348810240L))),
                new Pair(1.0F, ComposeBridges.boxedColor(ColorKt.Color(3858759680L)))
        });
        // borderWidth feeds both the SectionTitle padding and the RatioBox inset in titleText.
        borderWidth = 4.0F;
        fallbackColor = ColorKt.Color(4294243574L);
    }

    /**
     * A channel's logo box under the name the player banner (ChannelCardContent) calls it by: the same
     * arguments and default bits as Overlay.channelLogo, the box's size as an ArtworkSize.
     */
    public static void logo(String text, long brandColor, Modifier modifier, long textColor, String logoUrl,
                            androidx.compose.ui.graphics.Color fallbackColor, ArtworkSize size, Composer composer, int changed, int defaults) {
        Overlay.channelLogo(text, brandColor, modifier, textColor, logoUrl, fallbackColor, size == null ? null : new LayoutBox(size.size),
                composer, changed, defaults);
    }

    /** The sync lock dialog (AccountDialogFrames kind 2; DialogLambda kind 2 restarts it). */
    public static void MenuDialog(Modifier2 state, ActionCallback3 onAction, Action onClose, Composer composer, int changed) {
        AccountDialogFrames.show((byte) 2, state, onAction, onClose, composer, changed);
    }

    /** The new recovery key dialog (AccountDialogFrames kind 3; DialogLambda kind 3 restarts it). */
    public static void ConfirmDialog(Modifier2 state, ActionCallback3 onAction, Action onClose, Composer composer, int changed) {
        AccountDialogFrames.show((byte) 3, state, onAction, onClose, composer, changed);
    }
}
