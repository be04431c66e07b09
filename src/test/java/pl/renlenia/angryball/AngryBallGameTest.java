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

    /** Plays a level as the hosts do: a callback once create() has made the screen, then a touch. */
    private static List<Integer> play(int level) {
        final List<Integer> changes = new ArrayList<>();
        DesktopApp.run(new AngryBallGame(level) {
            private long mStart;

            @Override
            public void create() {
                super.create();
                setGameCallback(new PlayingScreen.GameFlowCallback() {
                    @Override
                    public void onGameScreenReady() {
                    }

                    @Override
                    public void onGameStateUpdate(int oldState, int newState, Object data) {
                        if (oldState != newState)
                            changes.add(newState);
                        if (newState >= 2)
                            Gdx.app.exit();
                    }
                });
                Gdx.input.getInputProcessor().touchDown(640, 360, 0, Input.Buttons.LEFT);
                mStart = System.currentTimeMillis();
            }

            @Override
            public void render() {
                super.render();
                if (System.currentTimeMillis() - mStart > 20000)
                    Gdx.app.exit();
            }
        });
        return changes;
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
        final List<Integer> changes = new ArrayList<>();
        DesktopApp.run(new AngryBallGame(1) {
            private final PlayingScreen.GameFlowCallback mHost = new PlayingScreen.GameFlowCallback() {
                @Override
                public void onGameScreenReady() {
                    Gdx.input.getInputProcessor().touchDown(640, 360, 0, Input.Buttons.LEFT);
                }

                @Override
                public void onGameStateUpdate(int oldState, int newState, Object data) {
                    if (oldState == newState)
                        return;
                    changes.add(newState);
                    // As AndroidLauncher posts the dialog's answer to the render thread.
                    if (newState == 2)
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                startLevel(2, mHost);
                            }
                        });
                    else if (newState == 3 && changes.size() == 4)
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                restartLevel(mHost);
                            }
                        });
                    else if (newState == 3)
                        Gdx.app.exit();
                }
            };

            @Override
            public void create() {
                super.create();
                setGameCallback(mHost);
            }
        });
        assertEquals(Arrays.asList(1, 2, 1, 3, 1, 3), changes);
    }
}
