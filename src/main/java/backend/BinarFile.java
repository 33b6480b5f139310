package backend;

import backend.operators.AsmLabel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

/**
 * Diese Klasse wird dazu benutzt, um aus einer gegebenen Assembler-Anweisungsliste 
 * eine ausführbare Datei zu erzeugen.
 * Für diese Datei ist das ELF-Format vorgesehen.
 * 
 * Die erzeugte Datei ist wie folgt aufgebaut:
 * 
 * ---ELF-Header---------------------+-------+
 * Program-Header-Table              |       |
 * Text-Segment (Assembler-Anweisung)| Binar | 
 * Data-Segment (globale Variablen)  |  File |
 * String-Table (Sektionsnamen)      |       |
 * Section-Header-Table              |       |
 * ------------------+---------------+-------+
 * 
 * Um die Section-Header-Table ansprechen zu können, braucht man die Werte
 * im ELF-Header.
 */
public class BinarFile{

	/**
	 * Added to every offset getter, so the getters yield memory addresses, and the file offsets
	 * subtract it again. The data PT_LOAD entry maps file offset X to address X + relocOffset with
	 * alignment 0x1000. ELF loaders require offset and address to agree modulo that alignment, so
	 * this must stay a multiple of 0x1000; the default 0 satisfies that.
	 */
	public int relocOffset = 0; //default Offset für Binar-File
	
	
	/** Program-Header-Information */
	private int ProgHeaderEntrys = 3;
	/**
	 * Both counts must equal the entries WritePHT (3) and WriteSHT (4) actually write, because the
	 * ELF header reports them and the later offsets are computed from them.
	 */
	private int SectHeaderEntrys = 4;
	
	/** Daten-Sektion */
	private int sysDataSize = 0;
	/**
	 * Must equal the bytes WriteStrTab emits: .data, .text and .shstrtab with their terminators
	 * take 6 + 6 + 10 = 22 bytes, and two zero bytes fill it to 24. The section name fields point
	 * at offsets 0, 6 and 12 in it.
	 */
	private int StringTableSize = 24;
	
	/**
	 * Static, so every instance shares it; it goes into e_shstrndx at header bytes 50-51. Index 3 is
	 * the .shstrtab entry that WriteSHT writes last.
	 */
	public static long e_shstrndx = 3;
	
	private int ELFHeaderSize = 52;
	private int ProgHeaderEntrySize = 32;
	private int SectHeaderEntrySize = 40;
	
	private int AssemblerSize;
	
	private int userDataSize;
	
	private int entry;
	
	private byte Status;
	
	/*
	Name of binary object-file whose contents could be executed
	*/
	private String FileName = "test.out" ; 
	
	/**
	 * returns size of the Program Header Table
	 */
	private int ProgHeaderSize(){
		return ProgHeaderEntrys*ProgHeaderEntrySize;
	}

	/**
	 * returns size of the Section Header Table
	 */
	private int SectHeaderSize(){
		return SectHeaderEntrys*SectHeaderEntrySize;
	}
	
	/**
	 * Size of complete Datapart = Systemdata + Userdata
	 */ 
	private int DataSize(){
		return sysDataSize+userDataSize;
	};
	
	
	private List asmList;
	private FileOutputStream fos; //Ausgabestrom der Objektdatei
	private File f;

/**---------------------------------------------------------------------------*/	
	
	/**
	 * Initialize this object
	 */
	public BinarFile(){
		Status = 0;
		asmList = null;
		AssemblerSize = 0;
		userDataSize = 0;
		entry = 0;
		System.out.println("\nHello World! Will write executable binar object-file.\n");
		
	}
	
	/**
	   * Zum ausrichten und aufteilen der Daten im Speicher nach oben runden
	   */
	private int alignSize(int value, int alignment) {
		// Rounds up one step at a time: 13 with alignment 4 gives 16, and alignment 1 returns the
		// value unchanged. alignment must be nonzero, since % by zero throws ArithmeticException.
		while (value % alignment != 0) {
			value++;
		}
		return value;
	}

	/**
 	* retunrs addres of ELFHeader   
 	*/
	public int getELFHeaderOffset() {
		return relocOffset;
	}

