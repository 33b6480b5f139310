package backend.operators;

import backend.AsmStatement;
import backend.BinarFile;

public class AsmPreDef extends AsmStatement {
  private int code;
  public static final int PrintErrorCode = 0;
  public static final int ExitProgCode   = 1;
  public static final int InputCode      = 2;
  public static final int OutputCode     = 3;

  /**
   * Only ExitProgCode and OutputCode set a length; the other codes fall through to the inherited
   * getCode.
   */
  public AsmPreDef(int code) {
    this.code = code;
    switch (code) {
    case ExitProgCode : length=12; break;
    case OutputCode   : length=80; break; // offsets 0 to 79, the RET last
    }
  }
  
  public String toString() {
    String retval = "PREDEFINED: invalid code";
    if (this.code==PrintErrorCode) retval = "Print Error-Message";
    if (this.code==ExitProgCode)   retval = "Exit Programm";
    if (this.code==InputCode)      retval = "Read Integer";
    if (this.code==OutputCode)     retval = "Write Integer";
    return retval;
  }

  
  public byte[] getCode(byte[] list, int off) {
    if (code==ExitProgCode) {
      list[off] = (byte)0xB8; // MOV EAX,1
      BinarFile.WriteLongToByteList(1,list,off+1);
      list[off+5] = (byte)0xBB; // MOV EBX,0
      BinarFile.WriteLongToByteList(0,list,off+6);
      list[off+10] = (byte)0xCD; // INT 80h -> Linuxfunktion
      list[off+11] = (byte)0x80;
    }
    
    else if (code==OutputCode) {
    	// Bytes not written below stay NOP.
    	for(int i = 0; i < length; i++){ // prefill:
    		list[off+i] = NOP;
    	}
    	// Prints EAX in decimal. Characters are pushed as words below EBP, so EBP-ESP is the byte
    	// count to write.
    	list[off] = (byte)0x55; // Push EBP
    	list[off + 1] = (byte)0x89; // move EBP, ESP
    	list[off + 2] = (byte)0xE5;
    	list[off + 3] = (byte)0x6A;	// Push byte 0
    	list[off + 4] = (byte)0x00;
    	// Pushed first, so the newline comes last in the output.
    	list[off + 5] = (byte)0x6A;	// Push 0x0a (10)
    	list[off + 6] = (byte)0x0A;
    	list[off + 7] = (byte)0xBB; // mov EBX, dword 0; sign flag
    	BinarFile.WriteLongToByteList(0,list,off+8);
    	list[off + 12] = (byte)0x83; //cmp EAX,byte 00h
    	list[off + 13] = (byte)0xF8;
    	list[off + 14] = (byte)0x00;
    	// Skips the 9 bytes of SUB, MOV and the flag MOV.
    	list[off + 15] = (byte)0x7D; //jge 09h; skip negation for non-negative numbers
    	list[off + 16] = (byte)0x09;
    	list[off + 17] = (byte)0x29; //sub EBX, EAX; EBX = -EAX
    	list[off + 18] = (byte)0xC3; 
    	list[off + 19] = (byte)0x89; //mov EAX, EBX;
    	list[off + 20] = (byte)0xD8;
    	list[off + 21] = (byte)0xBB; //mov EBX, dword -1; mark number as negative
    	BinarFile.WriteLongToByteList(-1L, list, off + 22);
    	list[off + 26] = (byte)0xB9; //mov ECX, dword 0x0a; divisor
    	BinarFile.WriteLongToByteList(10L, list, off + 27);
    	list[off + 31] = (byte)0xBA; //mov EDX, dword 0; EDX = 0 clear high dword before 32 bit division
    	BinarFile.WriteLongToByteList(0L, list, off + 32);
    	list[off + 36] = (byte)0xF7; //div ECX; EAX = EAX/10, EDX = remainder
    	list[off + 37] = (byte)0xf1;
    	list[off + 38] = (byte)0x83; //add EDX, 0x30; digit to ASCII
    	list[off + 39] = (byte)0xc2;
    	list[off + 40] = (byte)0x30;
    	// Digits are pushed lowest first, so 42 pushes '2' then '4' and prints "42".
    	list[off + 41] = (byte)0x52; //push EDX
    	list[off + 42] = (byte)0x83; //cmp EAX, byte 0
    	list[off + 43] = (byte)0xF8;
    	list[off + 44] = (byte)0x00;
    	// Jumps back 16 bytes to off+31, the EDX clear; the loop runs at least once, so 0 prints
    	// "0".
    	list[off + 45] = (byte)0x7F; //jg byte -16; next digit
    	list[off + 46] = (byte)0xF0;
    	list[off + 47] = (byte)0x83; //cmp EBX, byte -1
    	list[off + 48] = (byte)0xFB;
    	list[off + 49] = (byte)0xFF;
    	list[off + 50] = (byte)0x75; //jnz byte 2; skip sign
    	list[off + 51] = (byte)0x02;
    	list[off + 52] = (byte)0x6A; //push '-'
    	list[off + 53] = (byte)0x2d;
    	list[off + 54] = (byte)0x6A; //push ' ';
    	list[off + 55] = (byte)0x20;
    	list[off + 56] = (byte)0x6A; //push '!';
    	list[off + 57] = (byte)0x21;
    	// Linux write: EAX=4, EBX=1 standard output, ECX buffer at ESP, EDX length.
    	list[off + 58] = (byte)0xB8;//mov EAX, 4:  for syscall
    	BinarFile.WriteLongToByteList(4L, list, off + 59);
    	list[off + 63] = (byte)0xBB;//mov EBX, 1:  "
    	BinarFile.WriteLongToByteList(1L, list, off + 64);
    	list[off + 68] = (byte)0x89;//mov ECX, ESP
    	list[off + 69] = (byte)0xE1;
    	list[off + 70] = (byte)0x89;//mov EDX, EBP
    	list[off + 71] = (byte)0xEA;
    	list[off + 72] = (byte)0x29;//sub EDX, ESP - get length of char array to print
    	list[off + 73] = (byte)0xE2;
    	list[off + 74] = (byte)0xCD;//int 0x80: 	interrupt 
    	list[off + 75] = (byte)0x80;
    	// Drops all pushed characters before restoring EBP.
    	list[off + 76] = (byte)0x89;//mov ESP, EBP: stack safekeeping
    	list[off + 77] = (byte)0xEC;
    	list[off + 78] = (byte)0x5D;//pop EBP
    	list[off + 79] = (byte)0xC3; //ret
    }
    else list = super.getCode(list, off);
    return list;
  }
}
