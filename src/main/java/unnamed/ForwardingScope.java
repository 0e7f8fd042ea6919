/*
 * ThemeScope that forwards density, spacing, typography, colors and attributes to the wrapped
 * scope but answers getShapes with its own overrideInfo, so only that value differs from the
 * delegate.
 */
package unnamed;

public final class ForwardingScope implements ThemeScope {
    public final ThemeScope $$delegate_0;
    public final OverrideInfo overrideInfo;

    public ForwardingScope(OverrideInfo overrideInfo, ThemeScope themeScopeVar) {
        this.$$delegate_0 = themeScopeVar;
        this.overrideInfo = overrideInfo;
    }

    @Override
    public final Density getDensity() {

        return $$delegate_0.getDensity();
    }

    /**
     * Returns overrideInfo regardless of the delegate; the delegate's own getShapes is never
     * called from this class.
     */
    @Override
    public final ResponseBody getShapes() {
        return overrideInfo;
    }

    @Override
    public final Spacing getSpacing() {

        return $$delegate_0.getSpacing();
    }

    @Override
    public final HttpMethod getTypography() {

        return $$delegate_0.getTypography();
    }

    @Override
    public final CallerContext getColors() {

        return $$delegate_0.getColors();
    }

    @Override
    public final Attributes getAttributes() {

        return $$delegate_0.getAttributes();
    }
}