	/**
 	* retunrs addres of Program Header Table   
 	*/
	public int getProgHeaderOffset() {
		return getELFHeaderOffset() + ELFHeaderSize;
	}
	/**
	 * returns addres of Assembler Segment
	 */
	public int getAssemblerOffset() {
		// Offsets chain in file order, each part starting where the previous one ends. With
		// relocOffset 0 the text starts at 52 + 3*32 = 148, and the data starts at 148 +
		// AssemblerSize.
		return getProgHeaderOffset() + ProgHeaderSize();
	}
	/**
	 * returns addres of Data Segment
	 */
	public int getDataOffset() {
		return getAssemblerOffset() + AssemblerSize;
	}

	/**
	 * returns addres of SysData Segment
	 */
	public int getSysDataOffset() {
		return getDataOffset();
	}

	/**
	 * returns addres of UserData Segment
	 */
	public int getUserDataOffset() {
		return getDataOffset() + sysDataSize;
	}
	
	/**
	 * returns addres of String Table
	 */
	public int getStringTableOffset() {
		return getDataOffset() + DataSize();
	}
	
	/**
	 * returns addres of Section Header Table
	 */
	public int getSectHeaderOffset() {
		return getStringTableOffset() + StringTableSize;
	}
	
	/**
	 * Size of Text/Assembler Segment
	 */
	public void setAssemblerSize(int size){
		// Alignment 1 keeps the size as given, matching the byte alignment of .text.
		size = alignSize(size, 1);
		this.AssemblerSize = size;
	}
	
	/**
	 * Size of User Data DATA segment
	 */
	public void setUserDataSize(int size){
		// Rounded up to 4 to match the 4-byte addralign of the data section header; 10 becomes 12.
		size = alignSize(size, 4);
		this.userDataSize = size;
	}
	
	/**
	 * Program Entry Point 
	 */
	public void setEntryPoint(int offset){
		entry = offset;
	}
	
	/**
	 * Prüft, ob Textgröße, Datengröße und Einsprungpunkt gesetzt sind
	 */
	public boolean validValues(){
		// A zero text size, zero user data size or entry point 0 counts as unset, and any of them
		// stops the file from being written. The three values are printed either way.
		boolean OK = true;

		if(AssemblerSize == 0){
			OK = false;
		}

		if(userDataSize == 0){
			OK = false;
		}

		if(entry == 0){
			OK = false;
		}
		
		System.out.println(AssemblerSize);
		System.out.println(userDataSize);
		System.out.println(entry);
		return OK;
	}
	

	/**
	 * giebt das gesuchte Label zurück (Objekt), oder null falls es nicht existiert
	 */
	
	protected AsmLabel getAsmLabel(String searched){
		
		// asmList is set only in WriteBinarFile. The first next() assumes a non-empty list and
		// throws NoSuchElementException otherwise. The first AsmLabel for which is(searched) holds
		// is returned.
		Iterator it = asmList.iterator();
		AsmStatement stat = null;
		boolean noAbort = true; 
		boolean found = false; 
		
		while(noAbort){
			stat = (AsmStatement) it.next();
			if(stat instanceof AsmLabel){
				found = ((AsmLabel) stat).is(searched);
			}
			noAbort = it.hasNext();
			
			if(found) { //label gefunden, keine AsmStatments mehr
				noAbort = false;
			}
		}
		
		if(found){
			return (AsmLabel) stat;
		}
		
		else {
			return null;
		}
		
	}
	
	/**
	 * Execute all write-methods and writes the object file
	 */
	
	public void WriteBinarFile(List AssemblerList){
		
		asmList = AssemblerList; //übergabe
		
		if(validValues()){
			System.out.println("BinarFile.WriteBinarFile(): Object File will be generated");
		
			//hier die schreibzugriffe (Reihenfolge entspricht dem Dateiaufbau)
			CreateFile();
			if (fos == null) { // Datei nicht anlegbar
				System.out.println("BinarFile.WriteBinarFile(): Sorry.");
				return;
			}
			// The stream is written strictly in sequence with no seeking, so this call order must
			// match the offsets the getters compute; reordering puts bytes where the headers do
			// not point. A later failing step only prints its error, and the steps after it still
			// run.
			WriteELFHeader();
			WritePHT();
			WriteTextSeg();
			WriteDataSeg();
			WriteStrTab();
			WriteSHT();
			SaveCloseFile();
			//Ende
			System.out.println("BinarFile.WriteBinarFile(): Object File has been generated");
			// The total is the end of the section header table minus relocOffset: 52 + 96 + text +
			// data + 24 + 160 bytes.
			System.out.println("BinarFile.WriteBinarFile(): Obj-size should be "+String.valueOf(getSectHeaderOffset()+SectHeaderSize()-relocOffset));
		}
		
		else {
			System.out.println("BinarFile.WriteBinarFile(): Sorry.");
		}
		
			
	}
	
	
	/**---------------------------------------------------------------------------*/	
	
