/*
 * Window that shows a JTreeSymtabPanel at a fixed position and size and makes itself visible in
 * the constructor. The one-argument constructor builds the panel over a new tree model of the
 * symbol table's base scope.
 */
package frontend.symbol.visualize;

import javax.swing.JFrame;

/**
 *
 * Standalone-Ansicht des JTreeSymtabPanels.
 *
 */
public class JTreeSymtabFrame extends JFrame
{
  //POSITIONSDATEN
  final static int POS_X = 200;

  final static int POS_Y = 0;

  final static int WIDTH = 200;

  final static int HEIGHT =300;

  private JTreeSymtabPanel jtsp;

  public JTreeSymtabFrame(String title, JTreeSymtabPanel jtsp)
  {
    super(title);

    this.jtsp = jtsp;

    setContentPane(jtsp);
    // x, y, width and height in pixels, taken from the constants above.
    setBounds(POS_X,POS_Y,WIDTH,HEIGHT);
    setVisible(true);
  }

  public JTreeSymtabFrame(String title)
  {
    this(title, new JTreeSymtabPanel(new JTreeSymtabModel()));
  }


  public JTreeSymtabPanel getPanel()
  {
    return this.jtsp;
  }



}
