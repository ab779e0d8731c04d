/*
 * Holds one order record with the same fields as OrderModel plus one more, selected, placed after
 * patient_gender, for twenty-two string fields in all. The constructor sets them together, and
 * getters and setters read or replace them one at a time. There is no parsing, checking or link
 * between fields, so null and any text are kept as given. The fields have package access, so
 * classes in this package may also change them without the setters.
 */
package ph.torbevik.app.model;

public class RefillOrderModel {
    String id;
    String customer_id;
    String patient_id;
    String order_item_id;
    /**
     * grand_total, delivery_charge and coupon_discount_amount are text, so a caller doing
     * arithmetic must parse them and handle null, empty or non-numeric values.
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
    /**
     * selected is the only field not found in OrderModel; it is a string rather than a boolean, so
     * callers compare its text themselves and may find it null.
     */
    String selected;
    String order_cancel;
    String order_cancel_time;
    /**
     * is_cancel, order_cancel and order_cancel_time are independent fields; a caller that changes
     * one must keep the others in step itself.
     */
    String is_cancel;
    String refill;

    /**
     * Argument order matches OrderModel's constructor except that selected sits between
     * patient_gender and order_cancel. Code that builds both models from the same data must insert
     * it at exactly that spot, because every parameter is a String and a misplaced one still
     * compiles. For example, passing selected last would put the order_cancel value into selected
     * and shift each later value one field earlier, ending with selected stored in refill.
     */
    public RefillOrderModel(String id, String customer_id, String patient_id, String order_item_id, String grand_total, String display_id, String prescription_id, String status, String delivery_address_id, String delivery_charge, String delivery_date, String payment_status, String payment_mode, String applied_coupon, String coupon_discount_amount, String created, String patient_gender, String selected, String order_cancel, String order_cancel_time, String is_cancel, String refill) {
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
        this.selected = selected;
        this.order_cancel = order_cancel;
        this.order_cancel_time = order_cancel_time;
        this.is_cancel = is_cancel;
        this.refill = refill;
    }

    /**
     * Each getter returns the stored reference unchanged, which may be null.
     */
    public String getId() {
        return id;
    }

    /**
     * Each setter overwrites one field with no checks and leaves the rest untouched.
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

    /**
     * Returns selected exactly as last set, with no conversion to a boolean.
     */
    public String getSelected() {
        return selected;
    }

    /**
     * Outside this package, this setter is the only way to change selected after construction,
     * since the field itself has package access.
     */
    public void setSelected(String selected) {
        this.selected = selected;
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
     * Returns is_cancel as stored; it is not derived from order_cancel or order_cancel_time.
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
     * Replaces refill alone; nothing in this class reads or interprets its value.
     */
    public void setRefill(String refill) {
        this.refill = refill;
    }
}
