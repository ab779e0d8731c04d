package shopserver;

/** The shop server's endpoints for wallet balance, history, cashback, withdrawals. Filled in by the issues that bring those screens in. */
final class WalletEndpoints {
    private WalletEndpoints() {}

    static void register(ShopServer s) {
    }
}
