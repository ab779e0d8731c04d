package ph.torbevik.app.model;

/**
 * One featured brand: id, title and image URL (the image may hold escaped "\\/" sequences).
 */
public class Brand {
    String id;
    String title;
    String image;

    public Brand(String id, String title, String image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returned as stored, so any escaped "\\/" sequences are still in the URL.
     */
    public String getImage() {
        return image;
    }
}
