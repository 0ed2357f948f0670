package app.distance.text;

import static org.junit.Assert.assertEquals;

import com.solravo.metrefoot.DistanceUnit;
import com.solravo.metrefoot.IText;
import com.solravo.metrefoot.TextFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DistanceTextTest {

    // a distance kept in metres shows in the chosen unit; plain text is in metres (Util's
    // formatting appends the app's unit label)
    @Test
    public void distanceTextShowsTheChosenUnit() {
        IText text = TextFactory.formatDouble2StringWithUnit(-1.0);
        assertEquals(1.0, number(text.getString()), 1e-9);
        assertEquals(text.getString(), text.toString());
        // 3.2808 ft, rounded to the precision that AppConfig holds (no decimals by default)
        assertEquals(3.0, number(text.getString(DistanceUnit.inInternationalFeet)), 1e-9);
    }

    private static double number(String text) {
        return Double.parseDouble(text.replaceAll("[^0-9.\\-]", ""));
    }
}
