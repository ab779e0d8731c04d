/*
 * Holds one cart line item as strings, covering product identity, pricing, stock and category
 * names. Three constructors take 23, 24 or 25 positional arguments. Each longer one adds one
 * trailing value and otherwise assigns exactly as the shorter one does. The other members are
 * plain getters and setters that store and return values unchanged, with no parsing, totals or
 * checks, so any arithmetic on quantity, price or totals must convert the strings first.
 */
package ph.torbevik.app.model;

public class CartModel {
    /**
     * The fields have no access modifier, so classes in this package can bypass the setters.
     * Quantities, prices, percentages and totals are all strings here, and sub_total,
     * product_total and total are never recomputed when quantity or price changes.
     */
    String product_id,name,slug,stock_quantity,quantity,price,strength,manufacturer
            ,medicine_form,molecule,sub_total,show_price,offer_percentage,image,pid,
            category_name,subcategory_name,childcategory_name,category_id,generic_name
            ,packaging_type,product_total,total;

    /**
     * These two fields are filled only by the longer constructors. After the 23-argument
     * constructor both are null, and after the 24-argument one type is still null.
     */
    String qty_in_stock,type;

    /**
     * The base constructor takes 23 strings by position. A swapped pair such as price and
     * show_price still compiles, and the values are silently stored under the wrong fields.
     */
    public CartModel(String product_id, String name, String slug, String stock_quantity, String quantity, String price, String strength, String manufacturer, String medicine_form, String molecule, String sub_total, String show_price, String offer_percentage, String image, String pid, String category_name, String subcategory_name, String childcategory_name, String category_id, String generic_name, String packaging_type, String product_total, String total) {
        this.product_id = product_id;
        this.name = name;
        this.slug = slug;
        this.stock_quantity = stock_quantity;
        this.quantity = quantity;
        this.price = price;
        this.strength = strength;
        this.manufacturer = manufacturer;
        this.medicine_form = medicine_form;
        this.molecule = molecule;
        this.sub_total = sub_total;
        this.show_price = show_price;
        this.offer_percentage = offer_percentage;
        this.image = image;
        this.pid = pid;
        this.category_name = category_name;
        this.subcategory_name = subcategory_name;
        this.childcategory_name = childcategory_name;
        this.category_id = category_id;
        this.generic_name = generic_name;
        this.packaging_type = packaging_type;
        this.product_total = product_total;
        this.total = total;
    }

    /**
     * Makes the same assignments as the 23-argument constructor, plus qty_in_stock as the 24th
     * argument. It does not delegate with this(...), so a field added to one constructor has to be
     * added to the others by hand.
     */
    public CartModel(String product_id, String name, String slug, String stock_quantity, String quantity, String price, String strength, String manufacturer, String medicine_form, String molecule, String sub_total, String show_price, String offer_percentage, String image, String pid, String category_name, String subcategory_name, String childcategory_name, String category_id, String generic_name, String packaging_type, String product_total, String total, String qty_in_stock) {
        this.product_id = product_id;
        this.name = name;
        this.slug = slug;
        this.stock_quantity = stock_quantity;
        this.quantity = quantity;
        this.price = price;
        this.strength = strength;
        this.manufacturer = manufacturer;
        this.medicine_form = medicine_form;
        this.molecule = molecule;
        this.sub_total = sub_total;
        this.show_price = show_price;
        this.offer_percentage = offer_percentage;
        this.image = image;
        this.pid = pid;
        this.category_name = category_name;
        this.subcategory_name = subcategory_name;
        this.childcategory_name = childcategory_name;
        this.category_id = category_id;
        this.generic_name = generic_name;
        this.packaging_type = packaging_type;
        this.product_total = product_total;
        this.total = total;
        // qty_in_stock is kept apart from stock_quantity. The class never copies one into the
        // other, so the two can hold different values.
        this.qty_in_stock = qty_in_stock;
    }

    /**
     * The fullest constructor takes the 24-argument set plus type as the last argument. Passing
     * null for type gives the same object as the 24-argument constructor.
     */
    public CartModel(String product_id, String name, String slug, String stock_quantity, String quantity, String price, String strength, String manufacturer, String medicine_form, String molecule, String sub_total, String show_price, String offer_percentage, String image, String pid, String category_name, String subcategory_name, String childcategory_name, String category_id, String generic_name, String packaging_type, String product_total, String total, String qty_in_stock, String type) {
        this.product_id = product_id;
        this.name = name;
        this.slug = slug;
        this.stock_quantity = stock_quantity;
        this.quantity = quantity;
        this.price = price;
        this.strength = strength;
        this.manufacturer = manufacturer;
        this.medicine_form = medicine_form;
        this.molecule = molecule;
        this.sub_total = sub_total;
        this.show_price = show_price;
        this.offer_percentage = offer_percentage;
        this.image = image;
        this.pid = pid;
        this.category_name = category_name;
        this.subcategory_name = subcategory_name;
        this.childcategory_name = childcategory_name;
        this.category_id = category_id;
        this.generic_name = generic_name;
        this.packaging_type = packaging_type;
        this.product_total = product_total;
        this.total = total;
        this.qty_in_stock = qty_in_stock;
        this.type = type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getStock_quantity() {
        return stock_quantity;
    }

    public void setStock_quantity(String stock_quantity) {
        this.stock_quantity = stock_quantity;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Replacing quantity leaves sub_total, product_total and total as they were. Callers that
     * change the quantity have to update those totals themselves.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getMedicine_form() {
        return medicine_form;
    }

    public void setMedicine_form(String medicine_form) {
        this.medicine_form = medicine_form;
    }

    public String getMolecule() {
        return molecule;
    }

    public void setMolecule(String molecule) {
        this.molecule = molecule;
    }

    public String getSub_total() {
        return sub_total;
    }

    public void setSub_total(String sub_total) {
        this.sub_total = sub_total;
    }

    public String getShow_price() {
        return show_price;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    public String getOffer_percentage() {
        return offer_percentage;
    }

    /**
     * offer_percentage is kept as given, and no discount is applied to price or show_price here.
     */
    public void setOffer_percentage(String offer_percentage) {
        this.offer_percentage = offer_percentage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getSubcategory_name() {
        return subcategory_name;
    }

    public void setSubcategory_name(String subcategory_name) {
        this.subcategory_name = subcategory_name;
    }

    public String getChildcategory_name() {
        return childcategory_name;
    }

    public void setChildcategory_name(String childcategory_name) {
        this.childcategory_name = childcategory_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getGeneric_name() {
        return generic_name;
    }

    public void setGeneric_name(String generic_name) {
        this.generic_name = generic_name;
    }

    public String getPackaging_type() {
        return packaging_type;
    }

    public void setPackaging_type(String packaging_type) {
        this.packaging_type = packaging_type;
    }

    public String getProduct_total() {
        return product_total;
    }

    public void setProduct_total(String product_total) {
        this.product_total = product_total;
    }

    /**
     * equals and hashCode are not overridden, so two CartModel objects with the same product_id
     * still count as different in collections that rely on equals.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns null for objects built with the 23-argument constructor unless setQty_in_stock was
     * called afterwards.
     */
    public String getQty_in_stock() {
        return qty_in_stock;
    }

    public void setQty_in_stock(String qty_in_stock) {
        this.qty_in_stock = qty_in_stock;
    }

    public String getType() {
        return type;
    }

    /**
     * type accepts any string, and nothing here limits it to a fixed set of values.
     */
    public void setType(String type) {
        this.type = type;
    }
}
