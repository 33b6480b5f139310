package backend;

/**Basisklasse für die  Derivate aus AsmStatement, die in der Lage
 * sind den von ihnen repräsentierten Maschinencode auf das User-Datensegment
 * anzuwenden und als Liste in der Kommandozeile zu drucken.
 */
public abstract class AsmStatement{
	/**
	 * A position of 0 means the statement has not been addressed yet.
	 */
	protected int pos = 0;
	/**
	 * Default size in bytes; generateAddresses advances the code position by this value.
	 */
	protected int length = 8;
	protected int userData;
  public static final byte NOP = (byte)0x90;

  public abstract String toString();

  /**String der die Position mit angibt*/
	public String toStringList(){
		String retval;

		// For example, pos 0 prints no prefix and pos 12 prints "<12> " before the text.
		if(pos == 0)
			retval = "";
		else
			retval = "<" + String.valueOf(pos) + "> ";

		retval += this.toString();
		return retval;
	}

	public void setUserDataOffset(int off){
		userData = off;
	}

	public int getPos(){
		return pos;
	}

	public void setPos(int newPos){
		pos = newPos;
	}

	public int getLength(){
		return length;
	}

	public void setLength(int newLength){
		length = newLength;
	}

  /**Schreibe Maschinencode an angegebener Position in Ziel-Array
   * bytes werden als NOP eingetragen*/
	public byte[] getCode(byte[] list, int off){
		// Writes length bytes starting at off, so list must hold at least off+length entries.
		for(int i = 0; i < length; i++){
			list[off+i] = NOP;  //NOP
		}
		System.out.println("AsmStatement.getCode(): " +
							  "ERROR: Assembler-Statement not implemented, " +
							  "binar file will be buggy!   gez. " + this.toString()
							  );
		return list;
	}
}
