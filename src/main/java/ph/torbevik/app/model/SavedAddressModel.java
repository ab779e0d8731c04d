package ph.torbevik.app.model;

/**
 * One saved address offered on the location screen; an id of "" marks the entry that is not a
 * saved address yet.
 */
public class SavedAddressModel {
    String id;
    String name;
    String house;
    String province;
    String city;
    String post_code;
    String address_type;

    /**
     * Takes seven strings in a fixed order. Swapping two of them, such as province and city, still
     * compiles because all are String, and nothing here catches it.
     */
    public SavedAddressModel(String id, String name, String house, String province, String city, String post_code, String address_type) {
        this.id = id;
        this.name = name;
        this.house = house;
        this.province = province;
        this.city = city;
        this.post_code = post_code;
        this.address_type = address_type;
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

    public String getPost_code() {
        return post_code;
    }

    public String getAddress_type() {
        return address_type;
    }
}
