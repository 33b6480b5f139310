/*
 * Menu action that ends the whole program with exit status zero.
 */
package actionListener;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class exitAL extends AbstractAction {

	public void actionPerformed(ActionEvent e) {	
		System.exit(0);
	}
}
