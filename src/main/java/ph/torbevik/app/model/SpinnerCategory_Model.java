package ph.torbevik.app.model;

/**
 * One choice of a spinner (category, brand, province, city, barangay, test, consult type); the
 * spinners use plain ArrayAdapters, so toString() returns the name shown.
 */
public class SpinnerCategory_Model {
    String id;
    String name;

    public SpinnerCategory_Model(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Without this override the spinners would show Object's default text instead of the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
