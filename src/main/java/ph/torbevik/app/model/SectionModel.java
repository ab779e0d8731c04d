package ph.torbevik.app.model;

/**
 * One home screen section button: id ("1" to "4" pick the screen it opens) and its name.
 */
public class SectionModel {
    String id;
    String name;

    /**
     * id stays a String, so compare it with "1" to "4" by equals.
     */
    public SectionModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
