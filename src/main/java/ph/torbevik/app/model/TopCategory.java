package ph.torbevik.app.model;

/**
 * One top category tile; have_child is "1" when it has sub-categories and category_off_label is
 * the discount label ("" for none).
 */
public class TopCategory {
    String id;
    String name;
    String image;
    String have_child;
    String category_off_label;

    public TopCategory(String id, String name, String image, String have_child, String category_off_label) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.have_child = have_child;
        this.category_off_label = category_off_label;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    /**
     * Both flags stay raw strings. Compare have_child with "1" by equals, and check the label for
     * "" before showing it, as with "20% OFF".
     */
    public String getHave_child() {
        return have_child;
    }

    public String getCategory_off_label() {
        return category_off_label;
    }
}
