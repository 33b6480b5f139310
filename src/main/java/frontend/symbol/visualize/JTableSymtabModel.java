/*
 * Table model that lists the constants, variables and procedures visible from the scope selected
 * in a JTree, with one column per kind and a fourth naming the defining scope. Selecting a tree
 * node sets currentScope and calls setupValues, which walks from that scope up through its
 * parents. Only the first definition met for each name is kept, so inner definitions hide outer
 * ones. Each scope that adds names contributes a block of rows, and the blocks are stacked into
 * allDefs, indexed as [column][row].
 */
package frontend.symbol.visualize;

import frontend.symbol.ConstantDef;
import frontend.symbol.Definition;
import frontend.symbol.ProcedureDef;
import frontend.symbol.ScopeDef;
import frontend.symbol.SymbolTable;
import frontend.symbol.VariableDef;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Tabellendarstellung der im gewaehlten Scope sichtbaren Symbole.
 */
public class JTableSymtabModel extends DefaultTableModel
{

  private SymbolTable symtab = SymbolTable.getSymbolTable();

  private ScopeDef currentScope;

  private List constants = new LinkedList();

  private List variables = new LinkedList();

  private List procedures = new LinkedList();

  private int nrVars;

  private int nrConst;

  private int nrProc;

  private Object[][] allDefs;


  /**
   * Starts at the base scope so the table is filled before any tree selection.
   */
  public JTableSymtabModel(JTree tree)
  {
    currentScope = symtab.getBaseScope();

    tree.addTreeSelectionListener(new TreeSelectionListener()
    {
      public void valueChanged(TreeSelectionEvent e)
      {
        Object[] sdefs = e.getPath().getPath();
        // The last element of the selection path is the selected node, which is cast to a
        // ScopeDef.
        currentScope = (ScopeDef) sdefs[sdefs.length-1];


        setupValues();
        // Tells the JTable to re-read the row count and cells after allDefs has been replaced.
        fireTableDataChanged();
      }
    }
    );

    setupValues();
  }


  public int getColumnCount()
  {
    return 4;
  }

  public int getRowCount()
  {
    // allDefs is null until setupValues has run in the constructor.
    if (allDefs == null) return 0;
    return allDefs[0].length - 1;
  }


  public String getColumnName(int i)
  {

    switch (i)
    {
      case 0:
        return "Konstanten";
      case 1:
        return "Variablen";
      case 2:
        return "Prozeduren";
      case 3:
        return "Definiert in";
      default:
        return "";
    }
  }

  public Object getValueAt(int row, int column)
  {

    // Padding cells are null and show as an empty string; column 3 holds the ScopeDef only in the
    // first row of each scope block.
    Definition d = (Definition) allDefs[column][row];

    if (d == null) return "";

    return d.getName();
  }

  /**
   * Example: a selected scope with 2 variables and 1 constant gives max 2 and a block of 3 rows; a
   * parent adding 1 procedure gives a block of 2 rows, so length is 5.
   */
  private void setupValues()
  {
    int length = 0;

    List matrixes = new LinkedList();
    List encountered = new LinkedList();

    do
    {
      Iterator it = currentScope.identifiers();

      variables.clear();
      constants.clear();
      procedures.clear();


      while (it.hasNext())
      {
        Definition d = (Definition) it.next();
        // A name already seen in a nearer scope is skipped, even if it has a different kind there.
        if (!encountered.contains(d.getName()))
        {
          encountered.add(d.getName());
          if (d instanceof VariableDef)     variables.add(d);

          if (d instanceof ConstantDef)     constants.add(d);

          if (d instanceof ProcedureDef) 	procedures.add(d);
        }
      }

      nrVars = variables.size();
      nrConst = constants.size();
      nrProc = procedures.size();

      int max = Math.max(Math.max(nrVars, nrConst), nrProc);

      // A scope that adds no new names adds no rows.
      if (max > 0)
      {
        //eine zeile mehr, um den scope zu vermerken....
        Object[][] d = new Object[4][max + 1];


        // The loop runs to max inclusive, but no list holds more than max entries, so the last row
        // of each block stays empty in columns 0 to 2.
        for (int i = 0; i < max + 1; i++)
        {
          if (i < constants.size()) d[0][i] = constants.get(i);
          if (i < variables.size()) d[1][i] = variables.get(i);
          if (i < procedures.size())d[2][i] = procedures.get(i);

        }
        d[3][0] = currentScope;

        length = length + (max + 1);
        matrixes.add(d);
      }
      // Moves outward; the loop ends after the scope whose parent is null, which leaves
      // currentScope null until the next selection sets it.
      currentScope = currentScope.getParentScope();
    } while (currentScope != null);

    // Teilmatrizen der einzelnen Scopes untereinander zusammenfuegen
    Iterator it = matrixes.iterator();
    allDefs = new Object[4][length];
    int dpos = 0;
    while (it.hasNext())
    {
      Object[][] o = (Object[][]) it.next();

      for (int i = 0; i < o.length; i++)
      {
        for (int j = 0; j < o[0].length; j++)
        {
          // Copies each block below the previous ones, shifting its rows down by dpos.
          allDefs[i][j + dpos] = o[i][j];
        }
      }
      dpos = dpos + o[0].length;
    }
  }

}
