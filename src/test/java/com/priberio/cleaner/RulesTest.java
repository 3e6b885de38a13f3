/*
 * Checks the size and delay texts from CommonUtils and what AppProcessInfo reports for a package
 * that is not installed.
 */
package com.priberio.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.priberio.cleaner.entity.AppProcessInfo;
import com.priberio.cleaner.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest extends PhoneSetup {

    @Test
    public void sizesTakeTheLargestUnitNotAboveThemWithOneDecimalAtMost() {
        // Zero shows as 0 KB, while 512 stays in bytes.
        assertEquals("0 KB", CommonUtils.formatData(0));
        assertEquals("512 B", CommonUtils.formatData(512));
        assertEquals("1 KB", CommonUtils.formatData(1024));
        assertEquals("1.5 KB", CommonUtils.formatData(1536));
        // 1,024,000 bytes is under 1,048,576, so it stays in KB, with a grouping comma.
        assertEquals("1,000 KB", CommonUtils.formatData(1024 * 1000));
        assertEquals("3 MB", CommonUtils.formatData(3L << 20));
        // 3 << 29 is 1.5 × 2^30, shown as 1.5 GB.
        assertEquals("1.5 GB", CommonUtils.formatData(3L << 29));
        assertEquals("2 TB", CommonUtils.formatData(2L << 40));
    }

    @Test
    public void delaysTakeTheirLargestUnitCountedFromTheWholeDelay() {
        // Two hours and one minute shows only as 2 hours.
        assertEquals("2 hours", CommonUtils.getTimeDelay(2 * 3600000 + 60000));
        assertEquals("1 day", CommonUtils.getTimeDelay(25 * 3600000L));
        assertEquals("3 days", CommonUtils.getTimeDelay(3 * 24 * 3600000L));
        // Sixty-one days count as two months, expected with no space before the unit.
        assertEquals("2months", CommonUtils.getTimeDelay(61 * 24 * 3600000L));
    }

    @Test
    public void aMissingPackageGivesEmptyNameDateAndNoSizeOrIcon() {
        AppProcessInfo missing = new AppProcessInfo(app, "com.not.installed", true);
        assertEquals("", missing.getAppName());
        assertEquals("", missing.getDate());
        assertEquals("0 KB", missing.getAppSize());
        assertNull(missing.getAppImageIcon());
    }
}
