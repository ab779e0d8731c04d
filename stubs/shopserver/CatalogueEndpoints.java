package shopserver;

/** The shop server's endpoints for categories, products, brands, molecules, search, reviews. Filled in by the issues that bring those screens in. */
final class CatalogueEndpoints {
    private CatalogueEndpoints() {}

    static void register(ShopServer s) {
    }
}
