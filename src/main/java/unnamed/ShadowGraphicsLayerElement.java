/*
 * Modifier element that carries shadow settings (elevation, shape, clip, ambient color and spot
 * color) to a graphics layer node. create builds a GraphicsLayerNode whose layer block is an
 * ActionFunction wrapping this element. update installs a fresh block on an existing node and,
 * when that node is attached, also passes the block to the layout node of the node's coordinator.
 * equals and hashCode cover all five settings.
 */
package unnamed;

public final class ShadowGraphicsLayerElement extends NodeElement {
    public final float elevation;
    public final LayerShape shape;
    public final boolean clip;
    public final long ambientColor;
    public final long spotColor;

    public ShadowGraphicsLayerElement(float elevation, LayerShape shape, boolean clip, long ambientColor, long spotColor) {
        this.elevation = elevation;
        this.shape = shape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }

    @Override
    public final ModifierNode create() {
        // update builds its block with the same tag 6, so both paths produce the same kind of
        // block over this element.
        return new GraphicsLayerNode(new ActionFunction(this, (byte) 6));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShadowGraphicsLayerElement) {
                ShadowGraphicsLayerElement shadowGraphicsLayerElement = (ShadowGraphicsLayerElement) obj;
                // Elevation is compared through ia1.b and shape through av2.q rather than with ==;
                // the packed color longs are compared through LongCompare.isEqual.
                if (ia1.b(this.elevation, shadowGraphicsLayerElement.elevation) && av2.q(this.shape, shadowGraphicsLayerElement.shape) && this.clip == shadowGraphicsLayerElement.clip) {
                    long otherAmbientColor = shadowGraphicsLayerElement.ambientColor;
                    int i = TimeDefaults.DEFAULT_TIME;
                    if (LongCompare.isEqual(this.ambientColor, otherAmbientColor) && LongCompare.isEqual(this.spotColor, shadowGraphicsLayerElement.spotColor)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final void update(ModifierNode node) {
        // The cast assumes the node was made by create; any other node type throws
        // ClassCastException.
        GraphicsLayerNode layerNode = (GraphicsLayerNode) node;
        ActionFunction actionFunction = new ActionFunction(this, (byte) 6);
        layerNode.layerBlock = actionFunction;
        // A detached node only stores the new block in layerBlock. An attached node also hands the
        // block to its coordinator's layout node, unless that layout node is null.
        if (layerNode.node.attached) {
            CursorContext cursorContext = MediaGuideUtils.getCoordinator(layerNode, 2).layoutNode;
            if (cursorContext != null) {
                cursorContext.addBlock(actionFunction, true);
            }
        }
    }

    @Override
    public final int hashCode() {
        int elevationHash = Float.hashCode(this.elevation) * 31;
        int clipHash = HashHelper.combineBoolean((this.shape.hashCode() + elevationHash) * 31, 31, this.clip);
        int i = TimeDefaults.DEFAULT_TIME;
        // Elevation, shape and clip are folded with multiplier 31, then ambientColor is folded in
        // through StringHelper.combineLong, and spotColor's hash is added last.
        int ambientHash = StringHelper.combineLong(clipHash, 31, this.ambientColor);
        return Long.hashCode(this.spotColor) + ambientHash;
    }

    @Override
    public final String toString() {
        // Elevation is formatted by ia1.c and both colors by TimeDefaults.toColor, so the text
        // shows those forms rather than raw floats and longs.
        String dpString = ia1.c(this.elevation);
        String color = TimeDefaults.toColor(this.ambientColor);
        String spotColorText = TimeDefaults.toColor(this.spotColor);
        return StringHelper.finishWith(new StringBuilder("ShadowGraphicsLayerElement(elevation=").append(dpString)
                .append(", shape=").append(this.shape).append(", clip=").append(this.clip)
                .append(", ambientColor=").append(color).append(", spotColor="), spotColorText, ")");
    }
}
