/*
 * A PropertyHolder that also carries a title and a summary string, each with a getter and a
 * setter.
 */
package unnamed;

public interface StringPropertyHolder extends PropertyHolder
{
    String getTitle();
    
    void setTitle(final String title);
    
    String getSummary();
    
    void setSummary(final String summary);
}
