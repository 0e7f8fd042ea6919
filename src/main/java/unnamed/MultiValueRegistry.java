/*
 * Keeps string-keyed lists of values that are meant to be saved, drawn from two sources: restored
 * lists copied from the map given to the constructor, and provider functions added later through
 * register. register appends a provider to its key's list in a lazily created table and returns a
 * handle. removeFirst pops the first restored value for a key and keeps the rest for later calls.
 * toMap merges both tables into a new HashMap, invoking every provider and checking each non-null
 * result with the validator. Registered keys are written second, so they replace restored lists
 * under the same key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiValueRegistry implements StateRegistry {
    /**
     * Stays null until the first register call; once created, it maps each key to an ArrayList of
     * NullaryFunction providers in the order they were added.
     */
    public SlotMap registrations;
    /**
     * Used by isValid; its result is unboxed as a Boolean, so it must return one.
     */
    public final UnaryFunction validator;

    /**
     * Null when the constructor map is null or empty. Otherwise it holds the map's entries, whose
     * values removeFirst and toMap treat as Lists.
     */
    public final SlotMap initialValues;

    public MultiValueRegistry(Map map, UnaryFunction onValueAdded) {
        this.validator = onValueAdded;
        this.initialValues = (map == null || map.isEmpty()) ? null : new SlotMap(map.size());
        // An empty non-null map has no entries to copy, so the null initialValues is never touched
        // here.
        if (map != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                this.initialValues.set(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public final RegistryEntry register(String key, final NullaryFunction listener) {
        // The key is accepted as soon as one character is not whitespace by
        // MediaUtils.isWhitespaceChar. For example, " a" passes and is stored with its space,
        // while "" or "   " falls through to the failure below.
        int length = key.length();
        for (int i = 0; i < length; i++) {
            char ch = key.charAt(i);
            if (!MediaUtils.isWhitespaceChar(ch)) {
                if (this.registrations == null) {
                    long[] emptyGroup = SlotMapDefaults.EMPTY_GROUP;
                    this.registrations = new SlotMap();
                }
                SlotMap registry = this.registrations;
                // Registering twice under one key, even with the same listener, adds a second
                // entry to the same list rather than replacing the first.
                Object existing = registry.get(key);
                if (existing == null) {
                    existing = new ArrayList();
                    registry.set(key, existing);
                }
                ((List) existing).add(listener);
                return new RegistryEntryHandle(registry, key, listener, (byte) 4);
            }
        }
        // Reached only for empty or all-whitespace keys; the null return applies only if fail
        // returns normally.
        IllegalStateReporter.fail("Registered key is empty or blank");
        return null;
    }

    @Override
    public final boolean isValid(Object value) {
        // A null result from the validator makes the unboxing throw NullPointerException.
        return (Boolean) this.validator.invoke(value);
    }

    @Override
    public final Object removeFirst(String key) {
        SlotMap values = this.initialValues;
        // The whole list is taken out of the table first, so a key whose list had one element is
        // gone after this call.
        List list = values != null ? (List) values.remove(key) : null;
        if (list != null && !list.isEmpty()) {
            // With more than one element, the tail is written back under the key. For example, [a,
            // b, c] returns a and leaves [b, c], so the next call returns b.
            if (list.size() > 1 && values != null) {
                List rest = list.subList(1, list.size());
                // A negative index is turned into a slot index with bitwise not; for example, -4
                // becomes 3.
                int index = values.findInsertIndex(key);
                if (index < 0) {
                    index = ~index;
                }
                Object[] slotValues = values.values;
                Object previous = slotValues[index];
                values.keys[index] = key;
                slotValues[index] = rest;
                List previousList = (List) previous;
            }
            return list.get(0);
        }
        // Also reached when the stored list is empty; that key has still been removed above.
        return null;
    }

    @Override
    public final Map toMap() {
        int i;
        SlotMap initial = this.initialValues;
        SlotMap registered = this.registrations;
        if (initial == null && registered == null) {
            // With neither table present, the shared empty map is returned instead of a new one.
            return EmptyMapHolder.INSTANCE;
        }
        int i2 = initial != null ? initial.size : 0;
        int i3 = registered != null ? registered.size : 0;
        // Sized for the sum of both tables' entry counts; a key present in both counts twice.
        HashMap map = new HashMap(i2 + i3);
        // walk the metadata groups, visiting only occupied slots
        if (initial != null) {
            Object[] keys = initial.keys;
            Object[] values = initial.values;
            long[] metadata = initial.metadata;
            // Each metadata long packs eight one-byte slot states, and words 0 through
            // metadata.length - 2 are scanned.
            int length = metadata.length - 2;
            if (length >= 0) {
                int i4 = 0;
                while (true) {
                    long group = metadata[i4];
                    // Skips a whole word when none of its bytes marks an occupied slot.
                    if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Gives 8 for every word except the last scanned one, where i4 - length is
                        // 0, ~0 is -1, and -1 >>> 31 is 1, giving 7.
                        int i5 = 8 - ((~(i4 - length)) >>> 31);
                        for (int i6 = 0; i6 < i5; i6++) {
                            // A low byte below 128 marks an occupied slot, whose array index is
                            // word * 8 + byte position.
                            if ((255 & group) < 128) {
                                int i7 = (i4 << 3) + i6;
                                Object slotKey = keys[i7];
                                List list = (List) values[i7];
                                // Restored lists go into the result as the same list objects, not
                                // copies.
                                map.put((String) slotKey, list);
                            }
                            group >>= 8;
                        }
                        // A partial word can only be the last one, so the scan ends here.
                        if (i5 != 8) {
                            break;
                        }
                    }
                    if (i4 == length) {
                        break;
                    }
                    i4++;
                }
            }
        }
        // This pass runs after the restored one, so a key registered here overwrites a restored
        // list under the same key.
        if (registered != null) {
            Object[] keys2 = registered.keys;
            Object[] values2 = registered.values;
            long[] metadata2 = registered.metadata;
            int length2 = metadata2.length - 2;
            if (length2 >= 0) {
                int i8 = 0;
                while (true) {
                    long group2 = metadata2[i8];
                    if ((((~group2) << 7) & group2 & (-9187201950435737472L)) != -9187201950435737472L) {
                        int i9 = 8 - ((~(i8 - length2)) >>> 31);
                        int i10 = 0;
                        while (i10 < i9) {
                            if ((group2 & 255) < 128) {
                                int i11 = (i8 << 3) + i10;
                                Object slotKey2 = keys2[i11];
                                List providers = (List) values2[i11];
                                String key = (String) slotKey2;
                                // With a single provider, a null result leaves the key out of the
                                // map entirely.
                                if (providers.size() == 1) {
                                    Object value = ((NullaryFunction) providers.get(0)).invoke();
                                    if (value != null) {
                                        if (!isValid(value)) {
                                            // One invalid value aborts the whole conversion; the
                                            // null return applies only if the throw helper
                                            // returns.
                                            AppUtils.throwIllegalState(Remember.describeUnsaveable(value));
                                            return null;
                                        }
                                        map.put(key, ListUtils.mutableListOf(value));
                                    }
                                } else {
                                    // With several providers, null results are kept as list
                                    // entries. For example, providers yielding null and 5 give
                                    // [null, 5].
                                    int size = providers.size();
                                    ArrayList collected = new ArrayList(size);
                                    for (i = 0; i < size; i++) {
                                        Object item = ((NullaryFunction) providers.get(i)).invoke();
                                        if (item != null && !isValid(item)) {
                                            AppUtils.throwIllegalState(Remember.describeUnsaveable(item));
                                            return null;
                                        }
                                        collected.add(item);
                                    }
                                    map.put(key, collected);
                                }
                            }
                            group2 >>= 8;
                            i10++;
                        }
                        if (i9 != 8) {
                            break;
                        }
                    }
                    if (i8 == length2) {
                        break;
                    }
                    i8++;
                }
            }
        }
        return map;
    }
}
