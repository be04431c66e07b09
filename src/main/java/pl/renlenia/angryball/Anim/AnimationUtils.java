/*
 * Provides tweens that move a scene2d actor along one axis. Each overload fills in defaults (0.8 s
 * duration, no delay, fade interpolation, no listener) and hands off to the six-argument
 * xAxisAnimation or yAxisAnimation. That method queues a delay, then a moveTo, then an optional
 * callback on the actor. The queued actions run only while the actor's stage acts on it.
 */
package pl.renlenia.angryball.Anim;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class AnimationUtils
{
    /**
     * These defaults are shared by both axes; for example, xAxisAnimation(actor, 100f, 0.5f) waits
     * 0.5 s, then moves to x = 100 over 0.8 s with fade easing.
     */
    private static final float DEFAULT_DURATION = 0.8f;
    private static final float DEFAULT_DELAY = 0.0f;
    private static final Interpolation DEFAUL_INTERPOLATION = Interpolation.fade;

    /**
     * Called once the delayed move has finished, with the actor that moved.
     */
    public interface IAnimationListener
    {
        void onAnimationCompleted(Actor actor);
    }

    // -------------------------------------------------------------
    // moveTo (x-axis)

    public static void xAxisAnimation(final Actor actor, final float x)
    {
        // A null third argument selects the listener overload, so this plays with the default
        // interpolation and no callback.
        xAxisAnimation(actor, x, null);
    }

    public static void xAxisAnimation(final Actor actor, final float x, final float delay)
    {
        xAxisAnimation(actor, x, delay, null);
    }

    public static void xAxisAnimation(final Actor actor, final float x, final IAnimationListener listener)
    {
        xAxisAnimation(actor, x, DEFAUL_INTERPOLATION, listener);
    }

    public static void xAxisAnimation(final Actor actor, final float x, final float delay, final IAnimationListener listener)
    {
        xAxisAnimation(actor, x, DEFAULT_DURATION, delay, DEFAUL_INTERPOLATION, listener);
    }

    public static void xAxisAnimation(final Actor actor, final float x, final Interpolation interpolation, final IAnimationListener listener)
    {
        xAxisAnimation(actor, x, DEFAULT_DURATION, DEFAULT_DELAY, interpolation, listener);
    }

    public static void xAxisAnimation(final Actor actor, final float x, final float duration, final float delay, final Interpolation interpolation, final IAnimationListener listener)
    {
        // The unchanged coordinate is read now, so the actor ends at this y even if y is changed
        // while the delay runs.
        SequenceAction action = Actions.sequence(Actions.delay(delay), Actions.moveTo(x, actor.getY(), duration, interpolation));
        if (listener != null)
        {
            // The callback is appended after the move in the same sequence, so it fires only after
            // the move completes; a null listener adds nothing.
            RunnableAction endAction = new RunnableAction();
            endAction.setRunnable(new Runnable()
            {
                @Override
                public void run()
                {
                    listener.onAnimationCompleted(actor);
                }
            });
            action.addAction(endAction);
        }
        // The sequence is added beside any actions the actor already has rather than replacing
        // them, so two moves started together both write its position each frame.
        actor.addAction(action);
    }

    // -------------------------------------------------------------
    // moveTo (y-axis)

    public static void yAxisAnimation(final Actor actor, final float y)
    {
        yAxisAnimation(actor, y, null);
    }

    public static void yAxisAnimation(final Actor actor, final float y, final float delay)
    {
        yAxisAnimation(actor, y, delay, null);
    }

    public static void yAxisAnimation(final Actor actor, final float y, final IAnimationListener listener)
    {
        yAxisAnimation(actor, y, DEFAUL_INTERPOLATION, listener);
    }

    public static void yAxisAnimation(final Actor actor, final float y, final float delay, final IAnimationListener listener)
    {
        yAxisAnimation(actor, y, DEFAULT_DURATION, delay, DEFAUL_INTERPOLATION, listener);
    }

    public static void yAxisAnimation(final Actor actor, final float y, final Interpolation interpolation, final IAnimationListener listener)
    {
        yAxisAnimation(actor, y, DEFAULT_DURATION, DEFAULT_DELAY, interpolation, listener);
    }

    public static void yAxisAnimation(final Actor actor, final float y, final float duration, final float delay, final Interpolation interpolation, final IAnimationListener listener)
    {
        // Mirrors the x-axis version: x is read at call time and held while only y is tweened.
        SequenceAction action = Actions.sequence(Actions.delay(delay), Actions.moveTo(actor.getX(), y, duration, interpolation));
        if (listener != null)
        {
            RunnableAction endAction = new RunnableAction();
            endAction.setRunnable(new Runnable()
            {
                @Override
                public void run()
                {
                    listener.onAnimationCompleted(actor);
                }
            });
            action.addAction(endAction);
        }
        actor.addAction(action);
    }
}
