package ph.torbevik.app.model;

/**
 * One wallet withdrawal: id, amount, date, status text and the colour the status is shown in.
 */
public class Withdrawal {
    String id;
    String amount;
    String date;
    String status;
    String color;

    /**
     * Same shape as TransactionModel but without order_id. amount and date stay text exactly as
     * passed.
     */
    public Withdrawal(String id, String amount, String date, String status, String color) {
        this.id = id;
        this.amount = amount;
        this.date = date;
        this.status = status;
        this.color = color;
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
}
