package ph.torbevik.app.model;

/**
 * One offer on the offers screens. discount/discount_type hold the offer's benefit (the cashback
 * list puts "cashback_value"/"cashback_type" there); coupon_type tells discount ("1") from
 * cashback ("2") offers. The 13-argument form adds cashback and cashback_type for offers that
 * give both.
 */
public class OfferModel {
    String id;
    String title;
    String discount;
    String payment_type;
    String published;
    String comment;
    String created;
    String selected;
    String terms;
    String discount_type;
    /**
     * With coupon_type "2" and discount_type "1", a discount of "5" means 5 percent cashback.
     */
    String coupon_type;
    String cashback;
    String cashback_type;

    /**
     * Eleven positional Strings: id, title, discount (or cashback_value), payment_type,
     * published, comment, created, selected, terms, discount_type (or cashback_type),
     * coupon_type. cashback and cashback_type are set to "" here.
     */
    public OfferModel(String id, String title, String discount, String payment_type, String published, String comment, String created, String selected, String terms, String discount_type, String coupon_type) {
        // Eleven Strings in a row, so swapping discount_type and coupon_type compiles and only
        // shows up as wrong values.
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
        this.coupon_type = coupon_type;
        // Set to empty rather than null, so a check for a separate cashback can use isEmpty()
        // without a null guard.
        this.cashback = "";
        this.cashback_type = "";
    }

    /**
     * Same as the 11-argument form followed by cashback (the "cashback_value" key) and
     * cashback_type.
     */
    public OfferModel(String id, String title, String discount, String payment_type, String published, String comment, String created, String selected, String terms, String discount_type, String coupon_type, String cashback, String cashback_type) {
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
        this.coupon_type = coupon_type;
        // Stored as given, so a null stays null here, unlike the "" of the 11-argument form.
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

    public String getCoupon_type() {
        return coupon_type;
    }

    public String getCashback() {
        return cashback;
    }

    public String getCashback_type() {
        return cashback_type;
    }
}
