/*
 * Tests the backend's optimizer on small hand-built blocks of intermediate code. Each block goes
 * through Optimize.optimize as a list, and the result is printed with temporaries renamed to T, so
 * fresh temp numbers do not affect the comparison. The cases cover constant folding through a
 * chain of temporaries, divisions by zero and memory reads that must stay, and an EXP around a
 * call becoming a plain CALL statement.
 */
package backend;

import static org.junit.Assert.assertEquals;

import intermediate.Temp;
import intermediate.TreeNode;
import intermediate.operators.BINOP;
import intermediate.operators.CALL;
import intermediate.operators.CJUMP;
import intermediate.operators.CONST;
import intermediate.operators.EXP;
import intermediate.operators.MEM;
import intermediate.operators.MOVE;
import intermediate.operators.OUTPUT;
import intermediate.operators.TEMP;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class OptimizeTest {

    private static String optimize(TreeNode[] block) {
        StringBuffer sb = new StringBuffer();
        List result = new Optimize().optimize(Arrays.asList(block));
        for (Iterator it = result.iterator(); it.hasNext();) {
            // Only numbered temps match "Temp \d+", so the named frame pointer "Temp fp" stays
            // visible.
            sb.append(((TreeNode) it.next()).toStringList().replaceAll("Temp \\d+", "T")).append('\n');
        }
        return sb.toString();
    }

    private static TEMP temp() {
        return new TEMP(new Temp());
    }

    @Test
    public void constantsAreFoldedThroughAChain() {
        TEMP t1 = temp(), t2 = temp(), t3 = temp(), a = temp();
        // Traced through the chain: t1 = 2+3 = 5, t2 = 5*4 = 20, t3 = 0-20 = -20. The three temp
        // assignments vanish, and -20 replaces t3 in the store, the jump and the output.
        assertEquals("MOVE(MEM(TEMP(T)), CONST(-20))\nCJUMP(<, CONST(-20), CONST(5), L1, L2)\n"
                + "OUTPUT(CONST(-20))\n", optimize(new TreeNode[] {
            new MOVE(t1, new BINOP(BINOP.PLUS, t1, new CONST(2), new CONST(3))),
            new MOVE(t2, new BINOP(BINOP.MUL, t2, t1, new CONST(4))),
            new MOVE(t3, new BINOP(BINOP.MINUS, t3, new CONST(0), t2)),
            new MOVE(new MEM(a), t3),
            new CJUMP(CJUMP.LT, t3, new CONST(5), new intermediate.Label("L1"), new intermediate.Label("L2")),
            new OUTPUT(t3)}));
    }

    @Test
    public void divisionByZeroAndMemoryReadsStay() {
        TEMP t1 = temp(), t2 = temp(), fp = new TEMP(new Temp("fp"));
        // 1/0 is not folded and the output keeps reading the temp; fp+16 is not constant, so the
        // load through MEM(t1) stays a memory read.
        assertEquals("MOVE(TEMP(T), /(CONST(1), CONST(0)))\nOUTPUT(TEMP(T))\n"
                + "MOVE(TEMP(T), +(TEMP(Temp fp), CONST(16)))\nMOVE(TEMP(T), +(MEM(TEMP(T)), CONST(1)))\n",
                optimize(new TreeNode[] {
            new MOVE(t1, new BINOP(BINOP.DIV, t1, new CONST(1), new CONST(0))),
            new OUTPUT(t1),
            new MOVE(t1, new BINOP(BINOP.PLUS, t1, fp, new CONST(16))),
            new MOVE(t2, new BINOP(BINOP.PLUS, t2, new MEM(t1), new CONST(1)))}));
    }

    @Test
    public void aCallInsideExpBecomesACallStatement() {
        List result = new Optimize().optimize(Arrays.asList(new TreeNode[] {
            new EXP(new CALL(new CONST(2)))}));
        // The EXP wrapper is dropped and the result is the CALL node itself.
        assertEquals(CALL.class, result.get(0).getClass());
        assertEquals("CALL(CONST(2))", ((TreeNode) result.get(0)).toStringList());
    }
}
