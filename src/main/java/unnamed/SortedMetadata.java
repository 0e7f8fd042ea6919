/*
 * Metadata view over two LayoutScopes treated as one list, primary entries first, with duplicate
 * keys merged. The constructor fills order once with one packed entry per distinct key. dispatch
 * walks order and hands the visitor either each key's value or, for repeatable keys, a lazy
 * handle.
 */
package unnamed;

import java.util.Set;

@SuppressWarnings("all")
public final class SortedMetadata extends BaseStub {
  public SortedMetadata(LayoutScopes primary, LayoutScopes secondary) {
    this.primary = primary;
    this.secondary = secondary;
    int size = primary.count() + secondary.count();
    // With at most 28 entries, the highest position bit, index + 4, is 31 and still fits in an
    // int.
    if (size > 28) {
      SharedHelpers.failArgument("metadata size too large");
      throw null;
    }

    this.order = new int[size];
    long seenBits = 0L;
    int index = 0;
    int distinct = 0;
    while (index < size) {
      TypedIdentifier entry = this.getEntry(index);
      long mergedBits = entry.hashBits | seenBits;
      merged:
      {
        // The hash bits act as a quick filter: an equal earlier key can exist only if every bit of
        // this key was already seen, and only then is order searched.
        if (mergedBits == seenBits) {
          // all hash bits seen before: look for an earlier equal key to merge into
          int slot = 0;
          while (true) {
            if (slot < distinct) {
              if (!entry.equals(this.getEntry(this.order[slot] & 0x1f))) {
                slot++;
                continue;
              }
            } else {
              slot = -1;
            }

            if (slot != -1) {
              // A repeatable key sets bit index + 4 in the earlier slot, so every position is
              // kept; index 3 sets bit 7. A non-repeatable key overwrites the slot with the later
              // index, so the last occurrence wins.
              this.order[slot] = entry.canRepeat ? this.order[slot] | 1 << index + 4 : index;
              break merged;
            }
            break;
          }
        }

        int next = distinct + 1;
        this.order[distinct] = index;
        distinct = next;
      }

      index++;
      seenBits = mergedBits;
    }

    this.distinctCount = distinct;
  }

  public final LayoutScopes primary;

  public final LayoutScopes secondary;

  public final int[] order;

  public final int distinctCount;

  @Override
  public final void dispatch(Visitor visitor, DispatchContext context) {
    for (int i = 0; i < this.distinctCount; i++) {
      int packed = this.order[i];
      TypedIdentifier entry = this.getEntry(packed & 0x1f);
      if (!entry.canRepeat) {
        LayoutScopes scope = this.primary;
        int primaryCount = scope.count();
        // The index is split back into primary or secondary by subtracting the primary count.
        if (packed >= primaryCount) {
          scope = this.secondary;
          packed -= primaryCount;
        }

        Object value = scope.getValue(packed);
        visitor.onValue(entry, entry.type.cast(value), context);
      } else {
        // Repeatable keys hand over the whole packed value, so the lazy handle can reach every
        // recorded position.
        visitor.onLazy(entry, new LazyValue(this, entry, packed), context);
      }
    }
  }

  @Override
  public final int size() {
    return this.distinctCount;
  }

  @Override
  public final Set keySet() {
    return new MapSetView(this, (byte) 2);
  }

  public final TypedIdentifier getEntry(int index) {
    LayoutScopes primary = this.primary;
    int primaryCount = primary.count();
    if (index >= primaryCount) {
      return this.secondary.getMetadata(index - primaryCount);
    }
    return primary.getMetadata(index);
  }
}
