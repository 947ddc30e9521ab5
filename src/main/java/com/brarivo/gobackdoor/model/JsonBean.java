/*
 * Models a province holding a list of cities, where each city keeps its area names as plain
 * strings. The picker shows each province by the text getPickerViewText returns.
 */
package com.brarivo.gobackdoor.model;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.List;

/**
 * One province of assets/province.json with its cities and their areas.
 */
public class JsonBean implements IPickerViewData {
    /**
     * name has no getter of its own. It is read only through getPickerViewText.
     */
    private String name;
    private List<CityListBean> cityList;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityListBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
