/*
 * Bridges from the app's Java code to Compose members that Java cannot name: value classes (Dp,
 * Color, TextUnit) change the JVM names of the functions that take them, and the node Updater is
 * itself a value class. Each bridge forwards to the one library member it is named after, so the
 * lowered composables keep their call shape while the work is done by Compose itself.
 */
@file:JvmName("ComposeBridges")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredSize

/** Updater.set: applies setter to the node being emitted when value differs from the last one. */
@Suppress("UNCHECKED_CAST")
fun <V> updaterSet(setter: Function2<*, V, Unit>, composer: Composer, value: V) {
    Updater<Any?>(composer).set(value, setter as Any?.(V) -> Unit)
}

/** Updater.set for the Int composite key hash, in the app's outlined (hash, composer, setter, composer) shape. */
@Suppress("UNCHECKED_CAST")
fun updaterSetKeyHash(hash: Int, composer: Composer, setter: Function2<*, Int, Unit>, applyComposer: Composer) {
    Updater<Any?>(applyComposer).set(hash, setter as Any?.(Int) -> Unit)
}

/** Updater.reconcile with ComposeUiNode.ApplyOnDeactivatedNodeAssertion, run between the key hash and the modifier. */
fun updaterReconcile(composer: Composer) {
    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
}

/** Arrangement.spacedBy(space.dp): children placed space dp apart, packed to the start/top. */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** Arrangement.spacedBy(space.dp, alignment): space dp apart, the group placed by alignment. */
fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, alignment)

/** Arrangement.spacedBy(space.dp, Alignment.CenterVertically): the app's vertical spacing built with rtlMirror false. */
fun spacedByCenteredVertically(space: Float): Arrangement.Vertical = Arrangement.spacedBy(space.dp, Alignment.CenterVertically)


/** Color.Unspecified as the packed long the lowered code passes around. */
fun unspecifiedColor(): Long = Color.Unspecified.value.toLong()

/** TextAutoSize.StepBased(style.fontSize * minScale, style.fontSize): shrink in steps down to minScale of the style's size. */
fun autoSizeDownTo(style: TextStyle, minScale: Float): TextAutoSize =
    TextAutoSize.StepBased(minFontSize = style.fontSize * minScale, maxFontSize = style.fontSize)

/** Modifier.padding(horizontal.dp, vertical.dp); defaults bit 1 / 2 leaves that side at 0.dp (the $default call shape). */
fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
    modifier.padding(
        horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
    )

/** Modifier.padding(start, top, end, bottom in dp); defaults bits 1, 2, 4, 8 leave that side at 0.dp. */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(
        start = if (defaults and 1 != 0) 0.dp else start.dp,
        top = if (defaults and 2 != 0) 0.dp else top.dp,
        end = if (defaults and 4 != 0) 0.dp else end.dp,
        bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
    )

/** Modifier.width(width.dp). */
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/** Modifier.padding(all.dp). */
fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/** Modifier.height(height.dp). */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** Modifier.size(size.dp). */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** Modifier.size(width.dp, height.dp). */
fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

/** Modifier.widthIn(max = max.dp). */
fun maxWidth(modifier: Modifier, max: Float): Modifier = modifier.widthIn(max = max.dp)

/** Color(value) for Kotlin callers (Java sees the packed long back; Java callers that need a boxed Color use boxedColor). */
fun boxColor(value: Long): Color = Color(value.toULong())

/*
 * For the app's Kotlin files (Java reaches these through ComposeUiNode.Companion and the real
 * Composer members): ComposeUiNode is internal to Kotlin, and the renamed composer's member names
 * are kept as extensions so those files only need an import alias for Composer. Kotlin callers
 * materialize modifiers and build measure policies through ComposeOutlines (Java).
 */

/** ComposeUiNode.Constructor. */
@JvmField val composeUiNodeConstructor: () -> Any = ComposeUiNode.Constructor

/** ComposeUiNode.SetMeasurePolicy. */
@JvmField val composeUiNodeSetMeasurePolicy: Function2<*, MeasurePolicy, Unit> = ComposeUiNode.SetMeasurePolicy

/** ComposeUiNode.SetResolvedCompositionLocals. */
@JvmField val composeUiNodeSetResolvedCompositionLocals: Function2<*, CompositionLocalMap, Unit> = ComposeUiNode.SetResolvedCompositionLocals

