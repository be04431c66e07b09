/*
 * Declares ad requests: show or hide an ad, show a full ad, and release.
 */
package pl.renlenia.angryball;

public interface IRequestHandler
{
    public void showAd();

    public void hideAd();

    public void showFullAd();

    public void destroy();
}
