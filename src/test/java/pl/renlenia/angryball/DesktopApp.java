package pl.renlenia.angryball;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import java.io.File;

import pl.renlenia.angryball.Tools.Assets;

/** Runs libGDX code in a real LWJGL3 window (under Xvfb where there is no display). */
public final class DesktopApp {

    /**
     * One directory per JVM process, so preferences from earlier runs or other test JVMs are not
     * read.
     */
    public static final File PREFERENCES_DIR = new File(System.getProperty("java.io.tmpdir"), "angryball-test-prefs-" + ProcessHandle.current().pid());

    /** Blocks until the listener calls Gdx.app.exit(); what it throws is thrown here. */
    public static void run(ApplicationListener listener) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(1280, 720);
        // The same back buffer as DesktopLauncher, with the 16-bit depth the holes are drawn into.
        config.setBackBufferConfig(8, 8, 8, 8, 16, 0, 0);
        config.disableAudio(true);
        // GamePreferencesTest reads the stored file from this directory.
        config.setPreferencesConfig(PREFERENCES_DIR.getAbsolutePath(), Files.FileType.Absolute);
        new Lwjgl3Application(listener, config);
    }

    /** Runs the body once on the render thread, with the game's atlas loaded. */
    public static void run(final Runnable body) {
        run(new ApplicationAdapter() {
            @Override
            public void create() {
                Assets.initAssets();
                // Spins on the render thread until getAssetsState() is true. The atlas is only set
                // up after that.
                while (!Assets.getAssetsState()) {
                }
                Assets.initAssetsAtlas();
                try {
                    body.run();
                } finally {
                    // Exits in finally, so a failing body still closes the window and its error
                    // reaches the caller.
                    Gdx.app.exit();
                }
            }
        });
    }
}