	public void CreateFile(){
		try {
			f =  new File(FileName);
			fos = new FileOutputStream(f);
			
		}
		catch (Exception e){
			fos = null;
			System.out.print("CreateFile: ");
			System.out.println(e.getMessage());
		}
	}

	
	public void SaveCloseFile(){
		try {
			// Reached only after CreateFile opened fos, since WriteBinarFile stops otherwise.
			fos.close();
		
		}
		catch (Exception e){
			System.out.print("Close&SaveFile: ");
			System.out.println(e.getMessage());
		}
	}


/**---------------------------------------------------------------------------*/	
	
	/**
	 * Schreibt einen 32-bit Wert (little endian) ab Position off in list
	 */

	public static byte[] WriteLongToByteList(long value, byte[] list, int off){
		
		// Only the low 32 bits are stored, least significant byte first: 0x1234 gives 34 12 00 00
		// at off. Higher bits are dropped. A negative value is taken as its 32-bit two's complement,
		// so -256 gives 00 FF FF FF.
		if(value < 0) value += 0x100000000L;
		if(value >= 0){
			list[off+0] = (byte) (value%256);
			value = value/256;
			list[off+1] = (byte) (value%256);
			value = value/256;
			list[off+2] = (byte) (value%256);
			value = value/256;
			list[off+3] = (byte) (value%256);
		}
		
		else {
			
			list[off+0] = (byte) (value%256);
			value = value/256;
			
			if(value==0){
				list[off+1] = (byte) 255;
				
			}
			else {
				list[off+1] = (byte) ((value%256)-1);
			}
			value = value/256;
			
			if(value==0){
				list[off+2] = (byte) 255;
				
			}
			else {
				list[off+2] = (byte) ((value%256)-1);
			}
			value = value/256;
			
			if(value==0){
				list[off+3] = (byte) 255;
				
			}
			else {
				list[off+3] = (byte) ((value%256)-1);
			}
		}
		
		return list;
		
	}
	
	/**
	 * Schreibt einen 16-bit Wert (little endian) ab Position off in list
	 */
	public static byte[] Write16bitToByteList(long value, byte[] list, int off){

		// Only the low 16 bits are kept, so 0x02 becomes 02 00.
		list[off+0] = (byte) (value%256);
		value = value/256;
		list[off+1] = (byte) (value%256);
		
		return list;
		
	}

/**---------------------------------------------------------------------------*/	

	/**
	 * ELF-Header schreiben
	 *
	 *  0-3   bytes 0x7f, folowed by 'ELF'
	 *  4     File class (32 bit)
	 *  5     Endianness (little endian)
	 *  6     File version
	 *  7     OS/ABI identification
	 *  8-15  Padding
	 *  16-51 e_type, e_machine, e_version, e_entry, e_phoff, e_shoff,
	 *        e_flags, e_ehsize, e_phentsize, e_phnum, e_shentsize,
	 *        e_shnum, e_shstrndx
	*/
	
	public void WriteELFHeader(){
	try {
			byte[] buf = new byte[ELFHeaderSize]; 
			
			// Bytes 8-15 are the zeroed padding. The interleaved order has no effect because each
			// index is written once.
			buf[0] = 0x7f; //Magic
			buf[8] = 0x00;
			buf[1] = 0x45;	//E
			buf[9] = 0x00;
			buf[2] = 0x4c;	//L
			buf[10]= 0x00;
			buf[3] = 0x46;	//F
			buf[11]= 0x00;
			buf[4] = 0x01;	//32-bit objects
			buf[12]= 0x00;
			buf[5] = 0x01;	//little endian
			buf[13]= 0x00;  
			 
			buf[6] = 0x01;	//Objekt Version
			buf[14]= 0x00;
			
			buf[7] = 0x00;  //OS/ABI
			buf[15]= 0x00;
			
			//e_type = executable file
			buf = Write16bitToByteList(0x02, buf, 16);
			//e_machine = i386
			buf = Write16bitToByteList(0x03, buf, 18);
			//e_version = 1 = original version of ELF
			buf = WriteLongToByteList(0x01, buf, 20);
			
			//e_entry = entry point
			 buf = WriteLongToByteList(entry, buf, 24);
			
			//e_phoff = offset wo der ProgHead anfängt
			buf = WriteLongToByteList(getProgHeaderOffset()-relocOffset, buf, 28);
			
			//e_shoff = offset wo der SecHead anfängt
			buf = WriteLongToByteList(getSectHeaderOffset()-relocOffset, buf, 32);
			
			//e_flags
			buf = WriteLongToByteList(0, buf, 36);
			
			//e_ehsize = size of header
			buf = Write16bitToByteList(ELFHeaderSize, buf, 40);
			
			//e_phentsize = size of PHT entry
			buf = Write16bitToByteList(ProgHeaderEntrySize, buf, 42);

			//e_phnum = num PHT entrys
			buf = Write16bitToByteList(ProgHeaderEntrys, buf, 44);
			
			//e_shentsize = size of SHT entry
			buf = Write16bitToByteList(SectHeaderEntrySize, buf, 46);
			
			//e_shnum = num SHT entrys
			buf = Write16bitToByteList(SectHeaderEntrys, buf, 48);
			
			//e_shstrndx = index of section name string table
			buf = Write16bitToByteList(e_shstrndx, buf, 50);
			
			// entry is written as given, while e_phoff and e_shoff had relocOffset removed because
			// they are file offsets.
			fos.write(buf);
		}
		catch(Exception e)
		{
			System.out.print("ELF-Header: ");
			System.out.println(e.getMessage());
		}
	}


