/*
 * Stand-in for the Colorful theme library's activity base (org.polaric.colorful, JitPack only).
 * Sets the light or dark base style and paints the status bar in the primary colour.
 */
package org.polaric.colorful;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.solravo.sdk.R;

public abstract class ColorfulActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Colorful.ThemeDelegate delegate = Colorful.getThemeDelegate();
        setTheme(delegate.isDark() ? R.style.Colorful_Dark : R.style.Colorful_Light);
        super.onCreate(savedInstanceState);
        if (delegate.isTranslucent()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().setStatusBarColor(delegate.getPrimaryColor().getDarkColor());
        }
    }
}
