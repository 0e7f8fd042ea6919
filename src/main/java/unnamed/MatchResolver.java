/*
 * Picks a source's EPG match entry and classifies the resulting match state. findBestCandidate
 * searches the candidate map by the source's keys, and resolveMatchState turns a candidate and its
 * entry into an EventType using the entry's status text, its guide id and the set of acknowledged
 * ids.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class MatchResolver {
   public static final Set acceptedStatuses;

   static {
      acceptedStatuses = ArrayUtils.toSet(new MatchStatus[]{MatchStatus.CONFIRMED, MatchStatus.AUTO, MatchStatus.REVIEW});
   }

   /**
    * Returns the first candidate, in key order, that has a guide id, falling back to the primary key's entry.
    */
   public static final EpgMatchEntity findBestCandidate(SourceEntry bundle, Map candidates) {
      Iterator iterator = bundle.keys.iterator();

      EpgMatchEntity match;
      // Stops at the first key whose entry exists and has a guide id; keys with no entry, or with
      // a null guideId, are passed over.
      do {
         if (!iterator.hasNext()) {
            match = null;
            break;
         }

         EpgMatchEntity candidate = (EpgMatchEntity) candidates.get((String) iterator.next());
         match = candidate != null && candidate.guideId != null ? candidate : null;
      } while (match == null);

      if (match == null) {
         // The fallback may return null, or an entry without a guide id.
         return (EpgMatchEntity) candidates.get(bundle.primary.key);
      }

      return match;
   }

   public static final EventType resolveMatchState(MatchCandidate candidate, EpgMatchEntity entity, Set acknowledged, boolean flagUnacknowledged) {
      String id = candidate.id;
      MatchStatus status = StatusParser.parse(entity != null ? entity.status : null);

      // Checks run in a fixed order. If flagging is on, a CONFIRMED entry with a guide id whose id
      // is not acknowledged needs the user, even though the next check would call it MATCHED.
      if (flagUnacknowledged && (entity != null ? entity.guideId : null) != null && status == MatchStatus.CONFIRMED && !acknowledged.contains(id)) {
         return EventType.NEEDS_YOU;
      } else {
         // A guide id plus CONFIRMED or AUTO status counts as matched; for example, with flagging
         // off, a CONFIRMED entry with a guide id gives MATCHED.
         if ((entity != null ? entity.guideId : null) != null && (status == MatchStatus.CONFIRMED || status == MatchStatus.AUTO)) {
            return EventType.MATCHED;
         } else if (status == MatchStatus.REJECTED) {
            return EventType.NO_GUIDE;
         } else {
            // Otherwise an acknowledged id gives SKIPPED, a candidate with a guide gives EVENTS,
            // and anything else gives NEEDS_YOU.
            return acknowledged.contains(id) ? EventType.SKIPPED : (candidate.guide != null ? EventType.EVENTS : EventType.NEEDS_YOU);
         }
      }
   }
}
