/*
 * Where an item stands in its group's row (CarouselItemContent's sports branch: a group's events):
 * the only one, the first, one in the middle or the last. The event cell (av2.h) spaces itself from
 * the one before it unless it comes first.
 */
package unnamed;

public enum ItemPosition {
    First, Middle, Last, Only
}
