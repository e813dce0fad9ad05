/*
 * A GestureDetector that only passes its listener to the superclass.
 */
package com.ads.sheep.master.input;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;

public final class SimpleGestureDetector extends GestureDetector {

    public SimpleGestureDetector(final GestureListener listener) {
        super(listener);
    }

}
