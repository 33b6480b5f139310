/*
 * Builds the stand-alone viewer frames and editor helpers outside the menu flow and checks that
 * each shows the data it was given. The window is used only to parse the sample program and create
 * its intermediate code, which the frames then display.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import frontend.symbol.visualize.JTreeSymtabFrame;

import intermediate.Statement;
import intermediate.visualize.JTreeIntermediateFrame;
import intermediate.visualize.JTreeIntermediateModel;
import intermediate.visualize.JTreeIntermediatePanel;
import intermediate.visualize.TextIntermediateFrame;
import intermediate.visualize.TextIntermediatePanel;

import java.io.ByteArrayInputStream;

import javax.swing.JEditorPane;
import javax.swing.text.Document;
import javax.swing.text.ParagraphView;
import javax.swing.text.View;

import org.junit.Test;

public class ViewsTest {

    @Test
    public void standAloneViewsShowWhatTheyAreGiven() throws Exception {
        AppWindow w = new AppWindow();
        w.insertSyntaxTree(CompilerStepsTest.PROGRAM);
        // The frame is given only a title, so the add scope it shows comes from the symbol table
        // that the window's parse just filled.
        JTreeSymtabFrame symtab = new JTreeSymtabFrame("Symboltabelle");
        assertTrue(symtab.isVisible());
        assertEquals("add", symtab.getPanel().getTree().getModel().getChild(
                symtab.getPanel().getTree().getModel().getRoot(), 0).toString());

        w.insertIntermediate();
        // Index 1 is add's code; insertIntermediate needs the syntax tree from the step before.
        Statement code = w.getCodeContainer().getCode(1);
        JTreeIntermediateFrame tree = new JTreeIntermediateFrame("Zwischencodebaum",
                new JTreeIntermediatePanel(new JTreeIntermediateModel(code)));
        // The tree model takes the statement itself as its root.
        assertSame(code, tree.getPanel().getTree().getModel().getRoot());
        assertTrue(new TextIntermediateFrame("Zwischencode",
                new TextIntermediatePanel(code.toStringList())).isVisible());

        assertEquals("first\nsecond\n", new LineNumbers().textArea.getText());

        JEditorPane rtf = new JEditorPane();
        rtf.setEditorKit(new MyRTFEditorKit());
        // Reads RTF through MyRTFEditorKit; the bold group's text is joined into the plain
        // document text.
        rtf.read(new ByteArrayInputStream("{\\rtf1 Hallo {\\b Welt}\\par}".getBytes()), null);
        Document doc = rtf.getDocument();
        assertEquals("Hallo Welt", doc.getText(0, doc.getLength()).trim());
        // The section view's first child must be a paragraph view.
        View section = rtf.getUI().getRootView(rtf).getView(0);
        assertTrue(section.getView(0) instanceof ParagraphView);
    }
}
