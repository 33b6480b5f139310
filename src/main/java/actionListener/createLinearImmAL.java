/*
 * Menu action that linearizes the window's intermediate CodeContainer with one LinearImm that is
 * reused on every click. It wraps the resulting list in a new ImmContainer, shows the linearized
 * tab and enables only the syntax and optimize items.
 */
package actionListener;

import app.AppWindow;

import backend.ImmContainer;
import backend.LinearImm;

import intermediate.CodeContainer;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;

public class createLinearImmAL extends AbstractAction {
	
	private AppWindow parent;
	private CodeContainer cc;
	private ImmContainer immContainer;
	private LinearImm linearizeClass;
	private List list;

	public createLinearImmAL(AppWindow window) {
		this.parent = window;
		this.linearizeClass = new LinearImm();
	}

	public void actionPerformed(ActionEvent e) {	
		
		cc = parent.getCodeContainer();
		list = linearizeClass.createLinearImmList(cc);
		// Each run stores a new container in the window, so lists from any earlier optimize or
		// assemble run are no longer reachable through it.
		immContainer = new ImmContainer(list);
		parent.setImmContainer(immContainer);
		parent.insertLinearizedIntermPanel();	
		parent.enableMenuItems(true, false, false, true,false, false);
	}
}
