/*
 * Maps longs between the given source and target column kinds by returning each value unchanged.
 */
package unnamed;

public final class IdentityLongMapper extends LongValueMapper {
    public IdentityLongMapper(ColumnKind source, ColumnKind target, int mode) {
        super(source, target, mode);
    }

    @Override
    public final long map(long j) {
        return j;
    }
}
