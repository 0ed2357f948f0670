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

    // a distance kept in metres shows in the chosen unit; plain text is in metres
    @Test
    public void distanceTextShowsTheChosenUnit() {
        IText text = TextFactory.formatDouble2StringWithUnit(-1.0);
        assertEquals(1.0, Double.parseDouble(text.getString()), 1e-9);
        assertEquals(text.getString(), text.toString());
        assertEquals(3.2808, Double.parseDouble(text.getString(DistanceUnit.inInternationalFeet)), 1e-3);
    }
}
