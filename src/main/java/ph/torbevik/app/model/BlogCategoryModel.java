package ph.torbevik.app.model;

/**
 * One blog category row (id and display name) from get_blog_category_list.
 */
public class BlogCategoryModel {
    String id;
    String name;

    /**
     * id is kept as the String from the reply and is not parsed as a number.
     */
    public BlogCategoryModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
