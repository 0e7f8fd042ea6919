/*
 * How many station groups a linking name may join in ChannelGrouper (null: as many as it links):
 * names linking more than three groups are too common to merge by.
 */
package unnamed;

public interface KeyLimitProvider {
    Object limitFor(String key);
}
