/*
 * Holds a HashedObjectMap and three flags. clearEntries walks the map's slot metadata group by
 * group, visiting the items of each PackedObjectList value in a used slot, and then empties the
 * whole map.
 */
package unnamed;

public final class ObjectMapCleaner implements MapHolder {
    public boolean dirty;
    public boolean changed;
    public boolean enabled = true;
    public final HashedObjectMap map = new HashedObjectMap();

    public final void clearEntries() {
        HashedObjectMap object4Map = this.map;
        Object[] values = object4Map.values;
        long[] metadata = object4Map.metadata;
        // Metadata shorter than two longs leaves lastGroup negative, so the walk is skipped and
        // the map is only cleared.
        int lastGroup = metadata.length - 2;
        if(lastGroup >= 0) {
            int group = 0;
            while(true) {
                long slots = metadata[group];
                // Skip groups in which no slot is in use
                if((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                    // Every group except the last has 8 slots and the last has 7. With lastGroup
                    // 1, group 0 gives ~(-1) >>> 31 = 0, so 8 slots; group 1 gives ~0 >>> 31 = 1,
                    // so 7 slots.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for(int slot = 0; slot < slotCount; ++slot) {
                        // A control byte below 0x80 marks a used slot
                        if((slots & 255L) < 128L) {
                            Object value = values[(group << 3) + slot];
                            if(value instanceof PackedObjectList) {
                                Object[] items = ((PackedObjectList)value).items;
                                int count = ((PackedObjectList)value).count;
                                for(int index = 0; index < count; ++index) {
                                    Object item = items[index];
                                }
                            }
                        }

                        // Shifting by 8 bits moves the next slot's control byte into the low byte.
                        slots >>= 8;
                    }
                    // A group shorter than 8 slots is the last one, so the walk ends there.
                    if(slotCount != 8) {
                        break;
                    }
                }
                if(group == lastGroup) {
                    break;
                }
                ++group;
            }
        }

        object4Map.clear();
    }
}
