package unnamed;

/**
 * Adds title and summary text accessors on top of PropertyHolder.
 */
public interface StringPropertyHolder extends PropertyHolder
{
    String getTitle();
    
    void setTitle(final String p0);
    
    String getSummary();
    
    void setSummary(final String p0);
}
