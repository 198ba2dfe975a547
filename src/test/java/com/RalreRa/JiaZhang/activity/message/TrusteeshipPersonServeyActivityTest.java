/*
 * Checks the course survey opened for id 60033. Wanting a course flips its icon from xaingbao_icon
 * to xaingbaoa_icon and sets like_status to 1 in App.serveyModel. The mark is still shown when the
 * survey is opened anew. A want that cannot reach the server leaves the icon unchanged and shows
 * 想报失败. Each test logs in its own phone, so one test's want does not show up in the other.
 */
package com.RalreRa.JiaZhang.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.AppTestBase;
import com.RalreRa.JiaZhang.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class TrusteeshipPersonServeyActivityTest extends AppTestBase {

    @Test
    public void wantingACourseIsKeptForTheNextVisit() {
        loggedIn("13900000703");
        View course = firstCourse(survey());
        assertEquals(R.mipmap.xaingbao_icon, wantIcon(course));
        // performClick does not wait for the request, so the wait polls the drawable until the
        // answer has been handled.
        course.findViewById(R.id.lin_want).performClick();
        waitFor("the want mark", () -> wantIcon(course) == R.mipmap.xaingbaoa_icon);
        assertEquals("1", App.serveyModel.getTrusteeshipServeyLists().get(0).getList().get(0).getLike_status());

        // A second survey screen, opened from scratch, still shows the mark, so the want outlived
        // the first screen.
        assertEquals(R.mipmap.xaingbaoa_icon, wantIcon(firstCourse(survey())));
    }

    @Test
    public void failedWantShowsAToast() {
        loggedIn("13900000704");
        View course = firstCourse(survey());
        // Pointing App.URL at a closed local port after the survey has loaded makes only the want
        // request fail.
        App.URL = "http://localhost:1";
        course.findViewById(R.id.lin_want).performClick();
        waitFor("the failure toast", () -> "想报失败".equals(toast()));
        assertEquals(R.mipmap.xaingbao_icon, wantIcon(course));
    }

    /** The survey screen as the survey message opens it, with its category tabs. */
    private static TrusteeshipPersonServeyActivity survey() {
        TrusteeshipPersonServeyActivity survey = start(TrusteeshipPersonServeyActivity.class,
                new Intent().putExtra("id", "60033"));
        View root = survey.getWindow().getDecorView();
        // The tabs appear once the survey is loaded: 艺术类 is waited for, and 科技类 is then checked at
        // once.
        waitFor("the category tabs", () -> find(root, "艺术类") != null);
        assertNotNull(find(root, "科技类"));
        return survey;
    }

    private static View firstCourse(TrusteeshipPersonServeyActivity survey) {
        RecyclerView courses = survey.findViewById(R.id.recycler_view);
        waitFor("the courses", () -> courses.getChildCount() > 0);
        assertNotNull(find(courses.getChildAt(0), "机器人搭建"));
        return courses.getChildAt(0);
    }

    private static int wantIcon(View course) {
        // Compares the want mark by the resource id its drawable was created from, as icon does on
        // the pay screen.
        return shadowOf(((ImageView) course.findViewById(R.id.img_want)).getDrawable()).getCreatedFromResId();
    }
}
