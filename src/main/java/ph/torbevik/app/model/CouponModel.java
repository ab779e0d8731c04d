package ph.torbevik.app.model;

/**
 * One coupon offered at checkout. discount/discount_type hold the coupon's benefit (for cashback
 * coupons the callers put "cashback_value"/"cashback_type" there); the 12-argument form adds a
 * separate cashback and cashback_type for coupons that give both. Types are "1" for percent and
 * "2" for a peso amount.
 */
public class CouponModel {
    String id;
    String title;
    String discount;
    String payment_type;
    String published;
    String comment;
    String created;
    String selected;
    String terms;
    /**
     * Decides how discount reads: with "1", a discount of "10" means 10 percent, and with "2" it
     * means 10 pesos.
     */
    String discount_type;
    String cashback;
    String cashback_type;

    /**
     * Ten positional Strings: id, title, discount (or cashback_value), payment_type, published,
     * comment, created, selected, terms, discount_type (or cashback_type). cashback and
     * cashback_type are set to "" here.
     */
    public CouponModel(String id, String title, String discount, String payment_type, String published, String comment, String created, String selected, String terms, String discount_type) {
        // Ten Strings in a row, so a swapped pair such as discount and discount_type compiles and
        // only shows as wrong values.
        this.id = id;
        this.title = title;
        this.discount = discount;
        this.payment_type = payment_type;
        this.published = published;
        this.comment = comment;
        this.created = created;
        this.selected = selected;
        this.terms = terms;
        this.discount_type = discount_type;
        // Set to empty rather than null, so a missing separate cashback can be tested with
        // isEmpty() without a null check.
        this.cashback = "";
        this.cashback_type = "";
    }

    /**
     * Same as the 10-argument form followed by cashback (the "cashback_value" key) and
     * cashback_type.
     */
    public CouponModel(String id, String title, String discount, String payment_type, String published, String comment, String created, String selected, String terms, String discount_type, String cashback, String cashback_type) {
        this.id = id;
        this.title = title;
        this.discount = discount;
        this.payment_type = payment_type;
        this.published = published;
        this.comment = comment;
        this.created = created;
        this.selected = selected;
        this.terms = terms;
        this.discount_type = discount_type;
        // Stored as given, so a null passed here stays null, unlike the "" of the 10-argument
        // form.
        this.cashback = cashback;
        this.cashback_type = cashback_type;
    }

    public String getTitle() {
        return title;
    }

    public String getDiscount() {
        return discount;
    }

    public String getComment() {
        return comment;
    }

    public String getTerms() {
        return terms;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public String getCashback() {
        return cashback;
    }

    public String getCashback_type() {
        return cashback_type;
    }
}
