/*
 * Mutable serializable profile with eleven string fields. Every field has a getter and every field
 * except telephone has a setter, so telephone can only come from reflection-based filling or
 * package code. Being Serializable, the whole object can be put into an Intent or Bundle extra.
 */
package com.zm.appforyuqing.entity;

import java.io.Serializable;

/**
 * Profile of one user. area and income hold keys of the base config, not display names.
 */
public class UserInfo implements Serializable {
    String userId;
    String headImg;
    String nickName;
    /**
     * No setter exists for this field, so profile edits made through setters leave it as it was
     * loaded.
     */
    String telephone;
    String email;
    String sex;
    /**
     * Kept as free text; nothing here checks that it has any date format.
     */
    String borth;
    String area;
    String education;
    String job;
    String income;

    public String getUserId() {
        return userId;
    }

    /**
     * Setters store the given value as is, including null or empty strings, with no checks or
     * trimming.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBorth() {
        return borth;
    }

    public void setBorth(String borth) {
        this.borth = borth;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
