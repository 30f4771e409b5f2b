package unnamed;

import java.util.Hashtable;

public class IndexedNamedTable extends NamedTable
{
  public Hashtable table;

  /**
   * Holds at most capacity entries. One more put overflows the entries array.
   */
  public IndexedNamedTable(int capacity)
  {
    table = new Hashtable(1 + capacity * 2);
    entries = new NamedEntry[capacity];
  }

  public NamedEntry get(String name)
  {
    return (NamedEntry)table.get(name);
  }

  /**
   * A duplicate name replaces the table entry but still takes a new array slot.
   */
  public void put(String name, NamedEntry entry)
  {
    table.put(name, entry);
    entries[(count++)] = entry;
  }
}
