/*
 * Holds default text-style values and merges optional overrides into an existing TextStyleSpec.
 * merge first checks whether any argument would change the style, and if none would it returns the
 * same instance. Otherwise it builds a fill from brush, alpha and color, reconciles that fill with
 * the style's current fill, and takes each other value from its argument when given or from the
 * style when not.
 */
package unnamed;

public abstract class TextStyleDefaults {
    public static final long defaultSpacing = UnitValues.of(14);
    public static final long defaultBackground = UnitValues.of(0);
    public static final long defaultShadow = TimeDefaults.secondary;
    public static final FillSpec defaultColor;

    static {
        long primaryColor = TimeDefaults.primary;
        FillSpec resolved;
        // A primary value of 16 gives the shared unspecified fill instead of a SolidFill; merge
        // treats the same value as a color that was not given.
        if (primaryColor == 16) {
            resolved = PlatformAdapter.UNSPECIFIED;
        } else {
            resolved = new SolidFill(primaryColor);
        }
        defaultColor = resolved;
    }

    public static final TextStyleSpec merge(TextStyleSpec style, long color, BrushSpec brush, float alpha, long fontSize,
                                            WeightSpec weight, SlantSpec slant, SynthesisSpec synthesis,
                                            FamilySpec family, String settings, long spacing, ShiftSpec shift,
                                            TransformSpec transform, LocaleSpec locales, long background,
                                            DecorationSpec decoration, ShadowSpec shadow, DrawSpec drawStyle) {
        PlatformAdapter unspecified = PlatformAdapter.UNSPECIFIED;
        TextUnitType[] unitTypes = TextUnitValue.UNIT_TYPES;
        // Only these bits of fontSize are tested: when they are zero the size counts as not given,
        // and the style's size is kept both here and in the merged result; spacing uses the same
        // test.
        long sizeType = fontSize & 0xff00000000L;
        // The given style is returned as it is when no argument changes any of its values
        compare:
        {
            if (sizeType == 0L || TextUnitValue.isSameRaw(fontSize, style.size)) {
                // The color is compared only when no brush is given and color is not 16, since a
                // given brush takes precedence over color when the fill is built below.
                if (brush == null && color != 16L) {
                    long currentColor = style.fill.colorValue();
                    int flags = TimeDefaults.flags;
                    if (!ValueCompare.same(color, currentColor)) {
                        break compare;
                    }
                }
                // A null argument counts as no change; family is compared by reference, not
                // equals. The brush must match the style's current brush exactly, with null
                // matching null, and alpha matters only when a brush is given.
                if ((slant == null || slant.equals(style.slant)) && (weight == null || weight.equals(style.weight))
                        && (family == null || family == style.family)
                        && ((spacing & 0xff00000000L) == 0L || TextUnitValue.isSameRaw(spacing, style.spacing))
                        && (decoration == null || decoration.equals(style.decoration))
                        && av2.q(brush, style.fill.brush()) && (brush == null || alpha == style.fill.alpha())
                        && (synthesis == null || synthesis.equals(style.synthesis))
                        && (settings == null || settings.equals(style.settings))) {
                    if (shift != null && !shift.equals(style.shift)) {
                        break compare;
                    }
                    if ((transform == null || transform.equals(style.transform))
                            && (locales == null || locales.equals(style.locales))) {
                        // A background of 16 counts as not given, matching how the merged
                        // background is chosen below.
                        if (background != 16L) {
                            long currentBackground = style.background;
                            int flags = TimeDefaults.flags;
                            if (!ValueCompare.same(background, currentBackground)) {
                                break compare;
                            }
                        }
                        if ((shadow == null || shadow.equals(style.shadow))
                                && (drawStyle == null || drawStyle.equals(style.drawStyle))) {
                            return style;
                        }
                    }
                }
            }
        }

        // The new fill comes from the brush when one is given, else from color, else it is the
        // unspecified fill; a SolidBrush becomes a SolidFill of its color with alpha applied by
        // ColorMath.applyAlpha.
        FillSpec fill;
        if (brush != null) {
            if (!(brush instanceof SolidBrush)) {
                if (!(brush instanceof ShaderBrush)) {
                    Unreachable.fail();
                    return null;
                }
                fill = new BrushFill((ShaderBrush) brush, alpha);
            } else {
                long tinted = ColorMath.applyAlpha(alpha, ((SolidBrush) brush).color);
                // If applying alpha yields 16, the unspecified fill is used instead of a
                // SolidFill.
                if (tinted != 16L) {
                    fill = new SolidFill(tinted);
                } else {
                    fill = unspecified;
                }
            }
        } else if (color != 16L) {
            fill = new SolidFill(color);
        } else {
            fill = unspecified;
        }
        FillSpec currentFill = style.fill;
        boolean isBrushFill = fill instanceof BrushFill;
        // When both fills are brush fills, the new shader is kept and a NaN alpha takes the
        // current alpha; for example NaN over a current alpha of 0.3 gives a BrushFill with alpha
        // 0.3.
        if (isBrushFill && currentFill instanceof BrushFill) {
            BrushFill brushFill = (BrushFill) fill;
            float fillAlpha = brushFill.alpha;
            fill = new BrushFill(brushFill.shader, Float.isNaN(fillAlpha) ? ((BrushFill) currentFill).alpha : fillAlpha);
        } else if ((!isBrushFill || currentFill instanceof BrushFill)
                && (!isBrushFill && currentFill instanceof BrushFill || fill.equals(unspecified))) {
            fill = currentFill;
        }

        // Each value falls back to the style's own when its argument is null, 16, or has zero unit
        // bits, the same tests used for the early return.
        FamilySpec mergedFamily = family == null ? style.family : family;
        long mergedSize = sizeType == 0L ? style.size : fontSize;
        WeightSpec mergedWeight = weight == null ? style.weight : weight;
        SlantSpec mergedSlant = slant == null ? style.slant : slant;
        SynthesisSpec mergedSynthesis = synthesis == null ? style.synthesis : synthesis;
        String mergedSettings = settings == null ? style.settings : settings;
        long mergedSpacing = (spacing & 0xff00000000L) == 0L ? style.spacing : spacing;
        ShiftSpec mergedShift = shift == null ? style.shift : shift;
        TransformSpec mergedTransform = transform == null ? style.transform : transform;
        LocaleSpec mergedLocales = locales == null ? style.locales : locales;
        long mergedBackground = background == 16L ? style.background : background;
        DecorationSpec mergedDecoration = decoration == null ? style.decoration : decoration;
        ShadowSpec mergedShadow = shadow == null ? style.shadow : shadow;
        DrawSpec mergedDrawStyle = drawStyle == null ? style.drawStyle : drawStyle;

        return new TextStyleSpec(fill, mergedSize, mergedWeight, mergedSlant, mergedSynthesis, mergedFamily,
                mergedSettings, mergedSpacing, mergedShift, mergedTransform, mergedLocales, mergedBackground,
                mergedDecoration, mergedShadow, mergedDrawStyle);
    }
}
