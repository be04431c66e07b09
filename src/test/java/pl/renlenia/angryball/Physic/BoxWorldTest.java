package pl.renlenia.angryball.Physic;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import org.junit.Test;

import pl.renlenia.angryball.DesktopApp;
import pl.renlenia.angryball.Physic.Entities.Ball;
import pl.renlenia.angryball.Tools.LevelCreator;

import static org.junit.Assert.assertEquals;

public class BoxWorldTest {

    private static final float STEP = 1 / 60f;

    /** A world of the test level whose ball is moved to the given place once the play has started. */
    private static BoxWorld runningWith(World world, LevelCreator level, float x, float y) {
        // Each call makes a new BoxWorld over the same world and ball, so every case starts again
        // from state 0.
        BoxWorld boxWorld = new BoxWorld(world, level);
        assertEquals(0, boxWorld.getWorldState());
        boxWorld.update(STEP);
        assertEquals(1, boxWorld.getWorldState());
        // The ball is moved only once state 1 is reached, so the second update judges the new
        // place.
        level.getBall().setPosition(new Vector2(x, y));
        boxWorld.update(STEP);
        return boxWorld;
    }

    @Test
    public void theStateFollowsThePanelUnderTheBall() {
        DesktopApp.run(new Runnable() {
            @Override
            public void run() {
                World world = new World(new Vector2(0, -10), true);
                // The places used below rely on level 0's layout of panels.
                LevelCreator level = new LevelCreator(world, 0);
                Ball ball = level.getBall();

                // On a normal panel the play goes on.
                assertEquals(1, runningWith(world, level, 0, 0).getWorldState());
                // On the finish panel it is won.
                assertEquals(2, runningWith(world, level, -10, 0).getWorldState());
                // A normal panel listed before a finish panel covers it.
                assertEquals(1, runningWith(world, level, 10, 0).getWorldState());

                // Off every panel it is lost, and a lost play stays lost.
                BoxWorld lost = runningWith(world, level, 0, -10);
                assertEquals(3, lost.getWorldState());
                // Moving onto the finish panel after a loss does not turn it into a win.
                ball.setPosition(new Vector2(-10, 0));
                lost.update(STEP);
                assertEquals(3, lost.getWorldState());
                world.dispose();
            }
        });
    }
}
