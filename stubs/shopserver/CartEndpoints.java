package shopserver;

/** The shop server's endpoints for cart (by user id or temp_user_id), wishlist. Filled in by the issues that bring those screens in. */
final class CartEndpoints {
    private CartEndpoints() {}

    static void register(ShopServer s) {
    }
}
