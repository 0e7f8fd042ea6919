/*
 * A lazy list item's content as one shared object (OnboardingLambda kind 3 renders
 * CommonUtils.itemContent in its item): render(item scope, composer, changed).
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public interface ItemContent {
    void render(LazyItemScope item, Composer composer, int changed);
}
