package app.ui.image;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

final class StateImageDrawable extends StateListDrawable {

    // The first drawable covers every enabled state; the second one is used otherwise.
    StateImageDrawable(StateImageButton button, Drawable normal, Drawable disabled) {
        addState(StateImageButton.PRESSED_ENABLED_STATE_SET, normal);
        addState(StateImageButton.ENABLED_STATE_SET, normal);
        addState(StateImageButton.EMPTY_STATE_SET, disabled);
    }
}
