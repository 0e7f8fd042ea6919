/*
 * The store's free-trial offer the premium screens read from SharedStateHolder.defaultPolicy (null when
 * there is none): how many days the trial lasts and the yearly price charged after it (null when the
 * store gave none).
 */
package unnamed;

public final class Channel2 {
    public final int trialDays;
    public final String price;

    public Channel2(int trialDays, String price) {
        this.trialDays = trialDays;
        this.price = price;
    }
}
