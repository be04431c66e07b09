/*
 * Entity2D for a hole that keeps its Hole and sets up a centered origin, while its render methods
 * draw nothing.
 */
package pl.renlenia.angryball.Graphic.Entities2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.renlenia.angryball.Graphic.Entity2D;
import pl.renlenia.angryball.Physic.Entities.Hole;

public class Hole2D implements Entity2D {

	private Hole hole;

	private float textureWidth;
	private float textureHeight;
	private float originX;
	private float originY;

	public Hole2D(Hole hole) {
		this.hole = hole;
		setEntityTextures();
	}

	/**
	 * The origin is half of textureWidth and textureHeight, which no code in this class assigns,
	 * so both stay zero.
	 */
	public void setEntityTextures() {
		originX = textureWidth / 2;
		originY = textureHeight / 2;
	}

	public void render(SpriteBatch spriteBatch) {
		
	}

	@Override
	public void debugRender(SpriteBatch spritebatch) {
	}

	@Override
	public void renderForLoss(SpriteBatch spriteBatch, float scale) {

	}

}
