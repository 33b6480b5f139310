package backend;

import intermediate.Expression;
import intermediate.TreeNode;
import intermediate.operators.BINOP;
import intermediate.operators.CALL;
import intermediate.operators.CJUMP;
import intermediate.operators.CONST;
import intermediate.operators.EXP;
import intermediate.operators.MOVE;
import intermediate.operators.OUTPUT;
import intermediate.operators.TEMP;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Optimizes one block of linear code: a call becomes a bare CALL statement, and constant
 * expressions are folded and propagated.
 */
public class Optimize {

	/**
	 * Temp number -> TEMP whose constantPropagationValue holds the folded value.
	 */
	private Map folded;

	/**
	 * @param block linear code of one procedure
	 * @return a new list with the statements in their order
	 */
	public List optimize(List block) {
		List result = new LinkedList();
		folded = new HashMap();

		Iterator it = block.iterator();
		while (it.hasNext()) {
			TreeNode stat = (TreeNode)it.next();

			if (stat instanceof EXP && stat.getFirstChild() instanceof CALL) {
				// The assembler translates a bare CALL statement only.
				result.add(stat.getFirstChild());
			}
			else if (stat instanceof MOVE) {
				MOVE move = (MOVE)stat;
				Expression src = move.getSrc();
				if (src instanceof BINOP) {
					BINOP binop = (BINOP)src;
					binop.setSrc1(propagate(binop.getSrc1()));
					binop.setSrc2(propagate(binop.getSrc2()));
					// A folded move is left out; its temp is only read as a constant from now on.
					if (!(move.getDest() instanceof TEMP && fold((TEMP)move.getDest(), binop)))
						result.add(move);
				}
				else {
					Expression value = propagate(src);
					result.add(value == src ? move : new MOVE(move.getDest(), value));
				}
			}
			else if (stat instanceof CJUMP) {
				// New nodes are made only for a change, since a node links its next sibling
				// through itself.
				CJUMP cjump = (CJUMP)stat;
				Expression left = propagate(cjump.getLeftExp());
				Expression right = propagate(cjump.getRightExp());
				if (left == cjump.getLeftExp() && right == cjump.getRightExp())
					result.add(cjump);
				else
					result.add(new CJUMP(cjump.getRelopInt(), left, right,
							cjump.getTrueLabel(), cjump.getFalseLabel()));
			}
			else if (stat instanceof OUTPUT) {
				Expression loc = ((OUTPUT)stat).getLoc();
				Expression value = propagate(loc);
				result.add(value == loc ? stat : new OUTPUT(value));
			}
			else
				result.add(stat);
		}
		return result;
	}

	/**
	 * Computes a BINOP of two constants into t. A division by zero is left as it is.
	 * @return true, if t now holds a constant
	 */
	private boolean fold(TEMP t, BINOP binop) {
		if (!(binop.getSrc1() instanceof CONST && binop.getSrc2() instanceof CONST))
			return false;

		int a = ((CONST)binop.getSrc1()).getValue();
		int b = ((CONST)binop.getSrc2()).getValue();
		int value;
		switch (binop.getOperatorInt()) {
			case BINOP.PLUS: value = a + b;
							 break;
			case BINOP.MINUS: value = a - b;
							  break;
			case BINOP.MUL: value = a * b;
							break;
			case BINOP.DIV: if (b == 0) return false;
							value = a / b;
							break;
			default: return false;
		}
		t.setConstantPropagationValue(value);
		folded.put(new Integer(t.getNumber()), t);
		return true;
	}

	/**
	 * A folded temp read as an operand becomes its constant; anything else stays.
	 */
	private Expression propagate(Expression e) {
		if (e instanceof TEMP) {
			TEMP t = (TEMP)folded.get(new Integer(((TEMP)e).getNumber()));
			if (t != null)
				return new CONST(t.getConstantPropagationValue());
		}
		return e;
	}
}
