/*
 * Interface exposing four int getters (start, end, count, index) and a boolean collapsed flag.
 */
package unnamed;

public interface ScrollMetrics {
    int getStart();

    int getEnd();

    boolean isCollapsed();

    int getCount();

    int getIndex();
}
