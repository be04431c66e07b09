package pl.renlenia.angryball;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import pl.renlenia.angryball.Screens.PlayingScreen;

/**
 * Desktop start: plays one level (the first argument, 1 when none is given) and prints each change
 * of the game's state, as AndroidLauncher receives them on the phone.
 */
public class DesktopLauncher
{
    public static void main(String[] args)
    {
        // A first argument that is not a number throws NumberFormatException here, before any
        // window opens.
        final int level = args.length > 0 ? Integer.parseInt(args[0]) : 1;

        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Angry Ball - level " + level);
        config.setWindowedMode(1280, 720);
        // The holes are drawn into the depth buffer.
        config.setBackBufferConfig(8, 8, 8, 8, 16, 0, 0);
        // No audio device is opened, so the launcher also starts where there is no sound output.
        config.disableAudio(true);

        new Lwjgl3Application(new AngryBallGame(level) {
            @Override
            public void create() {
                super.create();
                // Set after super.create(), once the game has made its screen.
                setGameCallback(new PlayingScreen.GameFlowCallback() {
                    @Override
                    public void onGameScreenReady() {
                        System.out.println("Level " + level + " ready: click to start");
                    }

                    @Override
                    public void onGameStateUpdate(int oldState, int newState, Object data) {
                        // Updates that repeat the current state are skipped, so only real
                        // transitions are printed.
                        if (oldState != newState)
                            System.out.println("State " + oldState + " -> " + newState);
                    }
                });
            }
        }, config);
    }
}