/** ComposeUiNode.SetCompositeKeyHash. */
@JvmField val composeUiNodeSetCompositeKeyHash: Function2<*, Int, Unit> = ComposeUiNode.SetCompositeKeyHash

/** ComposeUiNode.SetModifier. */
@JvmField val composeUiNodeSetModifier: Function2<*, Modifier, Unit> = ComposeUiNode.SetModifier

/** end(true) closes a node (endNode), end(false) a replace group (endReplaceGroup). */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** Same as [end]. */
fun Composer.endGroup(isNode: Boolean) = end(isNode)

/** getCurrentCompositionLocalMap(). */
@OptIn(InternalComposeApi::class)
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** shouldExecute(parametersChanged, flags) with the app's (flags, parametersChanged) order. */
@OptIn(InternalComposeApi::class)
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** changed(Boolean). */
fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

/** changed(Int). */
fun Composer.changedInt(value: Int): Boolean = changed(value)

/** changed(Long). */
fun Composer.changedLong(value: Long): Boolean = changed(value)

/** changed(Float). */
fun Composer.changedFloat(value: Float): Boolean = changed(value)

/** applyCoroutineContext. */
@OptIn(InternalComposeApi::class)
val Composer.applyContext: CoroutineContext get() = applyCoroutineContext

/** ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight) with the default tint, blend mode and autoMirror (IconLibrary's `new IconBuilder(..., 0L, 0, false, 224)`). */
fun imageVectorBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float): androidx.compose.ui.graphics.vector.ImageVector.Builder =
    androidx.compose.ui.graphics.vector.ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight)

/**
 * IconLibrary's outlined `IconBuilder.addPath(builder, nodes, fill, stroke, width, 15446)`: addPath with
 * the path data, fill, stroke and stroke width. Mask 15446 says the outline also passed the line cap and
 * join; their values are not in the tree: Round is inferred from the icons' path data (outlined icons drawn
 * as strokes of width 1.8 on 24 by 24, the round-capped style).
 */
fun addStrokedPath(
    builder: androidx.compose.ui.graphics.vector.ImageVector.Builder,
    pathData: List<androidx.compose.ui.graphics.vector.PathNode>,
    fill: androidx.compose.ui.graphics.Brush?,
    stroke: androidx.compose.ui.graphics.Brush?,
    strokeLineWidth: Float,
): androidx.compose.ui.graphics.vector.ImageVector.Builder = builder.addPath(
    pathData, fill = fill, stroke = stroke, strokeLineWidth = strokeLineWidth,
    strokeLineCap = androidx.compose.ui.graphics.StrokeCap.Round, strokeLineJoin = androidx.compose.ui.graphics.StrokeJoin.Round,
)

/** SolidColor(Color(value)) (Java can't call the Color constructor of SolidColor). */
fun solidColor(value: Long): androidx.compose.ui.graphics.SolidColor = androidx.compose.ui.graphics.SolidColor(Color(value.toULong()))

/** Color.Black as its long value (the icon path colour IconLibrary names TimeDefaults.DEFAULT; an Icon's tint replaces it). */
fun blackColor(): Long = Color.Black.value.toLong()

