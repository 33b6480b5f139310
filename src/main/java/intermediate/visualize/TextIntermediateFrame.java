/*
 * Window that shows a text panel as its content; the constructor sets its bounds and makes it
 * visible immediately, so callers pass a fully built panel.
 */
package intermediate.visualize;

import javax.swing.JFrame;

public class TextIntermediateFrame extends JFrame
{
    final static int POS_X = 0;
    final static int POS_Y = 300;
    final static int WIDTH = 500;
    final static int HEIGHT = 300;

    private TextIntermediatePanel tip;

    public TextIntermediateFrame (String title, TextIntermediatePanel tip)
    {
        super(title);
        this.tip = tip;

        setContentPane(tip);
        // Placed at x 0 and 500 wide, it ends where the tree window starts, so the two sit side by
        // side.
        setBounds(POS_X, POS_Y, WIDTH, HEIGHT);
        setVisible(true);
    }

    public TextIntermediatePanel getPanel ()
    {
        return tip;
    }
}
