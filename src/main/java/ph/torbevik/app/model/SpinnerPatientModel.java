package ph.torbevik.app.model;

/**
 * One choice of the patient spinner; it uses a plain ArrayAdapter, so toString() returns the
 * name shown.
 */
public class SpinnerPatientModel {
    String id;
    String name;

    public SpinnerPatientModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /**
     * Without this override the spinner shows Object's default text. The name has no getter.
     */
    @Override
    public String toString() {
        return name;
    }
}
