/*
 * Runs the compiler's menu steps in order on one sample program and checks what each step leaves
 * in the window's tabs and containers. Each test builds a fresh window and replays the first few
 * steps, so a later step always works on what the earlier steps produced. The steps cover the
 * syntax tree, intermediate code, linearization, optimization, assembler and writing the binary
 * file. Helpers search the Swing component tree for the views to inspect and strip running label
 * numbers before comparing listings.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import actionListener.createAssemblerAL;
import actionListener.createIntermediateAL;
import actionListener.createLinearImmAL;
import actionListener.createSyntaxTreeAL;
import actionListener.optimizeLinearImmAL;
import actionListener.writeAsmFileAL;

import antlr.collections.AST;

import backend.BinarFile;
import backend.operators.AsmCall;
import backend.operators.AsmDiv;
import backend.operators.AsmLabel;
import backend.operators.AsmOutput;
import backend.operators.AsmPreDef;

import frontend.symbol.ScopeDef;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.junit.Test;

/**
 * The menu steps in their order, each through its action listener as the menu runs it.
 */
public class CompilerStepsTest {

    /**
     * Sample program with one constant, two variables and one procedure called inside a while
     * loop, plus an if and two outputs; ViewsTest and FrontendTest use it too.
     */
    public static final String PROGRAM = "const max = 10;\nvar n, sum;\nprocedure add;\n"
            + "  sum := sum + n;\nbegin\n  n := 1; sum := 0;\n  while n <= max do\n  begin\n"
            + "    call add;\n    n := n + 1\n  end;\n  if odd sum then ! sum;\n"
            + "  ! -(2 + 3) * 4 - sum\nend.\n";

    /** Runs the first steps menu items on PROGRAM. */
    private AppWindow runSteps(int steps) {
        AppWindow w = new AppWindow();
        w.codeText.setText(PROGRAM);
        // Kept in menu order, so runSteps(n) runs exactly the first n steps.
        javax.swing.Action[] actions = {new createSyntaxTreeAL(w), new createIntermediateAL(w),
            new createLinearImmAL(w), new optimizeLinearImmAL(w), new createAssemblerAL(w),
            new writeAsmFileAL(w)};
        for (int i = 0; i < steps; i++) {
            // The listeners are called directly with a null event, as no test needs a real one.
            actions[i].actionPerformed(null);
        }
        return w;
    }

