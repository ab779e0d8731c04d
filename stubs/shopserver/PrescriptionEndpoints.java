package shopserver;

/** The shop server's endpoints for prescription upload and list. Filled in by the issues that bring those screens in. */
final class PrescriptionEndpoints {
    private PrescriptionEndpoints() {}

    static void register(ShopServer s) {
    }
}
