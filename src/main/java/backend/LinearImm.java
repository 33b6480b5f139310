package backend;

import intermediate.CodeContainer;
import intermediate.Expression;
import intermediate.Label;
import intermediate.Temp;
import intermediate.TreeNode;
import intermediate.operators.BINOP;
import intermediate.operators.CALL;
import intermediate.operators.CJUMP;
import intermediate.operators.CONST;
import intermediate.operators.EXP;
import intermediate.operators.FrameBuild;
import intermediate.operators.FrameLeave;
import intermediate.operators.INPUT;
import intermediate.operators.JUMP;
import intermediate.operators.LABEL;
import intermediate.operators.MEM;
import intermediate.operators.MOVE;
import intermediate.operators.OUTPUT;
import intermediate.operators.TEMP;

import java.util.LinkedList;
import java.util.List;

/**
 * Codegeneration Front End.
 * Store each Code-Block in a corresponding List
 */
public class LinearImm {

	private List list;
	private List completeCode;

	/**
	 * creates a list of single parsed codeblocks from all procedures 
	 * @param originalCC code container with one tree per procedure
	 * @return completeCode Linear immediate Code
	 */
	public List createLinearImmList(CodeContainer originalCC) {
		completeCode = new LinkedList(); //overall list of single code lists(a.k.a. codeblocks)

		for(int i = 0; i < originalCC.size(); i++){
			//LinkedList for each block
			list = new LinkedList();

			System.out.println("====================================\n");
			System.out.println("Code block " + i + ":\n"); // dbg

			Label procstart = new Label("Procedure" + i);
			list.add(new LABEL(procstart));
			list.add(new FrameBuild(i));
			// parseRLW appends into the field list, so it only works while a block list is set
			// here. Procedure i becomes LABEL Procedure<i>, FrameBuild(i), the flattened body,
			// then FrameLeave(i).
			parseRLW(originalCC.getCode(i));
			list.add(new FrameLeave(i));

			completeCode.add(list);
			System.out.println("done... ;)"); //dbg

			System.out.println("\n\n");
		}
		return completeCode;//for next step
	}

	/**
	 * Depth-First method to parse procedure-ASTs bottom up to 3R1W
	 * 
	 * @param node current node from this procedure-tree
	 * @return ParsedNode
	 */
	public TreeNode parseRLW(TreeNode node) {
			
			if(node != null){
					
				int num = node.getNumberOfChildren(); //counting number of childs
					
				if (node instanceof BINOP){
					
					// Children are flattened first, so their moves land in the list before this
					// one. The result goes into a fresh Temp that is returned as the operand:
					// BINOP(+, BINOP(*, a, b), c) yields t1 := a*b, then t2 := t1+c, and returns
					// t2.
					Expression src1 = (Expression) this.parseRLW(node.getFirstChild());
					Expression src2 = (Expression) this.parseRLW(node.getFirstChild().getNextSibling());
					
					Expression result2 = new TEMP( new Temp());
					
					int op = ((BINOP)node).getOperatorInt(); //holt integerwert für operator
					
					BINOP op2 = new BINOP(op, result2, src1, src2);
					
					MOVE m = new MOVE(result2, op2);
					
					list.add(m);
					
					return result2;
				}
				
				else if (node instanceof CONST) {
					//leaf node, copied: linking the tree's own node into a new parent would
					//chain it to itself and hang every later walk of the tree
					return new CONST(((CONST)node).getValue());
				} //end of CONST
				
				else if (node instanceof TEMP) {
					//leaf node, copied over the same Temp like CONST above
					return new TEMP(((TEMP)node).getTemp());
				}
				
				else if (node instanceof MEM){
					// Memory accesses and calls are returned as operands rather than appended, so
					// they stay inside the statement that uses them.
					Expression src1 =(Expression) this.parseRLW(node.getFirstChild());
					return new MEM(src1);
				}
				
				else if (node instanceof MOVE){
					Expression src1 = (Expression) this.parseRLW(node.getFirstChild());
					Expression src2 = (Expression) this.parseRLW(node.getFirstChild().getNextSibling());
					
					MOVE m = new MOVE(src1,src2);
					
					list.add(m);
					
					return null;
				}
				
				else if (node instanceof LABEL){
					// Labels and jumps are copied unchanged, and their children are not walked.
					list.add(node);
					return null;
				}
				
				else if (node instanceof JUMP){
					list.add(node);
					return null;
				}
				
				else if (node instanceof CJUMP){
					Expression src1 = (Expression) this.parseRLW(node.getFirstChild());
					Expression src2 = (Expression) this.parseRLW(node.getFirstChild().getNextSibling());
					
					int r = ((CJUMP)node).getRelopInt();
					Label l0 = ((CJUMP)node).getTrueLabel();
					Label l1 = ((CJUMP)node).getFalseLabel();
					
					CJUMP c = new CJUMP(r, src1, src2, l0, l1);
					list.add(c);
					
					return null;
				}
				else if (node instanceof INPUT){
					Expression src1 =(Expression) this.parseRLW(node.getFirstChild());
					// The child of INPUT must flatten to a MEM, otherwise this cast throws
					// ClassCastException.
					list.add(new INPUT((MEM)src1));
					return null;
				}
				
				else if (node instanceof OUTPUT){
					Expression src1 =(Expression) this.parseRLW(node.getFirstChild());
					OUTPUT out =new OUTPUT(src1);
					list.add(out);
					return null;
				}
				
				else if (node instanceof CALL){
					Expression src1 =(Expression) this.parseRLW(node.getFirstChild());
					return new CALL(src1);
				}
				
				else if (node instanceof EXP){
					Expression src1 = (Expression) this.parseRLW(node.getFirstChild());
					EXP exp = new EXP(src1);
					list.add(exp);
					return null;
				}
				
				else if(num == 1){
					this.parseRLW(node.getFirstChild());
				}
				else if (num == 2){
					this.parseRLW(node.getFirstChild());
					this.parseRLW(node.getFirstChild().getNextSibling());
				}
				
			}	//Tree walks
		
		return null;
	}
}
