/*
 * Wraps two ints packed into one long, with equality and hashing on that long and a "(a, b)" text
 * form.
 */
package unnamed;

public final class IntPair {
	
	public final long packed;
	
	public IntPair(long packed) {
		this.packed = packed;
	}
	
	public static long pack(int a, int b) {
		// Masking b stops a negative b from sign-extending over a; pack(1, -1) gives
		// 0x00000001FFFFFFFF.
		return ((long) a << 32) | (b & 0xFFFFFFFFL);
	}
	
	@Override
	public final boolean equals(Object object) {
		return object instanceof IntPair && ((IntPair) object).packed == packed;
	}
	
	@Override
	public final int hashCode() {
		return Long.hashCode(packed);
	}
	
	@Override
	public final String toString() {
		return "(" + (int) (packed >> 32) + ", " + (int) (packed & 0xFFFFFFFFL) + ")";
	}
}
