/*
 * Packs thirty unrelated two-argument mappings behind one apply method, chosen by the variant
 * byte. Variants 0 to 3 and 5 turn an HTTP status code and message into a sign-in outcome, and 4
 * renders a composable. 6, 7 and 9 are small accessors, and 8 copies a registry's entries into its
 * saved-state map. The rest, including default, turn text-styling objects into lists and
 * primitives through the Savers helpers. Each takes a SaveScope first and passes the same scope on
 * to the saver of every nested value.
 */
package unnamed;

import com.tordavex.core.vpn.signin.SignInDefaults;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ValueMapper implements SuspendFunction2 {
    public final byte variant;

    /**
     * The int argument is ignored; this constructor always gives variant 4, the render mapping.
     */
    public ValueMapper(int unused) {
        this.variant = 4;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        byte variant = this.variant;
        Object empty = null;
        // Sign-in variants start from SignInRejected and replace it only for other codes, so 400,
        // 401, 403 and 404 all return SignInRejected.
        Object outcome = SignInRejected.INSTANCE;
        int index = 0;
        switch (variant) {
            case 0:
                {
                    // Builds HttpFailure from the code alone, whatever its value, so 404 gives
                    // HttpFailure(404).
                    int code = (Integer) obj;
                    String message = (String) obj2;
                    return new HttpFailure(code);
                }
            case 1:
                {
                    int code = (Integer) obj;
                    // The message "MAX_DEVICES_REACHED" is checked first and yields
                    // DeviceLimitReached for any code. Otherwise 500 gives HttpFailure(500) and
                    // 403 gives SignInRejected.
                    if (Intrinsics.areEqual((String) obj2, "MAX_DEVICES_REACHED")) {
                        outcome = DeviceLimitReached.INSTANCE;
                    } else {
                        SignInSettings settings = SignInDefaults.settings;
                        switch (code) {
                            case 400:
                            case 401:
                            case 403:
                            case 404:
                                break;
                            default:
                                outcome = new HttpFailure(code);
                                break;
                        }
                    }
                    return outcome;
                }
            // Same code mapping as variant 1 but without the device-limit check; variants 3 and 5
            // repeat it exactly.
            case 2:
                {
                    int code = (Integer) obj;
                    String message = (String) obj2;
                    SignInSettings settings = SignInDefaults.settings;
                    switch (code) {
                        case 400:
                        case 401:
                        case 403:
                        case 404:
                            break;
                        default:
                            outcome = new HttpFailure(code);
                            break;
                    }
                    return outcome;
                }
            case 3:
                {
                    int code = (Integer) obj;
                    String message = (String) obj2;
                    SignInSettings settings = SignInDefaults.settings;
                    switch (code) {
                        case 400:
                        case 401:
                        case 403:
                        case 404:
                            break;
                        default:
                            outcome = new HttpFailure(code);
                            break;
                    }
                    return outcome;
                }
            case 4:
                {
                    // The Integer must be non-null, since getClass throws otherwise, but its value
                    // is not passed on; rendering always gets ChangedFlags.update(1).
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    ComposableBlocks.render(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    int code = (Integer) obj;
                    String message = (String) obj2;
                    SignInSettings settings = SignInDefaults.settings;
                    switch (code) {
                        case 400:
                        case 401:
                        case 403:
                        case 404:
                            break;
                        default:
                            outcome = new HttpFailure(code);
                            break;
                    }
                    return outcome;
                }
            case 6:
                {
                    ((Integer) obj).getClass();
                    ItemInfo info = (ItemInfo) obj2;
                    info.getClass();
                    return info.content;
                }
            case 7:
                {
                    // Returns the running count plus one without looking at element, so 3 becomes
                    // 4.
                    int count = (Integer) obj;
                    ElementValue element = (ElementValue) obj2;
                    return count + 1;
                }
            case 8:
                {
                    SaveScope scope = (SaveScope) obj;
                    StateRegistry registry = (StateRegistry) obj2;
                    // Writes every occupied holder entry into savedStates under the holder's key,
                    // then returns that map, or null if it is empty.
                    Map states = registry.savedStates;
                    HashMapStore holders = registry.holders;
                    Object[] keys = holders.keys;
                    Object[] values = holders.values;
                    long[] metadata = holders.metadata;
                    // Each long in metadata packs eight one-byte control words. The scan stops at
                    // index length - 2, so with length 3 it visits groups 0 and 1.
                    int lastGroup = metadata.length - 2;
                    // Visits every occupied slot of the table, eight control bytes per group.
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long control = metadata[group];
                            // True when at least one of the eight control bytes has its high bit
                            // clear, which marks an occupied slot; groups with none are skipped
                            // whole.
                            if ((~control << 7 & control & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 for every group before lastGroup and 7 for lastGroup
                                // itself, since ~(group - lastGroup) >>> 31 is 0 for a negative
                                // difference and 1 for zero.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // Tests the lowest remaining byte; the shift at the end of the
                                    // loop brings the next slot's byte into place.
                                    if ((0xffL & control) < 128L) {
                                        // Index into keys and values; group 1, slot 3 is position
                                        // 11.
                                        int position = (group << 3) + slot;
                                        Object key = keys[position];
                                        Map map = ((StateEntry) values[position]).save();
                                        // An empty save removes the key, so a holder with nothing
                                        // left to keep leaves no old entry behind.
                                        if (map.isEmpty()) {
                                            states.remove(key);
                                        } else {
                                            states.put(key, map);
                                        }
                                    }
                                    control >>= 8;
                                }
                                // Only lastGroup scans fewer than eight slots, so the loop ends
                                // right after it.
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // empty is still null here, so a registry with no saved entries saves as null
                    // rather than as an empty map.
                    return !states.isEmpty() ? states : empty;
                }
            case 9:
                {
                    SaveScope scope = (SaveScope) obj;
                    // Returns the value unchanged, whatever the scope.
                    return obj2;
                }
            case 10:
                {
                    Object[] parts = new Object[2];
                    SaveScope scope = (SaveScope) obj;
                    StyledText text = (StyledText) obj2;
                    parts[0] = text.text;
                    // Saved as [text, annotations], with the annotation list passed through
                    // annotationListSaver in the same scope.
                    parts[1] = Savers.save(text.annotations, Savers.annotationListSaver, scope);
                    return Lists.listOf(parts);
                }
            case 11:
                {
                    SaveScope scope = (SaveScope) obj;
                    // Variants 11, 14, 16 and 20 to 24 each save their wrapper as just its single
                    // inner field.
                    return ((DecorationFlags) obj2).mask;
                }
            case 12:
                {
                    SaveScope scope = (SaveScope) obj;
                    Float[] parts = new Float[2];
                    GeometricTransform transform = (GeometricTransform) obj2;
                    // Saved as the two Floats [scale, skew].
                    parts[0] = transform.scale;
                    parts[1] = transform.skew;
                    return Lists.listOf(parts);
                }
            case 13:
                {
                    Object[] parts = new Object[2];
                    SaveScope scope = (SaveScope) obj;
                    IndentSpec indent = (IndentSpec) obj2;
                    long firstLine = indent.firstLine;
                    // Each indent is wrapped in a TextUnitValue and saved with textUnitSaver,
                    // giving [firstLine, restLine] in that order.
                    TextUnitValue firstUnit = new TextUnitValue(firstLine);
                    StateSaver unitSaver = Savers.textUnitSaver;
                    parts[0] = Savers.save(firstUnit, unitSaver, scope);
                    long restLine = indent.restLine;
                    parts[1] = Savers.save(new TextUnitValue(restLine), unitSaver, scope);
                    return Lists.listOf(parts);
                }
            case 14:
                {
                    SaveScope scope = (SaveScope) obj;
                    return ((WeightValue) obj2).weight;
                }
            case 15:
                {
                    Object[] parts = new Object[2];
                    SaveScope scope = (SaveScope) obj;
                    LinkAnnotation link = (LinkAnnotation) obj2;
                    parts[0] = link.target;
                    // Saved as [target, saved styles]; variant 26 does the same for
                    // ClickableAnnotation, using its tag.
                    parts[1] = Savers.save(link.styles, Savers.linkStylesSaver, scope);
                    return Lists.listOf(parts);
                }
            case 16:
                {
                    SaveScope scope = (SaveScope) obj;
                    return ((ShiftValue) obj2).multiplier;
                }
            case 17:
                {
                    SaveScope scope = (SaveScope) obj;
                    List list = (List) obj2;
                    // Saves each range in list order through annotationRangeSaver; an empty list
                    // gives an empty ArrayList.
                    ArrayList saved = new ArrayList<>(list.size());
                    int size = list.size();
                    for (; index < size; index++) {
                        saved.add(Savers.save((AnnotationRange) list.get(index), Savers.annotationRangeSaver, scope));
                    }
                    return saved;
                }
            case 18:
                {
                    SaveScope scope = (SaveScope) obj;
                    Integer[] bounds = new Integer[2];
                    PackedRange range = (PackedRange) obj2;
                    // Splits one long into two ints, high 32 bits first and low 32 bits second;
                    // packed (5L << 32) | 9 saves as [5, 9].
                    bounds[0] = (int) (range.packed >> 32);
                    bounds[1] = (int) (range.packed & 0xffffffffL);
                    return Lists.listOf(bounds);
                }
            case 19:
                {
                    Object[] parts = new Object[3];
                    SaveScope scope = (SaveScope) obj;
                    ShadowSpec shadow = (ShadowSpec) obj2;
                    long color = shadow.color;
                    // Saved as [color, offset, blurRadius], with the first two going through their
                    // own savers.
                    parts[0] = Savers.save(ComposeBridges.boxedColor(color), Savers.colorSaver, scope);
                    long offset = shadow.offset;
                    parts[1] = Savers.save(new OffsetValue(offset), Savers.offsetSaver, scope);
                    parts[2] = shadow.blurRadius;
                    return Lists.listOf(parts);
                }
            case 20:
                {
                    SaveScope scope = (SaveScope) obj;
                    return ((TextFlagValue) obj2).value;
                }
            case 21:
                {
                    SaveScope scope = (SaveScope) obj;
                    return ((TextModeValue) obj2).value;
                }
            case 22:
                {
                    SaveScope scope = (SaveScope) obj;
                    return ((LineStyleValue) obj2).value;
                }
            case 23:
                {
                    SaveScope scope = (SaveScope) obj;
                    return ((FontStyleValue) obj2).value;
                }
            case 24:
                {
                    SaveScope scope = (SaveScope) obj;
                    return ((FontSynthesisValue) obj2).value;
                }
            case 25:
                {
                    SaveScope scope = (SaveScope) obj;
                    TextUnitValue unit = (TextUnitValue) obj2;
                    long unspecified = TextUnitValue.UNSPECIFIED;
                    Object entry;
                    // A unit equal to TextUnitValue.UNSPECIFIED saves as Boolean.FALSE; any other
                    // unit saves as [value, saved kind].
                    if ((unit != null ? TextUnitValue.isSame(unit.packed, unspecified) ? 1 : 0 : index) != 0) {
                        entry = Boolean.FALSE;
                    } else {
                        Object[] parts = new Object[2];
                        parts[0] = TextUnitValue.value(unit.packed);
                        long type = TextUnitValue.type(unit.packed);
                        parts[1] = Savers.save(new TextUnitKind(type), Savers.textUnitKindSaver, scope);
                        entry = Lists.listOf(parts);
                    }
                    return entry;
                }
            case 26:
                {
                    Object[] parts = new Object[2];
                    SaveScope scope = (SaveScope) obj;
                    ClickableAnnotation clickable = (ClickableAnnotation) obj2;
                    parts[0] = clickable.tag;
                    parts[1] = Savers.save(clickable.styles, Savers.linkStylesSaver, scope);
                    return Lists.listOf(parts);
                }
            case 27:
                {
                    SaveScope scope = (SaveScope) obj;
                    long kind = ((TextUnitKind) obj2).packed;
                    // Only the two packed kinds tested here map to a number, 0 or 1; any other
                    // kind saves as Boolean.FALSE.
                    return TextUnitKind.isSame(kind, 8589934592L) ? Integer.valueOf(0)
                            : TextUnitKind.isSame(kind, 4294967296L) ? (Object) Integer.valueOf(1) : Boolean.FALSE;
                }
            case 28:
                {
                    SaveScope scope = (SaveScope) obj;
                    OffsetValue offset = (OffsetValue) obj2;
                    // When the packed bits equal the constant tested here, the result is
                    // Boolean.FALSE. Otherwise the high and low 32 bits are read back as two Float
                    // coordinates.
                    return (offset != null ? OffsetValue.isSame(offset.packed, 9205357640488583168L) ? 1 : 0 : index) != 0 ? Boolean.FALSE
                            : Lists.listOf(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (offset.packed >> 32))),
                            Float.valueOf(Float.intBitsToFloat((int) (offset.packed & 0xffffffffL)))});
                }
            default:
                {
                    SaveScope scope = (SaveScope) obj;
                    AnnotationRange range = (AnnotationRange) obj2;
                    Object item = range.item;
                    AnnotationType type;
                    // Picks the tag from the item's runtime class, testing LinkAnnotation before
                    // ClickableAnnotation. Any class outside these seven throws
                    // UnsupportedOperationException.
                    if (item instanceof ParagraphStyleSpec) {
                        type = AnnotationType.Paragraph;
                    } else if (item instanceof SpanStyleSpec) {
                        type = AnnotationType.Span;
                    } else if (item instanceof VerbatimTtsSpec) {
                        type = AnnotationType.VerbatimTts;
                    } else if (item instanceof UrlSpec) {
                        type = AnnotationType.Url;
                    } else if (item instanceof LinkAnnotation) {
                        type = AnnotationType.Link;
                    } else if (item instanceof ClickableAnnotation) {
                        type = AnnotationType.Clickable;
                    } else {
                        if (!(item instanceof StringSpec)) {
                            throw new UnsupportedOperationException();
                        }
                        type = AnnotationType.String;
                    }
                    Object entry;
                    // Branches on ordinal, so each case's cast depends on AnnotationType declaring
                    // Paragraph, Span, VerbatimTts, Url, Link, Clickable and String in that order.
                    switch (type.ordinal()) {
                        case 0:
                            {
                                item.getClass();
                                entry = Savers.save((ParagraphStyleSpec) item, Savers.paragraphStyleSaver, scope);
                                break;
                            }
                        case 1:
                            {
                                item.getClass();
                                entry = Savers.save((SpanStyleSpec) item, Savers.spanStyleSaver, scope);
                                break;
                            }
                        case 2:
                            {
                                item.getClass();
                                entry = Savers.save((VerbatimTtsSpec) item, Savers.verbatimTtsSaver, scope);
                                break;
                            }
                        case 3:
                            {
                                item.getClass();
                                entry = Savers.save((UrlSpec) item, Savers.urlSaver, scope);
                                break;
                            }
                        case 4:
                            {
                                item.getClass();
                                entry = Savers.save((LinkAnnotation) item, Savers.linkSaver, scope);
                                break;
                            }
                        case 5:
                            {
                                item.getClass();
                                entry = Savers.save((ClickableAnnotation) item, Savers.clickableSaver, scope);
                                break;
                            }
                        case 6:
                            {
                                item.getClass();
                                // String items are stored as their raw value, not through a saver.
                                entry = ((StringSpec) item).value;
                                break;
                            }
                        // An ordinal outside 0 to 6 goes to WhenFailures.noBranch.
                        default:
                            WhenFailures.noBranch();
                            return empty;
                    }
                    // Every range saves as the five-element list [type, entry, start, end, tag].
                    empty = Lists.listOf(type, entry, range.start, range.end, range.tag);
                    return empty;
                }
        }
    }

    public ValueMapper(byte variant) {
        this.variant = variant;
    }
}
