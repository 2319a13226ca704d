/*
 * Checks that UMeng_SDK.StartLevel and OnEvent write the expected messages under the log tag liny,
 * in call order, without any init call before them.
 */
package com.Melvalia;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UMeng_SDKTest {

    @Test
    public void hooksWriteUnderLiny() {
        UMeng_SDK.StartLevel("3");
        UMeng_SDK.OnEvent("buy", "coins", "2");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("liny");
        assertEquals("StartLevel level=3", logs.get(0).msg);
        assertEquals("name=buy key=coins value=2", logs.get(1).msg);
    }
}
