package unnamed;

/**
 * An in-app message to show: its id and the HTML page that shows it.
 */
public class ModelInAppMessage {

    private final String id;
    private final String htmlString;

    public ModelInAppMessage(String id, String htmlString) {
        this.id = id;
        this.htmlString = htmlString;
    }

    public String getId() {
        return id;
    }

    public String getHtmlString() {
        return htmlString;
    }
}
