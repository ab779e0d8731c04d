package ph.torbevik.app.model;

/**
 * Gson-mapped reply of offer_product_enquiry: a top-level boolean "status" and a "message" text.
 */
public class ApiStatusMsgResponse {
    boolean status;
    /**
     * Stays null when the reply has no "message" key.
     */
    String message;

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }
}
