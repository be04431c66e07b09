/*
 * Shows a full-width image, 300 pixels taller than the screen, that slides from one point to
 * another once added to a stage. When the move is done it runs an optional Runnable. The end is
 * detected in act: runAnimation has started the move and no actions remain.
 */
package pl.renlenia.angryball.Anim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ShadowAnimation extends Image {

    private int x2;
    private int y2;

    private float duration;
    private boolean isAnimStart;
    private Runnable action;

    public ShadowAnimation (int x1, int y1, int x2, int y2, float duration, NinePatch img) {
        super(img);
        this.x2 = x2;
        this.y2 = y2;
        this.duration = duration;
        setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()+300);
        setPosition(x1, y1);
    }

    public void setNewAction(Runnable action) {
        this.action = action;
    }

    public void runAnimation(Stage stage) {
        stage.addActor(this);
        BasicAnim.moveTo(this, x2, y2, duration, 0, Interpolation.fade);
        isAnimStart = true;
    }

    private boolean isAnimEnd(){
        // Because this is checked before super.act, the Runnable runs on the frame after the move
        // has finished and been removed; any other action on this image would delay it as well.
        return (getActions().size == 0 && isAnimStart);
    }

    @Override
    public void act(float delta){
        // The end is taken once: clearing isAnimStart keeps the action from running again on the
        // frames that follow while the actor stays on the stage.
        if(isAnimEnd()){
            isAnimStart = false;
            if(action != null){
                action.run();
            }
        }
        super.act(delta);
    }
}
