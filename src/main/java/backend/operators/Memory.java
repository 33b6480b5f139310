/*
 * Wraps an int position, which prints as MEM(n).
 */
package backend.operators;

public class Memory {
  private int mem;
  
  public Memory(int thisPos) {
    mem = thisPos;
  }

  public String toString() {
    return "MEM(" + String.valueOf(mem) + ")";
  }

  public int get() {
    return mem;
  }

}
