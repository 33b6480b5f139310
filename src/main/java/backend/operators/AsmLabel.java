/*
 * Named position marker that emits no bytes and has length 0. Each label gets a number from a
 * shared counter.
 */
package backend.operators;

import backend.AsmStatement;

public class AsmLabel extends AsmStatement {

  /**
   * Shared by all labels. The first label gets 1, and each new label takes the next value.
   */
  private static int countup = 1;

  private int id;
  private String name;

  public AsmLabel(String name) {
    id = countup;
    this.name = name;
    length = 0;
    countup++;
  }

  public String getName()
  {
    return name;
  }

  public String toString() {
    return "LABEL " + String.valueOf(id) + ": " + name;
  }

  /**
   * A null argument throws NullPointerException, because equals is called on it.
   */
  public boolean is(String compare) {
    return compare.equals(name);
  }

  public byte[] getCode(byte[] list, int off) { return list; }
}
