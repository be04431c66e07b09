/*
 * Declares analytics calls: tracker setup, screen and event tracking, user timing, and showing a
 * dialog.
 */
package pl.renlenia.angryball;

public interface IGoogleAnalyticsHandler
{
    public void initTracker();

    public void trackScreen(String screenName);

    public void trackEvent(String category, String action, String label);

    public void trackUserTime();

    public void showDialog();
}
