package ph.torbevik.app.activity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The spinner the address, consult-doctor and lab-test layouts use. It behaves as an ordinary
 * spinner (setAdapter, setSelection, getSelectedItem, listeners); setTitle also sets the prompt
 * shown over the choices, setPositiveButton keeps the button text, and setSelectItem selects a
 * position (e.g. a saved address's province).
 */
public class SearchableSpinner extends AppCompatSpinner {

    private String title;
    private String positiveButtonText;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitle(String title) {
        this.title = title;
        // The prompt is the title Spinner shows over its choices in dialog mode, so the stored
        // title and the prompt always match.
        setPrompt(title);
    }

    public String getTitle() {
        return title;
    }

    public void setPositiveButton(String text) {
        this.positiveButtonText = text;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    /**
     * Selects the item at position; a position outside the adapter is ignored. The listener hears
     * of it after the caller's code has run, as with a user's pick (several spinners restored one
     * after another report in that order).
     */
    public void setSelectItem(int position) {
        // A call made before setAdapter does nothing, so callers restoring a saved position must
        // set the adapter first.
        if (getAdapter() != null && position >= 0 && position < getAdapter().getCount()) {
            // false: the spinner jumps to the item without animating.
            setSelection(position, false);
        }
    }
}
