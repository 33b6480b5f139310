/*
 * Turns lists of intermediate-tree statements into a flat list of AsmStatement objects, then lays
 * them out as machine code. Callers build it with the statement lists, call generateAsmStates to
 * fill asmList, then call generateAddresses. That method gives each statement a position, sizes
 * the code and user-data sections in the BinarFile, builds the label table and links jumps,
 * branches, calls and outputs to their AsmLabel targets. During generation, frameStack tracks the
 * open procedure frames and maxTemp the highest temporary number seen. Operands are loaded into
 * EAX and EBX, and results pass on through EAX.
 */
package backend;

import backend.operators.AsmAdd;
import backend.operators.AsmBranch;
import backend.operators.AsmCall;
import backend.operators.AsmCompare;
import backend.operators.AsmDiv;
import backend.operators.AsmFB;
import backend.operators.AsmFBMain;
import backend.operators.AsmFL;
import backend.operators.AsmFLMain;
import backend.operators.AsmInput;
import backend.operators.AsmJump;
import backend.operators.AsmLIT;
import backend.operators.AsmLabel;
import backend.operators.AsmLoad;
import backend.operators.AsmLoadFP;
import backend.operators.AsmLoadTemp;
import backend.operators.AsmMul;
import backend.operators.AsmOutput;
import backend.operators.AsmPreDef;
import backend.operators.AsmStore;
import backend.operators.AsmStoreTemp;
import backend.operators.AsmSub;
import backend.operators.InvalidImmCode;
import backend.operators.NotImplemented;
import backend.operators.Register;

import intermediate.Expression;
import intermediate.Label;
import intermediate.TreeNode;
import intermediate.operators.BINOP;
import intermediate.operators.CALL;
import intermediate.operators.CJUMP;
import intermediate.operators.CONST;
import intermediate.operators.FrameBuild;
import intermediate.operators.FrameLeave;
import intermediate.operators.INPUT;
import intermediate.operators.JUMP;
import intermediate.operators.LABEL;
import intermediate.operators.MEM;
import intermediate.operators.MOVE;
import intermediate.operators.OUTPUT;
import intermediate.operators.TEMP;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Each call to generateAsmStates replaces asmList and resets maxTemp, so running it again discards
 * the earlier output.
 */
public class Assembler{
	/**
	 * Maps a label name to its AsmLabel. Duplicate names overwrite, so the last label with a given
	 * name in asmList wins.
	 */
	private Map labelTable;

	/**
	 * Holds the Integer numbers of frames opened by FrameBuild and not yet closed by FrameLeave.
	 * The last element is the current frame, which consumeImmCall compares against to detect
	 * self-calls.
	 */
	private LinkedList frameStack;

	/**
	 * Outer list whose elements are themselves lists of TreeNode statements. It is only read,
	 * never changed here.
	 */
	private List optimizedList;
	/**
	 * Stays null until generateAsmStates runs, so every other method that walks it depends on that
	 * call coming first.
	 */
	private List asmList;

	/**
	 * Each counted temp takes 4 bytes of user data, e.g. a highest temp number of 5 gives 20
	 * bytes. Temps whose name ends in "fp" are not counted.
	 */
	private int maxTemp;  //haelt hoechste temp-nummer fest

  /**Mapt den Labelname auf die Adresse im Code (AsmLabel).*/
	public void buildLabelTable() {
		// asmList must already exist; before generateAsmStates it is null and this line throws
		// NullPointerException.
		Iterator it = asmList.iterator();
    // A fresh map on each call, so entries from an earlier asmList do not linger.
    labelTable = new HashMap();
		while(it.hasNext()){
			AsmStatement stat = (AsmStatement)it.next();
			if (stat instanceof AsmLabel) {
				AsmLabel label = (AsmLabel)stat;
				String labelName = label.getName();
				labelTable.put(labelName, label);
				System.out.println("Label >"+label.getName()+"< eingefügt!");
			}
		}
	}

