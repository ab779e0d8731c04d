/*
 * Holds one review row as five Strings fixed at construction, with no setters; rating is text too,
 * so a caller needs to parse it to use it as a number.
 */
package ph.torbevik.app.model;

/**
 * One product review as listed: reviewer name, image URL, date text, review text and rating.
 */
public class ProductReviewList {
    String customer_name;
    String image;
    String date;
    String content;
    String rating;

    /**
     * Argument order matches field order, and since every argument is a String, swapping date and
     * content still compiles.
     */
    public ProductReviewList(String customer_name, String image, String date, String content, String rating) {
        this.customer_name = customer_name;
        this.image = image;
        this.date = date;
        this.content = content;
        this.rating = rating;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public String getRating() {
        return rating;
    }
}
