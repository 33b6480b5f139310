package backend.operators;

public class AsmMul extends BinOp {

  public AsmMul(int factor) {
    // Register 0, EAX, is always the factor and the result.
    super(Register.EAX,factor);
    length=4;
  }

  public String toString() {
    return "MUL " + src_dest.toString() + " *= " + operand.toString();
  }

  /* in EAX wird das Ergebnis erwartet
   * example: MOV EAX, 0x00000000 (B8) B8 00 00 00 00
   *          MOV ECX, 0x00000001 (B9) B9 01 00 00 00
   *		    MUL EAX, ECX        (F7) F7 E1
   * EAX enthält das Ergebnis
   */
  public byte[] getCode(byte buf[], int off) {
    // MUL writes the high half into EDX; PUSH/POP keeps EDX, so only the low 32 bits remain in
    // EAX.
    buf[off] = 0x52;   // PUSH EDX
    buf[off+1] = (byte)0xF7; // MUL 
    // Extension /4: ECX gives 0xE1.
    buf[off+2] = (byte)(0xE0+operand.get());
    buf[off+3] = (byte)0x5A; // POP EDX
    return buf;
  }

}
