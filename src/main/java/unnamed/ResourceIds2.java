/*
 * Two pairs of integer attribute resource ids, shared as static arrays.
 */
package unnamed;

public final class ResourceIds2 {

  public final static int[] attrIds = new int[] {
      2130969248,
      2130969334
  };

  public final static int[] attrIdsAlt = new int[] {
      2130969244,
      2130969506
  };
}
