/*
 * The texts of a detail hero's metadata row, in order (ItemSpacing.heroMetadata builds them from the
 * hero: year, running time, genres); HeroDetailsContent appends the directed-by and watched texts.
 */
package unnamed;

import java.util.ArrayList;

public final class MetadataItems extends ArrayList<String> {
}
