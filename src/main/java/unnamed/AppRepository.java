/*
 * A holder of ranked results as MaxValueProvider reads it: the result list (an ArrayList of
 * RankedItem), replaced as a whole when a new ranking is made.
 */
package unnamed;

import java.util.ArrayList;

public final class AppRepository {
    public ArrayList<RankedItem> result = new ArrayList<>();
}
