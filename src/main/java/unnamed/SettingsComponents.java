/*
 * Builds settings-screen pieces through the j12 composer: a clickable icon badge, a titled
 * description card, an initials avatar, a navigation row, plain and refreshing section headers, a
 * full settings item, a content card and a two-state status indicator. Every method follows the
 * same shape. It folds each argument into a bitmask of 3-bit slots, passes that mask to composer.R
 * and emits its body only when R returns true, otherwise calling composer.U. It then gives the
 * object returned by composer.t() an *Update instance that holds its arguments. Omitted arguments
 * are flagged in a separate bitmask and replaced by their defaults only inside the emitted branch.
 */
package unnamed;

import com.tordavex.direct.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public abstract class SettingsComponents {
    /**
     * Shared by TitledDescription as its unselected fill and by SettingsItem as the container
     * color of its Surface.
     */
    public static final long overlayColor = sa.F(268435455);
    public static final long warningColor = sa.G(4294929249L);
    public static final long errorColor = sa.G(4282927178L);
    /** The link section's code card (LinkSettingsSection): the rows' own fill, overlayColor (the tree gives the card no colour of its own). */
    public static final long cardBackground = overlayColor;

    static {
        fx0.k(56.0F, 40.0F, 5);
    }

    /**
     * Draws a clickable Surface whose only content is a ThemedRenderer built from str, with a 1.0
     * border drawn in the SurfaceColor.surface shape and si0.f as the container color.
     */
    public static final void IconBadge(final String str, final Function0 onClick, Modifier modifier,
                                       Composer composer, final int changed) {
        // getClass() throws NullPointerException for a null str or onClick, so a bad argument
        // fails before any composer call is made.
        str.getClass();
        onClick.getClass();

        composer.startRestartGroup(-1199461277);
        // The slots are str at bits 1-3 (4 when composer.f(str) is true, 2 otherwise), onClick at
        // bits 4-6 (32/16) and modifier at bits 7-9 (256/128). Unlike the other methods here,
        // every slot is computed even when changed already carries bits for it.
        int flags = changed | (composer.changed(str) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        // 0x93 is 147, which covers bit 0 plus the low two bits of each slot. The second argument
        // is false only when the masked value is exactly 146, which happens when the slots read 2,
        // 16 and 128 and bit 0 is clear. A slot of 4 for str leaves bit 1 empty, so the result
        // differs from 146.
        if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            Modifier sizedModifier = q76.c(q76.a(modifier, 1.0F), 32.0F);
            long borderColor = sa.F(788529151);
            Shape shape = SurfaceColor.surface;
            Modifier modifier2 = ab7.m(sizedModifier, 1.0F, borderColor, shape);
            long transparent = ComposeBridges.transparentColor();

            // The fixed key 150192802 is passed with the ThemedRenderer to av2.d0, and the
            // resulting am0 becomes the Surface content.
            ComposableLambdaImpl composableLambdaRememberComposableLambda =
                    av2.d0(
                            150192802,
                            new ThemedRenderer(str, (byte) 2),
                            composer);

            SurfaceRow.Surface(
                    onClick,
                    modifier2,
                    Direction.Fill,
                    shape,
                    transparent,
                    false,
                    null,
                    null,
                    composableLambdaRememberComposableLambda,
                    composer,
                    flags >> 3 & 0xe | 0x6006180,
                    224);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The IconBadgeUpdate receives the original arguments and the incoming changed value,
            // not the computed flags.
            scopeUpdateEndRestartGroup.updateScope(new IconBadgeUpdate(str, onClick, modifier, changed, (byte) 5));
        }
    }

    /**
     * Draws a rounded card with the uppercased title str, the body str2 and an optional caption
     * str3. When selected is true, the card switches its fill color, adds a border and recolors
     * the title and caption. Slots follow the order str, str2, str3, modifier, selected, whatever
     * the order of the Java parameters.
     */
    public static final void TitledDescription(int changed, int defaults, Composer composer, Modifier modifier,
                                               String str, String str2, String str3,
                                               boolean selected) {
        int i3;
        str.getClass();
        str2.getClass();
        composer.startRestartGroup(689319084);
        // str gets a slot only when bits 1-2 of changed are empty, while str2's slot (32/16) is
        // always computed and ORed in.
        i3 = ((changed & 6) == 0
                ? (composer.changed(str) ? 4 : 2) | changed
                : changed) | (composer.changed(str2) ? 32 : 16);

        if ((changed & 384) == 0) {
            i3 |= composer.changed(str3) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i3 |= composer.changed(modifier) ? 2048 : 1024;
        }
        // Bit 16 of defaults marks selected as omitted. Its slot is then forced to 24576 (bits 13
        // and 14 both set), and in the emitted branch selected is replaced by false.
        int selectedDefault = defaults & 16;
        if (selectedDefault != 0) {
            i3 |= 24576;
        } else {
            i3 |= composer.changed(selected) ? 16384 : 8192;
        }

        // 9363 covers bit 0 plus the low bits of all five slots. 9362 is 2 + 16 + 128 + 1024 +
        // 8192, the value when every slot holds its composer.f-false value.
        if (composer.shouldExecute((i3 & 9363) != 9362, i3 & 1)) {
            if (selectedDefault != 0) {
                selected = false;
            }

            // The same 10.0 shape is used for the fill and the selected border, so the two
            // outlines line up.
            Shape shape = ym5.a(10.0f);
            Modifier modifier3 = o98.o(modifier,
                    selected ? sa.F(536823098) : overlayColor,
                    shape);
            Modifier modifier7 = Modifier.Companion;
            // When selected is false the plain q14.b is chained and no border is added. When it is
            // true, a 1.0 border in a fixed color is chained after the fill.
            Modifier modifier4 = fx0.W(modifier3.then(
                            !selected ? modifier7
                                    : ab7.m(
                                    modifier7,
                                    1.0f,
                                    sa.F(1509901626),
                                    shape)
                    ),
                    12.0f,
                    10.0f);

            MeasurePolicy arrangementSpacing =
                    bj0.a(ComposeBridges.spacedBy(3.0f),
                            bn2.G,
                            composer,
                            6);

            // This is the node sequence shared by every layout in this class. It captures the
            // composer.T hash and the composer.l() map, resolves the modifier with b08.F and opens
            // with composer.d0(). It then branches on composer.S between composer.k(z33.m0) and
            // composer.n0(), and writes the measure policy, the map, the hash and the modifier
            // through hi4.o. The composer.p(true) near the end of the branch matches this d0.
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap map = composer.getCurrentCompositionLocalMap();
            Modifier modifierResolved = b08.F(composer, modifier4);

            vm0.d.getClass();
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(z33.m0);
            } else {
                composer.useNode();
            }

            hi4.o(to5.z, composer, arrangementSpacing);
            hi4.o(to5.y, composer, map);
            Integer hashValue = hash;
            hi4.o(to5.A, composer, hashValue);

            hi4.k(composer);
            hi4.o(to5.x, composer, modifierResolved);

            // Locale.ROOT keeps uppercasing independent of the device locale. For example, "title"
            // becomes "TITLE" even where a Turkish default locale would produce a dotted capital
            // I.
            String upperStr = str.toUpperCase(Locale.ROOT);
            upperStr.getClass();

            TextLabel.Text(upperStr, TextStyles.titleStyle, null, selected ? sa.G(4294937218L) : ColorTheme.textColor, 0, null, composer, 0, 52);

            TextStyle bodyStyle = TextStyles.bodyStyle;
            long fontSize = lt4.o(12);
            // The so override reuses bodyStyle's own a.b value, so only the values built through
            // lt4 differ from the plain body style.
            long color = ComposeBridges.textStyleFontSize(bodyStyle);
            long em = lt4.n(0.25);

            // (i3 >> 3) & 14 moves str2's slot (bits 4-6) into the first slot for Text, so 32
            // becomes 4 and 16 becomes 2. 24576 is ORed in as fixed bits.
            TextLabel.Text(str2, bodyStyle, null, 0L, 1, SettingsBridges.stepAutoSize(fontSize, color, em), composer, (i3 >> 3) & 14 | 24576, 12);

            // Both branches call composer.a0 with keys that differ by one, and both reach the
            // single composer.p(false) below. Each path therefore makes exactly one a0 call and
            // one p(false) call.
            if (str3 == null) {
                composer.startReplaceGroup(-1333012779);
            } else {
                composer.startReplaceGroup(-1333012778);
                TextLabel.Text(str3, TextStyles.captionStyle, null, selected ? ColorTheme.tertiaryText : ColorTheme.secondaryText, 2, null, composer, 24576, 36);
            }
            composer.endReplaceGroup();
            // This p(true) matches the composer.d0() opened for the column.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new TitledDescriptionUpdate(
                    str, str2, str3, modifier, selected, changed, defaults));
        }
    }

    /**
     * Draws a box holding initials taken from str, with a background picked by str's hash. Despite
     * the names, modifier2 carries the incoming slot bits, and bit 2 of modifier marks size as
     * omitted. An omitted size becomes 24.
     */
    public static final void InitialsAvatar(int size, int modifier2, int modifier, Composer composer, String str) {
        str.getClass();

        composer.startRestartGroup(1796527154);
        // str's slot is always computed, whatever modifier2 already holds.
        int flags = modifier2 | (composer.changed(str) ? 4 : 2);

        int sizeDefault = modifier & 2;
        if (sizeDefault != 0) {
            flags |= 48;
        } else if ((48 & modifier2) == 0) {
            // When size was passed, its slot comes from composer.d(size), but only if bits 4-5 of
            // modifier2 are empty.
            flags |= composer.changed(size) ? 32 : 16;
        }

        // 19 covers bit 0 plus the low bits of the two slots. 18 is the value when both slots read
        // their composer.f-false values, 2 and 16.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            if (sizeDefault != 0) {
                size = 24;
            }

            // Initials come from the first two non-blank words of the name.
            Iterable parts = hp6.y0(str, new char[]{' ', '-', '_'}, 0, 6);
            ArrayList words = new ArrayList<>();
            // Parts for which hp6.n0 returns true are dropped, so the double space in "Ada
            // Lovelace" does not produce an extra entry.
            for (Object part : parts) {
                if (!hp6.n0((String) part)) {
                    words.add(part);
                }
            }
            List firstWords = ii0.U0(words, 2);
            // A new ValueMapper2 is built and stored with composer.k0 only when composer.O()
            // returns bn0.a. Otherwise the object returned by O() is used as it is.
            Object initialMapper = composer.rememberedValue();
            if (initialMapper == Composer.Companion.getEmpty()) {
                initialMapper = new FirstLetter();
                composer.updateRememberedValue(initialMapper);
            }
            String joinedStr = ii0.D0(firstWords, "", null, null, (Function1) initialMapper, 30);

            // A str with no usable words, such as "- _", yields nothing to join, so "?" is shown
            // instead.
            if (hp6.n0(joinedStr)) {
                joinedStr = "?";
            }

            Color[] colors = new Color[5];
            colors[0] = ComposeBridges.boxedColor(sa.G(4281294335L));
            colors[1] = ComposeBridges.boxedColor(sa.G(4286205439L));
            colors[2] = ComposeBridges.boxedColor(sa.G(4279209082L));
            colors[3] = ComposeBridges.boxedColor(sa.G(4290008878L));
            colors[4] = ComposeBridges.boxedColor(sa.G(4282006079L));

            // floorMod keeps the index in 0..4 even for a negative hashCode. For example,
            // floorMod(-7, 5) is 3, whereas -7 % 5 would be -2 and make get throw. The same str
            // always maps to the same color.
            long backgroundColor = ComposeBridges.unboxColor(ji0.L(colors).get(
                    Math.floorMod(str.hashCode(), 5)
            ));

            // size / 4 is integer division, so size 24 gives a corner value of 6 and size 30 gives
            // 7.
            Modifier backgroundModifier = o98.o(
                    q76.g(Modifier.Companion, size),
                    backgroundColor,
                    ym5.a(size / 4)
            );

            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(bn2.y, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierInstance = b08.F(composer, backgroundModifier);

            vm0.d.getClass();
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(z33.m0);
            } else {
                composer.useNode();
            }

            hi4.o(to5.z, composer, measurePolicy);
            hi4.o(to5.y, composer, compositionLocalMap);
            Integer hashValue = hashCode;
            hi4.o(to5.A, composer, hashValue);

            hi4.k(composer);
            hi4.o(to5.x, composer, modifierInstance);

            // The default size of 24 takes smallStyle. Only sizes of 31 or more switch to
            // bodyStyle.
            TextStyle textStyle = (size > 30) ? TextStyles.bodyStyle : TextStyles.smallStyle;

            TextLabel.Text(joinedStr, textStyle, null, ColorTheme.dimmedText, 0, null, composer, 0, 52);

            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();

        if (scopeUpdateEndRestartGroup != null) {
            // By this point an omitted size has already been replaced by 24, so the update carries
            // 24 together with the unchanged default bits.
            scopeUpdateEndRestartGroup.updateScope(new InitialsAvatarUpdate(size, modifier2, modifier, str));
        }
    }

    /**
     * Shows the optional str3 with a trailing arrow, then the title str and the optional subtitle
     * str2, in a column. Despite the names, modifier carries the incoming slot bits, and bits 2
     * and 4 of modifier2 mark str2 and str3 as omitted, which turns them into null.
     */
    public static final void NavigationRow(String str, String str2, String str3, Composer composer,
                                           int modifier, int modifier2) {
        str.getClass();

        composer.startRestartGroup(-1506298315);

        int flags;
        // str's slot is computed only when bits 1-2 of modifier are empty. The slots for str2 and
        // str3 are computed unless those arguments were omitted.
        if ((modifier & 6) == 0) {
            flags = modifier | (composer.changed(str) ? 4 : 2);
        } else {
            flags = modifier;
        }

        int subtitleDefault = modifier2 & 2;
        if (subtitleDefault != 0) {
            flags |= 48;
        } else {
            flags |= composer.changed(str2) ? 32 : 16;
        }

        int overlineDefault = modifier2 & 4;
        if (overlineDefault != 0) {
            flags |= 384;
        } else {
            flags |= composer.changed(str3) ? 256 : 128;
        }

        // 147 covers bit 0 plus the low bits of the three slots. 146 is 2 + 16 + 128, the value
        // when every slot reads unchanged.
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            if (subtitleDefault != 0) {
                str2 = null;
            }
            if (overlineDefault != 0) {
                str3 = null;
            }

            Modifier modifier4 = fx0.Z(Modifier.Companion, 0.0f, 0.0f, 0.0f, 6.0f, 7);
            MeasurePolicy rowMeasure = bj0.a(ComposeBridges.spacedBy(3.0f), bn2.G, composer, 6);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierResult = b08.F(composer, modifier4);

            vm0.d.getClass();
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(z33.m0);
            } else {
                composer.useNode();
            }

            hi4.o(to5.z, composer, rowMeasure);
            hi4.o(to5.y, composer, localMap);
            Integer hashValue = hash;
            hi4.o(to5.A, composer, hashValue);
            hi4.k(composer);

            hi4.o(to5.x, composer, modifierResult);

            // A null str3 skips the line entirely. The two a0 keys differ by one, and both paths
            // reach the composer.p(false) after the if.
            if (str3 == null) {
                composer.startReplaceGroup(641669305);
            } else {
                composer.startReplaceGroup(641669306);

                // For example, "Display" becomes "Display  ›", with two spaces before the arrow.
                String arrowText = str3.concat("  ›");
                TextLabel.Text(arrowText, TextStyles.headerStyle, null, ColorTheme.textColor, 0, null, composer, 0, 52);
            }
            composer.endReplaceGroup();

            // flags & 14 passes str's own slot straight through as Text's first slot.
            TextLabel.Text(str, TextStyles.labelStyle, null, 0L, 1, null, composer, (flags & 14) | 24576, 44);

            // Here each branch calls p(false) itself, so both paths still make one a0 call and one
            // p(false) call.
            if (str2 == null) {
                composer.startReplaceGroup(641812866);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(641812867);
                TextLabel.Text(str2, TextStyles.subtitleStyle, null, ColorTheme.secondaryText, 0, null, composer, 0, 52);
                composer.endReplaceGroup();
            }

            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // After an emitted pass, the update holds null for omitted str2 and str3 rather than
            // the caller's values.
            scopeUpdateEndRestartGroup.updateScope(new NavigationRowUpdate(str, str2, str3, modifier, modifier2, (byte) 2));
        }
    }

    /**
     * Draws label uppercased in the title style, with padding built on q14.b. The slot for
     * modifier is always forced to 48, so the modifier never affects the composer.R check.
     */
    public static final void SectionHeader(int flags, Composer composer, Modifier modifier, String label) {
        label.getClass();
        composer.startRestartGroup(-1371602555);

        // 48 & 19 is 16, which is the unchanged value for the second slot. The check below
        // therefore depends only on label's slot and bit 0.
        int newFlags = ((flags & 6) == 0 ? (composer.changed(label) ? 4 : 2) | flags : flags) | 48;

        if (composer.shouldExecute((newFlags & 19) != 18, newFlags & 1)) {
            String upper = label.toUpperCase(Locale.ROOT);

            upper.getClass();

            Modifier.Companion modifier2 = Modifier.Companion;
            Modifier paddedModifier = fx0.Z(modifier2, 2.0f, 12.0f, 0.0f, 2.0f, 4);

            TextLabel.Text(upper, TextStyles.titleStyle, paddedModifier, ColorTheme.textColor, 0, null, composer, 0, 48);

            // The passed modifier is not applied; the default one is kept for recomposition.
            modifier = modifier2;
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endGroup = composer.endRestartGroup();
        if (endGroup != null) {
            // After an emitted pass, modifier has been replaced by q14.b, so the caller's modifier
            // reaches DispatchHandler only on the composer.U path.
            endGroup.updateScope(new DispatchHandler(label, modifier, flags));
        }
    }

    /**
     * Draws the uppercased label next to a StatusChip showing badgeText, with a value derived from
     * refreshing passed to the chip. In defaults, bit 4 marks modifier as omitted and bit 8 marks
     * badgeText as omitted. A missing badgeText comes from R.string.settings_badge_refreshing.
     */
    public static final void RefreshingHeader(String label, boolean refreshing, Modifier modifier,
                                              String badgeText, Composer composer, int flags, int defaults) {
        label.getClass();
        composer.startRestartGroup(-836323760);

        int checkedFlags;
        if ((flags & 6) == 0) {
            checkedFlags = (composer.changed(label) ? 4 : 2) | flags;
        } else {
            checkedFlags = flags;
        }
        if ((flags & 48) == 0) {
            checkedFlags |= composer.changed(refreshing) ? 32 : 16;
        }

        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            checkedFlags |= 384;
        } else if ((flags & 384) == 0) {
            checkedFlags |= composer.changed(modifier) ? 256 : 128;
        }

        if ((flags & 3072) == 0) {
            int extraBits;
            // An omitted badgeText always takes 1024 without calling composer.f, because the value
            // it will actually have is only resolved below.
            if ((defaults & 8) == 0 && composer.changed(badgeText)) {
                extraBits = 2048;
            } else {
                extraBits = 1024;
            }
            checkedFlags |= extraBits;
        }

        // 1171 is 1 + 2 + 16 + 128 + 1024, which covers bit 0 plus the low bits of the four slots.
        // 1170 is the all-unchanged value.
        if (composer.shouldExecute((checkedFlags & 1171) != 1170, checkedFlags & 1)) {
            composer.startDefaults();

            Modifier.Companion companionModifier = Modifier.Companion;
            // When bit 0 of flags is set and composer.A() returns false, no defaults are
            // substituted. The modifier stays as passed, and only badgeText's slot is cleared.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // -7169 is ~7168, and 7168 is 0x1C00. This clears bits 10-12, which hold
                    // badgeText's slot.
                    checkedFlags &= -7169;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = companionModifier;
                }
                if ((defaults & 8) != 0) {
                    // The resource string replaces an omitted badgeText. Its slot is then cleared
                    // because the 1024 set above describes the argument that was passed, not this
                    // value.
                    badgeText = StringResources_androidKt.stringResource(R.string.settings_badge_refreshing, composer, 0);
                    checkedFlags &= -7169;
                }
            }

            composer.endDefaults();

            Modifier paddedModifier = fx0.Z(modifier, 2.0f, 12.0f, 0.0f, 2.0f, 4);

            Arrangement.HorizontalOrVertical horizontalArrangement = ComposeBridges.spacedBy(
                    8.0f
            );
            Alignment.Vertical centerVertical = bn2.E;

            MeasurePolicy rowMeasurePolicy = gn5.a(horizontalArrangement, centerVertical, composer, 54);

            int currentHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composeContext = composer.getCurrentCompositionLocalMap();

            Modifier subcompositionModifier = b08.F(composer, paddedModifier);

            vm0.d.getClass();
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(z33.m0);
            } else {
                composer.useNode();
            }

            hi4.o(to5.z, composer, rowMeasurePolicy);
            hi4.o(to5.y, composer, composeContext);
            Integer hashValue = currentHashCode;
            hi4.o(to5.A, composer, hashValue);

            hi4.k(composer);
            hi4.o(to5.x, composer, subcompositionModifier);

            String uppercaseLabel = label.toUpperCase(Locale.ROOT);

            uppercaseLabel.getClass();

            TextLabel.Text(uppercaseLabel, TextStyles.titleStyle, null, ColorTheme.textColor, 0, null, composer, 0, 52);

            // The chip's modifier gets 1.0 when refreshing is true and 0.0 otherwise through
            // av2.p. The chip is composed in both cases.
            float animationStart = refreshing ? 1.0f : 0.0f;
            Modifier animatedModifier = av2.p(companionModifier, animationStart);

            // (checkedFlags >> 9) & 14 moves badgeText's slot from bits 10-12 into the first slot.
            // For example, 2048 >> 9 is 4.
            int highBits = (checkedFlags >> 9) & 14;

            DecoderUtils.StatusChip(badgeText, animatedModifier, false, false, composer, highBits, 12);

            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            // The update receives the possibly substituted modifier and badgeText together with
            // the original flags and defaults.
            scopeUpdateEndRestartGroup.updateScope(new RefreshingHeaderUpdate(label, refreshing, modifier, badgeText, flags, defaults));
        }
    }

    /**
     * SettingsItem with its click as the settings' Action (the account dialogs' onClose and buttons,
     * SettingsRecoveryContent): the same row, the click running the action.
     */
    public static final void SettingsItem(String title, Action onClick, Modifier modifier, String caption, String badgeText, Boolean toggle,
            boolean enabled, boolean showDivider, ImageVector leading, Color trailing, Function2 footer, Composer composer,
            int modifier2, int defaults, int changed2) {
        Function0 click = onClick == null ? null : () -> {
            onClick.run();
            return Unit.INSTANCE;
        };
        SettingsItem(title, click, modifier, caption, badgeText, toggle, enabled, showDivider, leading, trailing, footer, composer,
                modifier2, defaults, changed2);
    }

    /**
     * Draws a clickable row of fixed height whose content is a ThemedTextBlock built from every
     * resolved argument. modifier2 holds the slots for the first ten arguments, in declaration
     * order. defaults holds footer's slot, because a single int has room for only ten 3-bit slots
     * after bit 0. changed2 flags omitted arguments: bit 4 for modifier through bit 1024 for
     * footer.
     */
    public static final void SettingsItem(String title, Function0 onClick, Modifier modifier,
                                          String caption, String badgeText, Boolean toggle,
                                          boolean enabled, boolean showDivider,
                                          ImageVector leading, Color trailing,
                                          Function2 footer, Composer composer,
                                          int modifier2, int defaults, int changed2) {
        int changed0;
        Modifier modifierValue;
        String captionValue;
        String badgeTextValue;
        Boolean toggleValue;
        boolean enabledValue;
        boolean showDividerValue;
        ImageVector leadingValue;
        Color trailingValue;
        Function2 footerValue;

        title.getClass();
        onClick.getClass();

        composer.startRestartGroup(1602562881);

        int changed1;
        // Each slot is computed only when the caller left it empty in modifier2. Omitted arguments
        // instead get both bits of their slot set, for example 384 for modifier or 3072 for
        // caption.
        if ((modifier2 & 6) == 0) {
            changed1 = (composer.changed(title) ? 4 : 2) | modifier2;
        } else {
            changed1 = modifier2;
        }

        if ((modifier2 & 48) == 0) {
            changed1 |= (composer.changedInstance(onClick) ? 32 : 16);
        }

        if ((changed2 & 4) != 0) {
            changed1 |= 384;
        } else if ((modifier2 & 384) == 0) {
            changed1 |= (composer.changed(modifier) ? 256 : 128);
        }

        if ((changed2 & 8) != 0) {
            changed1 |= 3072;
        } else if ((modifier2 & 3072) == 0) {
            changed1 |= (composer.changed(caption) ? 2048 : 1024);
        }

        if ((changed2 & 16) != 0) {
            changed1 |= 24576;
        } else if ((modifier2 & 24576) == 0) {
            changed1 |= (composer.changed(badgeText) ? 16384 : 8192);
        }

        if ((changed2 & 32) != 0) {
            changed1 |= 196608;
        } else if ((modifier2 & 196608) == 0) {
            changed1 |= (composer.changed(toggle) ? 131072 : 65536);
        }

        if ((changed2 & 64) != 0) {
            changed1 |= 1572864;
        } else if ((modifier2 & 1572864) == 0) {
            changed1 |= (composer.changed(enabled) ? 1048576 : 524288);
        }

        if ((changed2 & 128) != 0) {
            changed1 |= 12582912;
        } else if ((modifier2 & 12582912) == 0) {
            changed1 |= (composer.changed(showDivider) ? 8388608 : 4194304);
        }

        if ((changed2 & 256) != 0) {
            changed1 |= 100663296;
        } else if ((modifier2 & 100663296) == 0) {
            changed1 |= (composer.changed(leading) ? 67108864 : 33554432);
        }

        if ((changed2 & 512) != 0) {
            changed1 |= 805306368;
        } else if ((modifier2 & 805306368) == 0) {
            changed1 |= (composer.changed(trailing) ? 536870912 : 268435456);
        }

        if ((changed2 & 1024) != 0) {
            // An omitted footer forces changed0 to 6 without calling composer.h. Otherwise
            // footer's slot sits in the first slot of defaults.
            changed0 = 6;
        } else if ((defaults & 6) == 0) {
            changed0 = defaults | (composer.changedInstance(footer) ? 4 : 2);
        } else {
            changed0 = defaults;
        }

        // 0x12492493 covers bit 0 plus the low bits of all ten slots, and 306783378 (0x12492492)
        // is their all-unchanged value. The body is also emitted when footer's slot in changed0
        // reads anything other than 2.
        if (composer.shouldExecute((changed1 & 0x12492493) != 306783378 || (changed0 & 3) != 2, changed1 & 1)) {
            if ((changed2 & 4) != 0) {
                modifierValue = Modifier.Companion;
            } else {
                modifierValue = modifier;
            }

            if ((changed2 & 8) != 0) {
                captionValue = null;
            } else {
                captionValue = caption;
            }

            if ((changed2 & 16) != 0) {
                badgeTextValue = null;
            } else {
                badgeTextValue = badgeText;
            }

            if ((changed2 & 32) != 0) {
                toggleValue = null;
            } else {
                toggleValue = toggle;
            }

            // An omitted enabled or showDivider becomes false, not true.
            enabledValue = (changed2 & 64) != 0 ? false : enabled;
            showDividerValue = (changed2 & 128) != 0 ? false : showDivider;

            if ((changed2 & 256) != 0) {
                leadingValue = null;
            } else {
                leadingValue = leading;
            }

            if ((changed2 & 512) != 0) {
                trailingValue = null;
            } else {
                trailingValue = trailing;
            }

            if ((changed2 & 1024) != 0) {
                footerValue = null;
            } else {
                footerValue = footer;
            }

            Modifier fillWidth = q76.a(modifierValue, 1.0f);
            // The height passed is 42.0 when a caption is present and 36.0 otherwise.
            Modifier itemHeight = q76.e(fillWidth, captionValue != null ? 42.0f : 36.0f, 0.0f, 2);

            Shape surfaceShape = SurfaceColor.surface;

            ThemedTextBlock content =
                    new ThemedTextBlock(
                            footerValue,
                            leadingValue,
                            badgeTextValue,
                            toggleValue,
                            enabledValue,
                            title,
                            showDividerValue,
                            captionValue,
                            trailingValue);

            // ThemedTextBlock receives the resolved values, and av2.d0 wraps it under the fixed
            // key 236647138.
            ComposableLambdaImpl composable =
                    av2.d0(236647138, content, composer);

            SurfaceRow.Surface(
                    onClick,
                    itemHeight,
                    Direction.Fill,
                    surfaceShape,
                    overlayColor,
                    false,
                    null,
                    null,
                    composable,
                    composer,
                    ((changed1 >> 3) & 14) | 0x6006180,
                    224);
        } else {
            composer.skipToGroupEnd();
            // On the composer.U path, the caller's arguments are kept as they are, so the update
            // receives unresolved values.
            modifierValue = modifier;
            captionValue = caption;
            badgeTextValue = badgeText;
            toggleValue = toggle;
            enabledValue = enabled;
            showDividerValue = showDivider;
            leadingValue = leading;
            trailingValue = trailing;
            footerValue = footer;
        }

        ScopeUpdateScope endResult = composer.endRestartGroup();

        if (endResult != null) {
            endResult.updateScope(new SettingsItemUpdate(
                    title,
                    onClick,
                    modifierValue,
                    captionValue,
                    badgeTextValue,
                    toggleValue,
                    enabledValue,
                    showDividerValue,
                    leadingValue,
                    trailingValue,
                    footerValue,
                    modifier2,
                    defaults,
                    changed2
            ));
        }
    }

    /**
     * Draws a padded, bordered card and invokes innerContent inside its column. Bit 1 of
     * trailingDefaults marks modifier as omitted, and an omitted modifier becomes q14.b.
     */
    public static final void ContentCard(Modifier modifier, ComposableLambdaImpl innerContent, Composer composer,
                                         int changedBits, int trailingDefaults) {
        composer.startRestartGroup(-799433432);

        int modifierDefault = trailingDefaults & 1;
        int computedChanged;

        if (modifierDefault != 0) {
            // An omitted modifier sets its slot to 6 directly, so composer.f is never called for
            // it.
            computedChanged = changedBits | 6;
        } else if ((changedBits & 6) == 0) {
            computedChanged = (composer.changed(modifier) ? 4 : 2) | changedBits;
        } else {
            computedChanged = changedBits;
        }

        if ((changedBits & 48) == 0) {
            computedChanged |= (composer.changedInstance(innerContent) ? 32 : 16);
        }

        if (composer.shouldExecute((computedChanged & 19) != 18, computedChanged & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }

            Modifier modifierWithHeight = q76.i(modifier, 192.0f);

            long backgroundColor = sa.F(234881023);
            Shape surfaceVariant = SurfaceColor.surfaceVariant;

            // The fill and the 1.0 border both use the SurfaceColor.surfaceVariant shape, so their
            // outlines match.
            Modifier modifierWithPadding = fx0.V(
                    ab7.m(
                            o98.o(modifierWithHeight, backgroundColor, surfaceVariant),
                            1.0f,
                            sa.F(352321535),
                            surfaceVariant),
                    14.0f);

            Arrangement.HorizontalOrVertical verticalArrangement =
                    ComposeBridges.spacedBy(8.0f);

            // This shift and the one below move innerContent's slot out and back. If the slot is
            // 32, then 32 << 6 is 2048, ORing 0x30 gives 2096, 2096 >> 6 is 32, and 32 & 0x70 is
            // 32. ORing 6 then gives 38.
            int shiftedChanged = computedChanged << 6 & 0x1c00 | 0x30;

            MeasurePolicy rowMeasure = bj0.a(
                    verticalArrangement,
                    bn2.G,
                    composer,
                    6
            );

            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier resolvedModifier = b08.F(composer, modifierWithPadding);

            vm0.d.getClass();
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(z33.m0);
            } else {
                composer.useNode();
            }

            hi4.o(to5.z, composer, rowMeasure);
            hi4.o(to5.y, composer, compositionLocalMap);
            Integer hashValue = hashCode;
            hi4.o(to5.A, composer, hashValue);
            hi4.k(composer);
            hi4.o(to5.x, composer, resolvedModifier);

            Integer contentFlags = shiftedChanged >> 6 & 0x70 | 6;
            // innerContent.j receives ej0.a and the flags traced above. Its body is therefore
            // drawn inside the column opened by the d0 call, before the matching p(true).
            innerContent.invoke(ej0.a, composer, contentFlags);

            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endMarker = composer.endRestartGroup();

        if (endMarker != null) {
            endMarker.updateScope(new ContentCardUpdate(modifier, innerContent, changedBits, trailingDefaults));
        }
    }

    /**
     * Draws an outer shape with a smaller inner shape whose colors and offset depend on the two
     * flags. The slots are isActive at 4/2 and isError at 32/16.
     */
    public static final void StatusIcon(boolean isActive, boolean isError, Composer composer, int flags) {
        composer.startRestartGroup(-1533804612);

        int skipFlags;
        if ((flags & 6) == 0) {
            skipFlags = (composer.changed(isActive) ? 4 : 2) | flags;
        } else {
            skipFlags = flags;
        }

        if ((flags & 48) == 0) {
            skipFlags |= composer.changed(isError) ? 32 : 16;
        }

        if (composer.shouldExecute((skipFlags & 19) != 18, skipFlags & 1)) {
            // There are four cases. With isError, an active icon uses accent behind dimmedText and
            // an inactive one uses a fixed color behind accent. Without isError, an active icon
            // swaps these to dimmedText behind accent, and an inactive one uses a fixed color
            // behind textColor.
            long backgroundColor;
            if (isError) {
                if (isActive) {
                    backgroundColor = ColorTheme.accent;
                } else {
                    backgroundColor = sa.F(637534208);
                }
            } else {
                if (isActive) {
                    backgroundColor = ColorTheme.dimmedText;
                } else {
                    backgroundColor = sa.F(788529151);
                }
            }

            long textLikeColor;
            if (isError) {
                if (isActive) {
                    textLikeColor = ColorTheme.dimmedText;
                } else {
                    textLikeColor = ColorTheme.accent;
                }
            } else {
                if (isActive) {
                    textLikeColor = ColorTheme.accent;
                } else {
                    textLikeColor = ColorTheme.textColor;
                }
            }

            Modifier.Companion modifier = Modifier.Companion;
            Modifier sizedModifier = q76.h(modifier, 28.0f, 16.0f);
            Shape outlineShape = SurfaceColor.outline;
            Modifier backgrounded = o98.o(sizedModifier, backgroundColor, outlineShape);

            MeasurePolicy boxMeasure = BoxKt.maybeCachedBoxMeasurePolicy(bn2.u, false);

            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier subcomposedModifier = b08.F(composer, backgrounded);

            vm0.d.getClass();
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(z33.m0);
            } else {
                composer.useNode();
            }

            hi4.o(to5.z, composer, boxMeasure);
            hi4.o(to5.y, composer, localMap);
            Integer hashValue = hashCode;
            hi4.o(to5.A, composer, hashValue);
            hi4.k(composer);
            hi4.o(to5.x, composer, subcomposedModifier);

            float horizontalValue;
            // The first value passed to en.Q is 14.0 when active and 2.0 otherwise. This is the
            // only part of the inner shape that moves between the two states.
            if (isActive) {
                horizontalValue = 14.0f;
            } else {
                horizontalValue = 2.0f;
            }

            Modifier innerPadded = en.Q(modifier, horizontalValue, 2.0f);
            Modifier withSize = q76.g(innerPadded, 12.0f);
            Modifier backgroundedIcon = o98.o(withSize, textLikeColor, outlineShape);

            ComposeOutlines.Box(backgroundedIcon, composer, 0);

            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endResult = composer.endRestartGroup();

        if (endResult != null) {
            // StatusIconUpdate receives the raw booleans and the incoming flags, not skipFlags.
            endResult.updateScope(new StatusIconUpdate(isActive, isError, flags, (byte) 1));
        }
    }
    // The names SettingsScreens calls these composables by (same parameter shapes).

    /** settingsRow = SettingsItem. */
    public static final void settingsRow(String title, Function0 onClick, Modifier modifier,
                                         String caption, String badgeText, Boolean toggle,
                                         boolean enabled, boolean showDivider,
                                         ImageVector leading, Color trailing,
                                         Function2 footer, Composer composer,
                                         int changed, int changed1, int defaults) {
        SettingsItem(title, onClick, modifier, caption, badgeText, toggle, enabled, showDivider, leading, trailing, footer, composer,
                changed, changed1, defaults);
    }

    /** sectionTitle = SectionHeader. */
    public static final void sectionTitle(int flags, Composer composer, Modifier modifier, String label) {
        SectionHeader(flags, composer, modifier, label);
    }

    /** sourceAvatar = InitialsAvatar. */
    public static final void sourceAvatar(int size, int changed, int defaults, Composer composer, String name) {
        InitialsAvatar(size, changed, defaults, composer, name);
    }

    /** infoCell = TitledDescription. */
    public static final void infoCell(int changed, int defaults, Composer composer, Modifier modifier,
                                      String title, String body, String caption, boolean selected) {
        TitledDescription(changed, defaults, composer, modifier, title, body, caption, selected);
    }

    /**
     * A page's header: its title and optional subtitle, drawn by NavigationRow. The sections the
     * callers pass (where the page sits) have no title strings in the tree, so no breadcrumb is
     * drawn from them.
     */
    public static final void headerBlock(String title, String subtitle, List sections, Composer composer, int changed, int defaults) {
        NavigationRow(title, subtitle, null, composer, changed, defaults | 4);
    }

    /**
     * A row showing a value (the Trakt section's on/off rows, which call it AppUtilsKt.valueRow):
     * SettingsItem with the value at its end and a chevron when asked. Default bits: 4 modifier,
     * 8 subtitle, 16 chevron, 32 value.
     */
    public static final void valueRow(String title, Function0 onClick, Modifier modifier, String subtitle, boolean chevron,
                                      String value, Composer composer, int changed, int defaults) {
        int itemDefaults = 32 | 128 | 256 | 512 | 1024 | (defaults & 4) | (defaults & 8) | ((defaults & 16) != 0 ? 64 : 0)
                | ((defaults & 32) != 0 ? 16 : 0);
        SettingsItem(title, onClick, modifier, subtitle, value, null, chevron, false, null, null, null,
                composer, changed & 1, 0, itemDefaults);
    }

    /** ValueMapper2 kind 15: a word's first letter, upper-cased with Locale.ROOT. */
    static final class FirstLetter implements Function1 {
        @Override
        public Object invoke(Object word) {
            return kotlin.text.StringsKt.take((String) word, 1).toUpperCase(Locale.ROOT);
        }
    }

    // Restart blocks: each reruns its composable with the captured arguments and the caller's
    // changed flags forced to recompose (updateChangedFlags(changed | 1)).

    static final class IconBadgeUpdate implements Function2 {
        final String str; final Function0 onClick; final Modifier modifier; final int changed;

        IconBadgeUpdate(String str, Function0 onClick, Modifier modifier, int changed, byte kind) {
            this.str = str; this.onClick = onClick; this.modifier = modifier; this.changed = changed;
        }

        @Override
        public Object invoke(Object composer, Object force) {
            IconBadge(str, onClick, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
    }

    static final class TitledDescriptionUpdate implements Function2 {
        final String str; final String str2; final String str3; final Modifier modifier; final boolean selected; final int changed; final int defaults;

        TitledDescriptionUpdate(String str, String str2, String str3, Modifier modifier, boolean selected, int changed, int defaults) {
            this.str = str; this.str2 = str2; this.str3 = str3; this.modifier = modifier; this.selected = selected;
            this.changed = changed; this.defaults = defaults;
        }

        @Override
        public Object invoke(Object composer, Object force) {
            TitledDescription(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, (Composer) composer, modifier, str, str2, str3, selected);
            return Unit.INSTANCE;
        }
    }

    static final class InitialsAvatarUpdate implements Function2 {
        final int size; final int changed; final int defaults; final String str;

        InitialsAvatarUpdate(int size, int changed, int defaults, String str) {
            this.size = size; this.changed = changed; this.defaults = defaults; this.str = str;
        }

        @Override
        public Object invoke(Object composer, Object force) {
            InitialsAvatar(size, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, (Composer) composer, str);
            return Unit.INSTANCE;
        }
    }

    static final class NavigationRowUpdate implements Function2 {
        final String str; final String str2; final String str3; final int changed; final int defaults;

        NavigationRowUpdate(String str, String str2, String str3, int changed, int defaults, byte kind) {
            this.str = str; this.str2 = str2; this.str3 = str3; this.changed = changed; this.defaults = defaults;
        }

        @Override
        public Object invoke(Object composer, Object force) {
            NavigationRow(str, str2, str3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
        }
    }

    static final class RefreshingHeaderUpdate implements Function2 {
        final String label; final boolean refreshing; final Modifier modifier; final String badgeText; final int flags; final int defaults;

        RefreshingHeaderUpdate(String label, boolean refreshing, Modifier modifier, String badgeText, int flags, int defaults) {
            this.label = label; this.refreshing = refreshing; this.modifier = modifier; this.badgeText = badgeText;
            this.flags = flags; this.defaults = defaults;
        }

        @Override
        public Object invoke(Object composer, Object force) {
            RefreshingHeader(label, refreshing, modifier, badgeText, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), defaults);
            return Unit.INSTANCE;
        }
    }

    static final class SettingsItemUpdate implements Function2 {
        final String title; final Function0 onClick; final Modifier modifier; final String caption; final String badgeText;
        final Boolean toggle; final boolean enabled; final boolean showDivider; final ImageVector leading; final Color trailing;
        final Function2 footer; final int changed; final int changed1; final int defaults;

        SettingsItemUpdate(String title, Function0 onClick, Modifier modifier, String caption, String badgeText, Boolean toggle,
                           boolean enabled, boolean showDivider, ImageVector leading, Color trailing, Function2 footer,
                           int changed, int changed1, int defaults) {
            this.title = title; this.onClick = onClick; this.modifier = modifier; this.caption = caption; this.badgeText = badgeText;
            this.toggle = toggle; this.enabled = enabled; this.showDivider = showDivider; this.leading = leading;
            this.trailing = trailing; this.footer = footer; this.changed = changed; this.changed1 = changed1; this.defaults = defaults;
        }

        @Override
        public Object invoke(Object composer, Object force) {
            SettingsItem(title, onClick, modifier, caption, badgeText, toggle, enabled, showDivider, leading, trailing, footer,
                    (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
            return Unit.INSTANCE;
        }
    }

    static final class ContentCardUpdate implements Function2 {
        final Modifier modifier; final ComposableLambdaImpl innerContent; final int changed; final int defaults;

        ContentCardUpdate(Modifier modifier, ComposableLambdaImpl innerContent, int changed, int defaults) {
            this.modifier = modifier; this.innerContent = innerContent; this.changed = changed; this.defaults = defaults;
        }

        @Override
        public Object invoke(Object composer, Object force) {
            ContentCard(modifier, innerContent, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
        }
    }

    static final class StatusIconUpdate implements Function2 {
        final boolean isActive; final boolean isError; final int flags;

        StatusIconUpdate(boolean isActive, boolean isError, int flags, byte kind) {
            this.isActive = isActive; this.isError = isError; this.flags = flags;
        }

        @Override
        public Object invoke(Object composer, Object force) {
            StatusIcon(isActive, isError, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
            return Unit.INSTANCE;
        }
    }
}
