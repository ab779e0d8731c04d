package shopserver;

/** The shop server's endpoints for blogs, offers pages, lab tests, consultations, enquiries, memberships. Filled in by the issues that bring those screens in. */
final class ContentEndpoints {
    private ContentEndpoints() {}

    static void register(ShopServer s) {
    }
}