	/**
	 * Keeps the given list reference as the input. asmList stays null and frameStack starts empty.
	 */
	public Assembler(List list) {
		optimizedList = list;
    maxTemp = 0;
    frameStack = new LinkedList();
		System.out.println("\nAssembler alive\n\n");
	}

  /**Generiere Code*/
	public void generateAsmStates() {
		Iterator it = optimizedList.iterator();

		System.out.println("\ngeneriere Assembler-Code\n\n");

		// A new list on each run, so output from a previous run is not appended to.
		asmList = new LinkedList();

    maxTemp = 0;
		// The four fixed routines come first, ahead of any procedure code. "Exit" is the jump
		// target that consumeImmFrameLeave emits when frame 0 ends.
		asmList.add(new AsmLabel("Error"));
		asmList.add(new AsmPreDef(AsmPreDef.PrintErrorCode));
		asmList.add(new AsmLabel("Exit"));
		asmList.add(new AsmPreDef(AsmPreDef.ExitProgCode));
		asmList.add(new AsmLabel("Input"));
		asmList.add(new AsmPreDef(AsmPreDef.InputCode));
		asmList.add(new AsmLabel("Output"));
		asmList.add(new AsmPreDef(AsmPreDef.OutputCode));
		while(it.hasNext()) {
			// Each element must be a List, and each of its items a TreeNode, or the casts throw
			// ClassCastException.
			List l = (List)it.next();
			Iterator it2 = l.iterator();
			while(it2.hasNext()) {
			  TreeNode instruc = (TreeNode)it2.next();
			  consumeImmStatement(instruc);
			}
		}
		System.out.print("\nAnzahl temporärer Variablen: ");
		System.out.println(maxTemp);
		System.out.println("\nAssembler-Code hat fertig\n\n");
	}

