package ph.torbevik.app.model;

/**
 * One prescription image: its index in the prescription (as a String) and the image URL.
 */
public class PresImageModel {
    String id;
    String image;

    /**
     * Both values are stored as given; the index is neither parsed nor range-checked.
     */
    public PresImageModel(String id, String image) {
        this.id = id;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
