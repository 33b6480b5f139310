package backend.operators;

import backend.BinarFile;

public class AsmDiv extends BinOp {

  public AsmDiv(int divisor) {
    // Dividend and quotient are always register 0, EAX.
    super(0,divisor);
    if (divisor==2) System.out.println("MUL will cause error");
    length=9;
  }

  public String toString() {
    return "DIV " + src_dest.toString() + " /= " + operand.toString();
  }

  /* in EAX wird das Dividend erwartet, EDX wird aufgefüllt -> deswegen EDX sichern
   * example: MOV EAX, 0x00000000 (B8) B8 00 00 00 00
   *          MOV EDX, 0x00000000 (BA) BA 00 00 00 00
   *          MOV ECX, 0x00000002 (B9) B9 02 00 00 00
   *		    DIV EAX, ECX        (F7) F7 F1
   */
  public byte[] getCode(byte buf[], int off) {
    buf[off]   = (byte)0x52; //PUSH EDX
    // DIV divides EDX:EAX, so EDX is cleared first; PUSH/POP keeps its old value and drops the
    // remainder.
    buf[off+1] = (byte)0xBA; //MOV EDX,0
    BinarFile.WriteLongToByteList(0,buf,off+2); //0000...0000
    buf[off+6] = (byte)0xF7; // DIV 
    // DIV uses ModRM extension /6, so 0xF0 plus the divisor register; ECX gives 0xF1.
    buf[off+7] = (byte)(0xF0+operand.get());
    buf[off+8] = (byte)0x5A; //POP EDX
    return buf;
  }

}
