/*
 * Implements IRequestHandler with empty methods, so each ad request does nothing.
 */
package pl.renlenia.angryball;

public class DesktopRequestHandler implements IRequestHandler
{
    @Override
    public void showAd() {}

    @Override
    public void hideAd() {}

    @Override
    public void showFullAd() {}

    @Override
    public void destroy() {}
}
