/*
 * Draws a channel's video box whose position and size animate toward a target rectangle, then
 * layers video sizing, touch areas, status covers, a corner canvas and a quality badge inside it.
 * invoke receives a MeasureInput, the Composer and a change mask. It picks a target rectangle in
 * dp, animates its four values, and opens a box node. It then computes the fitted video size from
 * the aspect ratio and fit mode and emits each child in its own keyed group. All inputs come from
 * the final constructor fields; callbacks are cached in composer slots and rebuilt only when what
 * they capture changes.
 */
package unnamed;

import com.tordavex.direct.R;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.Unit;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.CanvasKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import com.tordavex.core.playback.ContentFit;

public final class ChannelPlayerOverlay implements ChannelResolver {
    public final Density density;
    public final boolean expandWidth;
    public final boolean fullscreen;
    /**
     * Rectangle in pixels; it is the animation target only when not fullscreen, and it is
     * converted to dp in invoke.
     */
    public final Rect bounds;
    public final ContentFit contentScale;
    public final AspectRatioSpec aspectRatio;
    public final RetryState retryState;
    /**
     * May be null, in which case no second touch area is placed over the video.
     */
    public final Function1 onRetry;
    public final boolean showStatus;
    public final PlayerStatus playbackStatus;
    public final VideoQuality quality;
    /**
     * Corner radius in dp; it is converted to pixels before it keys the remembered canvas
     * callback, and it is unused when fullscreen.
     */
    public final float cornerRadius;

    public ChannelPlayerOverlay(Density density, boolean expandWidth, boolean fullscreen, Rect bounds, ContentFit contentScale, AspectRatioSpec aspectRatio, RetryState retryState, Function1 onRetry, boolean showStatus, PlayerStatus playbackStatus, VideoQuality quality, float cornerRadius) {
        this.density = density;
        this.expandWidth = expandWidth;
        this.fullscreen = fullscreen;
        this.bounds = bounds;
        this.contentScale = contentScale;
        this.aspectRatio = aspectRatio;
        this.retryState = retryState;
        this.onRetry = onRetry;
        this.showStatus = showStatus;
        this.playbackStatus = playbackStatus;
        this.quality = quality;
        this.cornerRadius = cornerRadius;
    }

