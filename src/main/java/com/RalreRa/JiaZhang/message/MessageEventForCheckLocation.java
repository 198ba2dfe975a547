/*
 * Carries either a RegionData or a RegionArr together with an int type. Each constructor fills
 * only one of the two payloads and leaves the other null until its setter is called.
 */
package com.RalreRa.JiaZhang.message;

import com.RalreRa.JiaZhang.model.RegionArr;
import com.RalreRa.JiaZhang.model.RegionData;

public class MessageEventForCheckLocation {

    /**
     * Both constructors set this. Nothing here ties its value to which of the two payloads is
     * present.
     */
    private int type;
    private RegionData regionData;
    private RegionArr regionArr;

    public MessageEventForCheckLocation(RegionData regionData, int type) {
        this.regionData = regionData;
        this.type = type;
    }

    public MessageEventForCheckLocation(RegionArr regionArr, int type) {
        this.regionArr = regionArr;
        this.type = type;
    }

    public RegionArr getRegionArr() {
        return regionArr;
    }

    public void setRegionArr(RegionArr regionArr) {
        this.regionArr = regionArr;
    }

    public RegionData getRegionData() {
        return regionData;
    }

    public void setRegionData(RegionData regionData) {
        this.regionData = regionData;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
