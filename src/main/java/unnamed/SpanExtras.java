package unnamed;

/**
 * Extras associated with a span, optionally inheriting from a parent. Once frozen, no child may be
 * created from an unfrozen parent.
 */
public abstract class SpanExtras {
	
	/**
	 * Key whose presence marks a span.
	 */
	public static final MarkerKey marker = new MarkerKey();
	
	/**
	 * A parent extras, which any values in the accessor should inherit from.
	 */
	public final SpanExtras parent;
	
	/**
	 * Where the values are stored.
	 */
	public final ExtrasMap extras;
	
	public boolean frozen = false;
	
	/**
	 * Create a new instance of the extras, inheriting from the given parent.
	 *
	 * @param parent
	 * 		the parent extras
	 * @param extras
	 * 		map of data to store
	 */
	public SpanExtras(SpanExtras parent, ExtrasMap extras) {
		if (parent != null) {
			Dates.check(parent.frozen);
		}
		this.parent = parent;
		this.extras = extras;
	}
	
	/**
	 * Freeze this set of extras.
	 *
	 * @return the final extras object: either this, or its parent.
	 */
	public final SpanExtras freeze() {
		if (frozen) {
			IllegalStateReporter.report("Already frozen");
			return null;
		}
		frozen = true;
		if (parent != null && extras.isEmpty()) {
			return parent;
		}
		return this;
	}
	
	/**
	 * Does this span or any parent span have a {@linkplain MarkerKey marker}?
	 *
	 * @return true if a marker is present
	 */
	public final boolean hasMarker() {
		return extras.containsKey(marker) || (parent != null && parent.hasMarker());
	}
	
	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("SpanExtras<");
		for (SpanExtras spans = this; spans != null; spans = spans.parent) {
			for (int i = 0; i < spans.extras.size; i++) {
				builder.append('[').append(spans.extras.keyAt(i)).append("], ");
			}
		}
		return builder.append('>').toString();
	}
}
