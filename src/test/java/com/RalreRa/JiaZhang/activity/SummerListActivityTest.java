/*
 * Follows the holiday care path. A parent with one child opens the summer list and sees the city's
 * holiday school, then taps the first row. The class screen started from that intent, carrying the
 * school's id, lists its class and its duration.
 */
package com.RalreRa.JiaZhang.activity;

import android.content.Intent;
import android.widget.ListView;

import com.RalreRa.JiaZhang.CareTestBase;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.activity.trusteeshipPerson.TrusteeshipPersonActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SummerListActivityTest extends CareTestBase {

    @Test
    public void holidaySchoolsOfTheCityOpenTheirClasses() {
        parentWithChildren("13900050041", 1);
        SummerListActivity summer = start(SummerListActivity.class, new Intent());
        waitText(summer, "番禺区暑期托管中心");
        ListView rows = summer.findViewById(R.id.lv_data);
        // Position 0 picks the first school, whose id "H01" the launched intent carries as
        // "schoolID".
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent classes = nextStarted(summer);
        assertEquals("H01", classes.getStringExtra("schoolID"));

        TrusteeshipPersonActivity person = start(TrusteeshipPersonActivity.class, classes);
        waitText(person, "暑期全天托管班");
        waitText(person, "30天");
    }
}