/** Modifier.background(color, shape) (background-bw27NRU: Color is a value class). */
fun background(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

/** Modifier.border(width.dp, color, shape) (border-xT4_qwU: Dp and Color are value classes). */
fun border(modifier: Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
    modifier.border(width.dp, Color(color.toULong()), shape)

/** PaddingValues(start.dp, top.dp, end.dp, bottom.dp) (PaddingValues-a9UjIt4: Dp is a value class). */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** RowScope/ColumnScope weight(weight, fill) as its element (LayoutWeightElement is internal to Kotlin callers). */
fun layoutWeight(weight: Float, fill: Boolean): Modifier = androidx.compose.foundation.layout.LayoutWeightElement(weight, fill)

/** Brush.verticalGradient(*colorStops) with its default start/end and tile mode (the app's `fromSamplesDefault` outline; Java can't call the mangled name). */
fun verticalGradient(colorStops: Array<Pair<Float, Color>>): androidx.compose.ui.graphics.Brush =
    androidx.compose.ui.graphics.Brush.verticalGradient(*colorStops)

/** Color(value).copy(alpha = alpha) as its long value (Color.copy is mangled). */
fun colorWithAlpha(value: Long, alpha: Float): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()

/** Color.Transparent as its long value. */
fun transparentColor(): Long = Color.Transparent.value.toLong()

/** Color(value) as a boxed Color object (Color.box-impl), for Java callers that provide, pass or store a Color as an object. */
fun boxedColor(value: Long): Color? = Color(value.toULong())

/** BoxWithConstraintsScope.maxWidth in dp (getMaxWidth-D9Ej5fM is mangled). */
fun boxMaxWidth(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Float = scope.maxWidth.value

/** BoxWithConstraintsScope.constraints.maxHeight in px (Constraints is a value class). */
fun constraintsMaxHeight(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Int = scope.constraints.maxHeight

/** RoundedCornerShape(radius.dp) (RoundedCornerShape-0680j_4: Dp is a value class). */
fun roundedCornerShape(radius: Float): androidx.compose.foundation.shape.RoundedCornerShape =
    androidx.compose.foundation.shape.RoundedCornerShape(radius.dp)

/** The Long value of a boxed Color (Color.unbox-impl, mangled for Java), e.g. a consumed LocalContentColor. */
fun unboxColor(color: Any?): Long = (color as Color).value.toLong()

/** style.copy(textAlign = the TextAlign whose value is textAlign: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End) (TextStyle.copy is mangled for Java; the app's copy outline with mask bit 15 clear). */
fun withTextAlign(style: TextStyle, textAlign: Int): TextStyle =
    style.copy(textAlign = androidx.compose.ui.text.style.TextAlign.values()[textAlign - 1])

/** The packed Long of a TextStyle's colour (TextStyle.getColor-0d7_KjU, mangled for Java). */
fun textStyleColor(style: TextStyle): Long = style.color.value.toLong()

/** style.copy(color = Color(color)) (the app's TextStyle.copy outline with mask 0xFFFFFE: only the colour set; TextStyle.copy-p1EtxEg is mangled for Java). */
fun withColor(style: TextStyle, color: Long): TextStyle = style.copy(color = Color(color.toULong()))

/** style.copy(fontSize = fontSizeSp.sp, fontWeight = fontWeight) (the app's TextStyle.copy outline with mask 0xFFFFF9: size and weight set; TextStyle.copy-p1EtxEg and TextUnit are mangled / value classes for Java). */
fun withFontSizeAndWeight(style: TextStyle, fontSizeSp: Float, fontWeight: androidx.compose.ui.text.font.FontWeight?): TextStyle =
    style.copy(fontSize = androidx.compose.ui.unit.TextUnit(fontSizeSp, androidx.compose.ui.unit.TextUnitType.Sp), fontWeight = fontWeight)

/** focusRequester.requestFocus() (FocusDirection.Enter; the no-arg requestFocus is synthetic and requestFocus-3ESFkO8 mangled for Java). */
fun requestFocus(focusRequester: androidx.compose.ui.focus.FocusRequester): Boolean = focusRequester.requestFocus()

/** Kotlin callers' `scope.updateBlock = block` (the restart lambda of a lowered composable) = ScopeUpdateScope.updateScope(block); write-only. */
var androidx.compose.runtime.ScopeUpdateScope.updateBlock: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("updateBlock is write-only")
    set(value) = updateScope(value)

/** LazyListState.scrollToItem(index) (scrollOffset 0) for callers that pass the continuation themselves (Java, lowered state machines): COROUTINE_SUSPENDED or Unit. */
fun lazyListScrollToItem(state: androidx.compose.foundation.lazy.LazyListState, index: Int, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
    (suspend { state.scrollToItem(index) }).startCoroutineUninterceptedOrReturn(continuation)

/** Animatable.animateTo(targetValue, animationSpec) (initial velocity and end block at their defaults) for callers that pass the continuation themselves: COROUTINE_SUSPENDED or the AnimationResult. The spec must be non-null, as animateTo requires. */
fun <T, V : androidx.compose.animation.core.AnimationVector> animatableAnimateTo(
    animatable: androidx.compose.animation.core.Animatable<T, V>,
    targetValue: T,
    animationSpec: androidx.compose.animation.core.AnimationSpec<T>?,
    continuation: kotlin.coroutines.Continuation<Any?>,
): Any? = (suspend { animatable.animateTo(targetValue, requireNotNull(animationSpec) { "animationSpec" }) })
    .startCoroutineUninterceptedOrReturn(continuation)

/** A TextStyle's fontSize as the packed Long of its TextUnit (TextStyle.getFontSize-XSAIIZE is mangled for Java): unit type in bits 32-39 (1 sp, 2 em, 0 unspecified), the float's bits below. */
fun textStyleFontSize(style: TextStyle): Long = style.fontSize.packedValue

/** TextUnit's checkArithmetic(a) (checkArithmetic--R2X_6o, mangled) on a packed TextUnit: arithmetic on an Unspecified size throws. */
fun checkTextUnitArithmetic(packed: Long) {
    require(packed and 0xFF_0000_0000L != 0L) { "Cannot perform operation for Unspecified type." }
}

/** style.copy(fontSize = style.fontSize * factor) (the app's TextStyle.copy outline with mask 0xFFFFFD, fed by TextUnit.times; both mangled for Java). */
fun scaleFontSize(style: TextStyle, factor: Float): TextStyle = style.copy(fontSize = style.fontSize * factor)

/** Key.Zero .. Key.Nine as a boxed Key (Key.box-impl and the Key.Companion getters are mangled for Java). */
fun digitKey(digit: Int): androidx.compose.ui.input.key.Key? = when (digit) {
    0 -> androidx.compose.ui.input.key.Key.Zero
    1 -> androidx.compose.ui.input.key.Key.One
    2 -> androidx.compose.ui.input.key.Key.Two
    3 -> androidx.compose.ui.input.key.Key.Three
    4 -> androidx.compose.ui.input.key.Key.Four
    5 -> androidx.compose.ui.input.key.Key.Five
    6 -> androidx.compose.ui.input.key.Key.Six
    7 -> androidx.compose.ui.input.key.Key.Seven
    8 -> androidx.compose.ui.input.key.Key.Eight
    9 -> androidx.compose.ui.input.key.Key.Nine
    else -> throw IllegalArgumentException("digit $digit")
}

/** Key.NumPad0 .. Key.NumPad9 as a boxed Key (mangled for Java, as digitKey). */
fun numPadKey(digit: Int): androidx.compose.ui.input.key.Key? = when (digit) {
    0 -> androidx.compose.ui.input.key.Key.NumPad0
    1 -> androidx.compose.ui.input.key.Key.NumPad1
    2 -> androidx.compose.ui.input.key.Key.NumPad2
    3 -> androidx.compose.ui.input.key.Key.NumPad3
    4 -> androidx.compose.ui.input.key.Key.NumPad4
    5 -> androidx.compose.ui.input.key.Key.NumPad5
    6 -> androidx.compose.ui.input.key.Key.NumPad6
    7 -> androidx.compose.ui.input.key.Key.NumPad7
    8 -> androidx.compose.ui.input.key.Key.NumPad8
    9 -> androidx.compose.ui.input.key.Key.NumPad9
    else -> throw IllegalArgumentException("digit $digit")
}

/** Key(keyCode) as a boxed Key (nullable, so Kotlin hands Java the box, as digitKey): the key of PlayerOverlay.digitKeys; KeyEventHandler looks its key up there. */
fun boxedKey(keyCode: Long): androidx.compose.ui.input.key.Key? = androidx.compose.ui.input.key.Key(keyCode)

/** Dp(value) as a boxed Dp object (Dp.box-impl; the Dp constructor is private to Java). Read it back with getValue(). */
fun boxedDp(value: Float): androidx.compose.ui.unit.Dp? = androidx.compose.ui.unit.Dp(value)

/** density.toDp(px) in dp (Density.toDp-u2uoSUM(float) is mangled for Java). */
fun pxToDp(density: androidx.compose.ui.unit.Density, px: Float): Float = with(density) { px.toDp().value }

/** density.toDp(px) for an Int pixel count, in dp (toDp-u2uoSUM(int), mangled). */
fun intToDp(density: androidx.compose.ui.unit.Density, px: Int): Float = with(density) { px.toDp().value }

/** density.toPx(dp.dp) in pixels (Density.toPx-0680j_4, mangled for Java). */
fun dpToPx(density: androidx.compose.ui.unit.Density, dp: Float): Float = with(density) { dp.dp.toPx() }

/** Modifier.offset(x.dp, y.dp) (offset-VpY3zN4: Dp is a value class). */
fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

/** Modifier.requiredSize(width.dp, height.dp) (requiredSize-VpY3zN4, mangled; the app's `new SizeModifier(w, h, w, h, false)` = SizeElement(min = max, enforceIncoming = false)). */
fun requiredSize(modifier: Modifier, width: Float, height: Float): Modifier = modifier.requiredSize(width.dp, height.dp)

/** Color.red of a packed Color (getRed-impl, mangled for Java): the sRGB channel in 0..1. */
fun colorRed(value: Long): Float = Color(value.toULong()).red

/** Color.green of a packed Color (getGreen-impl, mangled for Java). */
fun colorGreen(value: Long): Float = Color(value.toULong()).green

/** Color.blue of a packed Color (getBlue-impl, mangled for Java). */
fun colorBlue(value: Long): Float = Color(value.toULong()).blue

/** modifier.heightIn(max = max.dp) (heightIn-VpY3zN4: Dp is a value class; the app's heightIn(m, 0, max, 1) leaves min at its default). */
fun maxHeight(modifier: Modifier, max: Float): Modifier = modifier.heightIn(max = max.dp)

/** Brush.linearGradient(colors, start, end) with the Offsets given packed (Offset is a value class); the app's `new X(colors, null, 0L, 0x7F8000007F800000L)` is LinearGradient(colors, stops = null, Offset.Zero, Offset.Infinite, TileMode.Clamp). */
fun linearGradient(colors: List<Color>, start: Long, end: Long): androidx.compose.ui.graphics.Brush =
    androidx.compose.ui.graphics.Brush.linearGradient(colors, androidx.compose.ui.geometry.Offset(start), androidx.compose.ui.geometry.Offset(end))

/** RadialGradient(colors, stops = null, center, radius, TileMode.Clamp) with the center Offset given packed (Offset is a value class; the constructor is internal); 0x7FC000007FC00000L is Offset.Unspecified (the shape's center). */
fun radialGradient(colors: List<Color>, center: Long, radius: Float): androidx.compose.ui.graphics.Brush =
    androidx.compose.ui.graphics.Brush.radialGradient(colors, androidx.compose.ui.geometry.Offset(center), radius)

/** KeyboardOptions(keyboardType, imeAction) from the Int values of KeyboardType and ImeAction (the settings text field's). */
fun keyboardOptions(keyboardType: Int, imeAction: Int): androidx.compose.foundation.text.KeyboardOptions {
    val type = listOf(
        androidx.compose.ui.text.input.KeyboardType.Text, androidx.compose.ui.text.input.KeyboardType.Ascii,
        androidx.compose.ui.text.input.KeyboardType.Number, androidx.compose.ui.text.input.KeyboardType.Phone,
        androidx.compose.ui.text.input.KeyboardType.Uri, androidx.compose.ui.text.input.KeyboardType.Email,
        androidx.compose.ui.text.input.KeyboardType.Password, androidx.compose.ui.text.input.KeyboardType.NumberPassword,
        androidx.compose.ui.text.input.KeyboardType.Decimal,
    ).firstOrNull { it.hashCode() == keyboardType } ?: androidx.compose.ui.text.input.KeyboardType.Text
    val action = listOf(
        androidx.compose.ui.text.input.ImeAction.Default, androidx.compose.ui.text.input.ImeAction.Go,
        androidx.compose.ui.text.input.ImeAction.Search, androidx.compose.ui.text.input.ImeAction.Send,
        androidx.compose.ui.text.input.ImeAction.Previous, androidx.compose.ui.text.input.ImeAction.Next,
        androidx.compose.ui.text.input.ImeAction.Done,
    ).firstOrNull { it.hashCode() == imeAction } ?: androidx.compose.ui.text.input.ImeAction.Default
    return androidx.compose.foundation.text.KeyboardOptions(keyboardType = type, imeAction = action)
}

/** FocusManager.moveFocus(FocusDirection) from FocusDirection's Int value (the settings text field moves down, 6). */
fun moveFocus(focusManager: androidx.compose.ui.focus.FocusManager, direction: Int): Boolean =
    focusManager.moveFocus(
        listOf(
            androidx.compose.ui.focus.FocusDirection.Next, androidx.compose.ui.focus.FocusDirection.Previous,
            androidx.compose.ui.focus.FocusDirection.Left, androidx.compose.ui.focus.FocusDirection.Right,
            androidx.compose.ui.focus.FocusDirection.Up, androidx.compose.ui.focus.FocusDirection.Down,
        ).firstOrNull { it.hashCode() == direction } ?: androidx.compose.ui.focus.FocusDirection.Down,
    )
