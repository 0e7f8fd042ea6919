/*
 * Billing period of a subscription base plan: billed every month or every year. Offers compare a
 * yearly plan's price against twelve monthly payments.
 */
package unnamed;

public enum BillingPeriod {
    MONTH,
    YEAR
}
