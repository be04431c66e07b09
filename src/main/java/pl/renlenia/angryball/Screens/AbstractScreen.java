package pl.renlenia.angryball.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Base of the game's screens: owns the SpriteBatch, clears the frame and steps update before each
 * render, and takes the input while the screen is shown.
 */
public abstract class AbstractScreen extends InputAdapter implements Screen {

	protected SpriteBatch batch;
	protected boolean isWorldStateRunning;

	public AbstractScreen() {
		// The batch needs a GL context, so screens are built on the render thread. dispose() frees
		// it.
		batch = new SpriteBatch();
	}

	public abstract void buildUi(int w, int h);

	public void update(float delta) {
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render(float delta) {
		// The update runs before the clear, so a subclass that calls super.render() first draws
		// the stepped state on a fresh frame.
		update(delta);
		Gdx.gl.glClearColor(0.15f, 0.2f, 0.25f, 1f);
		// Only the colour buffer is cleared here.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	@Override
	public void resize(int width, int height) {
		buildUi(width, height);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		// A hidden screen gets no more touches.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void dispose() {
		batch.dispose();
	}
}
