package frontend.symbol;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Ein Gueltigkeitsbereich mit seinen Namen und den direkt darin deklarierten Scopes.
 */
public class ScopeDef extends Definition
{
  private int scopeNumber;

  private ScopeDef parentScope;

  /**
   * Name -> Definition, in Deklarationsreihenfolge.
   */
  private Map elements = new LinkedHashMap();

  private List scopes = new LinkedList();

  public ScopeDef(String name, int posInScope, int scopeNumber, ScopeDef parentScope)
  {
    super(name, posInScope);
    this.scopeNumber = scopeNumber;
    this.parentScope = parentScope;
  }

  /**
   * Traegt d ein.
   * @return false, wenn der Name in diesem Scope schon deklariert ist.
   */
  public boolean define(Definition d)
  {
    if (elements.containsKey(d.getName())) return false;

    elements.put(d.getName(), d);
    if (d instanceof ScopeDef) scopes.add(d);
    return true;
  }

  public int getScopeNumber()
  {
    return scopeNumber;
  }

  /**
   * @return den umgebenden Scope, null fuer den Basis-Scope.
   */
  public ScopeDef getParentScope()
  {
    return parentScope;
  }

  public Map getElements()
  {
    return elements;
  }

  public Iterator identifiers()
  {
    return elements.values().iterator();
  }

  public Iterator scopeIdentifiers()
  {
    return scopes.iterator();
  }
}
