package pl.renlenia.angryball.Graphic;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

// Interfejs zawierający metody rysowania
// Jeżeli komponent ma mieć swoją grafikę
// powinien go implementować

// Interface for all different type of entity
public interface Entity2D
{
    // Metoda przeznaczona do rysowanie grafiki
    // @param spriteBatch - referencja do spritebatch
    public void render(SpriteBatch spriteBatch);

    /**
     * alpha is passed ballScale by WorldRenderer, shrinking from 1 by 0.025 per frame.
     */
    public void renderForLoss(SpriteBatch spriteBatch, float alpha);

    // Metoda potrzebna do ustawiania textur.
    public void setEntityTextures();

    // Metoda przeznaczona do rysowania debugowana
    // @param spriteBatch - referencja do spritebatch
    public void debugRender(SpriteBatch spriteBatch);

}