    /**
     * Depth-first search in component order that returns the first component of the given type, or
     * null if the subtree holds none.
     */
    private static Component find(Container c, Class type) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component child = c.getComponent(i);
            if (type.isInstance(child)) return child;
            if (child instanceof Container) {
                Component found = find((Container) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String tabText(AppWindow w, int tab) {
        // Throws if the tab holds no JTextArea, since find then returns null.
        return ((JTextArea) find((Container) w.appTab.getComponentAt(tab), JTextArea.class)).getText();
    }

    @Test
    public void syntaxTreeShowsTreeScopesAndSymbolTable() {
        AppWindow w = runSteps(1);
        // An empty error area means the parse succeeded.
        assertEquals("", w.errorMsgText.getText());
        assertSame(w.syntaxSplitPane, w.appTab.getComponentAt(1));

        JTree syntax = (JTree) find((Container) w.syntaxSplitPane.getTopComponent(), JTree.class);
        AST root = (AST) syntax.getModel().getRoot();
        assertEquals("program", root.getText());
        // The procedure declaration comes before the main block among the root's children.
        assertEquals("procedure add", root.getFirstChild().getText());
        assertEquals("begin", root.getFirstChild().getNextSibling().getText());

        Container bottom = (Container) w.syntaxSplitPane.getBottomComponent();
        JTree scopes = (JTree) find(bottom, JTree.class);
        ScopeDef base = (ScopeDef) scopes.getModel().getRoot();
        // add is the first scope nested in the base scope.
        assertEquals("add", scopes.getModel().getChild(base, 0).toString());

        JTable table = (JTable) find(bottom, JTable.class);
        assertEquals("max", table.getValueAt(0, 0));
        assertEquals("n", table.getValueAt(0, 1));
        assertEquals("sum", table.getValueAt(1, 1));
        assertEquals("add", table.getValueAt(0, 2));
        assertEquals("program", table.getValueAt(0, 3));
    }

    @Test
    public void errorsAreReportedAndKeepThePreviousTree() {
        AppWindow w = runSteps(1);
        Component tree = w.appTab.getComponentAt(1);
        // Each program breaks a different rule: a missing semicolon between two statements, an
        // illegal character, and an undeclared name.
        String[] wrong = {"var x;\nbegin x := 1 x := 2 end.", "var x;\nbegin x := @ end.",
            "begin y := 1 end."};
        // Columns count from 1. On "begin x := 1 x := 2 end." the second x is at column 14, where
        // a semicolon was expected; "@" is at column 12, and the undeclared y in "begin y := 1" is
        // at column 7.
        String[] where = {"Error at line 2:14: ", "Error at line 2:12: ", "Error at line 1:7: "};
        for (int i = 0; i < wrong.length; i++) {
            w.codeText.setText(wrong[i]);
            new createSyntaxTreeAL(w).actionPerformed(null);
            assertTrue(w.errorMsgText.getText(), w.errorMsgText.getText().startsWith(where[i]));
            // A failed parse must leave the previously shown tree component in tab 1.
            assertSame(tree, w.appTab.getComponentAt(1));
        }
    }

    @Test
    public void intermediateShowsCodeOfTheSelectedScope() {
        AppWindow w = runSteps(2);
        assertSame(w.intermediateSplitPane, w.appTab.getComponentAt(2));
        // One code block for the main program and one for add.
        assertEquals(2, w.getCodeContainer().size());
        assertEquals(w.getCodeContainer().getCode(0).toStringList(), tabText(w, 2));
        // scope 0 holds the constant max = 10 after the three reserved slots
        assertEquals(10, w.getFrameContainer().getFrame(0).getField(3));
        assertNotNull(w.getFrameContainer().getFrame(1));

        JTree scopes = (JTree) find((Container) w.intermediateSplitPane.getTopComponent(), JTree.class);
        Object base = scopes.getModel().getRoot();
        // Selecting add in the scope tree switches the text tab to add's code.
        scopes.setSelectionPath(new TreePath(new Object[] {base, scopes.getModel().getChild(base, 0)}));
        // sum := sum + n inside add reaches the main frame through the static link at fp+0, where
        // n and sum sit at offsets 16 and 20, the two slots after max at 12.
        assertEquals("MOVE(MEM(+(MEM(+(TEMP(Temp fp), CONST(0))), CONST(20))), "
                + "+(MEM(+(MEM(+(TEMP(Temp fp), CONST(0))), CONST(20))), "
                + "MEM(+(MEM(+(TEMP(Temp fp), CONST(0))), CONST(16)))))", tabText(w, 2));
    }

    @Test(timeout = 20000)
    public void linearizeGivesOneBlockPerScope() {
        AppWindow w = runSteps(3);
        // the binary step enables linearizing again, on the same intermediate code
        new createLinearImmAL(w).actionPerformed(null);
        List blocks = w.getImmContainer().getLinearCodeList();
        assertEquals(2, blocks.size());
        List add = (List) blocks.get(1);
        // add's block opens with its label and frame setup and ends with the frame teardown, each
        // carrying add's scope number 1.
        assertEquals("LABEL(Procedure1)", ((intermediate.TreeNode) add.get(0)).toStringList());
        assertEquals("FrameBuild(1)", ((intermediate.TreeNode) add.get(1)).toStringList());
        assertEquals("FrameLeave(1)", ((intermediate.TreeNode) add.get(add.size() - 1)).toStringList());
        assertEquals(w.getImmContainer().getLinearCode(), tabText(w, 3));
        // linearizing leaves the intermediate code tree as it was
        assertBinopsHaveTwoChildren(w.getCodeContainer().getCode(0));
        assertBinopsHaveTwoChildren(w.getCodeContainer().getCode(1));
    }

    /**
     * Walks the tree by first-child and next-sibling links and checks that every BINOP still has
     * exactly two children.
     */
    private static void assertBinopsHaveTwoChildren(intermediate.TreeNode node) {
        if (node instanceof intermediate.operators.BINOP) assertEquals(2, node.getNumberOfChildren());
        for (intermediate.TreeNode c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            assertBinopsHaveTwoChildren(c);
        }
    }

    @Test
    public void optimizeTurnsCallsAndFoldsConstants() {
        String text = tabText(runSteps(4), 4);
        // The call stands on its own line as a CALL statement, not wrapped in EXP.
        assertTrue(text.contains("\nCALL(CONST(1))\n"));
        assertFalse(text.contains("EXP("));
        // -(2 + 3) * 4 folds as 2+3=5, 5*4=20, 0-20=-20; subtracting sum still reads it from
        // memory.
        assertTrue(text.contains("-(CONST(-20), MEM(TEMP(Temp "));
        // No constant addition is left unfolded.
        assertFalse(text.contains("+(CONST(2), CONST(3))"));
    }

    @Test
    public void assemblerListsAddressedCode() {
        String text = tabText(runSteps(5), 5);
        assertTrue(text.contains("> CALL Procedure 1\n"));
        // The comparison comes from the loop condition n <= max.
        assertTrue(text.contains("> CMP EAX<=EBX => EAX\n"));
        // The while loop and the if lead to conditional branches and jumps.
        assertTrue(text.contains("> BRANCH L"));
        assertTrue(text.contains("> JUMP L"));
        assertFalse(text.contains("INVALID IMM-CODE"));
    }

    /** The assembler text with the running label numbers left out. */
    private static String listing(List asm) {
        StringBuffer sb = new StringBuffer();
        for (Iterator it = asm.iterator(); it.hasNext();) {
            // Running label numbers differ from one run to the next, so they are dropped to make
            // two listings comparable.
            sb.append(it.next().toString().replaceAll("LABEL \\d+:", "LABEL:")).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void backendTransformStoresAssemblerAndBinary() {
        AppWindow w = runSteps(5);
        String fromMenu = listing(w.getImmContainer().getAssemblerCodeList());
        // Clearing the binary first makes the later assertNotNull prove that transformToExecutable
        // stores a new one.
        w.getImmContainer().setBinFile(null);

        w.getBackend().transformToExecutable(w.getImmContainer().getOptimizedCodeList(),
                w.getFrameContainer());
        // Running the backend directly on the optimized code gives the same listing as the menu
        // step did.
        assertEquals(fromMenu, listing(w.getImmContainer().getAssemblerCodeList()));
        assertNotNull(w.getImmContainer().getBinFile());
    }

    @Test
    public void binaryIsAnI386ElfWithTheOutputRoutineEndingInRet() throws Exception {
        AppWindow w = runSteps(6);
        // The sixth step writes this file relative to the working directory; the test deletes it
        // at the end.
        File out = new File("test.out");
        assertTrue(out.exists());
        RandomAccessFile f = new RandomAccessFile(out, "r");
        byte[] header = new byte[28];
        f.readFully(header);
        assertEquals(0x7f, header[0]);
        assertEquals("ELF", new String(header, 1, 3));
        assertEquals(1, header[4]); // ELF32
        assertEquals(3, header[18]); // i386

        // entry and output collect the positions of the Entry label and of the integer-writing
        // routine; labels maps each label name to its position.
        int entry = 0, output = 0;
        List asm = w.getImmContainer().getAssemblerCodeList();
        java.util.Map labels = new java.util.HashMap();
        for (int i = 0; i < asm.size(); i++) {
            Object stat = asm.get(i);
            if (stat instanceof AsmLabel) labels.put(((AsmLabel) stat).getName(), ((AsmLabel) stat).getPos());
            if (stat instanceof AsmLabel && ((AsmLabel) stat).is("Entry")) entry = ((AsmLabel) stat).getPos();
            if (stat instanceof AsmPreDef && stat.toString().equals("Write Integer")) {
                output = ((AsmPreDef) stat).getPos();
                // The routine takes up exactly getLength bytes, since the next statement starts
                // right after it.
                assertEquals(output + ((AsmPreDef) stat).getLength(), ((backend.AsmStatement) asm.get(i + 1)).getPos());
            }
        }
        // The low two bytes of the ELF header's entry field must equal the Entry label's position.
        assertEquals(entry, (header[24] & 0xff) | (header[25] & 0xff) << 8);
        // Fixed offsets into the integer-writing routine: at offset 79 the final byte must be the
        // RET opcode.
        f.seek(output + 79);
        assertEquals(0xC3, f.read());
        f.seek(output + 53);
        assertEquals('-', f.read()); // sign of a negative number
        // each CALL rel32 counts from the end of its CALL instruction and lands on its label
        int calls = 0;
        for (Object stat : asm) {
            int pos = ((backend.AsmStatement) stat).getPos();
            if (stat instanceof AsmCall || stat instanceof AsmOutput) {
                boolean proc = stat instanceof AsmCall;
                // The 4-byte offset starts 5 bytes into an AsmCall and 4 bytes into an AsmOutput,
                // and the instruction ends 4 bytes later.
                f.seek(pos + (proc ? 5 : 4));
                // RandomAccessFile.readInt reads big-endian, so reverseBytes gives the
                // little-endian value; with pos 100 and offset 40 a call lands at 100 + 9 + 40 =
                // 149.
                int target = pos + (proc ? 9 : 8) + Integer.reverseBytes(f.readInt());
                assertEquals(labels.get(proc ? ((AsmCall) stat).getLabelName() : "Output"), target);
                calls++;
            }
            if (stat instanceof AsmDiv) { // odd sum: signed IDIV EBX
                f.seek(pos + 7);
                assertEquals(0xFB, f.read());
            }
        }
        // One call add plus two outputs in PROGRAM make 3.
        assertEquals(3, calls);
        // Written low byte first, -256 reads back as 0xFFFFFF00 in little-endian order.
        byte[] word = BinarFile.WriteLongToByteList(-256, new byte[4], 0);
        assertEquals(0xFFFFFF00, java.nio.ByteBuffer.wrap(word).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt());
        f.close();
        out.delete();
    }
}
