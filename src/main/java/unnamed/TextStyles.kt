/*
 * The app's shared text styles. Sizes form one scale for a screen read from the sofa: headline
 * over title over subtitle, then body, label, caption and the small footnote sizes. Colours are
 * left unspecified so each text takes its colour from the caller or from the surrounding content
 * colour. Styles that differ only in weight (bodyStrong) are copies of their base.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object TextStyles {
    @JvmField val headline = TextStyle(fontSize = 28.sp, lineHeight = 34.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val title = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val subtitle = TextStyle(fontSize = 17.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium)
    @JvmField val body = TextStyle(fontSize = 15.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)
    @JvmField val bodyStrong = body.copy(fontWeight = FontWeight.SemiBold)
    @JvmField val label = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium)
    @JvmField val caption = TextStyle(fontSize = 13.sp, lineHeight = 17.sp, fontWeight = FontWeight.Normal)
    @JvmField val footnote = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal)

    // The same styles under the other names the screens use for them.
    @JvmField val CAPTION = caption
    @JvmField val BODY = body
    @JvmField val TITLE = title
    @JvmField val SUBTITLE = subtitle
    @JvmField val HEADLINE = headline
    @JvmField val LABEL = label
    @JvmField val subdued = caption
    @JvmField val meta = caption
    @JvmField val eyebrow = label
    @JvmField val titleStyle = title
    @JvmField val strong = bodyStrong
    @JvmField val status = caption
    @JvmField val bodyStyle = body
    @JvmField val MESSAGE = body
    @JvmField val titleSmall = subtitle
    @JvmField val titleLarge = headline
    @JvmField val heading = title
    @JvmField val headerStyle = title
    @JvmField val subtitleStyle = subtitle
    // A page header's title (SettingsComponents.NavigationRow, its one reader), above its subtitle in subtitle size.
    @JvmField val labelStyle = title
    @JvmField val captionStyle = caption
    @JvmField val smallStyle = footnote
    @JvmField val detail = caption
    @JvmField val BODY_SMALL = caption
    @JvmField val LABEL_SMALL = footnote
    @JvmField val tag = footnote
    @JvmField val prompt = body
    @JvmField val DEFAULT = body
    @JvmField val emphasis = bodyStrong
    @JvmField val lead = subtitle
    @JvmField val H3 = title
}
