/*
 * Window that shows a tree panel as its content; the constructor sets its bounds and makes it
 * visible at once, so the panel must be built first.
 */
package intermediate.visualize;

import javax.swing.JFrame;

public class JTreeIntermediateFrame extends JFrame
{
    final static int POS_X = 500;
    final static int POS_Y = 300;
    final static int WIDTH = 500;
    final static int HEIGHT = 300;

    private JTreeIntermediatePanel jtip;

    public JTreeIntermediateFrame (String title, JTreeIntermediatePanel jtip)
    {
        super(title);
        this.jtip = jtip;

        setContentPane(jtip);
        // At x 500 and 500 wide, it sits just right of the text window, which is placed at x 0.
        setBounds(POS_X, POS_Y, WIDTH, HEIGHT);
        setVisible(true);
    }

    public JTreeIntermediatePanel getPanel ()
    {
        return jtip;
    }
}
