/*
 * Builds the list items of a page in order: a hero item, a follow item only when showFollow is
 * set, a title, a market item when the page has one, a "none" placeholder when the item list is
 * empty, then one entry per page item. items is read once from page and shared by the helpers
 * passed to scope.items.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class HeroSection implements ActionCallback {

    public final boolean showFollow;
    public final PageItem page;
    public final long heroValue;
    public final boolean heroFlag;
    public final ProfileState profileState;
    public final n02 followAction;
    public final n02 itemAction;
    public final HeroListener listener;

    public HeroSection(boolean showFollow, PageItem page, long heroValue, boolean heroFlag, ProfileState profileState, n02 followAction, n02 itemAction, HeroListener listener) {
        this.showFollow = showFollow;
        this.page = page;
        this.heroValue = heroValue;
        this.heroFlag = heroFlag;
        this.profileState = profileState;
        this.followAction = followAction;
        this.itemAction = itemAction;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object o) {
        final LazyListScope scope = (LazyListScope) o;
        // Throws NullPointerException at once when the scope is null.
        scope.getClass();
        final PageItem page = this.page;
        final HeroContent heroContent = new HeroContent(page, this.heroValue, this.heroFlag);
        scope.item("hero", null, (Function3) new ComposableLambdaImpl(1855266505, true, heroContent));
        final boolean showFollow = this.showFollow;
        final ProfileState profileState = this.profileState;
        if (showFollow) {
            final ScreenContent followContent = new ScreenContent(profileState, page, this.followAction, (byte) 14);
            scope.item("follow", null, (Function3) new ComposableLambdaImpl(2038115300, true, followContent));
        }

        scope.item("title", null, ComposeViewUtils.emptyCodecC);
        final boolean hasMarket = page.hasMarket;
        final List items = page.items;
        if (hasMarket) {
            final SwitchLambda marketContent = new SwitchLambda(page, (byte) 19);
            scope.item("market", null, (Function3) new ComposableLambdaImpl(-1021198565, true, marketContent));
        }

        if (items.isEmpty()) {
            scope.item("none", null, ComposeViewUtils.emptyCodecD);
        }
        // Adds one entry per element of items, so an empty list adds nothing beyond the "none"
        // placeholder.
        scope.items(items.size(), new HeroItemKeys(new ValueMapper2((byte) 27), items, (byte) 12), new ItemFilter(items, (byte) 28), (Function4) new ComposableLambdaImpl(802480018, true, new HeroItemsBuilder(items, page, this.itemAction, this.listener, showFollow, profileState)));
        return Unit.INSTANCE;
    }
}
