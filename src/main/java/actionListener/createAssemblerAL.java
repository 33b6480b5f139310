/*
 * Turns the optimized intermediate code stored in the window's ImmContainer into assembler. It
 * writes the assembler list and a new BinarFile back into that same container, shows the assembler
 * tab and leaves two menu items enabled.
 */
package actionListener;

import app.AppWindow;

import backend.Assembler;
import backend.BinarFile;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;

public class createAssemblerAL extends AbstractAction {
	
	private AppWindow parent;

	public createAssemblerAL(AppWindow window) {
		this.parent = window;
	}

	public void actionPerformed(ActionEvent e) {	
		
		List optList = parent.getImmContainer().getOptimizedCodeList();
		
		Assembler myAsm = new Assembler(optList);
		myAsm.generateAsmStates();
		BinarFile bin = new BinarFile();
		myAsm.generateAddresses(bin);

		
		parent.getImmContainer().setAssemblerCodeList(myAsm.getAsmList());
		parent.getImmContainer().setBinFile(bin);
		parent.insertAssemblerPanel();
		// The flags are ordered syntax, intermediate, linear, optimize, assembler and binary, so
		// this leaves syntax and binary writing enabled.
		parent.enableMenuItems(true, false, false, false, false, true);
	}
}
