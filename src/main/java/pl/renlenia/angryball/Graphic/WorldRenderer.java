/*
 * Draws a level each frame in three passes with one orthographic camera. First the hole circles
 * are written into the depth buffer only. Then the other entities are drawn with the depth test
 * on, so their pixels inside the holes are rejected. Last the ball is drawn with no depth test, so
 * it stays visible over the holes. The ball is kept apart from the other entities at construction
 * and shrinks away when the world state is a fail.
 */
package pl.renlenia.angryball.Graphic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import pl.renlenia.angryball.Graphic.Entities2d.Ball2D;
import pl.renlenia.angryball.Physic.Entities.Hole;
import pl.renlenia.angryball.Tools.LevelCreator;
import pl.renlenia.angryball.Tools.Resources.WorldState;

public class WorldRenderer implements Disposable
{
    // ------------------------------------------------------------------------
    // Properties
    private OrthographicCamera mCamera;
    private SpriteBatch batch;
    private ShapeRenderer mShapeRenderer = new ShapeRenderer();
    private Array<Entity2D> mWorldEntities;
    private Array<Vector2> mHolePoints;
    private Entity2D mBallEntity;
    private float ballScale;

    // ------------------------------------------------------------------------
    // Methods

    // Ładuje referencje do poziomu i buduje kamerę
    public WorldRenderer(SpriteBatch spriteBatch, LevelCreator level)
    {
        this.batch = spriteBatch;
        ballScale = 1f;
        prepareEntities(level);
        createCamera();
    }

    /**
     * Each Ball2D becomes the ball entity, a later one replacing an earlier one; a level needs
     * one, since drawBall uses it unconditionally. Hole positions are copied into new vectors.
     */
    private void prepareEntities(LevelCreator level)
    {
        mWorldEntities = new Array<Entity2D>();
        for(Entity2D ent : level.getEntities2D())
            if(ent instanceof Ball2D)
                mBallEntity = ent;
            else
                mWorldEntities.add(ent);

        mHolePoints = new Array<Vector2>();
        for(Hole hole : level.getHoles())
            mHolePoints.add(new Vector2(hole.getPositon()));
    }

    private void createCamera()
    {
        float ascpectRatio = (float)Gdx.graphics.getWidth() / (float)Gdx.graphics.getHeight();

        mCamera = new OrthographicCamera();

        // Widok ma sztywną logiczną szerokość,
        // wysokość wynika z proporcji ekranu
        mCamera.viewportWidth = 40.625f;
        // Height follows the aspect ratio; at 1920x1080 the ratio is about 1.78, which gives about
        // 22.85 world units, centred on the origin.
        mCamera.viewportHeight = (mCamera.viewportWidth / ascpectRatio);
        mCamera.position.set(0f, 0f, 0f);
        mCamera.zoom = 1f;
        mCamera.update();
    }

    public void render(float delta, int state)
    {
        // Ustawienie macierzy
        mShapeRenderer.setProjectionMatrix(mCamera.combined);

        // Dziury zapisywane tylko do bufora głębokości (bez koloru)
        enableDepthForCircle();
        // Circles and sprites both lie at depth zero, and GL_LESS rejects equal depth, so sprite
        // pixels inside these circles fail the test.
        for(Vector2 point : mHolePoints)
            drawCircleOnPlayer(mCamera, mShapeRenderer, point.x, point.y, 0.7f);

        enableDepthTest();

        // Ustawiania macierzy dla spritebatch
        batch.begin();
        batch.setProjectionMatrix(mCamera.combined);

        // Od tego momentu grafika rysowana jest
        // z uwzględnieniem testu bufora glebokości
        enableDepthTest();

        // Przy rysowaniu wszystkich komponentów
        // używamy SpriteBatch
        for(Entity2D ent: mWorldEntities)
            ent.render(batch);

        // SpriteBatch draws only when flushed, so the flush has to come before the depth test is
        // turned off or the entities would skip the hole mask.
        batch.flush();
        Gdx.gl.glDisable(GL20.GL_DEPTH_TEST);
        batch.end();

        batch.begin();
        batch.setProjectionMatrix(mCamera.combined);
        // Rysowanie piłki bez testu głębokości - zawsze nad pozostałymi obiektami
        drawBall(state, batch);
        batch.end();
    }

    private void drawBall(int state, SpriteBatch batch)
    {
        // Stan 3: piłka znika (przegrana)
        if(state == WorldState.WORLD_FAIL)
            lossRender();
        else mBallEntity.render(batch);
    }

    public void lossRender()
    {
        batch.setProjectionMatrix(mCamera.combined);
        mBallEntity.renderForLoss(batch, ballScale);

        // Starting from 1 and dropping by 0.025 per call, the scale reaches about zero after some
        // 40 frames and then stops changing.
        if(ballScale > 0f)
            ballScale -= 0.025f;
    }

    @Override
    public void dispose()
    {
        // Only the ShapeRenderer made here is disposed; the SpriteBatch came from the caller.
        mWorldEntities.clear();
        mWorldEntities = null;
        mBallEntity = null;
        mShapeRenderer.dispose();
    }

    // ------------------------------------------------------------------------
    // Static Methods

    private static void enableDepthForCircle()
    {
        // Depth is reset to the far value 1 each frame, and colour writes are turned off so the
        // circles reach the depth buffer without appearing on screen.
        Gdx.gl.glClearDepthf(1f);
        Gdx.gl.glClear(GL20.GL_DEPTH_BUFFER_BIT);

        Gdx.gl.glDepthFunc(GL20.GL_LESS);
        Gdx.gl.glEnable(GL20.GL_DEPTH_TEST);

        Gdx.gl.glDepthMask(true);
        Gdx.gl.glColorMask(false, false, false, false);
    }

    private static void drawCircleOnPlayer(Camera camera, ShapeRenderer sRenderer, float x, float y, float radius)
    {
        sRenderer.setProjectionMatrix(camera.combined);

        sRenderer.setColor(Color.RED);
        sRenderer.begin(ShapeRenderer.ShapeType.Filled);
        sRenderer.circle(x, y, radius, 40);
        sRenderer.end();
    }

    private static void enableDepthTest()
    {
        Gdx.gl.glColorMask(true, true, true, true);
        Gdx.gl.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl.glDepthFunc(GL20.GL_LESS);
    }
}
