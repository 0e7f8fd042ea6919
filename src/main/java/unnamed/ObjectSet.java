/*
 * Stores distinct objects, null among them, in one open-addressed table with no per-entry nodes.
 * Every operation mixes the element's hash the same way: the upper bits choose where probing
 * starts and the low seven bits serve as a tag. It scans eight control bytes per step, so most
 * non-matching slots are ruled out before equality is called. probeAndInsert is the core write
 * path: it finds an existing element or claims a slot, compacting or growing first when growthLeft
 * is exhausted, and add or insert then store the element. Removal leaves deleted markers that
 * later inserts reuse and compaction clears.
 */
package unnamed;

import java.util.Arrays;

/**
 * Open-addressing hash set. Every slot has a control byte: 0x80 empty, 0xFE deleted,
 * 0xFF sentinel, otherwise the low 7 bits of the element's scrambled hash.
 * Control bytes are probed eight at a time.
 */
public final class ObjectSet {
    /**
     * Holds one byte per slot, then the sentinel byte at index mask, then a copy of the first
     * word. This lets an 8-byte group starting at any slot up to mask be read without wrapping.
     */
    public long[] controlBytes;
    public Object[] slots;
    /**
     * Serves as both the slot count and the bit mask applied to every probe position.
     */
    public int mask;
    public int size;
    /**
     * Counts the slots that may still go from empty to full before the table must be compacted or
     * grown.
     */
    public int growthLeft;

    /**
     * A negative capacity is rejected before anything is allocated; otherwise the requested count
     * is converted by unloadedCapacity first.
     */
    public ObjectSet(int capacity) {
        this.controlBytes = HashSetSupport.EMPTY_GROUP;
        this.slots = AppUtils.EMPTY_OBJECTS;

        if (capacity < 0) {
            IllegalStateReporter.report("Capacity must be a positive value.");
            throw null;
        }
        allocate(HashSetSupport.unloadedCapacity(capacity));
    }

    public ObjectSet() {
        this(6);
    }

    /**
     * probeAndInsert only claims the slot and writes its control byte. The element itself is
     * stored here, and a changed size tells whether it was new.
     */
    public final boolean add(Object element) {
        int originalSize = this.size;
        int index = probeAndInsert(element);
        this.slots[index] = element;
        return this.size != originalSize;
    }

    public final void clear() {
        this.size = 0;
        long[] control = this.controlBytes;
        // The shared empty group is never written. For a real table, every byte, mirror included,
        // is set to the empty pattern and the sentinel that the fill wiped out is rewritten.
        if (control != HashSetSupport.EMPTY_GROUP) {
            CollectionUtils.fill(control, -9187201950435737472L);
            long[] current = this.controlBytes;
            int capacity = this.mask;
            int sentinelWord = capacity >> 3;
            long word = current[sentinelWord];
            long sentinelMask = 255L << ((capacity & 7) << 3);
            current[sentinelWord] = word & ~sentinelMask | sentinelMask;
        }
        Object[] elements = this.slots;
        CollectionUtils.fillRange(0, this.mask, null, elements);
        // With size now 0, growthLeft returns to the table's full load budget.
        this.growthLeft = HashSetSupport.maxLoad(this.mask) - this.size;
    }

