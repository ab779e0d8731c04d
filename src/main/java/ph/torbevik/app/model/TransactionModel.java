package ph.torbevik.app.model;

/**
 * One wallet transaction: id, amount, date, status text, the colour the status is shown in and
 * the order it belongs to.
 */
public class TransactionModel {
    String id;
    String amount;
    String date;
    String status;
    String color;
    String order_id;

    /**
     * Takes six strings in a fixed order, with order_id last, after color. amount stays text, so
     * no rounding or formatting happens here.
     */
    public TransactionModel(String id, String amount, String date, String status, String color, String order_id) {
        this.id = id;
        this.amount = amount;
        this.date = date;
        this.status = status;
        this.color = color;
        this.order_id = order_id;
    }

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getColor() {
        return color;
    }

    public String getOrder_id() {
        return order_id;
    }
}
