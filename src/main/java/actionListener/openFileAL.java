/*
 * Menu action that lets the user pick a file and loads it into the window's editor through
 * readFile. Both outcomes log a short message to standard output.
 */
package actionListener;

import app.AppWindow;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

public class openFileAL extends AbstractAction {

	private JFileChooser openDialog;
	private AppWindow parent;
	
    public openFileAL(AppWindow window) {
    	// One chooser is kept for the life of the action, so each dialog opens in the directory
    	// browsed last.
    	this.openDialog = new JFileChooser();
    	this.parent = window;
    }
	
	public void actionPerformed(ActionEvent e) {
		
		// Blocks until the user confirms or cancels; only APPROVE_OPTION loads a file, and every
		// other result, including a dialog error, only logs.
		int result = this.openDialog.showOpenDialog(parent);
		
        if (result == JFileChooser.APPROVE_OPTION) {
            this.parent.readFile(this.openDialog.getSelectedFile().getPath());

            System.out.println("Al_OpenFile.java:\n");
            System.out.println("datei wurde erkannt");
            System.out.println("Datei: " + this.openDialog.getSelectedFile().getPath());            
        } else {
            System.out.println("Al_OpenFile.java:\n");
            System.out.println("dateiauswahl abgebrochen");
        }
		
	}

}
