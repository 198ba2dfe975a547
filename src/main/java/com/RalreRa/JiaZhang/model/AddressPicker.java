/*
 * Three-column wheel picker for province, city and county, built on the qqtheme LinkagePicker. The
 * constructor flattens the province tree into per-level lists through AddressProvider.
 * makeCenterView builds three WheelViews whose select listeners record the new index and reset and
 * reload the columns to their right. Selected indices and items are fields inherited from the base
 * class, and the getSelected methods read them back against the provinces list. onSubmit hands the
 * current choice to an OnAddressPickListener, and the inherited linkage listener setter is
 * blocked.
 */
package com.RalreRa.JiaZhang.model;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.util.LogUtils;
import cn.qqtheme.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends LinkagePicker<Province, City, County> {
    /**
     * This is the same list handed to AddressProvider. The getSelected methods index into it
     * directly, assuming it still matches the provider's firstList.
     */
    private ArrayList<Province> provinces;
    /**
     * When true, the first column is given weight 0 and hidden. makeCenterView clears it if
     * hideCounty is also true.
     */
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    private OnWheelListener onWheelListener;
    private OnAddressPickListener onAddressPickListener;

    @SuppressWarnings("unused")
    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        // AddressProvider walks the whole tree here, setting each city's province id and each
        // county's city id before the view exists.
        super(activity, new AddressProvider(provinces));
        this.provinces=provinces;
    }

    @Override
    public void setSelectedItem(Province province, City city, County county) {
        super.setSelectedItem(province, city, county);
    }

    public void setSelectedItem(String provinceId, String cityId, String countyId) {
        // Wraps the ids in new Province, City and County objects built only from an area id. They
        // are not the entries from the provinces list.
        setSelectedItem(new Province(provinceId), new City(cityId), new County(countyId));
    }

    public Province getSelectedProvince() {
        // Unlike the city and county getters there is no empty check, so an empty provinces list
        // or an out-of-range index throws.
        return provinces.get(selectedFirstIndex);
    }

    public City getSelectedCity() {
        List<City> cities = getSelectedProvince().getCities();
        // Returns null for a province with no cities, so callers such as onSubmit may pass a null
        // city on.
        if (cities.size() == 0) {
            return null;
        }
        return cities.get(selectedSecondIndex);
    }

    public County getSelectedCounty() {
        City city = getSelectedCity();
        // A null city means the province has no cities, so the method stops before reading
        // counties.
        if (city == null) {
            return null;
        }
        List<County> county = city.getCounties();
        if (county.size() == 0) {
            return null;
        }
        return county.get(selectedThirdIndex);
    }

    /**
     * 标识省份不可见
     * Identifies provinces invisible
     */
    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    /**
     * 标识县区不可见
     * Identifies counties invisible
     */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnWheelListener(OnWheelListener onWheelListener) {
        this.onWheelListener = onWheelListener;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    @Override
    @Deprecated
    public final void setOnLinkageListener(OnLinkageListener listener) {
        // Final, so subclasses cannot reopen it. setOnAddressPickListener is the only submit
        // callback.
        throw new UnsupportedOperationException("Please use setOnAddressPickListener instead.");
    }

    @Override
    protected View makeCenterView() {
        if (provider == null) {
            throw new IllegalArgumentException("please set address provider before make view");
        }
        float firstWeight = firstColumnWeight;
        float secondWeight = secondColumnWeight;
        float thirdWeight = thirdColumnWeight;
        // Hiding the county wins: hideProvince is overwritten to false, so both outer columns are
        // never hidden at once.
        if (hideCounty) {
            hideProvince = false;//互斥，不允许同时隐藏
        }
        // Weights shift left when the province is hidden. For example, column weights 1, 2, 3
        // become 0, 1, 2, so the city takes the province's width and the county takes the city's.
        if (hideProvince) {
            //expand the second column width, when hide the first column
            firstWeight = 0.0f;
            secondWeight = firstColumnWeight;
            thirdWeight = secondColumnWeight;
        }
        dividerConfig.setRatio(0);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        //region left column: province
        final WheelView firstView = createWheelView();
        // A width of 0 with a weight lets LinearLayout split the row purely by the weights
        // computed above.
        firstView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, firstWeight));
        layout.addView(firstView);
        if (hideProvince) {
            firstView.setVisibility(View.GONE);
        }

        //endregion

        //region middle column: city
        final WheelView secondView = createWheelView();
        secondView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, secondWeight));
        layout.addView(secondView);
        //endregion

        //region right column: county
        final WheelView thirdView = createWheelView();
        thirdView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, thirdWeight));
        layout.addView(thirdView);
        if (hideCounty) {
            thirdView.setVisibility(View.GONE);
        }
        //endregion

        //add item
        firstView.setItems(provider.initFirstData(), selectedFirstIndex);
        firstView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedFirstIndex = index;
                // getSelectedProvince reads selectedFirstIndex, so the index must be stored before
                // this call.
                selectedFirstItem = getSelectedProvince();
                if (onWheelListener != null) {
                    onWheelListener.onProvinceWheeled(selectedFirstIndex, selectedFirstItem);
                }
                LogUtils.verbose(this, "change cities after province wheeled: index=" + index);
                // Changing the province invalidates both dependent choices, so the city and county
                // indices restart at 0 before the lists are reloaded.
                selectedSecondIndex = 0;//重置

                selectedThirdIndex = 0;//重置
                List<City> cities = provider.linkageSecondData(selectedFirstIndex);
                if (cities.size() > 0) {
                    // selectedSecondIndex was just reset to 0, so this is always the first city of
                    // the new province.
                    selectedSecondItem = cities.get(selectedSecondIndex);
                    secondView.setItems(cities, selectedSecondIndex);
                } else {
                    selectedSecondItem = null;
                    secondView.setItems(new ArrayList<City>());
                }

                // If the province has no cities, this asks for city index 0 of an empty list, and
                // the provider returns an empty list, so the county column is cleared too.
                List<County> counties = provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex);
                if (counties.size() > 0) {
                    selectedThirdItem = counties.get(selectedThirdIndex);
                    thirdView.setItems(counties, selectedThirdIndex);
                } else {
                    selectedThirdItem = null;
                    thirdView.setItems(new ArrayList<County>());
                }
            }
        });

        secondView.setItems(provider.linkageSecondData(selectedFirstIndex), selectedSecondIndex);
        secondView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedSecondIndex = index;
                // getSelectedCity reads the provinces list, not the provider, and relies on
                // selectedFirstIndex already being current.
                selectedSecondItem = getSelectedCity();
                if (onWheelListener != null) {
                    onWheelListener.onCityWheeled(selectedSecondIndex, selectedSecondItem);
                }
                LogUtils.verbose(this, "change counties after city wheeled: index=" + index);
                // Only the county column depends on the city, so only it is reset and reloaded.
                selectedThirdIndex = 0;//重置
                List<County> counties = provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex);
                if (counties.size() > 0) {
                    selectedThirdItem = counties.get(selectedThirdIndex);
                    thirdView.setItems(counties, selectedThirdIndex);
                } else {
                    selectedThirdItem = null;
                    thirdView.setItems(new ArrayList<County>());
                }
            }
        });

        thirdView.setItems(provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex), selectedThirdIndex);
        thirdView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // This is the last column, with nothing to its right to reset, so it only records
                // the choice and notifies the wheel listener.
                selectedThirdIndex = index;
                selectedThirdItem = getSelectedCounty();
                if (onWheelListener != null) {
                    onWheelListener.onCountyWheeled(selectedThirdIndex, selectedThirdItem);
                }
            }
        });
        return layout;
    }

    @Override
    public void onSubmit() {
        // Without a listener, submit does nothing.
        if (onAddressPickListener != null) {
            Province province = getSelectedProvince();
            City city = getSelectedCity();
            // With the county column hidden, county stays null even if the selected city has
            // counties.
            County county = null;
            if (!hideCounty) {
                county = getSelectedCounty();
            }
            onAddressPickListener.onAddressPicked(province, city, county);
        }
    }

    /**
     * Receives the choice from onSubmit. City may be null for a province without cities, and
     * county may be null when hidden or absent.
     */
    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    /**
     * Optional callback that each column's select listener fires with the new index and item,
     * before any dependent column is reloaded.
     */
    public interface OnWheelListener{
        void onProvinceWheeled(int index,Province item);
        void onCityWheeled(int index,City item);
        void onCountyWheeled(int index,County item);

    }

    /**
     * Turns the province tree into parallel lists: provinces, each province's cities, and each
     * city's counties, indexed as [province][city].
     */
    private static class AddressProvider implements LinkagePicker.Provider<Province, City, County> {
        private List<Province> firstList = new ArrayList<>();
        private List<List<City>> secondList = new ArrayList<>();
        private List<List<List<County>>> thirdList = new ArrayList<>();

        AddressProvider(List<Province> provinceList) {
            parseData(provinceList);
        }

        @Override
        public boolean isOnlyTwo() {
            // Reports three levels rather than two, matching the three columns makeCenterView
            // builds.
            return false;
        }

        @Override
        public List<Province> initFirstData() {
            return firstList;
        }

        @Override
        public List<City> linkageSecondData(int firstIndex) {
            // An index at or past the end yields a new empty list rather than an exception.
            if (secondList.size() <= firstIndex) {
                return new ArrayList<>();
            }
            return secondList.get(firstIndex);
        }

        @Override
        public List<County> linkageThirdData(int firstIndex, int secondIndex) {
            // Both levels are bounds-checked the same way. For example, a province with 2 cities
            // asked for secondIndex 2 gets an empty list.
            if (thirdList.size() <= firstIndex) {
                return new ArrayList<>();
            }
            List<List<County>> counties = thirdList.get(firstIndex);
            if (counties.size() <= secondIndex) {
                return new ArrayList<>();
            }
            return counties.get(secondIndex);
        }

        private void parseData(List<Province> provinceList) {
            int provinceCount = provinceList.size();
            for (int i = 0; i < provinceCount; i++) {
                Province province = provinceList.get(i);
                firstList.add(province);

                List<City> cityList = province.getCities();
                // New lists hold the same City and County objects. Later changes to the original
                // lists don't reach the columns, but edits to the objects do.
                List<City> cities = new ArrayList<>();
                List<List<County>> countyListList = new ArrayList<>();
                int cityCount = cityList.size();
                for (int j = 0; j < cityCount; j++) {
                    City city = cityList.get(j);
                    // This writes the parent province id onto the caller's City object itself.
                    // County city ids are set the same way below.
                    city.setProvinceId(province.getAreaId());
                    cities.add(city);

                    List<County> countyList = city.getCounties();
                    List<County> counties = new ArrayList<>();
                    int countyCount = countyList.size();
                    for (int k = 0; k < countyCount; k++) {
                        County county = countyList.get(k);
                        county.setCityId(city.getAreaId());
                        counties.add(county);
                    }
                    countyListList.add(counties);
                }
                secondList.add(cities);
                thirdList.add(countyListList);
            }
        }
    }
}
