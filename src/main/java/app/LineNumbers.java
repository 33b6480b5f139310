/*
 * Swing panel laid out left to right: a blue panel with a 50x20 preferred size, a 3-pixel
 * horizontal gap, then a text area seeded with two lines. The constructor also prints a message to
 * standard output.
 */
package app;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class LineNumbers extends JPanel {

    JPanel linesPanel;
    JTextArea textArea = new JTextArea();
    JTextArea linesArea;

    int rows;

    int numberHeight;

    public LineNumbers() {

        linesPanel = new JPanel();
        linesPanel.setBackground(Color.BLUE);
        linesPanel.setPreferredSize(new Dimension(50,20));

        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(linesPanel);
		add(Box.createHorizontalStrut(3));
		add(textArea);

        System.out.println("lineNumbers konstructor");

        textArea.append("first\n");
        textArea.append("second\n");



    }

}
