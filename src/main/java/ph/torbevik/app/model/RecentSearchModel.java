package ph.torbevik.app.model;

/**
 * One entry of the recent search history: the product id and its name.
 */
public class RecentSearchModel {
    String product_id;
    String name;

    /**
     * Both values are kept as given, with no check for null or empty.
     */
    public RecentSearchModel(String product_id, String name) {
        this.product_id = product_id;
        this.name = name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }
}
