package com.zm.appforyuqing.entity;

import java.io.Serializable;

/**
 * One achievement row: its grade and count as text, progress percent, credit added and stars lit.
 */
public class CupList implements Serializable {
    String title;
    String grade;
    String count;
    int percent;
    int add;
    int star;

    public String getTitle() {
        return title;
    }

    public String getGrade() {
        return grade;
    }

    public String getCount() {
        return count;
    }

    public int getPercent() {
        return percent;
    }

    public int getAdd() {
        return add;
    }

    public int getStar() {
        return star;
    }
}
