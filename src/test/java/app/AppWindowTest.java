/*
 * Tests the main window on fresh AppWindow instances: its menus, tab count and line-number gutter,
 * loading a source file into the code text, and ending the program. The ending test starts a
 * second JVM on this class's main method, which takes one exit path and reports back through its
 * process status.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;

import org.junit.Test;

public class AppWindowTest {

    @Test
    public void startShowsMenusTabsAndLineNumbers() {
        AppWindow w = new AppWindow();
        assertEquals("Hauptseminar Compilerbau 2004", w.getTitle());
        assertEquals("Datei", w.getJMenuBar().getMenu(0).getText());
        assertEquals("Compilerschritte", w.getJMenuBar().getMenu(1).getText());
        assertEquals("Backend", w.getJMenuBar().getMenu(2).getText());
        assertEquals(6, w.appTab.getTabCount());

        // The gutter is the code scroll pane's row header; ten lines need two-digit numbers, so
        // its preferred width must grow, while its height follows the code text.
        LineNumber numbers = (LineNumber) w.codeScrollPane.getRowHeader().getView();
        int oneDigit = numbers.getPreferredSize().width;
        w.codeText.setText("a\nb\nc\nd\ne\nf\ng\nh\ni\nj\n");
        assertTrue(numbers.getPreferredSize().width > oneDigit);
        assertEquals(w.codeText.getPreferredSize().height, numbers.getPreferredSize().height);
    }

    @Test
    public void readFileLoadsLinesAndReportsMissingFile() throws Exception {
        File f = File.createTempFile("pl0", ".txt");
        f.deleteOnExit();
        FileWriter out = new FileWriter(f);
        out.write("var x;\r\nbegin\r\n  x := 1\r\nend.");
        out.close();

        AppWindow w = new AppWindow();
        w.readFile(f.getPath());
        // CRLF line ends come back as single newlines, and a newline is added after the last line.
        assertEquals("var x;\nbegin\n  x := 1\nend.\n", w.getCodeTAString());

        // A missing file leaves the loaded text as it was and puts the file's name in the error
        // area.
        w.readFile(f.getPath() + ".missing");
        assertEquals("var x;\nbegin\n  x := 1\nend.\n", w.getCodeTAString());
        assertTrue(w.errorMsgText.getText().contains(f.getName() + ".missing"));
    }

    /** Runs in its own JVM: closes a main window by its menu or by the window. */
    public static void main(String[] args) {
        AppWindow w = new AppWindow();
        if (args[0].equals("menu")) {
            w.getJMenuBar().getMenu(0).getItem(2).doClick();
        } else {
            w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
        }
        // Not reached when the program ends.
        System.exit(3);
    }

    @Test
    public void exitAndClosingEndWithStatusZero() throws Exception {
        String[] ways = {"menu", "window"};
        for (int i = 0; i < ways.length; i++) {
            // The child runs this class's main with the same Java and classpath; status 3 would
            // mean the exit path returned without ending the JVM.
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                    System.getProperty("java.class.path"), AppWindowTest.class.getName(), ways[i])
                    .inheritIO().start();
            // waitFor returns false if the child is still running after 60 seconds.
            assertTrue(p.waitFor(60, TimeUnit.SECONDS));
            assertEquals(ways[i], 0, p.exitValue());
        }
    }
}
