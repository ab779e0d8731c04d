package shopserver;

/** The shop server's endpoints for sign-up, sign-in, OTPs, profile, patients. Filled in by the issues that bring those screens in. */
final class AccountEndpoints {
    private AccountEndpoints() {}

    static void register(ShopServer s) {
    }
}
