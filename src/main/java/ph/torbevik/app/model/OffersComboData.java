package ph.torbevik.app.model;

/**
 * One product of a combo offer category as Gson maps it: image URL and the product page url.
 */
public class OffersComboData {
    String image;
    String url;

    public String getImage() {
        return image;
    }

    /**
     * Returned as it came from the reply, without any check that it is a well-formed URL.
     */
    public String getUrl() {
        return url;
    }
}
