/*
 * Runs the SDK entry point and the CUtil helpers under Robolectric. The tests cover init with a
 * real application and with null, settings written through AppConfig and read back through
 * CppConfig, and the threshold comparisons and number formatting.
 */
package cn.fenralio.surveyor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.fenralio.surveyor.constants.RtkStringConstants;
import cn.fenralio.surveyor.model.util.CUtil;
import cn.fenralio.surveyor.model.util.CppConfig;

import com.solravo.utils.SignatureUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BCSdkTest {

    @Test
    public void initLoadsTheLibraryAndCarriesTheRefusal() {
        InitResult result = BCSdk.init(RuntimeEnvironment.getApplication(), "some key");
        // The key is refused, and both feature flags stay off, in the result and in
        // SignatureUtils.
        assertEquals(SignatureUtils.RESULT_KEY_ERROR, result.getResult());
        assertFalse(result.isRoadFeature());
        assertFalse(SignatureUtils.isRoadFeatureValidate());
        assertFalse(SignatureUtils.isDeviceFeatureValidate());
    }

    @Test
    public void initWithoutApplicationAnswersContextIsNull() {
        assertEquals(SignatureUtils.RESULT_CONTEXT_IS_NULL, BCSdk.init(null, "k").getResult());
    }

    @Test
    public void soVersionAndSettingsReadBackThroughCppConfig() {
        assertFalse(CUtil.soVersion().isEmpty());
        AppConfig.instance.setNotNumber(2);
        AppConfig.instance.setHasSideDLabel(true);
        AppConfig.instance.setStopCalcOutOfPlate(true);
        AppConfig.instance.setMultiXy2kResultNearestMileage("K1+200");
        CppConfig config = CppConfig.getInstance();
        // A value set through AppConfig can be read through CppConfig.
        assertEquals(2, config.getNotNumber());
        assertEquals(2, AppConfig.instance.notNumber());
        assertTrue(AppConfig.instance.isHasSideDLabel());
        assertTrue(AppConfig.instance.stopCalcOutOfPlate());
        assertEquals("K1+200", AppConfig.instance.multiXy2kResultNearestMileage());
    }

    @Test
    public void comparisonsUseTheThreshold() {
        // A difference of 1e-9 is inside the default threshold, so the values count as equal and
        // as not greater.
        assertTrue(CUtil.isEqual(1.0, 1.0 + 1e-9));
        // With a threshold of 0.05, a gap of 0.1 is not equal.
        assertFalse(CUtil.isEqual(1.0, 1.1, 0.05));
        assertTrue(CUtil.isGreaterOrEqual(1.0, 1.0 + 1e-9));
        assertFalse(CUtil.isGreater(1.0, 1.0 + 1e-9));
        assertTrue(CUtil.isLess(1.0, 2.0));
        // "30.153" is read as 30°15'30": two digits of minutes, then the rest as seconds, where 3
        // stands for 30.
        assertEquals(Math.toRadians(30 + 15 / 60.0 + 30 / 3600.0), CUtil.dmsStringToRadian("30.153"), 1e-12);
        assertEquals("-2.5", CUtil.formatDouble2String(-2.5));
        // Rounding -0.0001 to three places gives "0.000", with no minus sign.
        assertEquals("0.000", CUtil.formatDouble2String(-0.0001, 3));
    }

    @Test
    public void hiddenStringsStayHidden() {
        // Only checks that the text for 1561 contains that number.
        String s = RtkStringConstants.rtkString(1561);
        assertTrue(s.contains("1561"));
    }
}
