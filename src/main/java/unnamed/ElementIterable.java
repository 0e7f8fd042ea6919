/*
 * Declares one method that supplies an iterator over the elements.
 */
package unnamed;

import java.util.Iterator;

public interface ElementIterable {
    Iterator iterator();
}
