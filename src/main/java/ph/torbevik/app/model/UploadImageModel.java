package ph.torbevik.app.model;

/**
 * One tile of the prescription image picker: a local file path, or "" for the "add image" tile.
 */
public class UploadImageModel {
    String thumbnail;

    /**
     * Check for "" before treating thumbnail as a file path.
     */
    public UploadImageModel(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
