/*
 * Checks that DistanceEditable reads its text in the unit returned by the lambda given as its
 * third argument and returns it in metres.
 */
package app.editor;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;

import com.solravo.metrefoot.DistanceUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DistanceEditableTest {

    // what is typed in feet is read back in metres; metres, empty and non-numbers stay as typed
    @Test
    public void typedFeetAreReadAsMetres() {
        // 10 international feet times 0.3048 gives 3.048 m; text in metres, empty text and text
        // that is not a number come back unchanged.
        DistanceEditable feet = new DistanceEditable(new SpannableStringBuilder("10"), null, () -> DistanceUnit.inInternationalFeet);
        assertEquals(3.048, Double.parseDouble(feet.toString()), 1e-9);
        assertEquals("12.5", new DistanceEditable(new SpannableStringBuilder("12.5"), null, () -> DistanceUnit.inMetres).toString());
        assertEquals("", new DistanceEditable(new SpannableStringBuilder(""), null, () -> DistanceUnit.inUsFeet).toString());
        assertEquals("abc", new DistanceEditable(new SpannableStringBuilder("abc"), null, () -> DistanceUnit.inUsFeet).toString());
    }
}
