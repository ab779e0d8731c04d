package shopserver;

import java.util.LinkedHashMap;
import java.util.Map;

import static shopserver.ShopServer.ok;

/** The shop server's endpoints for app start and the home screen. */
final class HomeEndpoints {
    private HomeEndpoints() {}

    static void register(ShopServer s) {
        // A guest cart id: the app keeps it as temp_user_id and sends it with cart calls.
        s.register("get_guest_cart", r -> ok("Guest cart created", "temp_user_id", s.store.newGuestId()));

        // Campaign attribution: keep everything posted (utm_source, utm_medium, utm_campaign, ...).
        s.register("save_utm", r -> {
            Map<String, String> rec = new LinkedHashMap<>(r.params());
            rec.putIfAbsent("utm_source", "");
            rec.putIfAbsent("utm_medium", "");
            rec.putIfAbsent("utm_campaign", "");
            s.store.utm.add(rec);
            return ok("UTM saved");
        });
    }
}
