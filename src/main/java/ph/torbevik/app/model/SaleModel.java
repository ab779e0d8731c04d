/*
 * Carries one sale banner's eight Strings, set once in the constructor. Only title, image and
 * deeplink have getters; the other five fields are package-private and can be read only from
 * within this package.
 */
package ph.torbevik.app.model;

/**
 * One sale banner; deeplink is the app link a tap opens.
 */
public class SaleModel {
    String sale_id;
    String sale_title;
    String sale_image;
    String product_id;
    String category_id;
    String sale_status;
    String have_child;
    String deeplink;

    /**
     * Eight positional Strings in field order; all share one type, so a call with arguments out of
     * order still compiles.
     */
    public SaleModel(String sale_id, String sale_title, String sale_image, String product_id, String category_id, String sale_status, String have_child, String deeplink) {
        this.sale_id = sale_id;
        this.sale_title = sale_title;
        this.sale_image = sale_image;
        this.product_id = product_id;
        this.category_id = category_id;
        this.sale_status = sale_status;
        this.have_child = have_child;
        this.deeplink = deeplink;
    }

    public String getSale_title() {
        return sale_title;
    }

    public String getSale_image() {
        return sale_image;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
