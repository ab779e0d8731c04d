package shopserver;

/** The shop server's endpoints for payment gateways (Paynamics, PayMongo, BillEase) and their /pay/ pages. Filled in by the issues that bring those screens in. */
final class PaymentEndpoints {
    private PaymentEndpoints() {}

    static void register(ShopServer s) {
    }
}
