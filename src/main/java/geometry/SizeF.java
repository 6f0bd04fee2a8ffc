package geometry;

/**
 * Simple container for a width/height pair with floating point values.
 */
public class SizeF {
  /**
   * Both dimensions are fixed at construction, so an instance can be shared and used as a map key.
   */
  private final float width;
  private final float height;

  /**
   * Values are stored as given, with no check, so negative sizes are accepted.
   */
  public SizeF(float width, float height) {
    this.width = width;
    this.height = height;
  }

  public float getHeight() {
    return height;
  }

  public float getWidth() {
    return width;
  }

  /**
   * Test this object for equality with another object.
   *
   * @param that another object
   * @return {@code false} if the objects are not both {@code SizeF}, or if
   *      their respective {@link #getWidth()} and {@link #getHeight()}
   *      result in different floating point values; {@code true} otherwise
   */
  @Override
  public boolean equals(Object that) {
    if (that == null) return false;
    if (this == that) return true;
    if (that instanceof SizeF) {
      SizeF other = (SizeF) that;
      return width == other.width
          && height == other.height;
    }

    return false;
  }

  /**
   * Return an opaque hashCode for this object.
   *
   * @return an opaque hashCode that is based on the floating point values of
   *      {@link #getWidth()} and {@link #getHeight()}
   */
  @Override
  public int hashCode() {
    // XOR makes the hash symmetric: 1x2 and 2x1 hash alike, which is legal but collides.
    return Float.floatToIntBits(width) ^ Float.floatToIntBits(height);
  }

  /**
   * Returns the string representation of this Size object.
   *
   * @return a string representation of this object in the form of
   *      {@code width x height}, where the {@code width} and {@code height} values are replaced with
   *      the floating point values of their respective dimensions.  For example, "0.5x1.5" for a
   *      SizeF with 0.5 width and 1.5 height.
   */
  @Override
  public String toString() {
    // Float concatenation prints "2.0x3.0" for new SizeF(2f, 3f), never "2x3".
    return width + "x" + height;
  }
}
