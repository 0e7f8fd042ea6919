/*
 * Iterates over two iterators in turn and wraps each element in a KeyToken: first the Integers
 * from first, as strings, then the Strings from second.
 */
package unnamed;

import java.util.Iterator;

public final class ConcatIterator implements Iterator {
  public final Iterator first;
  public final Iterator second;

  /**
   * The KeySource argument is not kept.
   */
  public ConcatIterator(KeySource keySource, Iterator it, Iterator it2) {
    this.first = it;
    this.second = it2;
  }

  @Override
  public final boolean hasNext() {
    if (first.hasNext()) {
      return true;
    }
    return second.hasNext();
  }

  @Override
  public final Object next() {
    if (first.hasNext()) {
      return new KeyToken(((Integer) first.next()).toString());
    }
    if (second.hasNext()) {
      return new KeyToken((String) second.next());
    }
    // When both iterators are exhausted, next goes to throwNoSuchElement.
    CodecModuleFactory.throwNoSuchElement();
    return null;
  }
}