    /**
     * Probes group by group from the hash's start position until an equal element or an empty byte
     * is found.
     */
    public final boolean contains(Object element) {
        int hash = (element != null ? element.hashCode() : 0) * -862048943;
        int spread = hash ^ hash << 16;
        int tag = spread & 0x7f;
        int mask = this.mask;
        int probe = spread >>> 7 & mask;
        int step = 0;
        while (true) {
            long[] control = this.controlBytes;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[word] >>> shift;
            // Assembles the 8 control bytes starting at probe from two adjacent words. When shift
            // is 0 the mask term is zero, which is needed because a Java shift by 64 leaves the
            // value unchanged instead of clearing it.
            long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            long diff = tag * 72340172838076673L ^ group;
            // Broadcasting the tag into all eight bytes and XORing leaves a zero byte wherever the
            // tag matches. The has-zero-byte expression flags those bytes, possibly with false
            // positives above a true match, which the equality check rejects.
            long matches = ~diff & diff - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    // The lowest flagged byte's position, trailing zeros divided by 8, is added to
                    // probe and wrapped with mask.
                    index = (Long.numberOfTrailingZeros(matches) >> 3) + probe & mask;
                    if (!ObjectUtils.areEqual(this.slots[index], element)) {
                        // Clears the lowest flagged bit so the next candidate is tried.
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // A byte is empty when its high bit is set and bit 1 is clear, which 0xFE and
                    // 0xFF both fail. Only an empty byte proves absence; deleted slots let probing
                    // continue past them.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        // The step grows by 8 each round, so successive groups start 8, then 16,
                        // then 24 slots further on.
                        step += 8;
                        probe = probe + step & mask;
                        break;
                    }
                    index = -1;
                }
                return index >= 0;
            }
        }
    }

    /**
     * Returns the slot of an equal element if there is one, leaving size unchanged. Otherwise it
     * claims a slot, increments size, writes the tag and returns the index with slots[index] not
     * yet set, so the caller must store the element there.
     */
    public final int probeAndInsert(Object element) {
        // Scramble the hash: upper bits choose where probing starts, the low 7 bits are the tag
        int hash = (element != null ? element.hashCode() : 0) * -862048943;
        int spread = hash ^ hash << 16;
        int startHash = spread >>> 7;
        int tagBits = spread & 0x7f;
        int mask = this.mask;
        int probe = startHash & mask;
        int step = 0;
        while (true) {
            long[] control = this.controlBytes;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[word] >>> shift;
            long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            long tag = tagBits;
            long diff = group ^ tag * 72340172838076673L;
            // Every tag match is confirmed with equality, since equal tags alone do not prove a
            // match.
            for (long matches = ~diff & diff - 72340172838076673L & 0x8080808080808080L; matches != 0L;
                    matches &= matches - 1L) {
                int index = probe + (Long.numberOfTrailingZeros(matches) >> 3) & mask;
                if (ObjectUtils.areEqual(this.slots[index], element)) {
                    return index;
                }
            }
            // An empty slot in this group means the element is not in the set
            if ((~group << 6 & group & 0x8080808080808080L) != 0L) {
                int slot = findEmptySlot(startHash);
                // Space must be made only when growthLeft is 0 and the chosen slot is empty; a
                // deleted slot can be reused as is.
                if (this.growthLeft == 0
                        && (this.controlBytes[slot >> 3] >> ((slot & 7) << 3) & 0xffL) != 254L) {
                    int capacity = this.mask;
                    // XORing both sides with the sign bit turns Long.compare into an unsigned
                    // comparison. The table is compacted when size is at most 25/32 of capacity:
                    // capacity 127 compacts with 99 live entries (3168 <= 3175) and grows with 100
                    // (3200).
                    if (capacity > 8 && Long.compare(size * 32L ^ 0x8000000000000000L,
                            capacity * 25L ^ 0x8000000000000000L) <= 0) {
                        // Few live entries: clear deleted markers and rehash in place
                        long[] metadata = this.controlBytes;
                        int tableCapacity = this.mask;
                        Object[] elements = this.slots;
                        int wordCount = tableCapacity + 7 >> 3;
                        // Empty and deleted bytes become empty, live bytes become deleted
                        for (int w = 0; w < wordCount; w++) {
                            long full = metadata[w] & 0x8080808080808080L;
                            // Per byte, full is 0x80 for empty or deleted and 0 for live. ~full +
                            // (full >>> 7) therefore gives 0x80 or 0xFF with no carry between
                            // bytes, and masking with 0xFE turns 0xFF into the deleted marker.
                            metadata[w] = 0xfefefefefefefefeL & ~full + (full >>> 7);
                        }
                        int lastWord = CollectionUtils.lastIndex(metadata);
                        int beforeLast = lastWord - 1;
                        // Writes 0xFF into the top byte of the word before the mirror, where the
                        // sentinel sits when the slot count plus one is a multiple of 8. The
                        // conversion above had turned it into 0x80.
                        metadata[beforeLast] = metadata[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                        metadata[lastWord] = metadata[0];
                        int position = 0;
                        while (position != tableCapacity) {
                            int posWord = position >> 3;
                            long posGroup = metadata[posWord];
                            int posShift = (position & 7) << 3;
                            long posTag = posGroup >> posShift & 0xffL;
                            // Only bytes now marked deleted hold entries still waiting to be
                            // placed; all others are skipped.
                            if (posTag == 128L || posTag != 254L) {
                                position++;
                                continue;
                            }
                            Object moved = elements[position];
                            int movedHash = (moved != null ? moved.hashCode() : 0) * -862048943;
                            int movedSpread = movedHash ^ movedHash << 16;
                            int movedStart = movedSpread >>> 7;
                            int target = findEmptySlot(movedStart);
                            int home = movedStart & tableCapacity;
                            // If the new slot and the current one fall in the same 8-slot group
                            // counted from the element's home, probing finds it either way. The
                            // element stays put and only its tag is restored.
                            if ((target - home & tableCapacity) / 8 == (position - home & tableCapacity) / 8) {
                                metadata[posWord] = (long) (movedSpread & 0x7f) << posShift
                                        | ~(255L << posShift) & metadata[posWord];
                                metadata[metadata.length - 1] = metadata[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                position++;
                                continue;
                            }
                            int targetWord = target >> 3;
                            long targetGroup = metadata[targetWord];
                            int targetShift = (target & 7) << 3;
                            // The target is empty, so the element moves there and its old slot
                            // becomes empty.
                            if ((targetGroup >> targetShift & 0xffL) == 128L) {
                                metadata[targetWord] = ~(255L << targetShift) & targetGroup
                                        | (long) (movedSpread & 0x7f) << targetShift;
                                metadata[posWord] = metadata[posWord] & ~(255L << posShift) | 128L << posShift;
                                elements[target] = elements[position];
                                elements[position] = null;
                            } else {
                                // The target holds another entry still waiting to be placed. The
                                // two are swapped, and position steps back so the displaced entry
                                // is handled at this same position next.
                                metadata[targetWord] = (long) (movedSpread & 0x7f) << targetShift
                                        | ~(255L << targetShift) & targetGroup;
                                Object displaced = elements[target];
                                elements[target] = elements[position];
                                elements[position] = displaced;
                                position--;
                            }
                            // Refreshes the mirror from word 0 after each change.
                            metadata[metadata.length - 1] = metadata[0] & 0xffffffffffffffL | 0x8000000000000000L;
                            position++;
                        }
                        // No deleted markers remain, so the budget becomes the full load minus the
                        // live entries.
                        this.growthLeft = HashSetSupport.maxLoad(this.mask) - size;
                    } else {
                        // Grow and move every live element into the new table
                        int newCapacity = HashSetSupport.nextCapacity(this.mask);
                        long[] oldControl = this.controlBytes;
                        Object[] oldSlots = this.slots;
                        int oldCapacity = this.mask;
                        // allocate sets growthLeft from the unchanged size, so reinserting the old
                        // entries below takes nothing further from the budget.
                        allocate(newCapacity);
                        long[] newControl = this.controlBytes;
                        Object[] newSlots = this.slots;
                        int newMask = this.mask;
                        for (int j = 0; j < oldCapacity; j++) {
                            // A control byte below 0x80 marks a live entry; empty, deleted and
                            // sentinel bytes are skipped.
                            if ((oldControl[j >> 3] >> ((j & 7) << 3) & 0xffL) < 128L) {
                                Object item = oldSlots[j];
                                int itemHash = (item != null ? item.hashCode() : 0) * -862048943;
                                int itemSpread = itemHash ^ itemHash << 16;
                                // The fresh table has no deleted slots and no duplicates, so the
                                // first free slot is taken without any equality search.
                                int dest = findEmptySlot(itemSpread >>> 7);
                                int destWord = dest >> 3;
                                int destShift = (dest & 7) << 3;
                                newControl[(dest - 7 & newMask) + (newMask & 7) >> 3] = newControl[destWord] =
                                        newControl[destWord] & ~(255L << destShift)
                                                | (long) (itemSpread & 0x7f) << destShift;
                                newSlots[dest] = item;
                            }
                        }
                    }
                    // The table changed, so the slot found earlier is stale and is looked up
                    // again.
                    slot = findEmptySlot(startHash);
                }
                size++;
                int growth = this.growthLeft;
                long[] table = this.controlBytes;
                int slotWord = slot >> 3;
                long slotGroup = table[slotWord];
                int slotShift = (slot & 7) << 3;
                // growthLeft drops only when an empty slot is filled; reusing a deleted slot costs
                // nothing.
                this.growthLeft = growth - ((slotGroup >> slotShift & 0xffL) == 128L ? 1 : 0);
                int tableMask = this.mask;
                // The first bytes are mirrored after the sentinel so groups can be read past the end
                table[(slot - 7 & tableMask) + (tableMask & 7) >> 3] = table[slotWord] =
                        slotGroup & ~(255L << slotShift) | tag << slotShift;
                return slot;
            }
            step += 8;
            probe = probe + step & mask;
        }
    }

    /**
     * Returns the first empty or deleted slot on the probe path from startHash. A byte qualifies
     * when its high bit is set and bit 0 is clear, which excludes live bytes and the 0xFF
     * sentinel. It never checks for an existing element and has no exit other than finding such a
     * slot, so at least one must exist.
     */
    public final int findEmptySlot(int startHash) {
        int mask = this.mask;
        int probe = startHash & mask;
        int step = 0;
        while (true) {
            long[] control = this.controlBytes;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[word] >>> shift;
            long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            long free = group & ~group << 7 & 0x8080808080808080L;
            if (free != 0L) {
                return probe + (Long.numberOfTrailingZeros(free) >> 3) & mask;
            }
            step += 8;
            probe = probe + step & mask;
        }
    }

    /**
     * Sizes the arrays for a slot count and resets every control byte. Capacity 0 uses the shared
     * empty arrays, and anything else gets at least 7 slots.
     */
    public final void allocate(int capacity) {
        int max;
        if (capacity > 0) {
            max = Math.max(7, HashSetSupport.normalizeCapacity(capacity));
        } else {
            max = 0;
        }
        this.mask = max;
        long[] control;
        if (max == 0) {
            control = HashSetSupport.EMPTY_GROUP;
        } else {
            // Allocates one byte per slot plus the sentinel plus 7 mirror bytes, rounded up to
            // whole words. 7 slots give (7 + 15 & ~7) >> 3 = 2 words, and 15 slots give 3.
            int words = (max + 15 & ~7) >> 3;
            control = new long[words];
            Arrays.fill(control, 0, words, -9187201950435737472L);
        }
        this.controlBytes = control;
        int sentinelWord = max >> 3;
        long word = control[sentinelWord];
        long sentinelMask = 255L << ((max & 7) << 3);
        control[sentinelWord] = word & ~sentinelMask | sentinelMask;
        // Uses the current size, so the grow path in probeAndInsert keeps its count while moving
        // entries.
        this.growthLeft = HashSetSupport.maxLoad(this.mask) - this.size;
        // The new slots start as null, and no old elements are copied; the grow path moves them
        // itself.
        this.slots = max == 0 ? AppUtils.EMPTY_OBJECTS : new Object[max];
    }

    /**
     * Returns true only when the set holds no elements.
     */
    public final boolean getSize() {
        return this.size == 0;
    }

    public final boolean isNotEmpty() {
        return this.size != 0;
    }

    /**
     * Performs the same lookup as remove without reporting a result. probe keeps the unmasked sum,
     * and start masks it at the top of each round.
     */
    public final void discard(Object element) {
        int step = 0;
        int hash = (element != null ? element.hashCode() : 0) * -862048943;
        int spread = hash ^ hash << 16;
        int tag = spread & 0x7f;
        int mask = this.mask;
        int probe = spread >>> 7;
        while (true) {
            int start = probe & mask;
            long[] control = this.controlBytes;
            int word = start >> 3;
            int shift = (start & 7) << 3;
            long low = control[word] >>> shift;
            long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            long diff = tag * 72340172838076673L ^ group;
            long matches = ~diff & diff - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    index = (Long.numberOfTrailingZeros(matches) >> 3) + start & mask;
                    if (!ObjectUtils.areEqual(this.slots[index], element)) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = start + step;
                        break;
                    }
                    index = -1;
                }
                if (index >= 0) {
                    markDeleted(index);
                }
                return;
            }
        }
    }

    /**
     * Walks the other set's control words and inserts each live element. Because insert goes
     * through probeAndInsert, elements already present are not duplicated.
     */
    public final void addAll(ObjectSet other) {
        Object[] elements = other.slots;
        long[] control = other.controlBytes;
        int lastWord = control.length - 2;
        if (lastWord >= 0) {
            int word = 0;
            while (true) {
                long group = control[word];
                // Skip words whose slots are all empty or deleted
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    // count is 8 for every word before lastWord and 7 for lastWord, whose eighth
                    // byte is not a slot: at word == lastWord, ~0 >>> 31 is 1.
                    int count = 8 - (~(word - lastWord) >>> 31);
                    for (int j = 0; j < count; j++) {
                        // The low byte is tested and group then shifted right by 8, so slots are
                        // visited in index order.
                        if ((0xffL & group) < 128L) {
                            insert(elements[(word << 3) + j]);
                        }
                        group >>= 8;
                    }
                    if (count != 8) {
                        return;
                    }
                }
                if (word == lastWord) {
                    return;
                }
                word++;
            }
        }
    }

    /**
     * Adds the element without reporting whether it was new.
     */
    public final void insert(Object obj) {
        int slot = probeAndInsert(obj);
        this.slots[slot] = obj;
    }

    /**
     * Looks up the element with the same probing as contains and, when found, turns its slot into
     * a deleted marker. Returns false when an empty byte is reached first.
     */
    public final boolean remove(Object element) {
        boolean removed = false;
        int hash = (element != null ? element.hashCode() : 0) * -862048943;
        int spread = hash ^ hash << 16;
        int tag = spread & 0x7f;
        int mask = this.mask;
        int probe = spread >>> 7 & mask;
        int step = 0;
        while (true) {
            long[] control = this.controlBytes;
            int word = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[word] >>> shift;
            long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            long diff = tag * 72340172838076673L ^ group;
            long matches = ~diff & diff - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    index = (Long.numberOfTrailingZeros(matches) >> 3) + probe & mask;
                    if (!ObjectUtils.areEqual(this.slots[index], element)) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = probe + step & mask;
                        break;
                    }
                    index = -1;
                }
                if (index >= 0) {
                    removed = true;
                }
                if (removed) {
                    markDeleted(index);
                }
                return removed;
            }
        }
    }

    /**
     * Marks the slot deleted rather than empty so probe chains running through it stay intact.
     * growthLeft is left unchanged because the slot still counts as used until compaction or
     * growth.
     */
    public final void markDeleted(int index) {
        this.size--;
        long[] control = this.controlBytes;
        int mask = this.mask;
        int word = index >> 3;
        int shift = (index & 7) << 3;
        // The first index picks the mirror word for slots 0 to 6 and the slot's own word
        // otherwise. With mask 15, slot 3 gives (12 + 7) >> 3 = 2, the mirror, and slot 10 gives
        // (3 + 7) >> 3 = 1, its own word.
        control[(index - 7 & mask) + (mask & 7) >> 3] = control[word] =
                control[word] & ~(255L << shift) | 254L << shift;
        this.slots[index] = null;
    }

    /**
     * Sets of equal size are equal when every live element here is contained in the other; since
     * neither set holds duplicates, this check covers both directions.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ObjectSet)) return false;
        ObjectSet otherSet = (ObjectSet) other;
        if (otherSet.size != this.size) return false;

        Object[] slots = this.slots;
        long[] controlBytes = this.controlBytes;
        int lastWord = controlBytes.length - 2;
        if (lastWord >= 0) {
            int word = 0;
            while (true) {
                long group = controlBytes[word];
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(word - lastWord) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((0xffL & group) < 128L && !otherSet.contains(slots[(word << 3) + j])) {
                            return false;
                        }
                        group >>= 8;
                    }
                    if (count != 8) {
                        return true;
                    }
                }
                if (word == lastWord) return true;
                word++;
            }
        }
        return true;
    }

    /**
     * Starts from mask * 31 + size and adds each element's hash, so slot order has no effect. An
     * element that ObjectUtils.areEqual finds equal to the set itself is left out.
     */
    @Override
    public final int hashCode() {
        int result = this.mask * 31 + this.size;
        Object[] slots = this.slots;
        long[] controlBytes = this.controlBytes;
        int lastWord = controlBytes.length - 2;
        if (lastWord >= 0) {
            int word = 0;
            while (true) {
                long group = controlBytes[word];
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(word - lastWord) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((0xffL & group) < 128L) {
                            Object obj = slots[(word << 3) + j];
                            if (!ObjectUtils.areEqual(obj, this)) {
                                result += obj != null ? obj.hashCode() : 0;
                            }
                        }
                        group >>= 8;
                    }
                    if (count != 8) {
                        return result;
                    }
                }
                if (word == lastWord) return result;
                word++;
            }
        }
        return result;
    }

    /**
     * Lists live elements in slot order inside brackets, printing (this) for the set itself.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        Object[] slots = this.slots;
        long[] controlBytes = this.controlBytes;
        int lastWord = controlBytes.length - 2;
        if (lastWord >= 0) {
            int word = 0;
            int index = 0;
            while (true) {
                long group = controlBytes[word];
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(word - lastWord) >>> 31);
                    for (int j = 0; j < count; j++) {
                        if ((0xffL & group) < 128L) {
                            Object element = slots[(word << 3) + j];
                            if (index == -1) {
                                builder.append("...");
                                return builder.toString();
                            }
                            if (index != 0) builder.append(", ");
                            builder.append(element == this ? "(this)" : String.valueOf(element));
                            index++;
                        }
                        group >>= 8;
                    }
                    if (count != 8) break;
                }
                if (word == lastWord) break;
                word++;
            }
        }
        builder.append("]");
        return builder.toString();
    }
}
