/*
 * The matching workspace row's texts (SuggestionRowLambda): the channel's name as shown, the suggested
 * listing (its channel, then its guide when named), the reasons given for a suggestion (joined, null when
 * there are none), and a logo colour from the channel's name for a logo with no image.
 */
package unnamed;

import android.graphics.Color;

import androidx.compose.ui.graphics.ColorKt;

import java.util.ArrayList;
import java.util.List;

public final class ChannelText {
    private ChannelText() {
    }

    public static String displayName(WorkspaceRowItem row) {
        return row.name;
    }

    public static String suggestionText(GuideOptionItem option) {
        if (option.name == null || option.name.isEmpty()) {
            return null;
        }
        return option.guideName == null || option.guideName.isEmpty() ? option.name : option.name + " \u00b7 " + option.guideName;
    }

    public static String reasonsText(List reasons) {
        if (reasons == null) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        for (Object reason : reasons) {
            String text = reason == null ? null : reason.toString();
            if (text != null && !text.trim().isEmpty()) {
                parts.add(text);
            }
        }
        return parts.isEmpty() ? null : String.join(" \u00b7 ", parts);
    }

    /** One hue per name (the same name, the same colour), muted so white initials read on it. */
    public static long logoColor(String name) {
        float hue = ((name == null ? 0 : name.hashCode()) & 0x7fffffff) % 360;
        return ColorKt.Color(Color.HSVToColor(new float[]{hue, 0.45F, 0.45F}));
    }
}
