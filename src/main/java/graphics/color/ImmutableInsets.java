package graphics.color;

import android.graphics.Insets;

/**
 * Immutable insets with helpers to convert from and to platform {@link Insets}.
 */
public final class ImmutableInsets {
	/**
	 * Shared all-zero instance; of and fromInsets return it for zero insets.
	 */
	public static final ImmutableInsets none = new ImmutableInsets(0, 0, 0, 0);

	/**
	 * The Left.
	 */
	public final int left;
	/**
	 * The Top.
	 */
	public final int top;
	/**
	 * The Right.
	 */
	public final int right;
	/**
	 * The Bottom.
	 */
	public final int bottom;

	/**
	 * Instantiates a new Immutable insets.
	 *
	 * @param left   the left
	 * @param top    the top
	 * @param right  the right
	 * @param bottom the bottom
	 */
	public ImmutableInsets(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	/**
	 * Max immutable insets.
	 *
	 * @param a the a
	 * @param b the b
	 * @return the immutable insets
	 */
	public static ImmutableInsets max(ImmutableInsets a, ImmutableInsets b) {
		// Side-by-side maximum: (1,5,0,0) and (3,2,0,0) give (3,5,0,0). Both arguments must be
		// non-null.
		return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
	}

	/**
	 * Of immutable insets; all zero values give the shared {@link #none} instance.
	 *
	 * @param left   the left
	 * @param top    the top
	 * @param right  the right
	 * @param bottom the bottom
	 * @return the immutable insets
	 */
	public static ImmutableInsets of(int left, int top, int right, int bottom) {
		return left == 0 && top == 0 && right == 0 && bottom == 0 ? none : new ImmutableInsets(left, top, right, bottom);
	}

	/**
	 * From insets immutable insets.
	 *
	 * @param op the op
	 * @return the immutable insets
	 */
	public static ImmutableInsets fromInsets(Insets op) {
		return of(op.left, op.top, op.right, op.bottom);
	}

	/**
	 * To platform insets insets.
	 *
	 * @return the insets
	 */
	public Insets toPlatformInsets() {
		// android.graphics.Insets exists only from API level 29, so this and fromInsets need it.
		return Insets.of(this.left, this.top, this.right, this.bottom);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o != null && this.getClass() == o.getClass()) {
			ImmutableInsets other = (ImmutableInsets)o;
			if (this.bottom != other.bottom) {
				return false;
			} else if (this.left != other.left) {
				return false;
			} else if (this.right != other.right) {
				return false;
			} else {
				return this.top == other.top;
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Example: (1,2,3,4) hashes to 31810; overflow on large values just wraps.
		int result = this.left;
		result = result * 31 + this.top;
		result = result * 31 + this.right;
		return result * 31 + this.bottom;
	}

	@Override
	public String toString() {
		return "Insets{left="+left+", top="+top+", right="+right+", bottom="+bottom+'}';
	}
}
