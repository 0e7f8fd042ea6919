/*
 * What a guide provider says of itself on the provider guide row (SportsRowLambda's kind 4): a label
 * and a description, either may be missing.
 */
package unnamed;

public final class ProviderDetails {
    public final String label;
    public final String description;

    public ProviderDetails(String label, String description) {
        this.label = label;
        this.description = description;
    }
}
