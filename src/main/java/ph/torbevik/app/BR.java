/*
 * Declares one public int constant, _all, whose value is zero.
 */
package ph.torbevik.app;

public class BR {
  public static final int _all = 0;
}