  /**Adressierung von Code
   * Berechnung der Code-Groesse und Adresse, anschließend Co-Adressierung von Branch, JUMP,
   * CALL, Output und Label, als letztes wird der Entry-Point gesetzt.
   * @param binFile Ausgangsdatei indem der Code gesichert wird
   */
	public void generateAddresses(BinarFile binFile){
		// First pass: positions are assigned in list order. With offset 100 and statements of
		// lengths 8 and 5, they get positions 100 and 108, and codePos ends at 113.
		Iterator it = asmList.iterator();

		int offset = binFile.getAssemblerOffset();

		System.out.println("\nadressiere Assembler-Code\n\n");
		int codePos = offset;
		while(it.hasNext()){
			AsmStatement stat = (AsmStatement)it.next();
			stat.setPos(codePos);
			codePos += stat.getLength();
		}

		// Continuing the example, the code size is 113 - 100 = 13 bytes.
		binFile.setAssemblerSize(codePos-offset);
		binFile.setUserDataSize(4*maxTemp);

		System.out.print("\nGröße Assembler-Code: ");
		System.out.println(codePos-offset);

    // Built after positioning, so each AsmLabel in the table already holds its final position for
    // the linking below and the entry point.
    buildLabelTable();

		int userDataOffset = binFile.getUserDataOffset();

		it = asmList.iterator();
		while(it.hasNext()){
			AsmStatement stat = (AsmStatement)it.next();
			// Second pass: every statement gets the user-data offset, whatever its type.
			stat.setUserDataOffset(userDataOffset);

			// A missing target name is only logged, and that branch side is left unlinked. The
			// same rule holds for calls, jumps and outputs below.
			if (stat instanceof AsmBranch) {
				AsmBranch branch = (AsmBranch)stat;
				if (labelTable.containsKey(branch.getTrueLabelName())) {
					AsmLabel label = (AsmLabel)labelTable.get(branch.getTrueLabelName());
					if (label != null) {
						branch.setTrueLabel(label);
					} else {
						System.out.println("LABELTABLE RETURNS NULL!");
					}
				} else {
					System.out.println("BRANCH-TARGET NOT IN LABELTABLE!");
				}
				if (labelTable.containsKey(branch.getFalseLabelName())) {
					AsmLabel label = (AsmLabel)labelTable.get(branch.getFalseLabelName());
					if (label != null) {
						branch.setFalseLabel(label);
					} else {
						System.out.println("LABELTABLE RETURNS NULL!");
					}
				} else {
					System.out.println("BRANCH-TARGET NOT IN LABELTABLE!");
				}
			}

			if (stat instanceof AsmCall) {
				AsmCall call = (AsmCall)stat;
				if (labelTable.containsKey(call.getLabelName())) {
					AsmLabel label = (AsmLabel)labelTable.get(call.getLabelName());
					if (label != null) {
						call.setTargetLabel(label);
					} else {
						System.out.println("LABELTABLE RETURNS NULL!");
					}
				} else {
					System.out.println("CALL-TARGET NOT IN LABELTABLE!");
				}
			}

			if (stat instanceof AsmJump) {
				AsmJump jump = (AsmJump)stat;
				if (labelTable.containsKey(jump.getLabelName())) {
					AsmLabel label = (AsmLabel)labelTable.get(jump.getLabelName());
					if (label != null) {
						jump.setTargetLabel(label);
					} else {
						System.out.println("LABELTABLE RETURNS NULL!");
					}
				} else {
					System.out.println("JUMP-TARGET NOT IN LABELTABLE!");
				}
			}

			if (stat instanceof AsmOutput) {
				AsmOutput output = (AsmOutput)stat;
				if (labelTable.containsKey(output.getLabelName())) {
					AsmLabel label = (AsmLabel)labelTable.get(output.getLabelName());
					if (label != null) {
						output.setTargetLabel(label);
					} else {
						System.out.println("LABELTABLE RETURNS NULL!");
					}
				} else {
					System.out.println("OUTPUT-TARGET NOT IN LABELTABLE!");
				}
			}
		}

		// "Entry" is emitted only when frame 0 is built. Without it the entry point is not set and
		// only a message is printed.
		if (labelTable.containsKey("Entry")) {
			AsmLabel label = (AsmLabel)labelTable.get("Entry");
			if (label != null) {
				binFile.setEntryPoint(label.getPos());
				System.out.println("Label Entry an Code-Position " + label.getPos() + "!");
			} else {
				System.out.println("LABELTABLE RETURNS NULL!");
			}
		} else {
			System.out.println("ERROR: Label Entry not found!");
		}
	}



	public List getAsmList(){
		return asmList;
	}

  /**Merkt sich die hoechste Nummer temporaerer Variablen*/
	private void registerTemp(int registee) {
		// Only raises the value. With maxTemp 3, registering 7 sets it to 7, while registering 2
		// leaves it at 3.
		if(maxTemp < registee)
			maxTemp = registee;
	}

	/**
	 * Block 2 gives "Procedure 2". The same name is used for the frame's label and for CALL
	 * targets, so the two meet in labelTable.
	 */
	private String getProcLabelName(int blocknumber){
		return "Procedure " + String.valueOf(blocknumber);
	}


	/**
	 * Statement types not handled here become an InvalidImmCode entry, and generation carries on
	 * with the next statement.
	 */
	private void consumeImmStatement(TreeNode statement) {
		if (statement instanceof MOVE) {
			consumeImmMOVE((MOVE)statement);
		} else if (statement instanceof FrameBuild) {
			consumeImmFrameBuild((FrameBuild)statement);
		} else if (statement instanceof FrameLeave) {
			consumeImmFrameLeave((FrameLeave)statement);
		} else if (statement instanceof CALL) {
			consumeImmCall((CALL)statement);

		} else if (statement instanceof LABEL) {
			asmList.add(new AsmLabel(((LABEL)statement).getLabelName()));
		//Sonderfunktionen
		} else if(statement instanceof INPUT) {
			// INPUT and OUTPUT both pass their value through EAX.
			consumeAsmInput((INPUT)statement, Register.EAX);
		} else if(statement instanceof OUTPUT) {
			consumeAsmOutput((OUTPUT)statement, Register.EAX);
		//Kontrollfluß
		} else if(statement instanceof JUMP) {
			asmList.add(new AsmJump(((JUMP)statement).getLabelName()));
		} else if(statement instanceof CJUMP) {
			consumeImmCJUMP((CJUMP)statement);
		} else {
			asmList.add(new InvalidImmCode("unknown statement"));
		}
	}

