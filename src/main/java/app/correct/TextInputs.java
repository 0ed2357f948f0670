/*
 * Returns a text field's contents with leading and trailing whitespace removed.
 */
package app.correct;

import com.rengwuxian.materialedittext.MaterialEditText;

public final class TextInputs {
    public static String getTrimmedText(MaterialEditText editText) {
        return editText.getText().toString().trim();
    }
}
