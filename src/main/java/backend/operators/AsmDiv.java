package backend.operators;

import backend.BinarFile;

public class AsmDiv extends BinOp {

  public AsmDiv(int divisor) {
    // Dividend and quotient are always register 0, EAX.
    super(Register.EAX,divisor);
    // A divisor in EDX is taken from its copy on the stack, IDIV [ESP], which is one byte longer.
    length = (divisor==Register.EDX) ? 10 : 9;
  }

  public String toString() {
    return "DIV " + src_dest.toString() + " /= " + operand.toString();
  }

  /* in EAX wird das Dividend erwartet, EDX wird aufgefüllt -> deswegen EDX sichern
   * example: MOV EAX, 0x00000000 (B8) B8 00 00 00 00
   *          CDQ                 (99) 99
   *          MOV ECX, 0x00000002 (B9) B9 02 00 00 00
   *		    IDIV EAX, ECX       (F7) F7 F9
   */
  public byte[] getCode(byte buf[], int off) {
    buf[off]   = (byte)0x52; //PUSH EDX
    // IDIV divides EDX:EAX signed, so CDQ first fills EDX with the sign of EAX; PUSH/POP keeps its
    // old value and drops the remainder.
    buf[off+1] = (byte)0x99; //CDQ
    BinarFile.WriteLongToByteList(0x90909090L,buf,off+2); //NOP NOP NOP NOP
    buf[off+6] = (byte)0xF7; // IDIV
    // IDIV uses ModRM extension /7, so 0xF8 plus the divisor register; ECX gives 0xF9.
    buf[off+7] = (byte)(0xF8+operand.get());
    if (operand.get()==Register.EDX) { // CDQ has overwritten EDX: IDIV [ESP], its pushed copy
      buf[off+7] = (byte)0x3C;
      buf[off+8] = (byte)0x24;
      off++;
    }
    buf[off+8] = (byte)0x5A; //POP EDX
    return buf;
  }

}
