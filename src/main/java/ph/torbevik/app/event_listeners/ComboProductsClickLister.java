/*
 * Callback contract that hands an implementer one OffersComboData item together with an int value
 * through clickEvent.
 */
package ph.torbevik.app.event_listeners;

import ph.torbevik.app.model.OffersComboData;

public interface ComboProductsClickLister {
    void clickEvent(OffersComboData offersComboData, int val);
}