	/**---------------------------------------------------------------------------*/	

	/**
	 * Program Header Table (PHT) schreiben
	 *
	 * Aufbau eines Eintrags:
	 * 00-03 typ
	 * 04-07 offset des Segments in der Datei
	 * 08-0b virtual addr
	 * 0c-0f physical addr
	 * 10-13 Segment-Größe in der Datei
	 * 14-17 Segment-Größe im Speicher
	 * 18-1b flags
	 * 1c-1f Ausrichtung
	 *
	 * Einträge: Program-Header-Table selbst, Text-Segment (read & execute),
	 * Data-Segment (read & write)
	 */
	
	public void WritePHT(){
		
		
		// buf is reused for all three entries, and each entry rewrites all eight fields, so
		// nothing carries over. Type 6 is PT_PHDR and type 1 PT_LOAD; flags 5 mean read and
		// execute, 6 read and write. The text entry loads from file offset 0, so it also maps the
		// ELF header and this table: 52 + 96 + AssemblerSize bytes.
		try {
			//1.Header
			byte[] buf = new byte[ProgHeaderEntrySize];

			//Program Header
			buf = WriteLongToByteList(6, buf, 0);

			//Offset der Program Header Table in der Datei
			buf = WriteLongToByteList(getProgHeaderOffset()-relocOffset, buf, 4);
			
			//Setten der vitualAddress
			buf = WriteLongToByteList(getProgHeaderOffset(), buf, 8);

			//physikalische Adresse
			buf = WriteLongToByteList(getProgHeaderOffset(), buf, 12);

			//Größe in dem File
			buf = WriteLongToByteList(ProgHeaderSize(), buf, 16);

			//Größe im Speicher
			buf = WriteLongToByteList(ProgHeaderSize(), buf, 20);

			//Flags: read & execute
			buf = WriteLongToByteList(5, buf, 24);
			
			//Ausrichtung
			buf = WriteLongToByteList(4, buf, 28);	
			
			
			/*---------------------------------------------------------------*/	
			//2.Header
			fos.write(buf);
			
			//Program Header (Text-Segment)
			buf = WriteLongToByteList(1, buf, 0);

			//Offset in der Datei
			buf = WriteLongToByteList(0, buf, 4);
			
			//Setten der vitualAddress
			buf = WriteLongToByteList(relocOffset, buf, 8);

			//physikalische Adresse
			buf = WriteLongToByteList(relocOffset, buf, 12);
			
			//Größe in dem File
			buf = WriteLongToByteList(ELFHeaderSize+ProgHeaderSize() + AssemblerSize, buf, 16);
			//Größe im Speicher
			buf = WriteLongToByteList(ELFHeaderSize+ProgHeaderSize() + AssemblerSize, buf, 20);

			//Flags: read & execute
			buf = WriteLongToByteList(5, buf, 24);
			
			//Ausrichtung
			buf = WriteLongToByteList(0x1000, buf, 28);	

			/*---------------------------------------------------------------*/	
			//3.Header
			fos.write(buf);
			
			//data segment Typ
			buf = WriteLongToByteList(1, buf, 0);

			//Offset in der Datei
			buf = WriteLongToByteList(getDataOffset()-relocOffset, buf, 4);
			
			//Setten der vitualAddress
			buf = WriteLongToByteList(getDataOffset(), buf, 8);

			//physikalische Adresse
			buf = WriteLongToByteList(getDataOffset(), buf, 12);
			
			//Größe im Speicher und in Datei
			buf = WriteLongToByteList(DataSize(), buf, 16);
			// The data is fully present in the file, so its size in the file and in memory are
			// equal.
			buf = WriteLongToByteList(DataSize(), buf, 20);

			//Flags: read & write
			buf = WriteLongToByteList(6, buf, 24);
			
			//Ausrichtung
			buf = WriteLongToByteList(0x1000, buf, 28);	
			
			fos.write(buf);			
		}
		catch(Exception e)
		{
			System.out.print("Program Header Table: ");
			System.out.println(e.getMessage());
		}	
			
	}
	
/**---------------------------------------------------------------------------*/	

