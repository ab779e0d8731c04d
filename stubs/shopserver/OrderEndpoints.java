package shopserver;

/** The shop server's endpoints for order list, details, cancel, refill. Filled in by the issues that bring those screens in. */
final class OrderEndpoints {
    private OrderEndpoints() {}

    static void register(ShopServer s) {
    }
}
