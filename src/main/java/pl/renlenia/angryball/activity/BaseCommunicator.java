/*
 * Callback contract with one method for notifying an activity.
 */
package pl.renlenia.angryball.activity;

public interface BaseCommunicator {

    void OnActivityNotified();
}
