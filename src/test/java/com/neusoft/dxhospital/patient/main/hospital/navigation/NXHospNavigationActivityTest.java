/*
 * Checks that the hospital's floor maps are listed from the server and that one of them opens as a
 * picture. The test waits for the list to fill, taps one title, and then on the picture screen
 * checks the title, waits for the image to load and checks that the empty notice is hidden.
 */
package com.neusoft.dxhospital.patient.main.hospital.navigation;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.hospintroduce.NXHospIntroduceActivity;
import com.neusoft.dxhospital.patient.main.hospital.hospintroduce.NXHospIntroduceActivityTest;

import org.junit.Test;

/** Job 43: the hospital's floor maps (getHospMaps), one opened as a picture. */
public class NXHospNavigationActivityTest extends AppTest {
    @Test
    public void floorMapsListedAndOneShown() {
        NXHospIntroduceActivity intro = NXHospIntroduceActivityTest.introduction();
        click(intro, R.id.layout_in_hosp_map);
        NXHospNavigationActivity maps = open(intro, NXHospNavigationActivity.class);
        View list = maps.findViewById(R.id.lv_hospnavigationtitle);
        // The wait is on one title and the tap is on another. Both arrive in the same answer, so
        // once one is shown the other can be tapped.
        waitUntil("maps", () -> texts(list).contains("住院楼平面图"));
        tap(list, "门诊楼平面图");
        NXShowHospMapActivity map = open(maps, NXShowHospMapActivity.class);
        // The picture screen shows the title of the map that was tapped.
        assertEquals("门诊楼平面图", text(map, R.id.hosp_map_list));
        // The image loads after the screen opens, so the test waits until the ImageView has a
        // drawable.
        waitUntil("map picture", () -> ((android.widget.ImageView) map.findViewById(R.id.iv_show_hosp_map)).getDrawable() != null);
        // Once the picture is present, the "no map" text stays hidden.
        assertEquals(View.GONE, map.findViewById(R.id.tv_show_hosp_map_none).getVisibility());
    }
}