  /**Konstante nach Zielreg*/
	private void consumeImmCONST(CONST constant, int targetReg){
		asmList.add(new AsmLIT(targetReg, constant.getValue()));
	}

  /**Eintritt in Frame, Frame auf den Stack legen*/
	private void consumeImmFrameBuild(FrameBuild frame){
		int frameNr = frame.getValue();

		// Pushed before any code is emitted, so a CALL inside this frame sees it as the current
		// environment, and the matching FrameLeave pops it.
		frameStack.addLast(new Integer(frameNr));

		asmList.add(new AsmLabel(getProcLabelName(frameNr)));
		// Frame 0 gets the "Entry" label right after its procedure label, plus the main-frame
		// build variant.
		if(frameNr==0){
			asmList.add(new AsmLabel("Entry"));
			asmList.add(new AsmFBMain(frameNr));
		}
		else
			asmList.add(new AsmFB(frameNr));
	}

  /**Verlassen Frame und vermerken, Kontrolle ueber Letzen*/
	private void consumeImmFrameLeave(FrameLeave frame){
		int frameNr = frame.getValue();

		// Ending frame 0 adds a jump to the "Exit" routine after the main-frame leave.
		if(frameNr==0){
			asmList.add(new AsmFLMain(frame.getValue()));
			asmList.add(new AsmJump("Exit"));
		}
		else
			asmList.add(new AsmFL(frame.getValue()));

		// Throws NoSuchElementException if no frame is open. A mismatched frame number is only
		// logged, and the top entry is popped anyway.
		Integer frameValue = (Integer)frameStack.removeLast();

		if(frameValue.intValue() != frameNr){
			System.out.println("Assembler: FrameStackError");
		}
	}

  /**Aufruf mit Ziel; rekursiv, wenn Ziel das aktuelle Frame ist.*/
	private void consumeImmCall(CALL call) {
		Expression proc = call.getProc();

		if(proc instanceof CONST){
			int target = ((CONST)proc).getValue();
			// Throws NoSuchElementException if the CALL appears outside any frame. Inside frame 3,
			// CALL(CONST 3) sets the flag to true and CALL(CONST 1) sets it to false.
			int environement = ((Integer)frameStack.getLast()).intValue();
			asmList.add(new AsmCall(getProcLabelName(target), target == environement));
		}
		else{  //procedure not a CONST
			asmList.add(new InvalidImmCode("unknown construction: " +
													 "CALL(" + proc.toString() + ")"));
		}
	}

