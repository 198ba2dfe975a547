/*
 * Stand-in for AndroidPicker's AddressPicker (cn.qqtheme.framework, not served): province, city and
 * county wheels over a list of provinces; the province or the county wheel can be hidden. 确定 hands
 * the selected province, city and county (null when hidden or empty) to the OnAddressPickListener.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends LinkagePicker<Province, City, County> {
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, final ArrayList<Province> provinces) {
        super(activity, new Provider<Province, City, County>() {
            @Override
            public boolean isOnlyTwo() {
                return false;
            }

            @Override
            public List<Province> initFirstData() {
                return provinces;
            }

            @Override
            public List<City> linkageSecondData(int firstIndex) {
                return firstIndex < provinces.size() ? provinces.get(firstIndex).getCities() : new ArrayList<City>();
            }

            @Override
            public List<County> linkageThirdData(int firstIndex, int secondIndex) {
                List<City> cities = linkageSecondData(firstIndex);
                return secondIndex < cities.size() ? cities.get(secondIndex).getCounties() : new ArrayList<County>();
            }
        });
    }

    /**
     * Preselects the province, city and county with these names.
     */
    public void setSelectedItem(String provinceName, String cityName, String countyName) {
        Province province = new Province();
        province.setAreaName(provinceName);
        City city = new City();
        city.setAreaName(cityName);
        County county = new County();
        county.setAreaName(countyName);
        setSelectedItem(province, city, county);
    }

    /**
     * Ignored when the county wheel is hidden too: at most one wheel is hidden.
     */
    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = (LinearLayout) super.makeCenterView();
        if (hideCounty) {
            layout.getChildAt(2).setVisibility(View.GONE);
        } else if (hideProvince) {
            layout.getChildAt(0).setVisibility(View.GONE);
        }
        return layout;
    }

    @Override
    public void onSubmit() {
        if (onAddressPickListener != null) {
            onAddressPickListener.onAddressPicked(selectedFirstItem, selectedSecondItem, hideCounty ? null : selectedThirdItem);
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
