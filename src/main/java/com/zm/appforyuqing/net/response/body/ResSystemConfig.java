/*
 * A response body holding lookup tables for city, edu, industry and revenue, each paired with key
 * arrays. Values are only stored and returned by plain accessors, and nothing here checks that the
 * key arrays match the maps.
 */
package com.zm.appforyuqing.net.response.body;

import com.zm.appforyuqing.net.ResponseBody;

import java.util.LinkedHashMap;
import java.util.List;

public class ResSystemConfig extends ResponseBody {
    /**
     * A two-level map in which each outer key leads to its own inner string map. LinkedHashMap
     * keeps insertion order, so iteration follows the order the entries were added.
     */
    LinkedHashMap<String, LinkedHashMap<String, String>> city;
    /**
     * Kept as separate arrays, these keys are not derived from the maps. Adding an entry to a map
     * does not update its keys array, and the reverse is also true.
     */
    String[] cityKeys;
    /**
     * A list of string arrays rather than a single array. Its element count is never checked
     * against cityKeys or the city map.
     */
    List<String[]> areaKeys;
    LinkedHashMap<String, String> edu;
    String[] eduKeys;
    LinkedHashMap<String, String> industry;
    String[] industryKeys;
    LinkedHashMap<String, String> revenue;
    String[] revenueKeys;

    public LinkedHashMap<String, LinkedHashMap<String, String>> getCity() {
        return city;
    }

    public void setCity(LinkedHashMap<String, LinkedHashMap<String, String>> city) {
        this.city = city;
    }

    public String[] getCityKeys() {
        return cityKeys;
    }

    public void setCityKeys(String[] cityKeys) {
        this.cityKeys = cityKeys;
    }

    public List<String[]> getAreaKeys() {
        return areaKeys;
    }

    public void setAreaKeys(List<String[]> areaKeys) {
        this.areaKeys = areaKeys;
    }

    public LinkedHashMap<String, String> getEdu() {
        return edu;
    }

    public void setEdu(LinkedHashMap<String, String> edu) {
        this.edu = edu;
    }

    public String[] getEduKeys() {
        return eduKeys;
    }

    public void setEduKeys(String[] eduKeys) {
        this.eduKeys = eduKeys;
    }

    public LinkedHashMap<String, String> getIndustry() {
        return industry;
    }

    public void setIndustry(LinkedHashMap<String, String> industry) {
        this.industry = industry;
    }

    public String[] getIndustryKeys() {
        return industryKeys;
    }

    public void setIndustryKeys(String[] industryKeys) {
        this.industryKeys = industryKeys;
    }

    public LinkedHashMap<String, String> getRevenue() {
        return revenue;
    }

    public void setRevenue(LinkedHashMap<String, String> revenue) {
        this.revenue = revenue;
    }

    public String[] getRevenueKeys() {
        return revenueKeys;
    }

    public void setRevenueKeys(String[] revenueKeys) {
        this.revenueKeys = revenueKeys;
    }
}
