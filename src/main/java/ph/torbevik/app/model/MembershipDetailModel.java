package ph.torbevik.app.model;

/**
 * One membership benefit card: heading title, content text and image URL.
 */
public class MembershipDetailModel {
    String title;
    String content;
    String image;

    /**
     * All three are Strings, so the compiler does not catch a swap of title and content.
     */
    public MembershipDetailModel(String title, String content, String image) {
        this.title = title;
        this.content = content;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
