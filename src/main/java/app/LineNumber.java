package app;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;

/**
 * Paints the line numbers 1, 2, ... of the editor's document, each beside the start of its line,
 * so it can serve as the row header of the editor's scroll pane.
 */
public class LineNumber extends JComponent implements DocumentListener {

    private static final int MARGIN = 5;

    private JTextComponent text;

    public LineNumber(JTextComponent text) {
        this.text = text;
        setFont(text.getFont());
        text.getDocument().addDocumentListener(this);
    }

    /**
     * As tall as the editor and as wide as the largest number needs.
     */
    public Dimension getPreferredSize() {
        int lines = text.getDocument().getDefaultRootElement().getElementCount();
        FontMetrics fm = getFontMetrics(getFont());
        return new Dimension(fm.stringWidth(String.valueOf(lines)) + 2 * MARGIN,
                text.getPreferredSize().height);
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Element root = text.getDocument().getDefaultRootElement();
        FontMetrics fm = g.getFontMetrics();

        for (int i = 0; i < root.getElementCount(); i++) {
            try {
                // modelToView gives the place of the line's first character, so wrapped lines
                // keep their number beside their start.
                Rectangle r = text.modelToView(root.getElement(i).getStartOffset());
                if (r != null) {
                    g.drawString(String.valueOf(i + 1), MARGIN, r.y + fm.getAscent());
                }
            } catch (BadLocationException ex) {
            }
        }
    }

    public void insertUpdate(DocumentEvent e) {
        revalidate();
        repaint();
    }

    public void removeUpdate(DocumentEvent e) {
        revalidate();
        repaint();
    }

    public void changedUpdate(DocumentEvent e) {
        repaint();
    }
}
