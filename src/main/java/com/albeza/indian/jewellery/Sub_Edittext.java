/*
 * A plain EditText subclass that has only the two-argument constructor, the one layout inflation
 * calls.
 */
package com.albeza.indian.jewellery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text dialog's input field.
 */
public class Sub_Edittext extends EditText {
    public Sub_Edittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
