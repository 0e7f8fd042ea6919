/*
 * Which of a found channel's texts matched (SportsRowLambda's kind 5): its name, or a programme's title,
 * subtitle or description.
 */
package unnamed;

public enum ChannelField {
    CHANNEL_NAME,
    PROGRAMME_TITLE,
    PROGRAMME_SUBTITLE,
    PROGRAMME_DESCRIPTION
}