	private void consumeImmCJUMP(CJUMP cjump){
		// The left operand goes to EAX and the right operand to EBX, the two registers the compare
		// below reads.
		Expression e = cjump.getLeftExp();
		if(e instanceof CONST)
			consumeImmCONST((CONST)e, Register.EAX);
		else if(e instanceof TEMP)
			consumeLoadTEMP((TEMP)e, Register.EAX);
		else if(e instanceof MEM)
			consumeLoadMEM((MEM)e, Register.EAX);
		else
			asmList.add(new InvalidImmCode("CJUMP: invalid left operand"));

		e = cjump.getRightExp();
		if(e instanceof CONST)
			consumeImmCONST((CONST)e, Register.EBX);
		else if(e instanceof TEMP)
			consumeLoadTEMP((TEMP)e, Register.EBX);
		else if(e instanceof MEM)
			consumeLoadMEM((MEM)e, Register.EBX);
		else
			asmList.add(new InvalidImmCode("CJUMP: invalid right operand"));

		int relop = cjump.getRelopInt();

		// Vergleichsoperator auf Bedingungscode von AsmCompare abbilden
		switch(relop){
			// CJUMP and AsmCompare number LT/GT and LE/GE the other way round. A relop outside
			// 0 to 5 adds no compare, yet the branch is still emitted.
			case CJUMP.EQ: asmList.add(new AsmCompare(Register.EAX, Register.EBX, Register.EAX, AsmCompare.EQ));
							  break;
			case CJUMP.NE: asmList.add(new AsmCompare(Register.EAX, Register.EBX, Register.EAX, AsmCompare.NE));
							  break;
			case CJUMP.LT: asmList.add(new AsmCompare(Register.EAX, Register.EBX, Register.EAX, AsmCompare.LT));
							  break;
			case CJUMP.GT: asmList.add(new AsmCompare(Register.EAX, Register.EBX, Register.EAX, AsmCompare.GT));
							  break;
			case CJUMP.LE: asmList.add(new AsmCompare(Register.EAX, Register.EBX, Register.EAX, AsmCompare.LE));
							  break;
			case CJUMP.GE: asmList.add(new AsmCompare(Register.EAX, Register.EBX, Register.EAX, AsmCompare.GE));
							  break;
		}

		// The compare result is left in EAX, which the branch tests. The label strings are
		// resolved against labelTable later, in generateAddresses.
		Label trueLabel = cjump.getTrueLabel();
		Label falseLabel = cjump.getFalseLabel();
		asmList.add(new AsmBranch(Register.EAX, trueLabel.toString(), falseLabel.toString()));
	}

	private void consumeImmBINOP(BINOP binop, int targetReg){
		// Source 1 goes to EAX and source 2 to EBX, whatever targetReg is. consumeImmMOVE then
		// stores from EAX.
		Expression e = binop.getSrc1();
		if(e instanceof CONST)
			consumeImmCONST((CONST)e, Register.EAX);
		else if(e instanceof TEMP)
			consumeLoadTEMP((TEMP)e, Register.EAX);
		else if(e instanceof MEM)
			consumeLoadMEM((MEM)e, Register.EAX);
		else
			asmList.add(new InvalidImmCode("BINOP: invalid source 1"));

		e = binop.getSrc2();
		if(e instanceof CONST)
			consumeImmCONST((CONST)e, Register.EBX);
		else if(e instanceof TEMP)
			consumeLoadTEMP((TEMP)e, Register.EBX);
		else if(e instanceof MEM)
			consumeLoadMEM((MEM)e, Register.EBX);
		else
			asmList.add(new InvalidImmCode("BINOP: invalid source 2"));

		int op = binop.getOperatorInt();

		// PLUS and MINUS are given both registers, while MUL and DIV are given only EBX. An
		// operator code not listed adds nothing.
		switch(op){
			case BINOP.PLUS: asmList.add(new AsmAdd(Register.EAX, Register.EBX));
								  break;
			case BINOP.MINUS: asmList.add(new AsmSub(Register.EAX, Register.EBX));
								   break;
			case BINOP.MUL: asmList.add(new AsmMul(Register.EBX));
								 break;
			case BINOP.DIV: asmList.add(new AsmDiv(Register.EBX));
								 break;
			case BINOP.AND: asmList.add(new NotImplemented("AND"));
								 break;
			case BINOP.OR: asmList.add(new NotImplemented("OR"));
								break;
			case BINOP.LSHIFT: asmList.add(new NotImplemented("L-Shift"));
									 break;
			case BINOP.RSHIFT: asmList.add(new NotImplemented("R-Shift"));
									 break;
			case BINOP.XOR: asmList.add(new NotImplemented("XOR"));
								 break;
		}
	}

