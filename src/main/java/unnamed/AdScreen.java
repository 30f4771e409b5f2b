/*
 * An XmlDocument that also holds editable title, subtitle, tagline and description text, an image
 * URL and a current Node3 item. Pages are reached as Model values (first, previous, current, next,
 * last) or by name through openPage and findPage, and open and close bracket its use.
 */
package unnamed;

public interface AdScreen extends XmlDocument {

    public String getSubtitle();

    public String getDescription();

    public String getTagline();

    public void setCurrentItem(final Node3 currentItem);

    public Model getPreviousPage();

    public Model getNextPage();

    public Model getFirstPage();

    @Override
	public DomDocument openPage(final String pageName);

    public void close();

    public void setDescription(final String description);

    public String getImageUrl();

    public Model getLastPage();

    public Model getCurrentPage();

    public String getTitle();

    public void setSubtitle(final String subtitle);

    public Node3 getCurrentItem();

    public void setTagline(final String tagline);

    public void open();

    public void setTitle(final String title);

    public NodeList findPage(final String pageName);
}
