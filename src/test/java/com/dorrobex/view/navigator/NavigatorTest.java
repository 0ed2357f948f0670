/*
 * Clicks a Navigator configured through NavigatorAttrHandler and checks the bridge calls it makes.
 * The bridge set in setUp records each call's API number and argument map and returns the current
 * answer, so a test chooses success or failure by changing answer before a click. Delayed work
 * runs when the test idles the Robolectric main looper.
 */
package com.dorrobex.view.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorrobex.core.AttributeMap;
import com.dorrobex.core.ModuleRuntime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {
    private final List<Integer> apis = new ArrayList<>();
    private final List<AttributeMap> args = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private ModuleRuntime runtime;
    private Navigator navigator;
    /**
     * "t" is taken as success and "f" as failure, as the external-open test shows.
     */
    private Object answer = "t";

    @Before
    public void setUp() {
        runtime = new ModuleRuntime(RuntimeEnvironment.getApplication());
        runtime.setBridge((api, a) -> {
            apis.add(api);
            args.add(a);
            return answer;
        });
        navigator = new Navigator(runtime);
    }

    /**
     * Arguments alternate key and value, so their count must be even; a lone key throws
     * ArrayIndexOutOfBoundsException.
     */
    private void apply(Object... keyValues) {
        AttributeMap attrs = new AttributeMap();
        for (int i = 0; i < keyValues.length; i += 2) {
            attrs.set((String) keyValues[i], keyValues[i + 1]);
        }
        new NavigatorAttrHandler(runtime).applyAttributes(navigator, attrs);
    }

    private AttributeMap arg(int i) {
        // The call's parameters sit under the "arg" key of the recorded map.
        return (AttributeMap) args.get(i).opt("arg");
    }

    @Test
    public void clickNavigatesToTheUrl() {
        apply("url", "/pages/survey", "open-type", "navigate");
        navigator.performClick();
        // Navigation goes to API 112 with the url and a navigationBar entry.
        assertEquals(Integer.valueOf(112), apis.get(0));
        assertEquals("/pages/survey", arg(0).getString("url"));
        assertTrue(arg(0).has("navigationBar"));
    }

    @Test
    public void redirectGoesBackHalfASecondLater() {
        apply("url", "/pages/b", "open-type", "redirect", "delta", "2");
        navigator.performClick();
        // Only the redirect call happens at click time. The back call goes to API 12 once 500 ms
        // of the main looper have run, and the string "2" arrives as the integer 2.
        assertEquals(1, apis.size());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(Integer.valueOf(12), apis.get(1));
        assertEquals(Integer.valueOf(2), arg(1).getInteger("delta"));
    }

    @Test
    public void externalOpenReportsResultThenComplete() {
        apply("target", "miniProgram", "app-id", "com.example.app", "path", "/p", "open-type", "navigate");
        NavigatorResultNotifier notifier = new NavigatorResultNotifier(runtime, navigator);
        notifier.setSuccessEnabled(true);
        notifier.setFailEnabled(true);
        notifier.setCompleteEnabled(true);
        navigator.setCallback(notifier);
        for (String name : new String[]{"success", "fail", "complete"}) {
            // Listeners on all three events record their names in order.
            runtime.getEventHub().addListener(navigator, name, (n, data) -> events.add(n));
        }
        navigator.performClick();
        // External opens go to API 3 with the app id as androidPkg.
        assertEquals(Integer.valueOf(3), apis.get(0));
        assertEquals("com.example.app", arg(0).getString("androidPkg"));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        answer = "f";
        navigator.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Each click reports its result first, then complete.
        assertEquals(List.of("success", "complete", "fail", "complete"), events);
    }

    @Test
    public void exitTargetsOnlyTheExitApi() {
        apply("target", "miniProgram", "open-type", "exit");
        navigator.performClick();
        assertEquals(Integer.valueOf(5), apis.get(0));
        // The exit call to API 5 carries no url.
        assertFalse(arg(0).has("url"));
    }
}
