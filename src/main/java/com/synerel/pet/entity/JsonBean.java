/*
 * Models one province entry for a picker: getPickerViewText supplies the province name as the
 * shown text, and getCityList exposes its cities, each with its own list of area names, for nested
 * selection.
 */
package com.synerel.pet.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of assets/province.json, with its cities and their areas:
 * [{"name":"", "city":[{"name":"", "area":[""]}]}].
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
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
