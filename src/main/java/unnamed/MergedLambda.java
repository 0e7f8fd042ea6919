/*
 * R8 selector class of CategoryFilter's default rules (the same rules as ByteTaggedFunction's kinds 28
 * and default): kind 28 ranks an offer's picture size (UHD_4K 4, FHD 3, HD 2, none of them 1, SD 0),
 * any other kind its dynamic range (DOLBY_VISION 2, HDR 1, neither 0).
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MergedLambda implements Function1 {
    public final byte kind;

    public MergedLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o) {
        List<StreamTag> tags = ((CategoryItem) o).qualities;
        if (kind == 28) {
            return tags.contains(StreamTag.UHD_4K) ? 4 : tags.contains(StreamTag.FHD) ? 3 : tags.contains(StreamTag.HD) ? 2
                    : tags.contains(StreamTag.SD) ? 0 : 1;
        }
        return tags.contains(StreamTag.DOLBY_VISION) ? 2 : tags.contains(StreamTag.HDR) ? 1 : 0;
    }
}
