/*
 * Runs the game in a real desktop window at a chosen level and records each change of state it
 * reports through its callback. The first two tests let the touch sent on each ready screen start
 * play, then stop at the first end state and compare the recorded list. The third answers each end
 * state the way the phone host does, by posting startLevel or restartLevel to the render thread,
 * and checks the whole chain of states across three plays. HostedGame's 20 s limit ends any run
 * that stalls, so a failure shows as a wrong list and not a hung test.
 */
package pl.renlenia.angryball;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.renlenia.angryball.Screens.PlayingScreen;

import static org.junit.Assert.assertEquals;

public class AngryBallGameTest {

    /**
     * The game as the hosts run it: its callback set once create() has made the screen, a touch
     * when each screen is ready, and an end after 20 s at the latest.
     */
    private abstract static class HostedGame extends AngryBallGame implements PlayingScreen.GameFlowCallback {
        /**
         * Holds only real transitions, in order; a report with equal old and new state is dropped,
         * so a state sent again each frame is counted once.
         */
        final List<Integer> changes = new ArrayList<>();
        private long mStart;

        HostedGame(int level) {
            super(level);
        }

        /** Called on each change of state. */
        abstract void onChange(int newState);

        @Override
        public void create() {
            super.create();
            // Taken after super.create(), so the 20 s limit counts from when the game and its
            // screen are built.
            mStart = System.currentTimeMillis();
            setGameCallback(this);
        }

        @Override
        public void render() {
            super.render();
            if (System.currentTimeMillis() - mStart > 20000)
                Gdx.app.exit();
        }

        @Override
        public void onGameScreenReady() {
            // The centre of the 1280 by 720 window that DesktopApp opens, sent to whatever input
            // processor the ready screen has set.
            Gdx.input.getInputProcessor().touchDown(640, 360, 0, Input.Buttons.LEFT);
        }

        @Override
        public void onGameStateUpdate(int oldState, int newState, Object data) {
            if (oldState != newState) {
                changes.add(newState);
                onChange(newState);
            }
        }
    }

    private static List<Integer> play(int level) {
        HostedGame game = new HostedGame(level) {
            @Override
            void onChange(int newState) {
                // Both end states are 2 or more, so the list holds 1 and then the end state, e.g.
                // [1, 2] for a won level 1.
                if (newState >= 2)
                    Gdx.app.exit();
            }
        };
        // run blocks until Gdx.app.exit(), so changes is complete once it returns.
        DesktopApp.run(game);
        return game.changes;
    }

    @Test
    public void fallingOntoTheFinishPanelWins() {
        assertEquals(Arrays.asList(1, 2), play(1));
    }

    @Test
    public void fallingOffThePanelsLoses() {
        assertEquals(Arrays.asList(1, 3), play(2));
    }

    @Test
    public void theHostsAnswerStartsTheNextLevelOrRestartsBetweenFrames() {
        final HostedGame game = new HostedGame(1) {
            @Override
            void onChange(int newState) {
                final HostedGame host = this;
                // As AndroidLauncher posts the dialog's answer to the render thread.
                if (newState == 2)
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the render thread between frames, not inside the state
                            // callback that reported the win.
                            startLevel(2, host);
                        }
                    });
                else if (newState == 3 && changes.size() == 4)
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            restartLevel(host);
                        }
                    });
                else if (newState == 3)
                    Gdx.app.exit();
            }
        };
        DesktopApp.run(game);
        assertEquals(Arrays.asList(1, 2, 1, 3, 1, 3), game.changes);
    }
}
