/*
 * Handles gestures for a horizontally paged screen. Panning shifts scrollOffset within a fixed
 * range. A tap turns the offset into a page index and, if that page is unlocked and the square
 * button was hit, opens a level selection for it. touchDown seeds touchX so that the first pan
 * step is measured from the press point. One LevelSelectScreen is built with the listener and
 * reused for every tap, and scrollOffset is exposed to the owner through a getter and setter.
 */
package com.ads.sheep.master.input;

import com.ads.sheep.master.GameAssets;
import com.ads.sheep.master.SheepGame;
import com.ads.sheep.master.screen.LevelSelectScreen;
import com.ads.sheep.master.screen.PageScrollScreen;
import app.cache.core.data.store.local.prefs.Prefs;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.input.GestureDetector.GestureAdapter;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;

public final class BoardGestureListener extends GestureAdapter {

    private SheepGame game;

    private Stage stage;

    private LevelSelectScreen levelSelect;

    private Vector3 touchPoint;

    private float touchX;

    private float prevX;

    private float scrollOffset;

    public BoardGestureListener(final PageScrollScreen widget) {
        stage = widget.getStage();
        game = widget.getGame();

        touchPoint = new Vector3();

        levelSelect = new LevelSelectScreen(widget);
    }

    public float getScrollOffset() {
        return scrollOffset;
    }

    public void setScrollOffset(final float value) {
        scrollOffset = value;
    }

    /**
     * The fling, longPress, panStop, pinch and zoom callbacks do nothing and return false.
     */
    @Override
    public boolean fling(final float velocityX, final float velocityY, final int button) {
        return false;
    }

    @Override
    public boolean longPress(final float x, final float y) {
        return false;
    }

    @Override
    public boolean pan(final float x, final float y, final float deltaX, final float deltaY) {
        // Offsets run from 0 on the first page down to minus (regions - 1) times viewWidth. With 3
        // regions and a viewWidth of 480, the range is -960 to 0.
        final float minFinalPosition = -(GameAssets.gameRegions.size() - 1)
                * GameAssets.viewWidth;

        // An offset already outside the range stays there, because pan returns before changing it;
        // only setScrollOffset can bring it back.
        if (scrollOffset > 0 || scrollOffset < minFinalPosition) {
            // offset is out of range, ignore the panning
            return false;
        }

        // The step uses the absolute x of consecutive events rather than deltaX, so touchX must
        // hold the previous point.
        prevX = touchX;
        touchX = x;

        float newValue = scrollOffset + touchX - prevX;
        // Overshoot is clamped to the nearest bound rather than rejected. For example, an offset
        // of -20 panned by +50 gives 30, which is set to 0.
        if (newValue <= 0 && newValue >= minFinalPosition) {
            scrollOffset += touchX - prevX;
        } else {
            if (newValue > 0) {
                scrollOffset = 0;
            }
            if (newValue < minFinalPosition) {
                scrollOffset = minFinalPosition;
            }
        }
        return false;
    }

    @Override
    public boolean panStop(final float x, final float y, final int pointer, final int button) {
        return false;
    }

    @Override
    public boolean pinch(final Vector2 initialFirstPointer, final Vector2 initialSecondPointer,
                         final Vector2 firstPointer, final Vector2 secondPointer) {
        return false;
    }

    @Override
    public boolean tap(final float x, final float y, final int count, final int button) {
        // Reads the raw pointer position, not the x and y parameters, and unprojects it into stage
        // coordinates.
        stage.getCamera().unproject(touchPoint.set(Gdx.input.getX(),
                Gdx.input.getY(), 0));

        final float gameButtonHeight = GameAssets.screenWidth
                - GameAssets.MARGIN * 2.0F;

        // For example, an offset of -1000 with a screenWidth of 480 gives 2.08, which truncates to
        // page 2.
        int selected = (int) Math.abs(scrollOffset / GameAssets.screenWidth);
        // At 14 levels per page, a passNum of 30 unlocks pages 0 through 2.
        int unlockedPage = Prefs.passNum / 14;

        // The button is a square whose side is screenWidth minus two margins. It sits MARGIN in
        // from the left and MARGIN above the bottom of the vertically centred square area.
        final Rectangle gameButton = new Rectangle(
                GameAssets.MARGIN,
                (GameAssets.screenHeight - GameAssets.screenWidth) / 2.0F
                        + GameAssets.MARGIN, gameButtonHeight,
                gameButtonHeight);

        // check if the user tapped the page button
        if (selected <= unlockedPage && gameButton.contains(touchPoint.x, touchPoint.y)) {
            // open the selected page
            GameAssets.playSound(GameAssets.clickSound);
            // showPage runs before setScreen, so the reused screen is set up before it becomes
            // current.
            levelSelect.showPage(selected);
            game.setScreen(levelSelect);
        }
        return false;
    }

    @Override
    public boolean touchDown(final float x, final float y, final int pointer, final int button) {
        touchX = x;
        return false;
    }

    @Override
    public boolean zoom(final float initialDistance, final float distance) {
        return false;
    }

}
