/*
 * Read-only serializable row. It holds strings for the ids, names, limit, end date and image, ints
 * for takenTime and leftCount, and a double price. With no setters, values come only by
 * reflection, such as JSON mapping, or from package code. Callers must parse maxLimit and endDate
 * themselves before comparing them as numbers or times.
 */
package com.zm.appforyuqing.entity;

import java.io.Serializable;

/**
 * One row of the survey list. maxLimit "0" means unlimited; endDate is text, "yyyy-MM-dd HH:mm:ss".
 */
public class SurveyList implements Serializable {
    String surveyId;
    String topicName;
    String title;
    int takenTime;
    String maxLimit;
    int leftCount;
    String endDate;
    String imageUrl;
    double price;

    public String getSurveyId() {
        return surveyId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTitle() {
        return title;
    }

    public int getTakenTime() {
        return takenTime;
    }

    public String getMaxLimit() {
        return maxLimit;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getPrice() {
        return price;
    }
}
