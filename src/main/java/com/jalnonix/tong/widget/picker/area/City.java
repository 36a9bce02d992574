/*
 * Holds a city name and a district list that starts empty and has no setter, so callers fill it in
 * place through getDistricts.
 */
package com.jalnonix.tong.widget.picker.area;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择器里的城市，带区县列表（省市数据不含区县，默认为空）
 */
public class City {

    private String name;
    private List<String> districts = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getDistricts() {
        return districts;
    }
}
