/*
 * Menu action that passes the assembler list stored in the ImmContainer to the BinarFile made
 * during assembly for writing, then enables only the syntax and linearize items.
 */
package actionListener;

import app.AppWindow;

import backend.BinarFile;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;

public class writeAsmFileAL extends AbstractAction {
	
	private AppWindow parent;

	public writeAsmFileAL(AppWindow window) {
		this.parent = window;
	}

	public void actionPerformed(ActionEvent e) {	
		List asmList = parent.getImmContainer().getAssemblerCodeList();
		BinarFile bin = parent.getImmContainer().getBinFile();
		bin.WriteBinarFile(asmList);
		parent.enableMenuItems(true, false, true, false, false, false);
	}
}
