/*
 * Mutable drawing parameters: scales start at 1, translations at 0, elevation at 8, and the colour
 * is TransformDefaults.CENTER.
 */
package unnamed;

public final class DrawState {
	public float scaleX = 1f;
	public float scaleY = 1f;
	public float translationX;
	public float translationY;
	public float elevation = 8.0f;
	public long containerColor;

	public DrawState() {
		int defaultIndex = TransformDefaults.DEFAULT_INDEX;
		containerColor = TransformDefaults.CENTER;
	}
}
