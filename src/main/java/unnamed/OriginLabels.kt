/*
 * How a guide option was matched, as the label its row shows (the guide option row's trailing label,
 * ComposeContentLambda variant 0 through BodyReader.getOriginLabel; the match workspace's "how" cell
 * calls it with no counts). The origins are the tree's GuideOrigin kinds: the user's own choice, the
 * channel's tvg-id (sure), the crowd's proposal (the same setup as N other people), AI models, a name
 * match; the counts stand for the origin when it is unknown (people who chose it, models that agreed).
 * A name search or a schedule comparison has no label of its own: null, and the row shows its score.
 */
package unnamed

import com.tordavex.direct.R

object OriginLabels {
    @JvmStatic
    fun label(origin: GuideOrigin?, people: Int, aiModels: Int): String? = when {
        origin === UserMatch -> ResourceStrings.getString(R.string.sg_how_you_chose)
        origin === TvgIdMatch -> ResourceStrings.getString(R.string.sg_conf_sure)
        origin === NameMatch -> ResourceStrings.getString(R.string.sg_how_name_match)
        origin is ModelCount || (origin == null && aiModels > 0) -> ResourceStrings.getString(R.string.sg_ai)
        origin === CrowdMatch || (origin == null && people > 0) ->
            if (people > 0) ResourceStrings.getQuantityString(R.plurals.ds_origin_same_setup_n, people)
            else ResourceStrings.getString(R.string.ds_origin_same_setup)
        else -> null
    }
}