	/**
	 * Text-Segement (Programm) schreiben
	 */
	public void WriteTextSeg(){
			try {
					byte[] buf = new byte[AssemblerSize];
					
					Iterator it = asmList.iterator();
					
					int codePos = 0;
					int asmOffset = getAssemblerOffset();
				
					System.out.println("BinarFile.WriteTextSeg(): Will start my work :-)");
							
					while(it.hasNext()){
						AsmStatement stat = (AsmStatement) it.next();
						
						// getPos() must already hold this absolute address, so address generation
						// has to use the same relocOffset and header sizes as this object. A
						// mismatch is only printed, and the code is still copied.
						if((codePos+asmOffset) != (stat.getPos())){
							System.out.println("BinarFile.WriteTextSeg(): Address Error!");
						
						}
						
						if (stat == null)
							System.out.println("ERROR: stat = null");
						
						// Each statement writes its bytes at codePos and the next one follows
						// directly, so the statement lengths must add up to AssemblerSize.
						buf = stat.getCode(buf, codePos); 
						
						codePos += stat.getLength();
					} 
		
			fos.write(buf);
		} catch(Exception e)
		{
			System.out.print("Text Segment: ");
			System.out.println(e.getMessage());
		}
	}

	/**
	 * Data-Segment schreiben (mit Nullen initialisiert)
	 */
	public void WriteDataSeg (){
		try {
		// sysDataSize is never changed from 0, so this is userDataSize rounded up to 4. Every byte
		// is written as zero.
		byte[] buf = new byte[DataSize()];
			
			for (int i = 0; i<(DataSize()); i++){
					buf[i] = 0;
			}
		
		fos.write(buf);
		} catch(Exception e)
		{
			System.out.print("Data Segment: ");
			System.out.println(e.getMessage());	
		}
	}
/**---------------------------------------------------------------------------*/	
	/**
	 * String Table mit den Namen der Sektionen
	 */
	public void WriteStrTab(){
		try {
		byte[] buf = new byte[StringTableSize];
		
		buf[0] = (byte) 0x2e; //0 -> .data
		buf[1] = (byte) 0x64;
		buf[2] = (byte) 0x61;
		buf[3] = (byte) 0x74;
		buf[4] = (byte) 0x61;
		buf[5] = (byte) 0x00;
		buf[6] = (byte) 0x2e; //6 -> .text
		buf[7] = (byte) 0x74;
		buf[8] = (byte) 0x65;
		buf[9] = (byte) 0x78;
		buf[10] = (byte) 0x74;
		buf[11] = (byte) 0x00;
		buf[12] = (byte) 0x2e; //12 -> .shstrtab
		buf[13] = (byte) 0x73;
		buf[14] = (byte) 0x68;
		buf[15] = (byte) 0x73;
		buf[16] = (byte) 0x74;
		buf[17] = (byte) 0x72;
		buf[18] = (byte) 0x74;
		buf[19] = (byte) 0x61;
		buf[20] = (byte) 0x62;
		buf[21] = (byte) 0x00;
		buf[22] = (byte) 0x00;
		buf[23] = (byte) 0x00;
		
		fos.write(buf);
		} catch(Exception e)
		{
			System.out.print("String Table: ");
			System.out.println(e.getMessage());	
		}
	}
/**---------------------------------------------------------------------------*/
	/**
	 * Section Header Table (SHT) schreiben
	 *
	 * 00 03 name -> offset des Namens in der String Table
	 * 04 07 type
	 * 08 0b flags
	 * 0c 0f addr -> addr der Section im memory
	 * 10 13 offset im file
	 * 14 17 Sect Größe
	 * 18 1b link
	 * 1c 1f info
	 * 20 23 addralign
	 * 24 27 entsize
	 */
	public void WriteSHT(){
		// Entry 0 is the reserved null section the ELF standard requires, so .text, .data and
		// .shstrtab get indexes 1, 2 and 3. buf is reused, and every field is rewritten for each
		// entry.
		try{
			
		byte[] buf = new byte[SectHeaderEntrySize];
		
			//1. leere Section
			buf = WriteLongToByteList(0, buf, 0); 	 		// 00.03: section name -> undef
			buf = WriteLongToByteList(0, buf, 4);	 		// 04.07: section type -> undef 	
			buf = WriteLongToByteList(0, buf, 8);			// 08.0b: section flag -> no flags
			buf = WriteLongToByteList(0, buf, 12);			// 0c.0f: section addr	
			buf = WriteLongToByteList(0, buf, 16);			// 10.13: section offset 
			buf = WriteLongToByteList(0, buf, 20);			// 14.17: section size
			buf = WriteLongToByteList(0, buf, 24);			// 18.1b: link
			buf = WriteLongToByteList(0, buf, 28);			// 1c.1f: info
			buf = WriteLongToByteList(0, buf, 32);			// 20.23: addralign
			buf = WriteLongToByteList(0, buf, 36);			// 24.27: entsize
			fos.write(buf);
			
			//2.text-section Entry
			buf = WriteLongToByteList(6, buf, 0);		 	// 00.03: section name -> .text
			buf = WriteLongToByteList(1, buf, 4);			// 04.07:  section type -> progbits
			buf = WriteLongToByteList(6, buf, 8);			// 08.0b:  section flag -> Alloc, exec
			// The address field includes relocOffset, and the file offset on the next line removes
			// it; the data and string table entries do the same.
			buf = WriteLongToByteList(getAssemblerOffset(), buf, 12);
			buf = WriteLongToByteList(getAssemblerOffset()-relocOffset, buf, 16);
			buf = WriteLongToByteList(AssemblerSize, buf, 20);		
			buf = WriteLongToByteList(0, buf, 24);			// 18.1b: linkage: keine
			buf = WriteLongToByteList(0, buf, 28);			// 1c.1f: info: keine
			buf = WriteLongToByteList(1, buf, 32);			// 20.23: Addralign: byte boundary
			buf = WriteLongToByteList(0, buf, 36);			// 24.27: entsize: keine
			fos.write(buf);
			
			//3.data-section Entry
			buf = WriteLongToByteList(0, buf, 0);		 	// 00.03: section name -> .data
			buf = WriteLongToByteList(1, buf, 4);			// 04.07:  section type -> progbits
			buf = WriteLongToByteList(3, buf, 8);			// 08.0b:  section flag -> Write, Alloc
			buf = WriteLongToByteList(getDataOffset(), buf, 12);
			buf = WriteLongToByteList(getDataOffset()-relocOffset, buf, 16);	
			buf = WriteLongToByteList(DataSize(), buf, 20);		
			buf = WriteLongToByteList(0, buf, 24);			// 18.1b: linkage: keine
			buf = WriteLongToByteList(0, buf, 28);			// 1c.1f: info: keine
			buf = WriteLongToByteList(4, buf, 32);			// 20.23: Addralign: 4 byte
			buf = WriteLongToByteList(0, buf, 36);			// 24.27: entsize: keine
			fos.write(buf);
		
			//4.stringtable-section Entry
			
			buf = WriteLongToByteList(12, buf, 0);	 		// 00.03: section name -> .shstrtab
			buf = WriteLongToByteList(3, buf, 4);			// 04.07:  section type -> strings
			buf = WriteLongToByteList(0, buf, 8);			// 08.0b:  section flag -> keine
			buf = WriteLongToByteList(getStringTableOffset(), buf, 12);
			buf = WriteLongToByteList(getStringTableOffset()-relocOffset, buf, 16);
			buf = WriteLongToByteList(StringTableSize, buf, 20);		
			buf = WriteLongToByteList(0, buf, 24);			// 18.1b: linkage: keine
			buf = WriteLongToByteList(0, buf, 28);			// 1c.1f: info: keine
			buf = WriteLongToByteList(1, buf, 32);			// 20.23: Addralign: byte boundary
			buf = WriteLongToByteList(0, buf, 36);			// 24.27: entsize: keine
			fos.write(buf);
			
			} catch(Exception e)
			{
				System.out.print("Section Header Table: ");
				System.out.println(e.getMessage());	
			}
		}

}
