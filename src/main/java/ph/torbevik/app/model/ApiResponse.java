package ph.torbevik.app.model;

/**
 * Gson-mapped reply of getPaymongoPaymentDetails; only the top-level boolean "status" is read.
 */
public class ApiResponse {
    /**
     * When the key is absent Gson leaves this false, so a missing status reads as failure.
     */
    boolean status;

    public boolean isStatus() {
        return status;
    }
}
