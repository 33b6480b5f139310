package app;

import javax.swing.JFrame;

/**
 * Hauptklasse des Projekts, ruft das Fenster auf
 */
public class Main
{

  /**
   * @param args the command line arguments
   */
  public static void main(String[] args)
  {
	// AppWindow is a JFrame subclass, and show makes the window visible.
	JFrame fenster = new AppWindow();
	fenster.show();
  }
}
