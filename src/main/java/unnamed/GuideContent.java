/*
 * The holder a match-workspace lambda reads when it runs (R8 kept the read to load the class):
 * ITEMS is the workspace's tab order (ChannelGuideScreens.statusOrder).
 */
package unnamed;

import java.util.List;

public final class GuideContent {
    private GuideContent() {
    }

    public static final List ITEMS = ChannelGuideScreens.statusOrder;
}
