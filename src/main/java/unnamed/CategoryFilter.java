/*
 * Reorders category items so that the best variant in the requested key's group comes first, and
 * can then sort the result. filterMatching finds the first item with the key and gathers items
 * that share its sub type and a compatible variant. It ranks those candidates with a chained
 * comparator and moves the winner to the front. filterAndSort passes that result to a
 * preference-based sort anchored on the new first item. DEFAULT_RULES is built once and shared by
 * every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class CategoryFilter {
   /**
    * Tie-break rules that run after the preferred-set check and before the rank lookup.
    */
   public static final CompositeComparator DEFAULT_RULES;

   static {
      MergedLambda first = new MergedLambda((byte)28);
      MergedLambda second = new MergedLambda((byte)29);
      SortLambda third = new SortLambda((byte)0);
      DEFAULT_RULES = AppUtils3.compareBy(first, second, third);
   }

   public static final List filterMatching(List items, String key, String fallbackVariant, Map ranks, Set preferred) {
      items.getClass();
      key.getClass();
      ranks.getClass();
      preferred.getClass();
      Iterator iterator = items.iterator();

      // Linear search for the first item whose key equals key; found stays null when nothing
      // matches, and then the input list is returned unchanged.
      Object found;
      do {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
      } while (!Intrinsics.areEqual(((CategoryItem)found).key, key));

      CategoryItem match = (CategoryItem)found;
      if (match != null) {
         RankLambda rankRule = new RankLambda(ranks, (byte)0);
         MembershipLambda preferredRule = new MembershipLambda(preferred, (byte)0);
         ArrayList candidates = new ArrayList();
         Iterator candidateIterator = items.iterator();

         // The match itself always passes this filter, so candidates is never empty.
         while(candidateIterator.hasNext()) {
            Object next = candidateIterator.next();
            CategoryItem item = (CategoryItem)next;
            SubType subType = item.subType;
            String variant = item.variant;
            SubType matchSubType = match.subType;
            String matchVariant = match.variant;
            // same sub type and same variant, where a missing variant matches the fallback one
            if (subType == matchSubType && (Intrinsics.areEqual(variant, matchVariant) || variant == null && Intrinsics.areEqual(matchVariant, fallbackVariant) || matchVariant == null && Intrinsics.areEqual(variant, fallbackVariant))) {
               candidates.add(next);
            }
         }

         CompositeComparator rules = DEFAULT_RULES;
         rules.getClass();
         ChainedComparator byPreference = new ChainedComparator(preferredRule, rules);
         // Comparator order: membership in preferred first, then DEFAULT_RULES, then ranks.
         CategoryItem best = (CategoryItem)ListUtils.bestOrNull(candidates, new ChainedComparator(byPreference, rankRule));
         if (best != null) {
            List head = AppUtils.listOf(best);
            ArrayList rest = new ArrayList();
            Iterator restIterator = items.iterator();

            while(restIterator.hasNext()) {
               Object next = restIterator.next();
               // Identity check, so items equal to best but held in different objects stay in
               // rest, in their original order.
               if ((CategoryItem)next != best) {
                  rest.add(next);
               }
            }

            return ListUtils.plus(head, rest);
         }
      }

      return items;
   }

   public static final List filterAndSort(List items, String key, String fallbackVariant, Map ranks, Set preferred) {
      items.getClass();
      key.getClass();
      ranks.getClass();
      preferred.getClass();
      // The first element of the reordered list becomes the anchor that the comparator judges the
      // other items against.
      List filtered = filterMatching(items, key, fallbackVariant, ranks, preferred);
      CategoryItem first = (CategoryItem)ListUtils.firstOrNull(filtered);
      MembershipLambda preferredRule = new MembershipLambda(preferred, (byte)1);
      WrapLambda wrapped = new WrapLambda(preferredRule, (byte)0);
      PreferenceComparator comparator = new PreferenceComparator(wrapped, first, fallbackVariant, (byte)0);
      return ListUtils.sortedWith(filtered, comparator);
   }
}
