/*
 * Groups one-shot scene2d action helpers for fading, moving and rotating actors, plus two
 * full-screen shadow slides built on ShadowAnimation. The fade helpers clear the actor's existing
 * actions first; the move, rotate and fadeTo helpers add to them instead.
 */
package pl.renlenia.angryball.Anim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class BasicAnim {

    public static void fadeIn(final Actor actor, float duration, float delay) {
        actor.clearActions();
        // Alpha is forced to the start value so the fade always covers the full 0 to 1 range,
        // whatever the actor showed before.
        actor.getColor().a = 0.0f;
        actor.setVisible(true);
        actor.addAction(Actions.sequence(Actions.fadeIn(duration), Actions.delay(delay)));
    }

    public static void fadeOut(final Actor actor, float duration, float delay) {
        actor.clearActions();
        actor.getColor().a = 1.0f;
        // Visibility is switched off only after the fade and the delay, and a hidden actor also
        // stops receiving input.
        actor.addAction(Actions.sequence(Actions.fadeOut(duration), Actions.delay(delay),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        actor.setVisible(false);
                    }
                })));
    }

    public void fadeTo(Actor actor, float alpha, float duration, float delay) {
        actor.addAction(Actions.sequence(Actions.delay(delay), Actions.alpha(alpha, duration)));
    }

    public static void moveTo(Actor actor, float x, float y, float duration, float delay, Interpolation interpolation) {
        Action action = Actions.sequence(Actions.delay(delay),Actions.moveTo(x, y, duration, interpolation));
        actor.addAction(action);
    }

    public static void rotateTo(final Actor actor, final float to, final float duration, final float delay, final Interpolation interpolation){
        actor.addAction(Actions.sequence(Actions.delay(delay),Actions.rotateTo(to, duration, interpolation)));
    }

    public static void shadowIn(Stage stage, final Skin skin, float duration, final Runnable action) {
        // The shadow is screen height plus 300 tall; at height 1080 it starts at y 0 covering 0 to
        // 1380 and slides to y = -1380, ending fully below the screen.
        ShadowAnimation shadowAnimation = new ShadowAnimation(0, 0, 0, -Gdx.graphics.getHeight()-300,
                duration, skin.getPatch("shadow_up"));
        if(action != null){
            shadowAnimation.setNewAction(action);
        }
        shadowAnimation.runAnimation(stage);
    }

    public static void shadowOut(Stage stage, final Skin skin, float duration, final Runnable action) {
        // Starts just above the screen (y = 1080 at height 1080) and slides to y = -300, where its
        // 1380 rows span -300 to 1080 and cover the whole screen.
        ShadowAnimation shadowAnimation = new ShadowAnimation(0, Gdx.graphics.getHeight(), 0, -300,
                duration, skin.getPatch("shadow_down"));
        if(action != null){
            shadowAnimation.setNewAction(action);
        }
        shadowAnimation.runAnimation(stage);
    }
}
