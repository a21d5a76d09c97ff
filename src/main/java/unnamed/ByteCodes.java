/*
 * Shared constant byte arrays, each holding three ASCII digit characters followed by a zero byte.
 */
package unnamed;

public final class ByteCodes {

  public final static byte[] code001Primary = new byte[] {'0','0','1', 0};

  /**
   * Same contents as code001Primary but a separate array object, so an identity comparison between
   * the two is false.
   */
  public final static byte[] code001Secondary = new byte[] {'0','0','1', 0};

  public final static byte[] code002 = new byte[] {'0','0','2', 0};

  public final static byte[] code005 = new byte[] {'0','0','5', 0};

  public final static byte[] code009 = new byte[] {'0','0','9', 0};

  public final static byte[] code010 = new byte[] {'0','1','0', 0};

  public final static byte[] code015 = new byte[] {'0','1','5', 0};
}
