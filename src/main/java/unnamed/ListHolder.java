/*
 * The sports ScreenContentRenderer's chip strip is drawn from (its default case reads VALUES before
 * naming them): the Sport constants in their order.
 */
package unnamed;

import com.tordavex.core.api.Sport;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListHolder {
    private ListHolder() {
    }

    public static final List<Sport> VALUES = Collections.unmodifiableList(Arrays.asList(Sport.values()));
}
