/*
 * One provider guide offered for a workspace channel (SportsRowLambda's kind 4): the guide's name (null:
 * "your provider's guide") and region, the provider with its details, and how many days of listings it
 * holds (0 or less: not said).
 */
package unnamed;

public final class ProviderGuideInfo {
    public final String guideName;
    public final String guideRegion;
    public final Provider provider;
    public final int dayCount;

    public ProviderGuideInfo(String guideName, String guideRegion, Provider provider, int dayCount) {
        this.guideName = guideName;
        this.guideRegion = guideRegion;
        this.provider = provider;
        this.dayCount = dayCount;
    }

    /** The guide's provider: its details. */
    public static final class Provider {
        public final ProviderDetails details;

        public Provider(ProviderDetails details) {
            this.details = details;
        }
    }
}
