/*
 * Satisfies IGoogleAnalyticsHandler with empty methods, so every analytics call made through it
 * does nothing.
 */
package pl.renlenia.angryball;

public class DesktopAnalyticsHandler implements IGoogleAnalyticsHandler
{
    @Override
    public void initTracker() {}

    @Override
    public void trackScreen(String screen) {}

    @Override
    public void trackEvent(String category, String subCategory, String label) {}

    @Override
    public void trackUserTime() {}

    @Override
    public void showDialog() {}
}
