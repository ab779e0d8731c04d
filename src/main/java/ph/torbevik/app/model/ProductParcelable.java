/*
 * Carries an item id, item name and currency between Android components by flattening them into a
 * Parcel as one three-element string array. CREATOR rebuilds them from that array, and
 * writeToParcel and the Parcel constructor are the two halves of this round trip.
 */
package ph.torbevik.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductParcelable implements Parcelable {


    private String currency;
    private String item_id;
    private String item_name;

    public ProductParcelable(String item_id,String item_name,String currency){
        this.item_id=item_id;
        this.item_name=item_name;
        this.currency=currency;
    }

    public ProductParcelable(Parcel source) {

        /*
         * Reconstruct from the Parcel
         */
        String mytemp[] = new String[3];
        // readStringArray fills the given array only when its length matches the written length,
        // so the size 3 here must equal the size of the array built in writeToParcel.
        source.readStringArray(mytemp);
        item_id=mytemp[0];
        item_name=mytemp[1];
        currency=mytemp[2];

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order item_id, item_name, currency, not in field declaration order; the
        // Parcel constructor reads back by these positions.
        dest.writeStringArray(new String[]{item_id,item_name,currency});
    }


    /**
     * Android finds this public static field by its name when unparceling the class, so it must
     * keep the name CREATOR.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public ProductParcelable createFromParcel(Parcel source) {
            return new ProductParcelable(source);
        }

        @Override
        public ProductParcelable[] newArray(int size) {
            return new ProductParcelable[size];
        }
    };

}
