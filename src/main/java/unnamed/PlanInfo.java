/*
 * The plan the shell shows beside its tab row (HomeScreenContent's plan): its label, drawn as the plan
 * badge; a null label draws no badge.
 */
package unnamed;

public final class PlanInfo {
    public final String label;

    public PlanInfo(String label) {
        this.label = label;
    }
}
