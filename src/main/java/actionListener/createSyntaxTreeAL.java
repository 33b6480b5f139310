/*
 * Menu action that clears old error messages, parses the editor's current text into the syntax
 * tree tab, then enables only the syntax and intermediate items.
 */
package actionListener;

import app.AppWindow;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class createSyntaxTreeAL extends AbstractAction {

	private AppWindow parent;

	public createSyntaxTreeAL(AppWindow window) {
		this.parent = window;
	}

	public void actionPerformed(ActionEvent e) {
		parent.clearErrorCode();
		parent.insertSyntaxTree(parent.getCodeTAString());
		parent.enableMenuItems(true, true, false, false, false, false);
	}
}
