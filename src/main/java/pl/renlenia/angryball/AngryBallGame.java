/*
 * Runs the game as a libGDX Game that loads assets once in create and then keeps one PlayingScreen
 * for the current level number. startLevel and restartLevel dispose that screen, make a fresh one
 * and attach a flow callback, so both need create to have run first. setGameCallback stores the
 * callback and forwards it to any screen that already exists.
 */
package pl.renlenia.angryball;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

import pl.renlenia.angryball.Screens.PlayingScreen;
import pl.renlenia.angryball.Tools.Assets;

public class AngryBallGame extends Game {

    // ------------------------------------------------------------------------
    // Properties
    private PlayingScreen mPlayingScreen;
    private PlayingScreen.GameFlowCallback mFlowCallback;
    private int mCurrentLevel;

    // ------------------------------------------------------------------------
    // Methods
    public AngryBallGame(int level) {
        mCurrentLevel = level;
    }

    /**
     * Before create builds a screen the callback is only stored; once a screen exists it is passed
     * on at once.
     */
    public void setGameCallback(PlayingScreen.GameFlowCallback flowCallback) {
        mFlowCallback = flowCallback;

        if (mPlayingScreen != null)
            mPlayingScreen.setFlowCallback(mFlowCallback);
    }

    public void startLevel(int level, PlayingScreen.GameFlowCallback flowCallback) {
        // The callback is detached from the outgoing screen before it is disposed, and the new
        // screen then gets the caller's callback.
        setGameCallback(null);
        mPlayingScreen.dispose();

        mCurrentLevel = level;
        setScreen(mPlayingScreen = new PlayingScreen(mCurrentLevel));

        setGameCallback(flowCallback);
    }

    public void restartLevel(PlayingScreen.GameFlowCallback flowCallback) {
        mPlayingScreen.dispose();

        setScreen(mPlayingScreen = new PlayingScreen(mCurrentLevel));

        setGameCallback(flowCallback);
    }

    @Override
    public void create() {
        Assets.initAssets();

        // Polls Assets.getAssetsState() on this thread until it returns true; the atlas step and
        // the first screen come only after that.
        while (!Assets.getAssetsState()) {
        }

        Assets.initAssetsAtlas();

        mPlayingScreen = new PlayingScreen(mCurrentLevel);
        setScreen(mPlayingScreen);
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    public void render() {
        super.render();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void setScreen(Screen screen) {
        super.setScreen(screen);
    }
}