    @Override // unnamed.ChannelResolver
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope measureInput = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int size = (Integer) obj3;
        measureInput.getClass();
        // When the two low bits are clear, the caller sent no change info for measureInput, so bit
        // 4 (changed) or bit 2 (unchanged) is set from composer.changed.
        if ((size & 6) == 0) {
            size |= composer.changed(measureInput) ? 4 : 2;
        }
        // Bits 0, 1 and 4 equal 18 only when the input is known unchanged; that is the one pattern
        // passed as false, and a false result from shouldCompose leads to skipGroup below.
        if (composer.shouldExecute((size & 19) != 18, size & 1)) {
            Density density = this.density;
            boolean fullscreen = this.fullscreen;
            Rect bounds;
            List list;
            // A windowed player with bounds targets the given rectangle; fullscreen or null bounds
            // targets the whole available area from the origin.
            if (!fullscreen && (bounds = this.bounds) != null) {
                // x, y, width and height of the given bounds, converted to dp
                Dp[] dps = new Dp[4];
                float top = bounds.getTop();
                float left = bounds.getLeft();
                dps[0] = ComposeBridges.boxedDp(ComposeBridges.pxToDp(density, left));
                dps[1] = ComposeBridges.boxedDp(ComposeBridges.pxToDp(density, top));
                // Width and height are right minus left and bottom minus top, taken in pixels
                // before conversion; e.g. left 100 and right 740 give 640 px.
                dps[2] = ComposeBridges.boxedDp(ComposeBridges.pxToDp(density, bounds.getRight() - left));
                dps[3] = ComposeBridges.boxedDp(ComposeBridges.pxToDp(density, bounds.getBottom() - top));
                list = AppUtils.asListOrEmpty(dps);
            } else {
                Dp zeroX = ComposeBridges.boxedDp(0.0F);
                Dp zeroY = ComposeBridges.boxedDp(0.0F);
                Density inputDensity = density;
                long constraints = SizeHelper.constraints(measureInput);
                // An unbounded max width becomes positive infinity, so the width target is
                // infinite in that case.
                float width = SizeHelper.hasBoundedWidth(constraints) ? ComposeBridges.intToDp(inputDensity, SizeHelper.maxWidth(constraints)) : Float.POSITIVE_INFINITY;
                Dp[] dps = new Dp[4];
                dps[0] = zeroX;
                dps[1] = zeroY;
                dps[2] = ComposeBridges.boxedDp(width);
                dps[3] = ComposeBridges.boxedDp(SizeHelper.maxHeight(measureInput));
                list = AppUtils.asListOrEmpty(dps);
            }
            // One spec drives all four animations; expandWidth passes 0 instead of 280 as its
            // first argument.
            TweenSpec spec = AnimationSpecKt.tween(this.expandWidth ? 0 : 280, 0, EasingKt.getFastOutSlowInEasing());
            State animX = ComposeOutlines.animateDpAsState(((Dp) list.get(0)).getValue(), spec, "x", composer, 8);
            State animY = ComposeOutlines.animateDpAsState(((Dp) list.get(1)).getValue(), spec, "y", composer, 8);
            State animW = ComposeOutlines.animateDpAsState(((Dp) list.get(2)).getValue(), spec, "w", composer, 8);
            State animH = ComposeOutlines.animateDpAsState(((Dp) list.get(3)).getValue(), spec, "h", composer, 8);
            // The box is placed and sized from the current animated values, not from the targets.
            float x = ((Dp) animX.getValue()).getValue();
            float y = ((Dp) animY.getValue()).getValue();
            Modifier base = Modifier.Companion;
            Modifier positioned = ModifierFactory.size(ComposeBridges.offset(base, x, y), ((Dp) animW.getValue()).getValue(), ((Dp) animH.getValue()).getValue());
            long background = ColorTheme.surface;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier backgroundModifier = ComposeBridges.background(positioned, background, rectangle);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiHelpers.materialize(composer, backgroundModifier);
            // Creates the box node on first insertion or reuses it, then sets measure policy,
            // locals, hash and modifier; the node stays open until endGroup(true) at the end of
            // the body.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            AppUtilsKt.update(setMeasurePolicy, composer, policy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            AppUtilsKt.update(setLocals, composer, locals);
            Integer hashValue = hash;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            AppUtilsKt.update(setHash, composer, hashValue);
            AppUtilsKt.checkNode(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            AppUtilsKt.update(setModifier, composer, materialized);
            ContentFit fit;
            // Only fullscreen uses contentScale; the windowed player always uses FIT.
            if (fullscreen) {
                fit = this.contentScale;
            } else {
                fit = ContentFit.FIT;
            }
            AspectRatioSpec aspect = this.aspectRatio;
            float ratio = 1.7777778F;
            int aspectHeight;
            float sourceRatio;
            // The source ratio is width times pixelRatio over height; a null spec or a zero height
            // falls back to 1.7777778, which avoids a division by zero.
            if (aspect != null && (aspectHeight = aspect.height) != 0) {
                sourceRatio = aspect.width * aspect.pixelRatio / aspectHeight;
            } else {
                sourceRatio = 1.7777778F;
            }
            float boxWidth = ((Dp) animW.getValue()).getValue();
            float boxHeight = ((Dp) animH.getValue()).getValue();
            SizeSpec fitted;
            // A zero or negative animated size skips fitting and passes the box size through
            // unchanged.
            if (!(boxWidth <= 0.0F) && !(boxHeight <= 0.0F)) {
                int ordinal = fit.ordinal();
                // Ordinal 3 keeps the default 1.7777778 whatever the source is, and ordinal 4
                // forces 1.3333334. Any other mode uses the source ratio when it is positive, else
                // the default.
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        Float positiveRatio = sourceRatio;
                        if (!(sourceRatio > 0.0F)) {
                            positiveRatio = null;
                        }
                        if (positiveRatio != null) {
                            ratio = positiveRatio;
                        }
                    } else {
                        ratio = 1.3333334F;
                    }
                }
                float boxRatio = boxWidth / boxHeight;
                int mode = fit.ordinal();
                // Mode 1 grows the short side past the box, mode 2 stretches to the box, and other
                // modes fit inside it. For a 320 by 240 box and ratio 1.7777778, boxRatio is
                // 1.333, so fitting gives 320 by 180 and mode 1 gives 426.67 by 240.
                if (mode != 1) {
                    if (mode != 2) {
                        if (ratio > boxRatio) {
                            fitted = new SizeSpec(boxWidth, boxWidth / ratio);
                        } else {
                            fitted = new SizeSpec(boxHeight * ratio, boxHeight);
                        }
                    } else {
                        fitted = new SizeSpec(boxWidth, boxHeight);
                    }
                } else if (ratio > boxRatio) {
                    fitted = new SizeSpec(boxHeight * ratio, boxHeight);
                } else {
                    fitted = new SizeSpec(boxWidth, boxWidth / ratio);
                }
            } else {
                fitted = new SizeSpec(boxWidth, boxHeight);
            }
            Alignment center = Alignment.Companion.getCenter();
            BoxScopeInstance transformer = BoxScopeInstance.INSTANCE;
            float fittedWidth = fitted.width;
            float fittedHeight = fitted.height;
            // The video area is centered and its minimum and maximum width and height are both set
            // to the fitted size.
            Modifier videoModifier = transformer.align(base, center).then(ComposeBridges.requiredSize(Modifier.Companion, fittedWidth, fittedHeight));
            Modifier centered = transformer.align(base, center);
            Dp fittedWidthDp = ComposeBridges.boxedDp(fittedWidth);
            Dp animatedWidth = (Dp) animW.getValue();
            // The overlay area takes the smaller of the fitted and animated size on each axis, so
            // it never exceeds the box; in the mode 1 example, width is min(426.67, 320) = 320.
            float clampedWidth = (Float.compare(fittedWidthDp.getValue(), animatedWidth.getValue()) > 0 ? animatedWidth : fittedWidthDp).getValue();
            Dp fittedHeightDp = ComposeBridges.boxedDp(fittedHeight);
            Dp animatedHeight = (Dp) animH.getValue();
            Modifier overlayModifier = ModifierFactory.size(centered, clampedWidth, (Float.compare(fittedHeightDp.getValue(), animatedHeight.getValue()) > 0 ? animatedHeight : fittedHeightDp).getValue());
            Modifier clipped = ClipKt.clipToBounds(videoModifier);
            RetryState retryState = this.retryState;
            // Both retry callbacks are remembered and rebuilt only when the retryState instance
            // changes or the slot is empty. The two lookups keep a fixed order, so each callback
            // stays tied to its own slot.
            boolean retryChanged = composer.changedInstance(retryState);
            Object firstCallback = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (retryChanged || firstCallback == empty) {
                firstCallback = new RetryCallback(retryState, (byte) 0);
                composer.updateRememberedValue(firstCallback);
            }
            Function1 first = (Function1) firstCallback;
            boolean retryChangedAgain = composer.changedInstance(retryState);
            Object secondCallback = composer.rememberedValue();
            if (retryChangedAgain || secondCallback == empty) {
                secondCallback = new RetryCallback(retryState, (byte) 1);
                composer.updateRememberedValue(secondCallback);
            }
            // The first touch area covers the clipped video and uses the RetryCallback variants
            // tagged 0 and 1.
            AppHelpers.gestureArea(first, clipped, (Function1) secondCallback, null, composer, 0);
            Function1 onRetry = this.onRetry;
            // Separate group keys for the present and absent branches keep the slot layout stable
            // when onRetry switches between null and non-null.
            if (onRetry != null) {
                composer.startReplaceGroup(1089837035);
                boolean onRetryChanged = composer.changed(onRetry);
                Object firstAction = composer.rememberedValue();
                if (onRetryChanged || firstAction == empty) {
                    firstAction = new ActionCallback2(onRetry, (byte) 21);
                    composer.updateRememberedValue(firstAction);
                }
                Function1 firstRetry = (Function1) firstAction;
                boolean onRetryChangedAgain = composer.changed(onRetry);
                Object secondAction = composer.rememberedValue();
                if (onRetryChangedAgain || secondAction == empty) {
                    secondAction = new ActionCallback2(onRetry, (byte) 22);
                    composer.updateRememberedValue(secondAction);
                }
                // The second touch area covers the clamped overlay area and forwards to onRetry
                // through ActionCallback2 tags 21 and 22.
                AppHelpers.gestureArea(firstRetry, overlayModifier, (Function1) secondAction, null, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-574614418);
                composer.endReplaceGroup();
            }

