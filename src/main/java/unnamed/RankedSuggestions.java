/*
 * Ranks stored candidate names against a query name and returns the best suggestions. rank first
 * scores candidates through an inverted index: index maps a token to a slot, tokens lists the
 * candidates that contain it, and weights gives its weight. It keeps the top scorers in a bounded
 * heap, rescores those that pass NameMatcher.namesMatch, keeps the best result per entry code,
 * sorts with tieBreaker and cuts the list to the requested count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RankedSuggestions {
  public static final RankedSuggestionsCompanion Companion = new RankedSuggestionsCompanion();
  /**
   * Built once as a chain of ThenComparator stages over a base comparator; rank sorts its final
   * entries with it.
   */
  public static final ThenComparator tieBreaker;

  public final ArrayList entries;
  public final StationNameRules[] models;
  public final int[] codes;
  public final ArrayList names;
  public final ArrayList candidates;
  public final HashMap index;
  public final int[][] tokens;
  public final double[] weights;
  public final NameMatcher scorer;

  static {
    ComparatorLambda base = new ComparatorLambda((byte) 17);
    ThenComparator b = new ThenComparator(base, (byte) 7);
    ThenComparator b2 = new ThenComparator(b, (byte) 3);
    ThenComparator b3 = new ThenComparator(b2, (byte) 8);
    ThenComparator b4 = new ThenComparator(b3, (byte) 4);
    ThenComparator b5 = new ThenComparator(b4, (byte) 5);
    ThenComparator b6 = new ThenComparator(b5, (byte) 9);
    tieBreaker = new ThenComparator(b6, (byte) 6);
  }

  public RankedSuggestions(ArrayList entries, StationNameRules[] models, int[] codes, ArrayList names, ArrayList candidates, HashMap index, int[][] tokens, double[] weights, NameMatcher scorer) {
    this.entries = entries;
    this.models = models;
    this.codes = codes;
    this.names = names;
    this.candidates = candidates;
    this.index = index;
    this.tokens = tokens;
    this.weights = weights;
    this.scorer = scorer;
  }

  public final List rank(NameQuery query, int i) {
    // The first-hit test below relies on untouched candidates scoring zero, and every touched
    // score is set back to zero before rank returns.
    ScoreBuffers buffers = new ScoreBuffers(this);
    double[] dArr = (double[]) buffers.scores;
    int[] iArr = (int[]) buffers.hits;
    int[] iArr2 = (int[]) buffers.heap;
    String str = query.region;
    String str2 = query.name;
    // An empty query name or an empty candidate list returns the shared empty list.
    if (str2.length() != 0 && !candidates.isEmpty()) {
      // Heap capacity is four times the requested count, clamped to 40..200: a count of 5 gives
      // 40, 20 gives 80 and 60 gives 200.
      int min = Math.min(200, Math.max(i * 4, 40));
      Companion.getClass();
      Iterator it = RankedSuggestionsCompanion.tokenize(str2).iterator();
      int i13 = 0;
      while (it.hasNext()) {
        String str3 = (String) it.next();
        Integer num = (Integer) index.get(str3);
        if (num != null) {
          int intValue = num.intValue();
          double d3 = weights[intValue];
          for (int candidateIndex : tokens[intValue]) {
            // A score of zero marks a candidate's first hit, so each candidate enters hits once
            // however many tokens it shares; i13 counts these distinct hits.
            if (dArr[candidateIndex] == 0.0d) {
              iArr[i13] = candidateIndex;
              i13++;
            }
            dArr[candidateIndex] = dArr[candidateIndex] + d3;
          }
        }
      }
      // keep the best-scoring candidates in a bounded heap whose root is the weakest one
      int i18 = 0;
      for (int i20 = 0; i20 < i13; i20++) {
        int i21 = iArr[i20];
        // While the heap has room, the candidate is appended and sifted up past any parent that
        // scores higher than it, so the weakest candidate stays at index 0.
        if (i18 < min) {
          iArr2[i18] = i21;
          i18++;
          int i22 = i18 - 1;
          while (i22 > 0) {
            int i23 = (i22 - 1) / 2;
            if (!buffers.scoresHigher(iArr2[i23], iArr2[i22])) {
              break;
            }
            int i24 = iArr2[i22];
            iArr2[i22] = iArr2[i23];
            iArr2[i23] = i24;
            i22 = i23;
          }
        } else if (buffers.scoresHigher(i21, iArr2[0])) {
          iArr2[0] = i21;
          int i25 = 0;
          while (true) {
            int i26 = (i25 * 2) + 1;
            if (i26 >= i18) {
              break;
            }
            int i28 = i26 + 1;
            if (i28 < i18 && buffers.scoresHigher(iArr2[i26], iArr2[i28])) {
              i26 = i28;
            }
            if (!buffers.scoresHigher(iArr2[i25], iArr2[i26])) {
              break;
            }
            int i29 = iArr2[i25];
            iArr2[i25] = iArr2[i26];
            iArr2[i26] = i29;
            i25 = i26;
          }
        }
      }
      // The map is keyed by entry code, so several candidate names of one entry collapse into the
      // one with the highest pair score.
      LinkedHashMap linkedHashMap = new LinkedHashMap();
      for (int i31 = 0; i31 < i18; i31++) {
        int i32 = iArr2[i31];
        int i33 = codes[i32];
        NameQuery candidate = (NameQuery) candidates.get(i32);
        if (NameMatcher.namesMatch(query, candidate)) {
          double scorePair = scorer.scorePair(query, candidate);
          RankedEntry existing = (RankedEntry) linkedHashMap.get(i33);
          if (existing == null || scorePair > existing.suggestion.score) {
            int i34 = 0;
            // A candidate with a nonzero priority gets priority 0 in its suggestion; otherwise the
            // suggestion uses the query's priority plus any bonus.
            if (candidate.priority == 0) {
              int i35 = query.priority;
              Companion.getClass();
              List<String> list = query.tags;
              int bonus = 0;
              // The bonus of 3 applies only when the query tags include "west", neither tag list
              // hits its RegionTags set, and the query region is "US" or "CA".
              if (list.contains("west")) {
                List<String> list2 = candidate.tags;
                boolean matched = false;
                if (list2 == null || !list2.isEmpty()) {
                  for (String str4 : list2) {
                    if (RegionTags.candidateTags.contains(str4)) {
                      matched = true;
                      break;
                    }
                  }
                }
                if (!matched && !list.isEmpty()) {
                  for (String str5 : list) {
                    if (RegionTags.queryTags.contains(str5)) {
                      matched = true;
                      break;
                    }
                  }
                }
                if (!matched && (Intrinsics.areEqual(str, "US") || Intrinsics.areEqual(str, "CA"))) {
                  bonus = 3;
                }
              }
              i34 = i35 + bonus;
            }
            // The tier follows the pair score, so 0.95 gives AUTO, 0.80 REVIEW, 0.60 SUGGEST and
            // 0.50 NONE. The boolean is true only when the query has a region equal to the
            // candidate's.
            existing = new RankedEntry(new Suggestion(((GuideChannel) entries.get(i33)).id, (String) names.get(i32), scorePair, scorePair >= 0.92d ? MatchTier.AUTO : scorePair >= 0.74d ? MatchTier.REVIEW : scorePair >= 0.55d ? MatchTier.SUGGEST : MatchTier.NONE, i34), str != null && Intrinsics.areEqual(candidate.region, str), query, models[i33]);
            linkedHashMap.put(i33, existing);
          }
        }
      }
      // Resets every touched score so that the scores buffer is all zero again.
      for (int i40 = 0; i40 < i13; i40++) {
        dArr[iArr[i40]] = 0.0d;
      }
      Collection values = linkedHashMap.values();
      values.getClass();
      // Sorts all per-entry results with tieBreaker and keeps the first i.
      Iterable top = ListUtils.take(ListUtils.sortedWith((Iterable) values, tieBreaker), i);
      ArrayList arrayList = new ArrayList(AppUtils.sizeOrDefault(top, 10));
      Iterator it2 = top.iterator();
      while (it2.hasNext()) {
        arrayList.add(((RankedEntry) it2.next()).suggestion);
      }
      return arrayList;
    }
    return EmptyListHolder.INSTANCE;
  }
}
