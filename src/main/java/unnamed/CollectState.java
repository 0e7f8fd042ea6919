/*
 * Holds the locals of MatchCollector.matchAll while it is suspended: score and match maps, lists,
 * iterators, the current group and key, the start time and the loop index. resumeWith stores the
 * result in value, sets the top bit of bits, and calls matchAll again with null, false and zero
 * arguments and this frame. Only the owner's matchAll reads these fields.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CollectState extends ContinuationFrame {
  public Map scores;
  public List list;
  public Map candidatesByKey;
  public Map matchesByKey;
  public SerializerSet serializers;
  public String name;
  public long startMs;
  public int bits;
  public Object value;
  public boolean done;
  public Collection remaining;
  public int index;
  public SlotEntry slot;
  public Iterator slotIterator;
  public Iterator pendingIterator;
  public Collection pendingItems;
  public Map matches;
  public Map groupMap;
  public Iterator groupIterator;
  public GroupEntry currentGroup;
  public String currentKey;
  public Object pending;
  public Object lastKey;
  public Object lastItem;
  public Map lookup;
  public final MatchCollector owner1;

  public CollectState(MatchCollector collector, ContinuationFrame continuation) {
    super(continuation);
    this.owner1 = collector;
  }

  @Override
  public final Object resumeWith(Object result) {
    value = result;
    bits |= 0x80000000;
    return owner1.matchAll(null, null, null, null, null, false, 0, null, this);
  }
}
