package ph.torbevik.app.model;

/**
 * One category tile; thumbnail holds the "category_img" URL and have_child is "1" when the
 * category has sub-categories.
 */
public class CategoryModel {
    String category_id;
    String category_name;
    String thumbnail;
    String have_child;

    /**
     * Arguments in the order the category list reads them: "id", "name", "category_img",
     * "have_child".
     */
    public CategoryModel(String category_id, String category_name, String thumbnail, String have_child) {
        // Four Strings in a row, so swapping name and image compiles unnoticed.
        this.category_id = category_id;
        this.category_name = category_name;
        this.thumbnail = thumbnail;
        this.have_child = have_child;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * A String flag rather than a boolean, so test it with "1".equals(...) so that a null value
     * does not throw.
     */
    public String getHave_child() {
        return have_child;
    }
}
