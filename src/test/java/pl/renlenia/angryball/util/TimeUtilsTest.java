package pl.renlenia.angryball.util;

import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

public class TimeUtilsTest {

    /** The zone is set before TimeUtils is first used, as a phone's zone is before the app starts. */
    @Test
    public void aLevelTimeReadsTheSameInAZoneOffsetByHalfAnHour() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // 61234 ms is 1 min 1 s 234 ms; a half-hour offset must not shift the minutes.
            assertEquals("01:01:234", TimeUtils.getTimeFromMiliseconds(61234));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
