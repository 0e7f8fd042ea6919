/*
 * The size pieces of a coil image request that Java can't build (coil's Dimension.Pixels is a value
 * class): a dimension of px pixels, as coil's Dimension(px) makes it (it refuses px <= 0), for
 * ArtworkDefaults.washedBackground's small decode.
 */
@file:JvmName("ImageSizes")

package unnamed

import coil3.size.Dimension

fun pixels(px: Int): Dimension = Dimension(px)
