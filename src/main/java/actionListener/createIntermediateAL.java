/*
 * Menu action that clears the error area, builds and shows the intermediate code tab, then enables
 * only the syntax and linearize menu items.
 */
package actionListener;

import app.AppWindow;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class createIntermediateAL extends AbstractAction {
	
	private AppWindow parent;

	public createIntermediateAL(AppWindow appWindow) {
		this.parent = appWindow;
	}

	public void actionPerformed(ActionEvent e) {	
		
		
		parent.clearErrorCode();
		parent.insertIntermediate();
		parent.enableMenuItems(true, false, true, false, false, false);
	}

}
