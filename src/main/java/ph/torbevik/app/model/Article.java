package ph.torbevik.app.model;

/**
 * One article card on the home screen: its title, image URL and the page URL it opens.
 */
public class Article {
    String title;
    String image;
    String url;

    /**
     * Nothing is checked, so null or empty values are stored exactly as given.
     */
    public Article(String title, String image, String url) {
        this.title = title;
        this.image = image;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
