package ph.torbevik.app.model;

/**
 * One molecule (generic ingredient) entry: id and name.
 */
public class MoleculesModel {
    String id;
    String name;

    /**
     * id stays the raw String from the reply and is never parsed here.
     */
    public MoleculesModel(String id, String name) {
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
