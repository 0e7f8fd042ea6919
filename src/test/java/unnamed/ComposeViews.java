/*
 * What the Java Compose tests share: letting a composition settle on the main looper, the root
 * semantics node of a ComposeView, and the texts under a node in order.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

final class ComposeViews {
    private ComposeViews() {
    }

    static void settle() {
        Snapshot.Companion.sendApplyNotifications();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static SemanticsNode root(ComposeView view) {
        return ((RootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    static List<String> texts(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (Object t : (List<?>) node.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.add(t.toString());
        }
        for (SemanticsNode child : node.getChildren()) out.addAll(texts(child));
        return out;
    }
}
