/*
 * Menu action that optimizes the linear code stored in the window's ImmContainer and saves the
 * result in that same container. It then shows the optimized tab and enables only the syntax and
 * assembler items.
 */
package actionListener;

import app.AppWindow;

import backend.ImmContainer;
import backend.Optimize;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractAction;

public class optimizeLinearImmAL extends AbstractAction {
	
	private AppWindow parent;
	private ImmContainer immContainer;
	private Optimize optimizeClass;
	private List list;

	public optimizeLinearImmAL(AppWindow window) {
		this.parent = window;
		this.optimizeClass = new Optimize();
	}

	public void actionPerformed(ActionEvent e) {	
		
		System.out.println("optimierung..");
		
		list = parent.getImmContainer().getLinearCodeList();
		
		
		List compound = new LinkedList();
		
		// Each element of the linear code list is itself a list and is optimized on its own; the
		// results keep their order, so three inner lists give three optimized lists.
		Iterator it = list.iterator();
		while(it.hasNext()){			
			List temp = optimizeClass.optimize((List)it.next());
			compound.add(temp);
		}
		
		parent.getImmContainer().setOptimizedCodeList(compound);
		
		parent.insertOptimizedIntermPanel();		
	
		parent.enableMenuItems(true, false, false, false,true, false);
	}
}
