package backend.operators;

import backend.AsmStatement;
import backend.BinarFile;

public class AsmOutput extends AsmStatement {

  private Register register;
  private String labelName;
  private AsmLabel output;
  
  public AsmOutput(int fromRegister) {
    register = new Register(fromRegister);
    labelName = "Output";
    length = 9;
  }

  public String toString() {
    return "OUTPUT <= " + register.toString();
  }

  public String getLabelName(){
    return labelName;
  }

  public void setTargetLabel(AsmLabel label) { output = label; }

  public byte[] getCode(byte[]list, int off) {
    // PUSHA/POPA keep all general registers across the output call.
    list[off] = (byte)(0x60);   // PUSHA
    // The value goes to EAX, where the Output routine reads it; ModRM is 0xC0+reg.
    list[off+1] = (byte)(0x8B); // MOV EAX,<register>
	list[off+2] = (byte)(0xC0+register.get());
   
	list[off+3] = (byte)(0xE8); // CALL <routine 'output'>
    if (output==null) System.out.println("OUTPUT = NULL!");
    // The call displacement is measured from the end of the CALL, getPos()+8, before the POPA.
    int value = output.getPos()-getPos();
	value = value - 8;
    list = BinarFile.WriteLongToByteList(value, list, off+4);
	
	list[off+8] = (byte)(0x61);	 // POPA
    return list;
  }
}
