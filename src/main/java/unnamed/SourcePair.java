/*
 * Plain pairing of a SourceModel with its FlowSource; neither reference is checked for null.
 */
package unnamed;

public final class SourcePair {
    public final SourceModel model;
    public final FlowSource info;

    public SourcePair(SourceModel sourceModel, FlowSource flowSource) {
        this.model = sourceModel;
        this.info = flowSource;
    }
}
