/*
 * Holds one brand's names, logo, web addresses, country and display flags, and builds a display
 * name from its English and local names. The full name is recomputed on every read from the two
 * name fields, so it reflects whatever names are set at that moment. The constructor gives each
 * instance a fixed view type through the inherited setter.
 */
package com.miremex.common.bean.search;

import android.text.TextUtils;

import com.miremex.common.bean.BaseBean;

public class BrandBean extends BaseBean {
    private String BrandLogo;
    private String BrandName;
    private String BrandEngName;
    private String BrandShortEngName;
    private String BrandLetter;
    /**
     * Orderby, ShowFlag and DeleteFlag are plain ints with no checks; a new instance holds 0 in
     * each until set.
     */
    private int Orderby;
    private int ShowFlag;
    private int DeleteFlag;
    private String BrandUrl;
    private String BrandWebSite;
    private String BrandCnWebSite;
    private String BrandDes;
    private String BrandShortName;

    /**
     * Uses the local name alone when the English name is null, empty or equal to it. Otherwise it
     * joins the English name, two spaces and the local name, so "Nike" and "耐克" give "Nike  耐克".
     * If both names are null the result is null.
     */
    public String getFullName() {
        if (TextUtils.isEmpty(getBrandEngName()) || TextUtils.equals(getBrandEngName(), getBrandName()))
            FullName = getBrandName();
        else
            FullName = getBrandEngName() + "  " + getBrandName();

        return FullName;
    }

    /**
     * Any value stored here is replaced by the next getFullName call, which recomputes the field.
     */
    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    /**
     * Holds the output of getFullName; it is written on each read and is not kept in step by the
     * name setters.
     */
    private String FullName;

    private int Country;//国家索引
    private String CountryName;//国家名称

    /**
     * Every brand gets view type 4 at construction, before any field is filled.
     */
    public BrandBean() {
        setViewType(4);
    }

    public String getBrandUrl() {
        return BrandUrl;
    }

    public void setBrandUrl(String BrandUrl) {
        this.BrandUrl = BrandUrl;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getBrandShortName() {
        return BrandShortName;
    }

    public void setBrandShortName(String BrandShortName) {
        this.BrandShortName = BrandShortName;
    }

    public String getBrandEngName() {
        return BrandEngName;
    }

    public void setBrandEngName(String BrandEngName) {
        this.BrandEngName = BrandEngName;
    }

    public String getBrandShortEngName() {
        return BrandShortEngName;
    }

    public void setBrandShortEngName(String BrandShortEngName) {
        this.BrandShortEngName = BrandShortEngName;
    }

    public int getCountry() {
        return Country;
    }

    public void setCountry(int country) {
        Country = country;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public String getBrandDes() {
        return BrandDes;
    }

    public void setBrandDes(String BrandDes) {
        this.BrandDes = BrandDes;
    }

    public String getBrandLogo() {
        return BrandLogo;
    }

    public void setBrandLogo(String BrandLogo) {
        this.BrandLogo = BrandLogo;
    }

    public String getBrandCnWebSite() {
        return BrandCnWebSite;
    }

    public void setBrandCnWebSite(String BrandCnWebSite) {
        this.BrandCnWebSite = BrandCnWebSite;
    }

    public String getBrandWebSite() {
        return BrandWebSite;
    }

    public void setBrandWebSite(String BrandWebSite) {
        this.BrandWebSite = BrandWebSite;
    }

    public int getShowFlag() {
        return ShowFlag;
    }

    public void setShowFlag(int ShowFlag) {
        this.ShowFlag = ShowFlag;
    }

    public int getDeleteFlag() {
        return DeleteFlag;
    }

    public void setDeleteFlag(int DeleteFlag) {
        this.DeleteFlag = DeleteFlag;
    }

    public String getBrandLetter() {
        return BrandLetter;
    }

    public void setBrandLetter(String BrandLetter) {
        this.BrandLetter = BrandLetter;
    }

    public int getOrderby() {
        return Orderby;
    }

    public void setOrderby(int Orderby) {
        this.Orderby = Orderby;
    }
}
