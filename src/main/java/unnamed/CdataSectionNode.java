/*
 * Text node that reports the DOM CDATA section name and type code 4, keeping all data handling of
 * TextNode.
 */
package unnamed;

public class CdataSectionNode extends TextNode
  implements CdataSection {
  static final long serialVersionUID = 2372071297878177780L;

  public CdataSectionNode(org.apache.xerces.dom.a owner, String data)
  {
    super(owner, data);
  }

  @Override
  public String getNodeName()
  {
    return "#cdata-section";
  }

  @Override
  public short getNodeType()
  {
    return 4;
  }
}
