package ph.torbevik.app.model;

import java.util.ArrayList;

/**
 * One category block of a combo offer reply: its "category" title and the "items" offered in it.
 */
public class ComboOffersData {
    String category;
    /**
     * Null, not an empty list, when the block has no "items" key.
     */
    ArrayList<OffersComboData> items;

    public String getCategory() {
        return category;
    }

    public ArrayList<OffersComboData> getItems() {
        return items;
    }
}
