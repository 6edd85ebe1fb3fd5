/*
 * Saves the province, city and area hierarchy as one JSON string through SPUtils and reads it back
 * for every lookup. svaeArea serialises the list with Gson, and getProvices parses it into a fresh
 * list. Every other method calls getProvices, either directly or through getCitys and getArea, and
 * walks province, then city, then area. Nothing is cached except the singleton itself, so each
 * lookup parses the whole stored JSON again.
 */
package com.selvovel.interest.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovel.interest.entity.Area;
import com.selvovel.interest.entity.City;
import com.selvovel.interest.entity.Province;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LocationUtils {
    private static final String AREANAME = "area.data";

    private LocationUtils(){}

    public static LocationUtils getInstance(){
        return SingletonLoader.instance;
    }

    /**
     * The holder class is initialised only on the first getInstance call, and JVM class
     * initialisation creates exactly one instance even across threads.
     */
    private static class SingletonLoader{
        private static final LocationUtils instance = new LocationUtils();
    }

    //保存地区数据
    public void svaeArea(List<Province> provinces) {
        try {
            Gson gson=new Gson();
            String json=gson.toJson(provinces);
            SPUtils.setAreaJson(json);
        } catch (Exception e) {
            // The error is printed and swallowed, so the caller cannot tell that nothing was
            // saved.
            e.printStackTrace();
        }
    }

    //获取省列表
    public ArrayList<Province> getProvices() {
        ArrayList<Province> provinces=new ArrayList<>();
        try {
            Gson gson=new Gson();
            String json=SPUtils.getAreaJson();
            // The anonymous TypeToken subclass keeps the List<Province> element type that erasure
            // would otherwise drop.
            Type type=new TypeToken<List<Province>>(){}.getType();
            List<Province> list=gson.fromJson(json,type);
            // Any failure here, such as missing or malformed JSON, is caught below and leaves the
            // list empty.
            provinces.addAll(list);
        } catch (Exception e) {
        }
        // The result is never null; it is an empty list when nothing could be read.
        return provinces;
    }

    //获取所有区列表
    public List<Area> getArea() {
        List<Area> areas=new ArrayList<>();
        ArrayList<Province> provinces=getProvices();
        for(Province province : provinces) {
            List<City> citys=province.getCities();
            for(City city : citys) {
                areas.addAll(city.getAreas());
            }
        }
        return areas;
    }

    //获取所有城市列表
    public List<City> getCitys() {
        List<City> cities=new ArrayList<>();
        ArrayList<Province> provinces=getProvices();
        for(Province province : provinces) {
            cities.addAll(province.getCities());
        }
        return cities;
    }

    //通过区名获取信息
    public CurrentLocation getArea(String chooseArea) {
        ArrayList<Province> provinces=getProvices();
        for(Province province : provinces) {
            List<City> citys=province.getCities();
            for(City city : citys) {
                for(Area area : city.getAreas()) {
                    // The first match in province, city, area order wins, so a name shared by two
                    // cities returns the earlier one.
                    if(area.getArea().equals(chooseArea)) {
                        CurrentLocation currentLocation = new CurrentLocation();
                        currentLocation.setProvince(province);
                        currentLocation.setCity(city);
                        currentLocation.setArea(area);
                        return currentLocation;
                    }
                }
            }
        }
        // Returns null when no area has that name, including when no data is stored.
        return null;
    }


    //通过省code获取省信息
    public Province getProvince(String code) {
        ArrayList<Province> provinces = getProvices();
        if (provinces == null)
            return null;
        for (Province province : provinces) {
            // TextUtils.equals treats two nulls as equal, so a null code matches the first
            // province whose code is null.
            if (TextUtils.equals(province.getCode(), code)) {
                return province;
            }
        }
        return null;
    }

    //通过市code获取市信息
    public City getCity(String code) {
        List<City> citys = getCitys();
        if (citys == null)
            return null;
        for (City city : citys) {
            if (TextUtils.equals(city.getCode(), code)) {
                return city;
            }
        }
        return null;
    }

    //通过区code获取区信息
    public Area getAreaSingle(String code) {
        // This is the no-argument getArea, which flattens every area of every city.
        List<Area> areas = getArea();
        if (areas == null)
            return null;
        for (Area area : areas) {
            if (TextUtils.equals(area.getCode(), code)) {
                return area;
            }
        }
        return null;
    }
}
