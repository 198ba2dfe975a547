package com.RalreRa.JiaZhang.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the city and district picker from the main screen and back again. It checks the region
 * saved on the server, the new labels on the home screen and the reload of the home articles for
 * the new city. Robolectric does not return an activity result by itself, so the picker's result
 * is passed to main by hand.
 */
public class ChooseLocationActivityTest extends AppTestBase {

    @Test
    public void choosingACityAndDistrictRelabelsTheHome() {
        loggedIn("13900040021");
        App.configuration.setRegionData(null);
        MainActivity main = start(MainActivity.class, new Intent());
        TextView city = main.findViewById(R.id.tv_city);
        assertEquals("广州市", city.getText().toString());
        main.findViewById(R.id.rl_location).performClick();
        Intent open = nextStarted(main);
        ChooseLocationActivity choose = start(ChooseLocationActivity.class, open);
        RecyclerView cities = choose.findViewById(R.id.recycleview1);
        // The cities come from get_basic_data; the user's city shows its districts.
        waitFor("cities", () -> cities.getChildCount() == 2);
        assertNotNull(find(choose.findViewById(R.id.recycleview2), "番禺区"));
        click(cities, "深圳市");
        RecyclerView districts = choose.findViewById(R.id.recycleview2);
        waitFor("districts", () -> find(districts, "南山区") != null);
        click(districts, "南山区");
        // The picker finishes only after the choice is saved, so the server's region id can be
        // read right after.
        waitFor("the choice to be saved", choose::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals("440305", server.store().account("13900040021").getString("region_id"));

        // The result goes back with the same intent that opened the picker, so main can match its
        // request.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, new Intent());
        assertEquals("深圳市", city.getText().toString());
        assertEquals("南山区", ((TextView) main.findViewById(R.id.tv_district)).getText().toString());
        // The home reloads for the new city.
        RecyclerView articles = main.findViewById(R.id.recycleview1);
        waitFor("Shenzhen articles", () -> find(articles, "南山区课后托管服务上线") != null);
    }
}
