/*
 * Builds, once when the class loads, a map from each listed SyncOption constant to an outlined
 * vector icon. Each entry's path string is parsed by PathParser and drawn as a stroked path of
 * width 1.8 in a solid TimeDefaults.DEFAULT color on a 24 by 24 canvas, and the built image is
 * stored under the same constant. Because the map is a LinkedHashMap, iterating ICONS follows the
 * order in which entries came from icons.entrySet().
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorKt;
import kotlin.Pair;

/**
 * Outlined 24x24 icons keyed by [SyncOption], built from SVG path data.
 */
public final class IconLibrary {
    public static final LinkedHashMap ICONS;

    static {
        // Sixteen options get an icon; a SyncOption not listed here has no entry, so a lookup for
        // it returns null.
        Map icons = CapacityUtils.mapOf(new Pair[]{
                new Pair(SyncOption.MOON, "M21 12.8A9 9 0 1 1 11.2 3a7 7 0 0 0 9.8 9.8z"),
                new Pair(SyncOption.BOLT, "M13 2L4 14h7l-1 8 9-12h-7z"),
                new Pair(SyncOption.STAR, "M12 3l2.7 5.6 6.1.9-4.4 4.3 1 6.1L12 17l-5.4 2.9 1-6.1L3.2 9.5l6.1-.9z"),
                new Pair(SyncOption.LEAF, "M5 19C5 10 11 4 20 4c0 9-6 15-15 15zM5 19l8-8"),
                new Pair(SyncOption.WAVE, "M2 10c2.5-3 5-3 7.5 0s5 3 7.5 0 3.5-2 5-1M2 16c2.5-3 5-3 7.5 0s5 3 7.5 0 3.5-2 5-1"),
                new Pair(SyncOption.SUN, "M12 16a4 4 0 1 0 0-8 4 4 0 0 0 0 8zM12 2v2M12 20v2M4.9 4.9l1.4 1.4M17.7 17.7l1.4 1.4M2 12h2M20 12h2M4.9 19.1l1.4-1.4M17.7 6.3l1.4-1.4"),
                new Pair(SyncOption.MOUNTAIN, "M3 20l6-11 4 7 3-4 5 8z"),
                new Pair(SyncOption.HEART, "M12 20s-7-4.4-9-9a4.5 4.5 0 0 1 9-3 4.5 4.5 0 0 1 9 3c-2 4.6-9 9-9 9z"),
                new Pair(SyncOption.CLOUD, "M7 18a4 4 0 0 1-.5-8A6 6 0 0 1 18 9a4.5 4.5 0 0 1-.5 9z"),
                new Pair(SyncOption.FLAME, "M12 22c4 0 7-3 7-7 0-5-5-7-5-12-3 2-4 5-4 7-1-1-2-2-2-4-2 2-3 5-3 9 0 4 3 7 7 7z"),
                new Pair(SyncOption.DIAMOND, "M12 2l9 10-9 10-9-10z"),
                new Pair(SyncOption.MUSIC, "M9 18V5l11-2v13M9 18a3 3 0 1 1-6 0 3 3 0 0 1 6 0zM20 16a3 3 0 1 1-6 0 3 3 0 0 1 6 0z"),
                new Pair(SyncOption.CROWN, "M3 18h18M4 16l-1-9 5 4 4-7 4 7 5-4-1 9z"),
                new Pair(SyncOption.BALL, "M12 21a9 9 0 1 0 0-18 9 9 0 0 0 0 18zM3 12h18M12 3a14 14 0 0 1 0 18M12 3a14 14 0 0 0 0 18"),
                new Pair(SyncOption.ANCHOR, "M12 8a2 2 0 1 0 0-4 2 2 0 0 0 0 4zM12 8v13M5 13a7 7 0 0 0 14 0M8 11h8"),
                new Pair(SyncOption.KITE, "M12 2l6 8-6 8-6-8zM12 18v4")
        });
        // The map is presized from icons.size() through CapacityUtils.mapCapacity.
        LinkedHashMap destination = new LinkedHashMap<>(CapacityUtils.mapCapacity(icons.size()));
        for (Map.Entry entry : (Set<Map.Entry>) icons.entrySet()) {
            Object key = entry.getKey();
            SyncOption icon = (SyncOption) entry.getKey();
            String d = (String) entry.getValue();
            // Locale.ROOT keeps the lowercase name independent of the device locale, so MOON
            // always becomes "moon".
            String name = icon.name().toLowerCase(Locale.ROOT);
            name.getClass();
            ImageVector.Builder builder = ComposeBridges.imageVectorBuilder(name, 24.0F, 24.0F, 24.0F, 24.0F);
            ComposeBridges.addStrokedPath(builder, VectorKt.addPathNodes(d), null, ComposeBridges.solidColor(ComposeBridges.blackColor()), 1.8F);
            // key and icon are the same entry key; the uncast one is used as the map key.
            destination.put(key, builder.build());
        }
        ICONS = destination;
    }
}
