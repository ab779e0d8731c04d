package ph.torbevik.app.model;

/**
 * One customer the user referred: customer id, name, order status text and the colour the
 * status is shown in.
 */
public class ReferredCustomer {
    String id;
    String name;
    String status;
    /**
     * Holds colour text such as "#1E9E4A". The referred customer row sets the status text colour
     * from it, as the binding test checks.
     */
    String color;

    /**
     * Arguments in the order the referred customers screen reads them: "customer_id",
     * "customer_name", "order_status", "color".
     */
    public ReferredCustomer(String id, String name, String status, String color) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getColor() {
        return color;
    }
}
