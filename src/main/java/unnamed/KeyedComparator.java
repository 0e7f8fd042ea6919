/*
 * One Comparator class that provides thirty orderings, selected by kind; comparator holds whatever
 * the chosen branch needs. Most kinds are tie-breakers: they first ask the held comparator, which
 * may be another KeyedComparator, and only when it returns 0 do they compare one more property.
 * Chaining instances this way builds multi-key orderings. Other kinds compare entries of a held
 * long array indexed by the elements, or keys computed by a held function. Every cast depends on
 * kind, so a mismatch between kind, the held object and the element type throws
 * ClassCastException.
 */
package unnamed;

import com.tordavex.core.api.GuideProposal;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class KeyedComparator implements Comparator {
    public final Object comparator;

    public final byte kind;

    public KeyedComparator(Object comparator, byte kind) {
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            // Boolean compares false before true. Negating contains therefore puts items that
            // carry UHD_4K before items that don't.
            case 0:
                Object item_1 = this.comparator;
                int argument = ((BaseComparator) item_1).compare(left, right);
                if (argument == 0) {
                    List qualities = ((SearchItem) left).qualities;
                    QualityTag quality = QualityTag.UHD_4K;
                    argument = Boolean.valueOf(!qualities.contains(quality))
                      .compareTo(Boolean.valueOf(!((SearchItem) right).qualities.contains(quality)));
                }

                return argument;
            // Ties are broken by the t values of the two pairs, compared through oz0.y.
            case 1:
                Object item_2 = this.comparator;
                int argument_1 = ((SortComparator) item_2).compare(left, right);
                if (argument_1 == 0) {
                    argument_1 = oz0.y(
                      (Comparable) ((Pair2) left).t, (Comparable) ((Pair2) right).t
                    );
                }

                return argument_1;
            // Here the elements are indices into values, and the longs stored there are compared.
            // With values {5, 2}, comparing 0 with 1 is positive, so index 1 sorts first.
            case 2:
                Object item = this.comparator;
                LongTable long_table_1 = (LongTable) item;
                Long value = ((long[]) long_table_1.values)[((Number) left).intValue()];
                return value.compareTo(Long.valueOf(((long[]) long_table_1.values)[((Number) right).intValue()]));
            // Rows whose priority is 0 map to false and therefore come before rows with any
            // nonzero priority, negative ones included.
            case 3:
                Object item_3 = this.comparator;
                int result_3 = ((KeyedComparator) item_3).compare(left, right);
                if (result_3 == 0) {
                    result_3 = Boolean.valueOf(((SortRow) left).data.priority != 0)
                      .compareTo(Boolean.valueOf(((SortRow) right).data.priority != 0));
                }

                return result_3;
            // Non-favourite rows come before favourite ones.
            case 4:
                Object item_4 = this.comparator;
                int result_4 = ((KeyedComparator) item_4).compare(left, right);
                if (result_4 == 0) {
                    result_4 = Boolean.valueOf(((SortRow) left).favorite).compareTo(Boolean.valueOf(((SortRow) right).favorite));
                }

                return result_4;
            // Disabled rows come before enabled ones.
            case 5:
                Object item_5 = this.comparator;
                int result_5 = ((KeyedComparator) item_5).compare(left, right);
                if (result_5 == 0) {
                    result_5 = Boolean.valueOf(((SortRow) left).enabled).compareTo(Boolean.valueOf(((SortRow) right).enabled));
                }

                return result_5;
            // Ties are broken by the rows' names through oz0.y.
            case 6:
                Object item_6 = this.comparator;
                int result_6 = ((KeyedComparator) item_6).compare(left, right);
                if (result_6 == 0) {
                    result_6 = oz0.y(((SortRow) left).data.name, ((SortRow) right).data.name);
                }

                return result_6;
            // right and left are swapped, so archived rows sort first.
            case 7:
                Object item_7 = this.comparator;
                int result_7 = ((SortComparator) item_7).compare(left, right);
                if (result_7 == 0) {
                    result_7 = Boolean.valueOf(((SortRow) right).archived)
                      .compareTo(Boolean.valueOf(((SortRow) left).archived));
                }

                return result_7;
            // Swapped like case 7, so pinned rows sort first.
            case 8:
                Object item_8 = this.comparator;
                int result_8 = ((KeyedComparator) item_8).compare(left, right);
                if (result_8 == 0) {
                    result_8 = Boolean.valueOf(((SortRow) right).pinned)
                      .compareTo(Boolean.valueOf(((SortRow) left).pinned));
                }

                return result_8;
            // Swapped, so starred rows sort first.
            case 9:
                Object item_9 = this.comparator;
                int result_9 = ((KeyedComparator) item_9).compare(left, right);
                if (result_9 == 0) {
                    result_9 = Boolean.valueOf(((SortRow) right).starred)
                      .compareTo(Boolean.valueOf(((SortRow) left).starred));
                }

                return result_9;
            // Ascending by channel number; Integer.compareTo avoids the overflow that subtraction
            // could cause.
            case 10:
                Object item_10 = this.comparator;
                int result_10 = ((KeyedComparator) item_10).compare(left, right);
                if (result_10 == 0) {
                    result_10 = Integer.valueOf(((ProgramRow) left).channelNumber)
                      .compareTo(Integer.valueOf(((ProgramRow) right).channelNumber));
                }

                return result_10;
            // Ascending by position.
            case 11:
                Object item_11 = this.comparator;
                int result_11 = ((KeyedComparator) item_11).compare(left, right);
                if (result_11 == 0) {
                    result_11 = Integer.valueOf(((ProgramRow) left).position).compareTo(Integer.valueOf(((ProgramRow) right).position));
                }

                return result_11;
            case 12:
                Object item_12 = this.comparator;
                int result_12 = ((SortComparator) item_12).compare(left, right);
                if (result_12 == 0) {
                    // Only rows in the ANY category are ranked by rating, higher first
                    ProgramRow rightRow = (ProgramRow) right;
                    // Rows outside ANY, and ANY rows with a null rating, count as 0.0. A left ANY
                    // row rated 4.5 against such a row gives 0.0 compared with 4.5, which is
                    // negative, so the rated row comes first.
                    Double const_1 = 0.0;
                    if (Intrinsics.areEqual(rightRow.detail.category, CategoryFilter.ANY)) {
                        Double rating = rightRow.detail.rating;
                        const_1 = rating != null ? rating.doubleValue() : 0.0;
                    }

                    ProgramRow leftRow = (ProgramRow) left;
                    Double const_2 = 0.0;
                    if (Intrinsics.areEqual(leftRow.detail.category, CategoryFilter.ANY)) {
                        Double rating = leftRow.detail.rating;
                        const_2 = rating != null ? rating.doubleValue() : 0.0;
                    }

                    result_12 = const_1.compareTo(const_2);
                }

                return result_12;
            // Ascending by creation time.
            case 13:
                Object item_13 = this.comparator;
                int result_13 = ((SortComparator) item_13).compare(left, right);
                if (result_13 == 0) {
                    result_13 = Long.valueOf(((FeedDetail) left).createdAt).compareTo(Long.valueOf(((FeedDetail) right).createdAt));
                }

                return result_13;
            // Ties are broken by id through oz0.y.
            case 14:
                Object item_14 = this.comparator;
                int result_14 = ((KeyedComparator) item_14).compare(left, right);
                if (result_14 == 0) {
                    result_14 = oz0.y(((FeedDetail) left).id, ((FeedDetail) right).id);
                }

                return result_14;
            // Ties are broken by the value fields, cast to Comparable.
            case 15:
                Object item_15 = this.comparator;
                int result_15 = ((SortComparator) item_15).compare(left, right);
                if (result_15 == 0) {
                    result_15 = oz0.y((Comparable) ((DateParts) left).value, (Comparable) ((DateParts) right).value);
                }

                return result_15;
            // Ties are broken by the key names.
            case 16:
                Object item_16 = this.comparator;
                int result_16 = ((ComparatorKey) item_16).compare(left, right);
                if (result_16 == 0) {
                    result_16 = oz0.y(((SearchRow) left).key.name, ((SearchRow) right).key.name);
                }

                return result_16;
            // Ties are broken by the key ranks.
            case 17:
                Object item_17 = this.comparator;
                int result_17 = ((KeyedComparator) item_17).compare(left, right);
                if (result_17 == 0) {
                    result_17 = oz0.y(((SearchRow) left).key.rank, ((SearchRow) right).key.rank);
                }

                return result_17;
            // Swapped, so the entry with the higher position sorts first.
            case 18:
                Object item_18 = this.comparator;
                int result_18 = ((ComparatorKey) item_18).compare(left, right);
                if (result_18 == 0) {
                    result_18 = Integer.valueOf(((GuideEntry) right).position)
                      .compareTo(Integer.valueOf(((GuideEntry) left).position));
                }

                return result_18;
            // Extracted longs that are null count as 0. Comparing right with left puts larger
            // values first: 7 and null give 0 compared with 7, so the 7 sorts first.
            case 19:
                Object item_19 = this.comparator;
                ClickAction action_2 = (ClickAction) item_19;
                Long long_2 = (Long) action_2.extractLong(right);
                if (long_2 == null) {
                    long_2 = 0L;
                }
                Long long_3 = (Long) action_2.extractLong(left);
                if (long_3 == null) {
                    long_3 = 0L;
                }
                return long_2.compareTo(long_3);
            // Like case 2, but indexing the times array of the held Lineup.
            case 20:
                Object item_20 = this.comparator;
                long[] times = ((Lineup) item_20).times;
                return Long.valueOf(times[((Number) left).intValue()])
                  .compareTo(Long.valueOf(times[((Number) right).intValue()]));
            // Swapped, so proposals with more people sort first.
            case 21:
                Object item_21 = this.comparator;
                int result_21 = ((ComparatorKey) item_21).compare(left, right);
                if (result_21 == 0) {
                    result_21 = Integer.valueOf(((GuideProposal) right).people)
                      .compareTo(Integer.valueOf(((GuideProposal) left).people));
                }

                return result_21;
            // Higher share first; Double.compareTo treats NaN as greater than every other value.
            case 22:
                Object item_22 = this.comparator;
                int result_22 = ((KeyedComparator) item_22).compare(left, right);
                if (result_22 == 0) {
                    result_22 = Double.valueOf(((GuideProposal) right).share)
                      .compareTo(Double.valueOf(((GuideProposal) left).share));
                }

                return result_22;
            // Horizontal positions are compared first, with Float.compare. Only when they are
            // exactly equal by == is vertical used, through av2.z.
            case 23:
                Object item_23 = this.comparator;
                int result_23 = ((Comparator) item_23).compare(left, right);
                if (result_23 == 0) {
                    Alignment5 alignment_1 = ((LayoutScope) left).layoutNode;
                    Alignment5 alignment_2 = ((LayoutScope) right).layoutNode;
                    if (alignment_1.horizontal() == alignment_2.horizontal()) {
                        result_23 = av2.z(alignment_1.vertical(), alignment_2.vertical());
                    } else {
                        result_23 = Float.compare(alignment_1.horizontal(), alignment_2.horizontal());
                    }
                }

                return result_23;
            // Shallower depth first.
            case 24:
                Object item_24 = this.comparator;
                int result_24 = ((KeyedComparator) item_24).compare(left, right);
                if (result_24 == 0) {
                    result_24 = Integer.valueOf(((LayoutScope) left).depth)
                      .compareTo(Integer.valueOf(((LayoutScope) right).depth));
                }

                return result_24;
            // Keys come from callback.apply and use their natural order. A key that is not
            // Comparable fails the cast.
            case 25:
                Object item_25 = this.comparator;
                ShadowLayerCallback callback = (ShadowLayerCallback) item_25;
                return ((Comparable) callback.apply(left)).compareTo((Comparable) callback.apply(right));
            // Only whether callSerialBasis is positive matters, so strings scoring 0 or less come
            // first and all strings within each group tie.
            case 26:
                Object item_26 = this.comparator;
                SimpleSubscriber subscriber = (SimpleSubscriber) item_26;
                return Integer.valueOf(subscriber.callSerialBasis((String) left) > 0 ? 1 : 0)
                  .compareTo(Integer.valueOf(subscriber.callSerialBasis((String) right) > 0 ? 1 : 0));
            // Ties are broken by the entries' keys.
            case 27:
                Object item_27 = this.comparator;
                int result_27 = ((KeyedComparator) item_27).compare(left, right);
                if (result_27 == 0) {
                    result_27 = oz0.y(
                            (Comparable) ((Map.Entry) left).getKey(),
                            (Comparable) ((Map.Entry) right).getKey()
                    );
                }

                return result_27;
            // The arguments to oz0.y are swapped, so value order is the reverse of what oz0.y
            // gives.
            case 28:
                Object key_2 = this.comparator;
                int result_28 = ((ComparatorKey) key_2).compare(left, right);
                if (result_28 == 0) {
                    result_28 = oz0.y(
                            (Comparable) ((Map.Entry) right).getValue(),
                            (Comparable) ((Map.Entry) left).getValue()
                    );
                }
                return result_28;
            // Reached for kind 29 and above and for negative kinds, ordering ascending by
            // priority.
            default:
                Object priority_2_1 = this.comparator;
                int priority_1_1 = ((ComparatorKey) priority_2_1).compare(left, right);
                if (priority_1_1 == 0) {
                    priority_1_1 = Integer.valueOf(((PriorityItem) left).priority)
                      .compareTo(Integer.valueOf(((PriorityItem) right).priority));
                }

                return priority_1_1;
        }

    }
}
