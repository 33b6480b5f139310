/*
 * Shows text in a read-only, 14-point monospaced area that scrolls inside the panel; setText
 * replaces the whole content rather than appending to it.
 */
package intermediate.visualize;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class TextIntermediatePanel extends JPanel
{
    private JTextArea jta;

    public TextIntermediatePanel (String text)
    {
        setLayout(new BorderLayout());
        jta = new JTextArea();
        // A monospaced font keeps the columns of indented or tabular text lined up.
        jta.setFont(new Font("monospaced", Font.PLAIN, 14));
        jta.setEditable(false);
        jta.setText(text);

        add(new JScrollPane(jta));
    }

    public void setText (String text)
    {
        jta.setText(text);
    }
}
