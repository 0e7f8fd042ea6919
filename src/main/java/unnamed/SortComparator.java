/*
 * One Comparator class whose kind byte selects among many unrelated orderings: focus tree paths,
 * layout bounds, media variants, grid rows and scored entries. compare casts both arguments to the
 * type its case expects, so each instance must only be given elements of that type. The five named
 * constants cover kinds 0 to 4; every other kind needs the public constructor. Several cases
 * reverse the order by swapping the two arguments, and the last three map null fields to a lowest
 * value.
 */
package unnamed;

import com.tordavex.core.api.SportsEventDto;

import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SortComparator implements Comparator {

    public static final SortComparator BOUNDS_BOTTOM_RIGHT_ORDER = new SortComparator((byte) 3);

    public static final SortComparator BOUNDS_TOP_LEFT_ORDER = new SortComparator((byte) 1);

    public static final SortComparator DEPTH_ORDER = new SortComparator((byte) 2);

    public static final SortComparator FOCUS_PATH_ORDER = new SortComparator((byte) 0);

    public static final SortComparator NODE_SIZE_ORDER = new SortComparator((byte) 4);
    /**
     * Fixed at construction and read on every compare; values of 29 and up fall to the default
     * rating order.
     */
    public final byte kind;

    public SortComparator(byte b) {
        this.kind = b;
    }

    /**
     * A negative result means obj sorts first; arguments that don't match the kind's expected type
     * cause a ClassCastException.
     */
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int iCompare2;
        int iCompare3;
        int i = 0;
        switch (this.kind) {
            // Focus candidates sort before non-candidates. Two candidates on distinct nodes are
            // ordered by the placeOrder of the first differing entries in their root-first
            // ancestor chains. Two non-candidates, or nodes that av2.q matches, compare as 0.
            case 0:
                FocusItem focusItem = (FocusItem) obj;
                FocusItem focusItem2 = (FocusItem) obj2;
                if (MediaGuideUtils.isFocusCandidate(focusItem) && MediaGuideUtils.isFocusCandidate(focusItem2)) {
                    ComposeKeys node = MediaGuideUtils.findNode(focusItem);
                    ComposeKeys node2 = MediaGuideUtils.findNode(focusItem2);
                    if (!Intrinsics.areEqual(node, node2)) {
                        // Build each node's ancestor chain, root first
                        Object[] objArr = new ComposeKeys[16];
                        // i2 counts the entries stored so far.
                        int i2 = 0;
                        while (node != null) {
                            int i3 = i2 + 1;
                            // Grows to the larger of the needed size and double the old length,
                            // for example from 16 to 32 when the 17th ancestor arrives.
                            if (objArr.length < i3) {
                                Object[] objArrCopyOf = new Object[Math.max(i3, objArr.length * 2)];
                                System.arraycopy(objArr, 0, objArrCopyOf, 0, objArr.length);
                                objArr = objArrCopyOf;
                            }
                            // Shifts existing entries right by one so each newly visited parent
                            // lands at index 0; after walking B, A, R the array reads R, A, B.
                            if (i2 != 0) {
                                System.arraycopy(objArr, 0, objArr, 0 + 1, i2 + 0);
                            }
                            objArr[0] = node;
                            i2++;
                            node = node.parent();
                        }
                        // The same root-first chain is built for the second node.
                        Object[] objArr2 = new ComposeKeys[16];
                        int i4 = 0;
                        while (node2 != null) {
                            int i5 = i4 + 1;
                            if (objArr2.length < i5) {
                                Object[] objArrCopyOf2 = new Object[Math.max(i5, objArr2.length * 2)];
                                System.arraycopy(objArr2, 0, objArrCopyOf2, 0, objArr2.length);
                                objArr2 = objArrCopyOf2;
                            }
                            if (i4 != 0) {
                                System.arraycopy(objArr2, 0, objArr2, 0 + 1, i4 + 0);
                            }
                            objArr2[0] = node2;
                            i4++;
                            node2 = node2.parent();
                        }
                        // This is the last index both chains share; it is -1 when either chain is
                        // empty, which skips the walk.
                        int iMin = Math.min(i2 - 1, i4 - 1);
                        if (iMin >= 0) {
                            while (true) {
                                // For chains R, A, B and R, A, C, indexes 0 and 1 match and index
                                // 2 decides, using the placeOrder of B and C.
                                if (!Intrinsics.areEqual(objArr[i], objArr2[i])) {
                                    int i6 = ((ComposeKeys) objArr[i]).placeOrder();
                                    int i7 = ((ComposeKeys) objArr2[i]).placeOrder();
                                    return av2.z(i6, i7);
                                }
                                // Stops after the shorter chain's last entry, which happens when
                                // one node is an ancestor of the other.
                                if (i == iMin) {
                                    break;
                                }
                                i++;
                            }
                        }
                        // Reached when no differing entry exists; if fail returns, the comparison
                        // yields 0 below.
                        IllegalStateReporter.fail("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else {
                    if (MediaGuideUtils.isFocusCandidate(focusItem)) {
                        return -1;
                    }
                    if (MediaGuideUtils.isFocusCandidate(focusItem2)) {
                        return 1;
                    }
                }
                return 0;
            // Orders by root layout bounds lexicographically: left, then top, then bottom, then
            // right, all ascending. Each Float.compare runs only when the previous one gave 0.
            case 1:
                LayoutScope layoutScope = (LayoutScope) obj;
                LayoutScope layoutScope2 = (LayoutScope) obj2;
                FloatRect layoutBoundsRoot = layoutScope.getLayoutBoundsRoot();
                FloatRect layoutBoundsRoot2 = layoutScope2.getLayoutBoundsRoot();
                int iCompare6 = Float.compare(layoutBoundsRoot.left, layoutBoundsRoot2.left);
                return (iCompare6 == 0 && (iCompare6 = Float.compare(layoutBoundsRoot.top, layoutBoundsRoot2.top)) == 0 && (iCompare6 = Float.compare(layoutBoundsRoot.bottom, layoutBoundsRoot2.bottom)) == 0) ? Float.compare(layoutBoundsRoot.right, layoutBoundsRoot2.right) : iCompare6;
            case 2:
                ComposeKeys composeKeys = (ComposeKeys) obj;
                ComposeKeys composeKeys2 = (ComposeKeys) obj2;
                // The depths go to av2.z in the reverse order of case 11, which is otherwise the
                // same; equal depths fall back to hash codes.
                int i8 = av2.z(composeKeys2.depth, composeKeys.depth);
                if (i8 == 0) {
                    return av2.z(composeKeys.hashCode(), composeKeys2.hashCode());
                }
                return i8;
            // The right edge is compared with swapped arguments, so a larger right comes first;
            // then top and bottom ascending, then left swapped again.
            case 3:
                LayoutScope layoutScope3 = (LayoutScope) obj;
                LayoutScope layoutScope4 = (LayoutScope) obj2;
                FloatRect layoutBoundsRoot3 = layoutScope3.getLayoutBoundsRoot();
                FloatRect layoutBoundsRoot4 = layoutScope4.getLayoutBoundsRoot();
                int iCompare7 = Float.compare(layoutBoundsRoot4.right, layoutBoundsRoot3.right);
                if (iCompare7 == 0) {
                    iCompare7 = Float.compare(layoutBoundsRoot3.top, layoutBoundsRoot4.top);
                    if (iCompare7 == 0) {
                        iCompare7 = Float.compare(layoutBoundsRoot3.bottom, layoutBoundsRoot4.bottom);
                        if (iCompare7 == 0) {
                            iCompare7 = Float.compare(layoutBoundsRoot4.left, layoutBoundsRoot3.left);
                        }
                    }
                }
                return iCompare7;
            // For pairs whose first element is a FloatRect: by top, then by bottom, both
            // ascending.
            case 4:
                Pair2 pair2 = (Pair2) obj;
                Pair2 pair22 = (Pair2) obj2;
                iCompare2 = Float.compare(((FloatRect) pair2.first).top, ((FloatRect) pair22.first).top);
                if (iCompare2 == 0) {
                    return Float.compare(((FloatRect) pair2.first).bottom, ((FloatRect) pair22.first).bottom);
                }
                return iCompare2;
            // Cases 5 and 6 are identical: ascending by Range2 end.
            case 5:
                return Integer.valueOf(((Range2) obj).end).compareTo(Integer.valueOf(((Range2) obj2).end));
            case 6:
                return Integer.valueOf(((Range2) obj).end).compareTo(Integer.valueOf(((Range2) obj2).end));
            // Ascending by the order of the ProgramHint held as each pair's second element.
            case 7:
                return Integer.valueOf(((ProgramHint) ((Pair2) obj).second).order).compareTo(Integer.valueOf(((ProgramHint) ((Pair2) obj2).second).order));
            // Follows QualityFlag ordinal, which is enum declaration order.
            case 8:
                return Integer.valueOf(((QualityFlag) obj).ordinal()).compareTo(Integer.valueOf(((QualityFlag) obj2).ordinal()));
            // The character comparison skips the first four chars; strings that match in every
            // compared char fall back to length, shorter first.
            case 9:
                String str = (String) obj;
                String str2 = (String) obj2;
                str.getClass();
                str2.getClass();
                int iMin2 = Math.min(str.length(), str2.length());
                // For "abcdX" and "wxyzA" only index 4 is compared, X against A. Strings of four
                // chars or fewer compare by length alone, so "ab" and "cd" give 0.
                for (int index = 4; index < iMin2; index++) {
                    char cCharAt = str.charAt(index);
                    char cCharAt2 = str2.charAt(index);
                    if (cCharAt != cCharAt2) {
                        // The av2.z result is collapsed to -1 or 1.
                        return av2.z((int) cCharAt, (int) cCharAt2) < 0 ? -1 : 1;
                    }
                }
                int length = str.length();
                int length2 = str2.length();
                return length == length2 ? 0 : length < length2 ? -1 : 1;
            // Records for which av2.q(type, "PROFILE") holds map to 0 and all others to 1, so
            // those records sort first.
            case 10:
                return Integer.valueOf(!Intrinsics.areEqual(((SyncRecordEntity) obj).type, "PROFILE") ? 1 : 0).compareTo(!Intrinsics.areEqual(((SyncRecordEntity) obj2).type, "PROFILE") ? 1 : 0);
            case 11:
                ComposeKeys composeKeys3 = (ComposeKeys) obj;
                ComposeKeys composeKeys4 = (ComposeKeys) obj2;
                iCompare3 = av2.z(composeKeys3.depth, composeKeys4.depth);
                if (iCompare3 == 0) {
                    return av2.z(composeKeys3.hashCode(), composeKeys4.hashCode());
                }
                return iCompare3;
            // Ascending favourite position.
            case 12:
                return Integer.valueOf(((FavouriteEntity) obj).position).compareTo(Integer.valueOf(((FavouriteEntity) obj2).position));
            // The arguments are swapped, so this reverses whatever order AppUtils3.compareNullable
            // gives the Long second elements; case 25 does the same for Float.
            case 13:
                return AppUtils3.compareNullable((Long) ((Pair2) obj2).second, (Long) ((Pair2) obj).second);
            // Ascending start time in UTC milliseconds.
            case 14:
                return Long.valueOf(((SportsEventDto) obj).startUtcMs).compareTo(Long.valueOf(((SportsEventDto) obj2).startUtcMs));
            // false comes before true, so programmes with non-null details come first.
            case 15:
                ProgrammeItem programmeItem = (ProgrammeItem) obj;
                ProgrammeItem programmeItem2 = (ProgrammeItem) obj2;
                return Boolean.valueOf(programmeItem.details == null).compareTo(Boolean.valueOf(programmeItem2.details == null));
            // Arguments swapped, so the higher score comes first.
            case 16:
                return Integer.valueOf(((ScoredEntry) obj2).score).compareTo(Integer.valueOf(((ScoredEntry) obj).score));
            // Higher result score first, compared as doubles.
            case 17:
                RankedMatch rankedMatch = (RankedMatch) obj;
                RankedMatch rankedMatch2 = (RankedMatch) obj2;
                return Double.valueOf(rankedMatch2.result.score).compareTo(Double.valueOf(rankedMatch.result.score));
            // Ascending by the length of each entry's String value; a value that is not a String
            // causes a ClassCastException.
            case 18:
                return Integer.valueOf(((String) ((Map.Entry) obj).getValue()).length()).compareTo(Integer.valueOf(((String) ((Map.Entry) obj2).getValue()).length()));
            // Unsupported formats (false) sort before supported ones.
            case 19:
                return Boolean.valueOf(((MediaVariant) obj).format.isSupported()).compareTo(Boolean.valueOf(((MediaVariant) obj2).format.isSupported()));
            // Ascending by the int that MediaUtils.resolveVariantType returns for each format.
            case 20:
                return Integer.valueOf(MediaUtils.resolveVariantType(((MediaVariant) obj).format)).compareTo(Integer.valueOf(MediaUtils.resolveVariantType(((MediaVariant) obj2).format)));
            // obj2's playhead is read first, so a larger playhead sorts earlier.
            case 21:
                ProgramWindow available = (ProgramWindow) obj2;
                ProgramWindow saved = (ProgramWindow) obj;
                double playhead = available.playhead;
                return Double.valueOf(playhead).compareTo(saved.playhead);
            // Entities with a null sourceId come first.
            case 22:
                return Boolean.valueOf(((GuideEntity) obj).sourceId != null).compareTo(Boolean.valueOf(((GuideEntity) obj2).sourceId != null));
            // Ascending by the rank of the OrderedValue inside each DateParts.
            case 23:
                int rank = ((OrderedValue) ((DateParts) obj).value).rank;
                return Integer.valueOf(rank).compareTo(Integer.valueOf(((OrderedValue) ((DateParts) obj2).value).rank));
            // Natural String order of Charset.name(), which is case-sensitive; the getClass calls
            // throw on a null charset or name.
            case 24:
                Charset charset = (Charset) obj;
                charset.getClass();
                String name = charset.name();
                name.getClass();
                String name2 = ((Charset) obj2).name();
                name2.getClass();
                return name.compareTo(name2);
            case 25:
                return AppUtils3.compareNullable((Float) ((Pair2) obj2).second, (Float) ((Pair2) obj).second);
            // Ascending GridRow order.
            case 26:
                return Integer.valueOf(((GridRow) obj).order).compareTo(Integer.valueOf(((GridRow) obj2).order));
            // Reading obj2 first makes this descending by added, and the Long.MIN_VALUE fallback
            // puts rows without added last; a row with 5 comes before one with null.
            case 27: {
                // Missing values sort as the smallest possible value
                Comparable fallback = Long.MIN_VALUE;
                Comparable added = ((GridRow) obj2).added;
                Comparable left = added == null ? fallback : added;
                Comparable added2 = ((GridRow) obj).added;
                return left.compareTo(added2 != null ? added2 : fallback);
            }
            // Same as case 27, but for year with Integer.MIN_VALUE as the fallback.
            case 28: {
                Comparable fallback = Integer.MIN_VALUE;
                Comparable year = ((GridRow) obj2).year;
                Comparable left = year == null ? fallback : year;
                Comparable year2 = ((GridRow) obj).year;
                return left.compareTo(year2 != null ? year2 : fallback);
            }
            // Every kind from 29 up follows the same pattern for rating with
            // Double.NEGATIVE_INFINITY, so rated rows come first with the highest rating leading.
            default: {
                Comparable fallback = Double.NEGATIVE_INFINITY;
                Comparable rating = ((GridRow) obj2).rating;
                Comparable left = rating == null ? fallback : rating;
                Comparable rating2 = ((GridRow) obj).rating;
                return left.compareTo(rating2 != null ? rating2 : fallback);
            }
        }
    }
}
