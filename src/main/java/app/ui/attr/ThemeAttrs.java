package app.ui.attr;

/** Styleable attribute sets, each holding a single theme attribute. */
public final class ThemeAttrs {
  /**
   * All three sets hold the same single attribute, so an index of 0 reads that one attribute from
   * any of them.
   */
  public static final int[] cardAttrs = new int[] {
      2130968851
  };
  public static final int[] rippleAttrs = new int[] {
      2130968851
  };
  public static final int[] shapeAttrs = new int[] {
      2130968851
  };
}
