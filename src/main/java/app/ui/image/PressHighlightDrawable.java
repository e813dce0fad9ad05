/*
 * Background for StateImageButton: a translucent blue tint while it is pressed and enabled,
 * transparent in every other state.
 */
package app.ui.image;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

final class PressHighlightDrawable extends StateListDrawable {

    PressHighlightDrawable(StateImageButton button) {
        ColorDrawable normal = new ColorDrawable(0);
        ColorDrawable pressed = new ColorDrawable(Color.parseColor("#661E90FF"));
        // The first matching entry wins, so the pressed entry must come first; the empty set
        // matches anything.
        addState(StateImageButton.PRESSED_ENABLED_STATE_SET, pressed);
        addState(StateImageButton.ENABLED_STATE_SET, normal);
        addState(StateImageButton.EMPTY_STATE_SET, normal);
    }
}
