package unnamed;

import java.util.Hashtable;

public class IndexedNamedTable extends NamedTable
{
  public Hashtable table;

  /**
   * Holds at most paramInt entries. One more put overflows the entries array.
   */
  public IndexedNamedTable(int paramInt)
  {
    table = new Hashtable(1 + paramInt * 2);
    entries = new NamedEntry[paramInt];
  }

  public NamedEntry get(String paramString)
  {
    return (NamedEntry)table.get(paramString);
  }

  /**
   * A duplicate name replaces the table entry but still takes a new array slot.
   */
  public void put(String paramString, NamedEntry paramEntry)
  {
    table.put(paramString, paramEntry);
    entries[(count++)] = paramEntry;
  }
}
