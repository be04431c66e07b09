/*
 * Draws the ball's texture centered on its physics body each frame, sized in world units and
 * turned to the body's angle; renderForLoss draws the same sprite scaled about its center.
 */
package pl.renlenia.angryball.Graphic.Entities2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import pl.renlenia.angryball.Graphic.Entity2D;
import pl.renlenia.angryball.Physic.Entities.Ball;
import pl.renlenia.angryball.Tools.Assets;
import pl.renlenia.angryball.Tools.Resources.PhysicUtils;

public class Ball2D implements Entity2D {

	private Ball ball;
	private TextureRegion texture;

	private float textureWidth;
	private float textureHeight;
	private float originX;
	private float originY;

	public Ball2D(Ball ball) {
		this.ball = ball;
		setEntityTextures();
	}

	/**
	 * The pixel size of the "ball" texture is divided by PTM_RATIO so it matches the body's world
	 * units, and its center becomes both the draw offset and the rotation pivot.
	 */
	public void setEntityTextures() {
		texture = new TextureRegion(Assets.getTexture("ball"));
		textureWidth = texture.getRegionWidth() / PhysicUtils.PTM_RATIO;
		textureHeight = texture.getRegionHeight() / PhysicUtils.PTM_RATIO;
		originX = textureWidth / 2;
		originY = textureHeight / 2;
	}

	public void render(SpriteBatch spriteBatch) {
		// The body angle is in radians, while SpriteBatch.draw expects degrees.
		spriteBatch.draw(texture, ball.getPosition().x - originX, ball.getPosition().y - originY, originX, originY, textureWidth, textureHeight, 1, 1, (float) Math.toDegrees(ball.getRotation()));
	}

	@Override
	public void debugRender(SpriteBatch spritebatch) {
	}

	@Override
	public void renderForLoss(SpriteBatch spriteBatch, float scale) {
		spriteBatch.draw(texture, ball.getPosition().x - originX, ball.getPosition().y - originY, originX, originY, textureWidth, textureHeight, scale, scale, (float) Math
				.toDegrees(ball.getRotation()));
	}

}