            PlayerStatus failed = PlayerStatus.FAILED;
            boolean showStatus = this.showStatus;
            PlayerStatus status = this.playbackStatus;
            // With showStatus on, any status but FAILED draws nothing here. Otherwise the status
            // ordinal picks a full-size cover: 1 and 4 use overlayBackground, 3 uses a fixed
            // color, and others use none.
            if (showStatus && status != failed) {
                composer.startReplaceGroup(-574068818);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-574342703);
                switch (status.ordinal()) {
                    case 1:
                    case 4: {
                        composer.startReplaceGroup(1089853805);
                        BoxKt.Box(ComposeBridges.background(ModifierFactory.fillMaxSize, background, rectangle), composer, 0);
                        composer.endReplaceGroup();
                        break;
                    }
                    case 3: {
                        composer.startReplaceGroup(1089857165);
                        BoxKt.Box(ComposeBridges.background(ModifierFactory.fillMaxSize, ColorKt.Color(2566914048L), rectangle), composer, 6);
                        composer.endReplaceGroup();
                        break;
                    }
                    default: {
                        composer.startReplaceGroup(1089859736);
                        composer.endReplaceGroup();
                        break;
                    }
                }

                composer.endReplaceGroup();
            }

            // A centered progress indicator shows while TUNING or RECONNECTING in the windowed
            // player; the single endGroup below closes whichever group was opened.
            if (!fullscreen && (status == PlayerStatus.TUNING || status == PlayerStatus.RECONNECTING)) {
                composer.startReplaceGroup(1089863613);
                ot2.w(transformer.align(base, center), 0.0F, 0L, composer, 0, 6);
            } else {
                composer.startReplaceGroup(-573926962);
            }
            composer.endReplaceGroup();

            // A failed channel shows the can't-play string, centered in error color, only when not
            // fullscreen.
            if (status == failed && !fullscreen) {
                composer.startReplaceGroup(-573750107);
                TextLabel.text(StringResources_androidKt.stringResource(R.string.app_cant_play_channel, composer, 0), TextStyles.body, transformer.align(base, center), ColorTheme.alert, 0, null, composer, 0, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-573587698);
                composer.endReplaceGroup();
            }

            // The remembered DpOffsetCallback is rebuilt only when changedFloat reports a new
            // pixel radius.
            float radiusPx = ComposeBridges.dpToPx(density, this.cornerRadius);
            if (!fullscreen) {
                composer.startReplaceGroup(1089878830);
                Modifier fillMaxSize = ModifierFactory.fillMaxSize;
                boolean radiusChanged = composer.changed(radiusPx);
                Object callback = composer.rememberedValue();
                if (radiusChanged || callback == empty) {
                    callback = new DpOffsetCallback(radiusPx);
                    composer.updateRememberedValue(callback);
                }

                CanvasKt.Canvas(fillMaxSize, (Function1) callback, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-573131378);
                composer.endReplaceGroup();
            }

            VideoQuality quality;
            // The badge lives in its own child box sized like the overlay area, so it follows the
            // visible video rather than the whole player box.
            if (!fullscreen && (quality = this.quality) != null) {
                composer.startReplaceGroup(1089895737);
                MeasurePolicy badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int badgeHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
                Modifier badgeModifier = UiHelpers.materialize(composer, overlayModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }

                AppUtilsKt.update(setMeasurePolicy, composer, badgePolicy);
                AppUtilsKt.update(setLocals, composer, badgeLocals);
                ComposeHelpers.updateHash(badgeHash, composer, setHash, composer);
                AppUtilsKt.update(setModifier, composer, badgeModifier);
                String label;
                // Quality ordinals 0 to 4 each map to a fixed label.
                switch (quality.ordinal()) {
                    case 0: {
                        label = "4K";
                        break;
                    }
                    case 1: {
                        label = "1440p";
                        break;
                    }
                    case 2: {
                        label = "1080p";
                        break;
                    }
                    case 3: {
                        label = "720p";
                        break;
                    }
                    case 4: {
                        label = "SD";
                        break;
                    }
                    default: {
                        Unreachable.fail();
                        return null;
                    }
                }

                // The badge is aligned to the child box's top end; endGroup(true) then closes the
                // child node and endGroup(false) closes its group.
                DecoderUtils.badge(label, MediaUtils.padding(transformer.align(base, Alignment.Companion.getTopEnd()), 0.0F, 10.0F, 12.0F, 0.0F, 9), true, false, composer, 384, 8);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-572811954);
                composer.endReplaceGroup();
            }
            // Closes the outer box node opened before the video sizing.
            composer.endNode();
        } else {
            // Reached only when shouldCompose returns false.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
