/*
 * Tests the PL/0 front end: parsing, symbol-table scopes and the intermediate code built from the
 * parse tree. The symbol table is a shared singleton, so each parse resets it first. Helpers parse
 * source text, build the intermediate code of one scope with label numbers reduced to L, and write
 * temporary source files for the file-based Frontend. Syntax and lexical errors end the parse with
 * an exception, while name errors are collected and the parse goes on.
 */
package frontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import antlr.RecognitionException;
import antlr.TokenStreamRecognitionException;

import app.AppWindow;
import app.CompilerStepsTest;

import compiler.Frontend;

import frontend.parser.PL0Lexer;
import frontend.parser.PL0Parser;
import frontend.parsetree.ProcedureNode;
import frontend.symbol.ScopeDef;
import frontend.symbol.SymbolTable;

import intermediate.CodeContainer;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class FrontendTest {

    private static AppWindow window;

    @BeforeClass
    public static void createCompiler() {
        // The parse tree's IdentNodes reach the backend's frame through the window.
        window = new AppWindow();
    }

    private static PL0Parser parse(String source) throws Exception {
        // The symbol table is shared across parses, so names from an earlier test would otherwise
        // still be declared.
        SymbolTable.getSymbolTable().reset();
        PL0Parser parser = new PL0Parser(new PL0Lexer(new StringReader(source)));
        parser.program();
        return parser;
    }

    private static String code(String source, int scope) throws Exception {
        CodeContainer cc = ((ProcedureNode) parse(source).getAST()).createIntermediateCode();
        // Label numbers depend on how many labels were made before, so they are all shown as L.
        return cc.getCode(scope).toStringList().replaceAll("L\\d+", "L");
    }

    private static File file(String text) throws Exception {
        File f = File.createTempFile("pl0", ".pl0");
        f.deleteOnExit();
        FileWriter out = new FileWriter(f);
        out.write(text);
        out.close();
        return f;
    }

    @Test
    public void frontendCompilesAFileAsTheWindowDoes() throws Exception {
        Frontend frontend = new AppWindow().getFrontend();
        frontend.setInputSource(file(CompilerStepsTest.PROGRAM).getPath());
        CodeContainer cc = frontend.transformToIntermediate();
        assertFalse(frontend.exceptionsFound());
        assertEquals(2, cc.size());
        assertEquals(code(CompilerStepsTest.PROGRAM, 0), cc.getCode(0).toStringList().replaceAll("L\\d+", "L"));
        // add's body has no jumps or labels, so its code is compared as it is.
        assertEquals(code(CompilerStepsTest.PROGRAM, 1), cc.getCode(1).toStringList());

        frontend.setInputSource("missing.pl0");
        // A missing input file gives null instead of code and sets the error flag.
        assertNull(frontend.transformToIntermediate());
        assertTrue(frontend.exceptionsFound());

        // A missing expression after := is a syntax error; it also gives null.
        frontend.setInputSource(file("var x;\nbegin x := end.").getPath());
        assertNull(frontend.transformToIntermediate());
        assertTrue(frontend.exceptionsFound());
    }

    @Test
    public void syntaxAndLexicalErrorsEndTheParse() throws Exception {
        try {
            parse("var x\nbegin x := 1 end.");
            fail();
        } catch (RecognitionException ex) {
            assertEquals(2, ex.getLine());
            assertEquals(1, ex.getColumn());
        }
        try {
            parse("var x;\nbegin x := 1 @ end.");
            fail();
        } catch (TokenStreamRecognitionException ex) {
            assertEquals(2, ex.recog.getLine());
            assertEquals(14, ex.recog.getColumn());
        }
    }

    @Test
    public void nameErrorsAreCollected() throws Exception {
        // procedure p;; declares p with an empty body. Each misuse is recorded, and parsing
        // continues to the end, so six errors come back in source order.
        List errors = parse("const c = 1;\nvar v, v;\nprocedure p;;\n"
                + "begin\n u := 1;\n c := 2;\n ? p;\n call v;\n v := p + c\nend.").getExceptions();
        assertEquals(Arrays.asList(new String[] {
            "Error at line 2:8: name v is already declared in this scope",
            "Error at line 5:2: name u is not declared",
            "Error at line 6:2: c is not a variable",
            "Error at line 7:4: p is not a variable",
            "Error at line 8:7: v is not a procedure",
            "Error at line 9:7: procedure p used in an expression"}), errors);
    }

    @Test
    public void scopesAreNumberedAndNamesFoundAcrossThem() throws Exception {
        parse("const k = 7;\nvar a;\nprocedure p;\n var b;\n procedure q;\n  var c;\n"
                + "  c := a + b + k;\n ;\nprocedure r;;\nbegin end.");
        SymbolTable table = SymbolTable.getSymbolTable();
        ScopeDef base = table.getBaseScope();
        Iterator it = base.scopeIdentifiers();
        ScopeDef p = (ScopeDef) it.next();
        ScopeDef r = (ScopeDef) it.next();
        ScopeDef q = (ScopeDef) p.scopeIdentifiers().next();
        // Scopes are numbered in declaration order, depth first: p is 1, q nested in p is 2, and r
        // is 3.
        assertEquals(0, base.getScopeNumber());
        assertEquals(1, p.getScopeNumber());
        assertEquals(2, q.getScopeNumber());
        assertEquals(3, r.getScopeNumber());
        assertEquals(p, q.getParentScope());

        // Lookups start from the innermost pushed scope, so q is pushed here and popped again
        // afterwards to leave the shared table as it was.
        table.pushScope(q);
        // Each pair is how many scopes outward the name lies and its index there; in the base
        // scope k is declared before a, so k is 0 and a is 1.
        assertEquals("[0, 0]", Arrays.toString(table.lookupPos("c")));
        assertEquals("[1, 0]", Arrays.toString(table.lookupPos("b")));
        assertEquals("[2, 1]", Arrays.toString(table.lookupPos("a")));
        assertEquals("[2, 0]", Arrays.toString(table.lookupPos("k")));
        // From inside q, its own name is found in the enclosing scope p; an unknown name gives
        // null.
        assertEquals(q, table.lookup("q"));
        assertNull(table.lookup("x"));
        table.popScope();

        // q's code follows two static links out to a
        assertTrue(code("var a;\nprocedure p;\n procedure q;\n  a := 1;\n ;\n.", 2)
                .startsWith("MOVE(MEM(+(MEM(+(MEM(+(TEMP(Temp fp), CONST(0))), CONST(0))), CONST(12)))"));
    }

    @Test
    public void statementsAndConditionsGiveTheirCodeShapes() throws Exception {
        // The first variable of the main scope sits at offset 12 from the frame pointer.
        String x = "MEM(+(TEMP(Temp fp), CONST(12)))";
        // An if becomes a conditional jump, the true label, the body and the false label.
        assertEquals("SEQ(CJUMP(==, " + x + ", CONST(1), L, L), SEQ(LABEL(L), SEQ(OUTPUT(" + x
                + "), LABEL(L))))", code("var x; if x = 1 then ! x.", 0));
        // A while puts a label before the test and jumps back after the body; the empty body
        // prints as nothing inside SEQ.
        assertEquals("SEQ(LABEL(L), SEQ(CJUMP(!=, " + x + ", CONST(0), L, L), SEQ(LABEL(L), "
                + "SEQ(, SEQ(JUMP(L), LABEL(L))))))", code("var x; while x # 0 do .", 0));
        // odd x is computed as x - (x/2)*2 != 0.
        assertEquals("SEQ(CJUMP(!=, -(" + x + ", *(/(" + x + ", CONST(2)), CONST(2))), CONST(0), L, L), "
                + "SEQ(LABEL(L), SEQ(INPUT(" + x + "), LABEL(L))))", code("var x; if odd x then ? x.", 0));
        // A call statement calls p by its scope number 1, wrapped in EXP.
        assertEquals("EXP(CALL(CONST(1)))", code("procedure p; ; call p.", 0));
        // Unary minus becomes 0 minus the first term before the addition: -2 * 3 + 4 is (0 - 2*3)
        // + 4.
        assertEquals("OUTPUT(+(-(CONST(0), *(CONST(2), CONST(3))), CONST(4)))", code("! -2 * 3 + 4.", 0));
        // Unary plus adds no node.
        assertEquals("OUTPUT(/(CONST(2), CONST(3)))", code("! +2 / 3.", 0));
        String[] relops = {"<", "<=", ">", ">="};
        for (int i = 0; i < relops.length; i++) {
            // Each relational operator appears in the jump under its own symbol.
            assertTrue(code("if 1 " + relops[i] + " 2 then .", 0).startsWith("SEQ(CJUMP(" + relops[i] + ", CONST(1), CONST(2)"));
        }
    }
}
