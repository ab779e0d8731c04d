/*
 * Stand-in for SearchableSpinner of the searchablespinner library (com.toptoche), which is not
 * served. It is an ordinary spinner (setAdapter, setSelection, getSelectedItem, listeners work as
 * usual); setTitle and setPositiveButton keep the texts the library shows on its search dialog,
 * and the title is also used as the spinner's prompt. The search dialog itself is not kept.
 */
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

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
}
