/*
 * Wraps an x86 register number. Encoders add it straight into opcode and ModRM bytes.
 */
package backend.operators;

public class Register {
  /**
   * These are the x86 encoding numbers rather than alphabetical indices, which is why EBX is 3 and
   * ECX is 1.
   */
  public static final int EAX = 0;
  public static final int EBX = 3;
  public static final int ECX = 1;
  public static final int EDX = 2;
  public static final int ESI = 6;
  public static final int EDI = 7;
  public static final int ESP = 4;
  public static final int EBP = 5;
  
  private int reg;
  
  public Register(int thisReg) {
    reg = thisReg;
  }

  public String toString() {
    // A number not among the eight constants leaves this value as null.
    String retval = null;
    switch (reg) {
    case EAX: retval = "EAX";
      break;
    case EBX: retval = "EBX";
      break;
    case ECX: retval = "ECX";
      break;
    case EDX: retval = "EDX";
      break;
    case EDI: retval = "EDI";
      break;
    case ESI: retval = "ESI";
      break;
    case EBP: retval = "EBP";
      break;
    case ESP: retval = "ESP";
      break;
    }
    return retval;
  }

  /**
   * Returns the raw number, which encoders use in arithmetic such as 0xB8+get().
   */
  public int get() { return reg; }


}
