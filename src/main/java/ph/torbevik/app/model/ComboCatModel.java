package ph.torbevik.app.model;

import java.util.ArrayList;

/**
 * Gson-mapped reply of offer_products_categroies: boolean "status" and the "data" list of
 * categories.
 */
public class ComboCatModel {
    boolean status;
    /**
     * Stays null, not empty, when the reply has no "data" key.
     */
    ArrayList<ComboCatData> data;

    public ArrayList<ComboCatData> getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }
}
