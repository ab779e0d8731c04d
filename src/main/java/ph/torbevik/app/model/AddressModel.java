package ph.torbevik.app.model;

/**
 * One saved delivery address as the address list screens read it; every value is the raw String
 * from the address JSON, and selected is "1" for the chosen (default) address, else "0".
 */
public class AddressModel {
    String id;
    String name;
    String house;
    String province;
    String city;
    String barangay;
    String post_code;
    String mobile;
    String address_type;
    String other_notes;
    String customer_id;
    String created;
    String selected;
    String location;
    String latitude;
    String longitude;

    /**
     * Sixteen positional Strings in the order of the address JSON keys the callers read:
     * id, name, house, province, city, barangay, post_code, mobile, address_type, other_notes,
     * customer_id, created, then selected (is_default), location, latitude, longitude.
     */
    public AddressModel(String id, String name, String house, String province, String city, String barangay, String post_code, String mobile, String address_type, String other_notes, String customer_id, String created, String selected, String location, String latitude, String longitude) {
        // All sixteen parameters are Strings, so a swapped pair compiles and only shows up as
        // wrong values.
        this.id = id;
        this.name = name;
        this.house = house;
        this.province = province;
        this.city = city;
        this.barangay = barangay;
        this.post_code = post_code;
        this.mobile = mobile;
        this.address_type = address_type;
        this.other_notes = other_notes;
        this.customer_id = customer_id;
        this.created = created;
        this.selected = selected;
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHouse() {
        return house;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getBarangay() {
        return barangay;
    }

    public String getPost_code() {
        return post_code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress_type() {
        return address_type;
    }

    public String getOther_notes() {
        return other_notes;
    }

    public String getSelected() {
        return selected;
    }

    /**
     * selected is the only field with a setter, so a list can move the choice in place without
     * rebuilding models; this model does not clear other entries.
     */
    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Returned as the raw String, so any numeric parse and its handling of an empty value are left
     * to the caller.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
