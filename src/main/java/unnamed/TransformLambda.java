/*
 * Holds one captured object and a kind byte, and invoke casts both the argument and the capture to
 * whatever that kind expects. Kind 0 places a list of items at the origin, 1 clamps color
 * components, 2 picks a transition spec, 3 deletes a segment in a transaction before release, and
 * any other kind cancels a future. If the kind does not match the capture, the cast fails with
 * ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

public final class TransformLambda extends LambdaBase implements ActionCallback3 {
    public final byte kind;
    public final Object captured;

    /**
     * This constructor always sets kind 2, so the captured TransitionState is read by the
     * transition-spec branch.
     */
    public TransformLambda(ScopeHolder scopeHolder, TransitionState transitionState) {
        super(1);
        this.kind = (byte) 2;
        this.captured = transitionState;
    }

    @Override
    public final Object invoke(Object arg) {
        byte selector = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.captured;
        switch (selector) {
            case 0:
                PlacementContext placementScope = (PlacementContext) arg;
                ArrayList placeables = (ArrayList) target;
                int size = placeables.size();
                for (int index = 0; index < size; index++) {
                    // Every item is placed at offset 0, 0, so all of them overlap at the placement
                    // origin, and an empty list places nothing.
                    PlacementContext.placeAt(placementScope, (PlaceableItem) placeables.get(index), 0, 0);
                }
                return unit;
            case 1:
                // Clamps the vector to the valid lightness, axis and alpha ranges before building the color.
                ColorInput it = (ColorInput) arg;
                float lightness = it.lightness;
                if (lightness < 0.0f) {
                    lightness = 0.0f;
                }
                if (lightness > 1.0f) {
                    lightness = 1.0f;
                }
                float aAxis = it.aAxis;
                if (aAxis < -0.5f) {
                    aAxis = -0.5f;
                }
                if (aAxis > 0.5f) {
                    aAxis = 0.5f;
                }
                float bRaw = it.bAxis;
                // Example: a bAxis of 0.8 passes the floor test unchanged and is then capped to
                // 0.5, while -0.9 is raised to -0.5.
                float bFloor = !(bRaw < -0.5f) ? bRaw : -0.5f;
                float bAxis = !(bFloor > 0.5f) ? bFloor : 0.5f;
                float alphaRaw = it.alpha;
                if (alphaRaw < 0.0f) {
                    alphaRaw = 0.0f;
                }
                float alpha = !(alphaRaw > 1.0f) ? alphaRaw : 1.0f;
                // The clamped values are packed as an oklab color, and that packed value is passed
                // with the captured ColorSpaceModel to TimeDefaults.pack.
                return new TimeDefaults(TimeDefaults.pack(ComposeUtils.packColor(lightness, aAxis, bAxis, alpha, ColorSpaceSet.oklab), (ColorSpaceModel) target));
            case 2:
                ObjectPair specsPair = (ObjectPair) arg;
                TransitionPhase preEnter = TransitionPhase.PreEnter;
                TransitionPhase visible = TransitionPhase.Visible;
                TransitionSpec spec;
                if (specsPair.matches(preEnter, visible)) {
                    spec = TransitionSpecs.defaultSpec;
                } else if (specsPair.matches(visible, TransitionPhase.PostExit)) {
                    TransitionData transition = ((TransitionState) target).transition;
                    spec = TransitionSpecs.defaultSpec;
                } else {
                    spec = TransitionSpecs.defaultSpec;
                }
                return spec;
            case 3:
                DatabaseWrapper backend = (DatabaseWrapper) arg;
                LayerHandle layerHandle = (LayerHandle) target;
                Segment segment = layerHandle.segment;
                // The segment is deleted only when the handle is attached, pending and holds one.
                // Otherwise the handle is released with no transaction.
                if (layerHandle.attached && layerHandle.pending && segment != null) {
                    Mapper beginTransaction = backend.beginTransaction();
                    // The mark taken here goes to ExceptionUtils.finish in the finally block, so
                    // the transaction begun on the next line is finished even if the delete or the
                    // release throws.
                    long mark = beginTransaction.mark();
                    beginTransaction.session().begin();
                    try {
                        ((Mapper) ((MapperLink) beginTransaction.backing).target).session().delete(segment);
                        // Release runs inside the try, so it happens after the segment delete and
                        // before finish.
                        layerHandle.release(backend);
                    } finally {
                        ExceptionUtils.finish(beginTransaction, mark);
                    }
                } else {
                    layerHandle.release(backend);
                }
                return unit;
            default:
                ((FutureHandle) target).cancel(false);
                return unit;
        }
    }

    public TransformLambda(Object captured, byte kind) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }
}
