/*
 * Checks the move, fade, rotate and shadow animations by stepping an actor or a stage by hand in
 * 0.05 s ticks, inside DesktopApp.run so a GL context and the game's atlas exist. Each test starts
 * an animation, steps part of its time to see that nothing has happened yet, then steps past its
 * end and checks the final values and any listener or action. The times stepped are kept a little
 * past each animation's end, so the asserts hold even when float rounding adds or drops one tick.
 */
package pl.renlenia.angryball.Anim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import pl.renlenia.angryball.DesktopApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AnimTest {

    /**
     * Adds 0.05f until seconds is reached, so the time stepped is a whole number of ticks and may
     * be one tick off seconds because of float rounding.
     */
    private static void act(Actor actor, float seconds) {
        for (float t = 0; t < seconds; t += 0.05f)
            actor.act(0.05f);
    }

    private static void act(Stage stage, float seconds) {
        for (float t = 0; t < seconds; t += 0.05f)
            stage.act(0.05f);
    }

    @Test
    public void axisMovesReachTheirTargetAfterTheDelayAndDurationThenCallTheListener() {
        DesktopApp.run(new Runnable() {
            @Override
            public void run() {
                final List<Actor> done = new ArrayList<>();
                AnimationUtils.IAnimationListener listener = new AnimationUtils.IAnimationListener() {
                    @Override
                    public void onAnimationCompleted(Actor actor) {
                        done.add(actor);
                    }
                };
                Actor actor = new Actor();
                actor.setPosition(10, 20);

                // The last float is a delay: after 0.5 s the actor is still at x 10, and 0.9 s
                // more brings it to 100 with y untouched.
                AnimationUtils.xAxisAnimation(actor, 100, 0.5f, listener);
                act(actor, 0.5f);
                assertEquals(10, actor.getX(), 0.01f);
                act(actor, 0.9f);
                assertEquals(100, actor.getX(), 0.01f);
                assertEquals(20, actor.getY(), 0.01f);

                // No delay here: within 0.9 s y reaches -40 and x stays at 100. The listener fired
                // once for each move, so done holds two entries.
                AnimationUtils.yAxisAnimation(actor, -40, listener);
                act(actor, 0.9f);
                assertEquals(100, actor.getX(), 0.01f);
                assertEquals(-40, actor.getY(), 0.01f);
                assertEquals(2, done.size());
            }
        });
    }

    @Test
    public void basicAnimationsFadeMoveAndRotate() {
        DesktopApp.run(new Runnable() {
            @Override
            public void run() {
                Actor actor = new Actor();
                actor.setVisible(false);
                // The actor is made visible at once and its alpha set to 0 before any time passes,
                // as the asserts before the first act show.
                BasicAnim.fadeIn(actor, 0.3f, 0);
                assertTrue(actor.isVisible());
                assertEquals(0, actor.getColor().a, 0);
                act(actor, 0.4f);
                assertEquals(1, actor.getColor().a, 0.001f);

                // After 0.2 s alpha is still 1, and by 0.6 s in total it has settled on 0.25.
                new BasicAnim().fadeTo(actor, 0.25f, 0.3f, 0.2f);
                act(actor, 0.2f);
                assertEquals(1, actor.getColor().a, 0.001f);
                act(actor, 0.4f);
                assertEquals(0.25f, actor.getColor().a, 0.001f);

                // Fading out to 0 also leaves the actor hidden.
                BasicAnim.fadeOut(actor, 0.3f, 0);
                act(actor, 0.5f);
                assertEquals(0, actor.getColor().a, 0.001f);
                assertFalse(actor.isVisible());

                // Move and rotation run side by side: each waits 0.1 s and then takes 0.3 s, so
                // both are done within the 0.5 s stepped.
                BasicAnim.moveTo(actor, 30, 40, 0.3f, 0.1f, Interpolation.linear);
                BasicAnim.rotateTo(actor, 90, 0.3f, 0.1f, Interpolation.linear);
                act(actor, 0.5f);
                assertEquals(30, actor.getX(), 0.001f);
                assertEquals(40, actor.getY(), 0.001f);
                assertEquals(90, actor.getRotation(), 0.001f);
            }
        });
    }

    @Test
    public void theShadowSlidesOverTheScreenThenRunsItsAction() {
        DesktopApp.run(new Runnable() {
            @Override
            public void run() {
                Pixmap pixmap = new Pixmap(4, 4, Pixmap.Format.RGBA8888);
                Texture texture = new Texture(pixmap);
                Skin skin = new Skin();
                skin.add("shadow_up", new NinePatch(texture, 1, 1, 1, 1));
                skin.add("shadow_down", new NinePatch(texture, 1, 1, 1, 1));
                Stage stage = new Stage();
                // A one-element array, so the anonymous Runnable can raise a count that the test
                // reads afterwards.
                final int[] runs = {0};
                Runnable action = new Runnable() {
                    @Override
                    public void run() {
                        runs[0]++;
                    }
                };

                BasicAnim.shadowOut(stage, skin, 0.3f, action);
                // peek returns the last actor added, the shadow that shadowOut has just put on the
                // stage.
                Actor shadow = stage.getActors().peek();
                // The shadow starts just above the screen and is 300 taller than it.
                assertEquals(Gdx.graphics.getHeight(), shadow.getY(), 0);
                assertEquals(Gdx.graphics.getHeight() + 300, shadow.getHeight(), 0);
                act(stage, 0.2f);
                assertEquals(0, runs[0]);
                act(stage, 0.2f);
                // At y = -300 its top is at -300 + height + 300, the screen's top edge, so it
                // covers the whole screen. The action has run once on arrival, not at 0.2 s, and
                // it is not run again later.
                assertEquals(-300, shadow.getY(), 0);
                assertEquals(1, runs[0]);
                act(stage, 0.2f);
                assertEquals(1, runs[0]);

                BasicAnim.shadowIn(stage, skin, 0.3f, null);
                shadow = stage.getActors().peek();
                // The shadow is stepped directly and ends at -height - 300, where its top is at y
                // 0, the screen's bottom edge.
                act(shadow, 0.4f);
                assertEquals(-Gdx.graphics.getHeight() - 300, shadow.getY(), 0);

                stage.dispose();
                texture.dispose();
                pixmap.dispose();
            }
        });
    }
}
