/*
 * Walks a MutableVector both ways and supports add, remove and set at the cursor, failing fast
 * when the vector's modCount changes without this iterator knowing. Indexes below the tail offset
 * are served by a TrieLeafIterator over the vector's root. Indexes from the tail offset on come
 * straight from the tail array. Each mutation goes through the vector, then resyncs size and
 * expectedModCount and rebuilds the leaf iterator, because the trie may have been reshaped.
 */
package unnamed;

/**
 * A ListIterator over a MutableVector that fails fast when the vector is
 * modified other than through this iterator.
 */
public final class VectorListIterator extends ListIteratorBase {
    /**
     * Null when the vector has no root, in which case every element lives in the tail and is read
     * by its own index.
     */
    public TrieLeafIterator leafIterator;
    public final MutableVector vector;
    public int expectedModCount;
    /**
     * Index of the element last returned by next or previous, or -1 when there is none, which
     * makes remove and set throw IllegalState.
     */
    public int lastReturned = -1;

    public VectorListIterator(MutableVector vector, int i) {
        super(i, vector.size);
        this.vector = vector;
        this.expectedModCount = vector.modCount();
        resetLeafIterator();
    }

    public final void checkForComodification() {
        if (expectedModCount != vector.modCount()) {
            IllegalStateReporter.throwConcurrentModification();
        }
    }

    @Override
    public final void add(Object t) {
        checkForComodification();
        int position = this.index;
        vector.add(position, t);
        this.index = position + 1;
        this.size = vector.size();
        this.expectedModCount = vector.modCount();
        this.lastReturned = -1;
        resetLeafIterator();
    }

    public final void resetLeafIterator() {
        Object[] root = vector.root;
        if (root == null) {
            this.leafIterator = null;
            return;
        }
        // start index of the last 32-element block, which lives in the tail
        int tailOffset = (vector.size - 1) & ~0x1F;
        int position = this.index;
        if (position > tailOffset) {
            position = tailOffset;
        }
        // Each trie level indexes 5 bits, so shift 0 means one level and shift 5 means two.
        int height = (vector.shift / 5) + 1;
        TrieLeafIterator iterator = this.leafIterator;
        // First use allocates the iterator; later calls reuse it, growing the path array only when
        // the trie got taller.
        if (iterator == null) {
            this.leafIterator = new TrieLeafIterator(root, position, tailOffset, height);
            return;
        }
        iterator.index = position;
        iterator.tailOffset = tailOffset;
        iterator.height = height;
        Object[] path = iterator.path;
        if (path.length < height) {
            path = new Object[height];
            iterator.path = path;
        }
        path[0] = root;
        iterator.atTail = position == tailOffset;
        // When the cursor is at or beyond the tail offset, the iterator is flagged atTail and seek
        // gets tailOffset - 1, the last index held in the trie.
        if (iterator.atTail) {
            position--;
        }
        iterator.seek(position, 1);
    }

    @Override
    public final Object next() {
        checkForComodification();
        if (hasNext()) {
            int i = this.index;
            this.lastReturned = i;
            TrieLeafIterator iterator = this.leafIterator;
            MutableVector mutableVector = this.vector;
            if (iterator == null) {
                Object[] tail = mutableVector.tail;
                this.index = i + 1;
                return tail[i];
            }
            // Once the leaf iterator is exhausted, the remaining indexes map into the tail by
            // subtracting the tail offset.
            if (iterator.hasNext()) {
                this.index++;
                return iterator.next();
            }
            Object[] tail = mutableVector.tail;
            int position = this.index;
            this.index = position + 1;
            return tail[position - iterator.tailOffset];
        }
        CodecModuleFactory.throwNoSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        checkForComodification();
        if (hasPrevious()) {
            int i = this.index;
            this.lastReturned = i - 1;
            TrieLeafIterator iterator = this.leafIterator;
            MutableVector mutableVector = this.vector;
            if (iterator == null) {
                Object[] tail = mutableVector.tail;
                this.index = i - 1;
                return tail[i - 1];
            }
            int tailOffset = iterator.tailOffset;
            // Stepping back from inside the tail reads the tail directly; for example tailOffset
            // 64 and index 65 return tail[0].
            if (i > tailOffset) {
                Object[] tail = mutableVector.tail;
                this.index = i - 1;
                return tail[(i - 1) - tailOffset];
            }
            this.index = i - 1;
            return iterator.previous();
        }
        CodecModuleFactory.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        checkForComodification();
        if (this.lastReturned != -1) {
            vector.removeAt(this.lastReturned);
            int removed = this.lastReturned;
            int position = this.index;
            // After next, the removed element sits before the cursor, so the cursor moves back
            // onto it; after previous, it already equals the cursor and stays put.
            if (removed < position) {
                this.index = removed;
            }
            this.size = vector.size();
            this.expectedModCount = vector.modCount();
            this.lastReturned = -1;
            resetLeafIterator();
            return;
        }
        IllegalStateThrower.throwIllegalState();
    }

    @Override
    public final void set(Object t) {
        checkForComodification();
        if (this.lastReturned != -1) {
            vector.set(this.lastReturned, t);
            this.expectedModCount = vector.modCount();
            resetLeafIterator();
            return;
        }
        IllegalStateThrower.throwIllegalState();
    }
}
