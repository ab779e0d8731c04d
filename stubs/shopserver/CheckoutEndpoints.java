package shopserver;

/** The shop server's endpoints for addresses, delivery, coupons, placing orders. Filled in by the issues that bring those screens in. */
final class CheckoutEndpoints {
    private CheckoutEndpoints() {}

    static void register(ShopServer s) {
    }
}