	private void consumeAsmInput(INPUT input, int reg){
		// The value read lands in reg and is then written to the INPUT's memory address.
		asmList.add(new AsmInput(reg));
		consumeStoreMEM(reg, input.getAddress());
	}

	private void consumeAsmOutput(OUTPUT output, int reg){
		// The value to print is loaded into reg first, then the output statement follows.
		Expression e = output.getLoc();

		if(e instanceof TEMP)
			consumeLoadTEMP((TEMP)e, reg);
		else if(e instanceof MEM)
			consumeLoadMEM((MEM)e, reg);
		else if(e instanceof CONST)
			consumeImmCONST((CONST)e, reg);
		else
			asmList.add(new InvalidImmCode("OUTPUT: invalid expression"));

		asmList.add(new AsmOutput(Register.EAX));
	}

  /**Lade vom Speicherzelle der Temporären Variablen ins Ziel-Register*/
	private void consumeLoadTEMP(TEMP temp, int targetReg){
		// Temps whose name ends in "fp" get AsmLoadFP and are not counted toward maxTemp.
		if(temp.getName().endsWith("fp")){
			asmList.add(new AsmLoadFP(targetReg));
		}
		else{
			registerTemp(temp.getNumber());
			asmList.add(new AsmLoadTemp(temp.getNumber(), targetReg));
		}
	}

  /**Lade zu MEM gehoerende Daten ins Zielreg*/
	private void consumeLoadMEM(MEM mem, int targetReg) {
    Expression exp = mem.getLoc();
    // Only a MEM whose address is a TEMP gets a real load. The TEMP's number is passed on to
    // AsmLoad.
    if (exp instanceof TEMP) {
      asmList.add(new AsmLoad(((TEMP)exp).getNumber(), targetReg));
    } else {
      asmList.add(new NotImplemented("Load MEM("+exp.toString()+")"));
    }
	}

  /**Speichere Daten vom Register in den Speicherbereich der temporaeren Variablen*/
	private void consumeStoreTEMP(int sourceReg, TEMP temp){
		// A store to a temp ending in "fp" is refused with an InvalidImmCode entry.
		if(temp.getName().endsWith("fp")){
			asmList.add(new InvalidImmCode("Store sth to Temp fp"));
		}
		else{
			registerTemp(temp.getNumber());
			asmList.add(new AsmStoreTemp(sourceReg, temp.getNumber()));
		}
	}
  /**Speichere Inhalt des Regs in den Speicher*/
	private void consumeStoreMEM(int sourceReg, MEM mem) {
    Expression exp = mem.getLoc();
    if (exp instanceof TEMP) {
      asmList.add(new AsmStore(sourceReg, ((TEMP)exp).getNumber()));
    } else {
      asmList.add(new NotImplemented("Store MEM("+exp.toString()+")"));
    }
	}

  /**Intermediate MOVE umsetzen*/
	private void consumeImmMOVE(MOVE instruction){
		// The source is computed into EAX before the destination store, because the store reads
		// EAX.
		Expression e = instruction.getSrc();
		if(e instanceof CONST)
			consumeImmCONST((CONST)e, Register.EAX);
		else if(e instanceof BINOP)
			consumeImmBINOP((BINOP)e, Register.EAX);
		else if(e instanceof TEMP)
			consumeLoadTEMP((TEMP)e, Register.EAX);
		else if(e instanceof MEM)
			consumeLoadMEM((MEM)e, Register.EAX);
		else
			asmList.add(new InvalidImmCode("MOVE: invalid source"));

		e = instruction.getDest();
		if(e instanceof TEMP)
			consumeStoreTEMP(Register.EAX, (TEMP)e);
		else if(e instanceof MEM)
			consumeStoreMEM(Register.EAX, (MEM)e);
		else
			asmList.add(new InvalidImmCode("MOVE: invalid destination"));

	}

}
