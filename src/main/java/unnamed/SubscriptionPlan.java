/*
 * Immutable value for one subscription base plan: its billing period, display price and price in
 * micros. Equality, hashing and the text form are built from these four fields. The product id,
 * offer token and trial length appear only as fixed text in toString and are not stored.
 */
package unnamed;

public final class SubscriptionPlan {
    public final String basePlanId;

    public final BillingPeriod period;

    public final String price;

    public final int priceMicros;

    /**
     * priceMicros comes in as a long but is stored through an int cast, so only the int field
     * takes part in equals and hashCode.
     */
    public SubscriptionPlan(String basePlanId, BillingPeriod period, String price, long priceMicros) {
        this.basePlanId = basePlanId;
        this.period = period;
        this.price = price;
        this.priceMicros = (int) priceMicros;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionPlan)) {
            return false;
        }
        SubscriptionPlan subscriptionPlan = (SubscriptionPlan) other;
        // The int priceMicros is widened to long to compare it. basePlanId and price are compared
        // by calling equals on this instance's fields, so both must be non-null here.
        return this.basePlanId.equals(subscriptionPlan.basePlanId) && this.period == subscriptionPlan.period && this.price.equals(subscriptionPlan.price) && (long) this.priceMicros == subscriptionPlan.priceMicros;
    }

    @Override
    public final int hashCode() {
        // The constant terms stand for the fixed fields that toString prints.
        int i = ((this.basePlanId.hashCode() - 1282081655) * 31 - 909675094) * 31;
        // The mixing follows toString's field order with multiplier 31: period, then price, then
        // priceMicros. Integer.hashCode(14), which is just 14, is then added for the fixed trial
        // length.
        int hash = DataClassSupport.mixInt(DataClassHelpers.mixString((this.period.hashCode() + i) * 31, 31, this.price), 31, this.priceMicros);
        return Integer.hashCode(14) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Plan(productId=premium, basePlanId=");
        sb.append(this.basePlanId);
        sb.append(", offerToken=sample, period=");
        sb.append(this.period);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", priceMicros=");
        sb.append((long) this.priceMicros);
        sb.append(", trialDays=14)");
        return sb.toString();
    }
}
