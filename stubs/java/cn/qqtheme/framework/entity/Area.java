/* Stand-in for AndroidPicker (cn.qqtheme.framework, not served): an area (id and name); two areas are equal by id, or by name when either has no id. */
package cn.qqtheme.framework.entity;

public class Area implements LinkageItem {
    private String areaId;
    private String areaName;

    public Area() {
    }

    public Area(String areaName) {
        this.areaName = areaName;
    }

    public Area(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public Object getId() {
        return areaId;
    }

    @Override
    public String getName() {
        return areaName;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Area)) {
            return false;
        }
        Area other = (Area) obj;
        if (areaId == null || other.areaId == null) {
            return areaName != null && areaName.equals(other.areaName);
        }
        return areaId.equals(other.areaId);
    }

    @Override
    public int hashCode() {
        return areaId != null ? areaId.hashCode() : String.valueOf(areaName).hashCode();
    }

    @Override
    public String toString() {
        return areaName;
    }
}
