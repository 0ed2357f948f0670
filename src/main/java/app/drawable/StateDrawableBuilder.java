/*
 * Builds a two-state background from the action badge drawable, using one colour when pressed and
 * another otherwise. Public fields are set before createStateDrawable is called; -1 for stroke
 * width or corner radius leaves that property as the resource defines it.
 */
package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import androidx.core.content.ContextCompat;

import ui.resources.BadgeResources;

public final class StateDrawableBuilder {
    public int normalColor = 0;
    public int pressedColor = 0;
    public int cornerRadius = -1;
    public int strokeWidth = -1;
    public int strokeColor = 0;

    public final StateListDrawable createStateDrawable(Context c)
    {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable normal = ContextCompat.getDrawable(c, BadgeResources.getActionBadgeId());
        // mutate() stops the colour changes from reaching other users of the same resource.
        GradientDrawable normalDrawable = (GradientDrawable)normal.mutate();
        // A copy made from the constant state gives the pressed state its own independent
        // drawable.
        GradientDrawable pressDrawable = (GradientDrawable) normalDrawable.getConstantState().newDrawable().mutate();

        normalDrawable.setColor(this.normalColor);
        pressDrawable.setColor(this.pressedColor);

        if (this.strokeWidth > -1) {
            normalDrawable.setStroke(this.strokeWidth, this.strokeColor);
            pressDrawable.setStroke(this.strokeWidth, this.strokeColor);
        }

        if (this.cornerRadius > -1) {
            normalDrawable.setCornerRadius(this.cornerRadius);
            pressDrawable.setCornerRadius(this.cornerRadius);
        }

        // The pressed entry must be added first, because the list uses the first entry that
        // matches and the wildcard matches every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        stateListDrawable.addState(StateSet.WILD_CARD, normalDrawable);
        return stateListDrawable;
    }
}
