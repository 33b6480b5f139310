/*
 * Panel that shows the symbol table in a scrollable JTable, whose model refreshes its rows when a
 * scope is selected in the given tree.
 */
package frontend.symbol.visualize;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;

public class JTableSymtabPanel extends JPanel
{

	private JTable table;

	public JTableSymtabPanel(JTree tree)
	{

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		JTableSymtabModel jtsm = new JTableSymtabModel(tree);

		table = new JTable(jtsm);

		add(new JScrollPane(table));
	}

	public JTable getTable()
	{
		return table;
	}


}
