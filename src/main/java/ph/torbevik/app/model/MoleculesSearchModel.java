package ph.torbevik.app.model;

/**
 * One molecule hit of the product search: id, title and slug.
 */
public class MoleculesSearchModel {
    String id;
    String title;
    String slug;

    /**
     * Values are stored as given, including null or empty ones.
     */
    public MoleculesSearchModel(String id, String title, String slug) {
        this.id = id;
        this.title = title;
        this.slug = slug;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
