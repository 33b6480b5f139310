/*
 * Unconditional near jump, E9 with a 32-bit relative displacement, to a label attached by
 * setTargetLabel.
 */
package backend.operators;

import backend.AsmStatement;
import backend.BinarFile;

public class AsmJump extends AsmStatement {

  private String labelName;
  private AsmLabel target;

  public AsmJump(String label) {
    labelName = label;
    length = 5;
    target = null;
  }

  public String toString() {
    return "JUMP " + labelName;
  }

  public String getLabelName(){
    return labelName;
  }

  public void setTargetLabel(AsmLabel label) { target = label; }

  public byte[] getCode(byte[] list, int off) {
    list[off] = (byte)(0xE9);
    if (target==null) System.out.println("TARGET = NULL!");
    // The displacement counts from the end of this jump. At position 100 with the target at 200,
    // it is 200-100-5 = 95.
    int value = target.getPos()-getPos();
    value = value -getLength();
    list = BinarFile.WriteLongToByteList(value, list, off+1);
    return list;
  }
}
