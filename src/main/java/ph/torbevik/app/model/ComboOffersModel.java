package ph.torbevik.app.model;

import java.util.ArrayList;

/**
 * Gson-mapped reply of offer_products: boolean "status", the "offer_category_banner" image URL
 * and the "data" list of category blocks.
 */
public class ComboOffersModel {
    boolean status;
    /**
     * The field name has to match the JSON key exactly, because Gson maps by name here.
     */
    String offer_category_banner;
    ArrayList<ComboOffersData> data;

    public String getOffer_category_banner() {
        return offer_category_banner;
    }

    public ArrayList<ComboOffersData> getData() {
        return data;
    }

    /**
     * Named getStatus, unlike isStatus in the other reply types.
     */
    public boolean getStatus() {
        return status;
    }
}
