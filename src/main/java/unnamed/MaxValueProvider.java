/*
 * Supplies the highest score among the RankedItem entries of the repository's result list. Variant
 * 0 compares item.score(), and any other variant compares item.metrics.value(). The scan replaces
 * the current best only when Float.compare finds a strictly larger value, so the first of several
 * equal maxima is kept and NaN ranks above every number. An empty list yields 0.0f.
 */
package unnamed;

import java.util.ArrayList;

public final class MaxValueProvider implements java.util.function.Supplier {
    public final byte variant;
    public final AppRepository repository;

    public MaxValueProvider(AppRepository appRepository, byte b) {
        this.variant = b;
        this.repository = appRepository;
    }

    @Override
    public final Object get() {
        byte variant = this.variant;
        float f = 0.0f;
        Object best = null;
        int index = 1;
        AppRepository repository = this.repository;
        switch (variant) {
            case 0: {
                // repository.result must be an ArrayList of RankedItem, or the casts throw.
                ArrayList arrayList = (ArrayList)repository.result;
                if (!arrayList.isEmpty()) {
                    best = arrayList.get(0);
                    float score = ((RankedItem)best).item.score();
                    // size holds the last index, so a one-element list skips the loop. With scores
                    // 2, 5, 5 the first 5 stays as best.
                    int size = arrayList.size() - 1;
                    if (1 <= size) {
                        while (true) {
                            Object candidate = arrayList.get(index);
                            float candidateScore = ((RankedItem)candidate).item.score();
                            if (Float.compare(score, candidateScore) < 0) {
                                best = candidate;
                                score = candidateScore;
                            }
                            if (index == size) {
                                break;
                            }
                            ++index;
                        }
                    }
                }
                RankedItem rankedItem = (RankedItem)best;
                // The winner's score is read again from the item, and the float is boxed to fit
                // get()'s Object result.
                return rankedItem != null ? rankedItem.item.score() : f;
            }
            default: {
                // The same scan as variant 0, comparing metrics.value() instead.
                ArrayList arrayList = (ArrayList)repository.result;
                if (!arrayList.isEmpty()) {
                    best = arrayList.get(0);
                    float value = ((RankedItem)best).item.metrics.value();
                    int size = arrayList.size() - 1;
                    if (1 <= size) {
                        while (true) {
                            Object candidate = arrayList.get(index);
                            float candidateValue = ((RankedItem)candidate).item.metrics.value();
                            if (Float.compare(value, candidateValue) < 0) {
                                best = candidate;
                                value = candidateValue;
                            }
                            if (index == size) {
                                break;
                            }
                            ++index;
                        }
                    }
                }
                RankedItem rankedItem = (RankedItem)best;
                return rankedItem != null ? rankedItem.item.metrics.value() : f;
            }
        }
    }
}
