/*
 * Builds level 0 from its XML into a Box2D world and checks what LevelCreator makes: the ball and
 * its place, the one hole, the panels in file order with their kind and rotation, the bodies added
 * to the world and the 2D drawables for each kind. The same level serves BoxWorldTest, where the
 * order of the panels decides which one lies under the ball.
 */
package pl.renlenia.angryball.Tools;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import org.junit.Test;

import pl.renlenia.angryball.DesktopApp;
import pl.renlenia.angryball.Graphic.Entities2d.Ball2D;
import pl.renlenia.angryball.Graphic.Entities2d.Hole2D;
import pl.renlenia.angryball.Graphic.Entities2d.Obstacle2D;
import pl.renlenia.angryball.Graphic.Entities2d.Panel2D;
import pl.renlenia.angryball.Graphic.Entity2D;
import pl.renlenia.angryball.Physic.Entities.BasePanel.PanelType;

import static org.junit.Assert.assertEquals;

public class LevelCreatorTest {

    @Test
    public void buildsEachKindFromTheLevelXml() {
        DesktopApp.run(new Runnable() {
            @Override
            public void run() {
                World world = new World(new Vector2(0, -10), true);
                // Level 0 places the ball at the origin and the single hole at (2, 3).
                LevelCreator level = new LevelCreator(world, 0);

                assertEquals("kul", level.getBall().getBodyId());
                assertEquals(new Vector2(0, 0), level.getBall().getPosition());

                assertEquals(1, level.getHoles().size);
                assertEquals(new Vector2(2, 3), level.getHoles().get(0).getPositon());

                // Panels are kept in file order; BoxWorldTest shows that a normal panel listed
                // before a finish panel covers it, so this order matters.
                String[] ids = {"dlgr", "srch", "finch", "fingr", "krsr"};
                PanelType[] types = {PanelType.NORMAL, PanelType.NORMAL, PanelType.FINISH, PanelType.FINISH, PanelType.NORMAL};
                assertEquals(ids.length, level.getPanels().size);
                for (int i = 0; i < ids.length; i++) {
                    assertEquals(ids[i], level.getPanels().get(i).getId());
                    assertEquals(types[i], level.getPanels().get(i).getPanelType());
                }
                // The fifth panel is turned 1.5708 radians, a quarter turn, and the value is kept
                // exactly.
                assertEquals(1.5708f, level.getPanels().get(4).getRotation(), 0f);

                // Only the ball and the obstacles are bodies; panels and holes are not.
                assertEquals(4, world.getBodyCount());
                // Each kind is counted by its own instanceof check, giving ten drawables in all,
                // one for each ball, panel, obstacle and hole.
                int balls = 0, panels = 0, obstacles = 0, holes = 0;
                for (Entity2D entity : level.getEntities2D()) {
                    if (entity instanceof Ball2D) balls++;
                    if (entity instanceof Panel2D) panels++;
                    if (entity instanceof Obstacle2D) obstacles++;
                    if (entity instanceof Hole2D) holes++;
                }
                assertEquals(1, balls);
                assertEquals(5, panels);
                assertEquals(3, obstacles);
                assertEquals(1, holes);
                world.dispose();
            }
        });
    }
}
