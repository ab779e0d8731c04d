package ph.torbevik.app.model;

/**
 * One combo offer category as Gson maps it from offer_products_categroies: its slug (passed on
 * to the offers screen) and banner image URL.
 */
public class ComboCatData {
    /**
     * Gson fills these by field name, so renaming a field breaks the mapping.
     */
    String slug;
    String banner;

    public String getSlug() {
        return slug;
    }

    public String getBanner() {
        return banner;
    }
}
