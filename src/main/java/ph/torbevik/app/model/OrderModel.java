/*
 * Holds one order record as twenty-one string fields. The constructor fills them all at once, and
 * matching getters and setters read or replace them one at a time. No field is parsed, checked or
 * derived from another, so amounts, dates and flags stay in whatever text the caller passed, and
 * null stays null. The fields have package access, so other classes in this package can also read
 * and write them directly without the setters.
 */
package ph.torbevik.app.model;

public class OrderModel {

    String id;
    String customer_id;
    String patient_id;
    String order_item_id;
    /**
     * Amounts such as grand_total, delivery_charge and coupon_discount_amount are kept as text; a
     * caller that needs arithmetic must parse them itself and must cope with null, empty or
     * non-numeric values.
     */
    String grand_total;
    String display_id;
    String prescription_id;
    String status;
    String delivery_address_id;
    String delivery_charge;
    String delivery_date;
    String payment_status;
    String payment_mode;
    String applied_coupon;
    String coupon_discount_amount;
    String created;
    String patient_gender;
    String order_cancel;
    String order_cancel_time;
    /**
     * is_cancel is stored apart from order_cancel and order_cancel_time, and nothing here keeps
     * the three consistent, so a caller that changes one must update the others itself.
     */
    String is_cancel;
    String refill;

    /**
     * Every parameter is a String and they are positional, so a caller that passes two of them in
     * the wrong order still compiles; for example, swapping grand_total and display_id would
     * silently store each value in the other's field. Adding a field means changing this signature
     * and every call site.
     */
    public OrderModel(String id, String customer_id, String patient_id, String order_item_id, String grand_total, String display_id, String prescription_id, String status, String delivery_address_id, String delivery_charge, String delivery_date, String payment_status, String payment_mode, String applied_coupon, String coupon_discount_amount, String created, String patient_gender, String order_cancel, String order_cancel_time, String is_cancel, String refill) {
        this.id = id;
        this.customer_id = customer_id;
        this.patient_id = patient_id;
        this.order_item_id = order_item_id;
        this.grand_total = grand_total;
        this.display_id = display_id;
        this.prescription_id = prescription_id;
        this.status = status;
        this.delivery_address_id = delivery_address_id;
        this.delivery_charge = delivery_charge;
        this.delivery_date = delivery_date;
        this.payment_status = payment_status;
        this.payment_mode = payment_mode;
        this.applied_coupon = applied_coupon;
        this.coupon_discount_amount = coupon_discount_amount;
        this.created = created;
        this.patient_gender = patient_gender;
        this.order_cancel = order_cancel;
        this.order_cancel_time = order_cancel_time;
        this.is_cancel = is_cancel;
        this.refill = refill;
    }

    /**
     * Each getter returns the stored reference unchanged, which may be null if null was passed to
     * the constructor or a setter.
     */
    public String getId() {
        return id;
    }

    /**
     * Each setter overwrites one field with no checks and leaves the others untouched.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getOrder_item_id() {
        return order_item_id;
    }

    public void setOrder_item_id(String order_item_id) {
        this.order_item_id = order_item_id;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    public String getDisplay_id() {
        return display_id;
    }

    public void setDisplay_id(String display_id) {
        this.display_id = display_id;
    }

    public String getPrescription_id() {
        return prescription_id;
    }

    public void setPrescription_id(String prescription_id) {
        this.prescription_id = prescription_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDelivery_address_id() {
        return delivery_address_id;
    }

    public void setDelivery_address_id(String delivery_address_id) {
        this.delivery_address_id = delivery_address_id;
    }

    public String getDelivery_charge() {
        return delivery_charge;
    }

    public void setDelivery_charge(String delivery_charge) {
        this.delivery_charge = delivery_charge;
    }

    public String getDelivery_date() {
        return delivery_date;
    }

    public void setDelivery_date(String delivery_date) {
        this.delivery_date = delivery_date;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getApplied_coupon() {
        return applied_coupon;
    }

    public void setApplied_coupon(String applied_coupon) {
        this.applied_coupon = applied_coupon;
    }

    public String getCoupon_discount_amount() {
        return coupon_discount_amount;
    }

    public void setCoupon_discount_amount(String coupon_discount_amount) {
        this.coupon_discount_amount = coupon_discount_amount;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getPatient_gender() {
        return patient_gender;
    }

    public void setPatient_gender(String patient_gender) {
        this.patient_gender = patient_gender;
    }

    public String getOrder_cancel() {
        return order_cancel;
    }

    public void setOrder_cancel(String order_cancel) {
        this.order_cancel = order_cancel;
    }

    public String getOrder_cancel_time() {
        return order_cancel_time;
    }

    public void setOrder_cancel_time(String order_cancel_time) {
        this.order_cancel_time = order_cancel_time;
    }

    /**
     * Returns is_cancel as stored; it is not computed from order_cancel or order_cancel_time.
     */
    public String getIs_cancel() {
        return is_cancel;
    }

    public void setIs_cancel(String is_cancel) {
        this.is_cancel = is_cancel;
    }

    public String getRefill() {
        return refill;
    }

    /**
     * Replaces refill alone; like every other field here, nothing in this class interprets its
     * value.
     */
    public void setRefill(String refill) {
        this.refill = refill;
    }
}
