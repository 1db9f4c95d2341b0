/*
 * Holds one mall's identity, names, web addresses, category, country, region codes, display flags
 * and affiliate settings as plain fields. The only derived value is the full name, which is
 * overwritten with the mall name on every read. No constructor is declared, so a new instance has
 * null strings, zero ints and a false affiliate flag until its setters run.
 */
package com.miremex.common.bean.search;

public class MallBean {
    private String MallUrl;
    private String MallName;
    private String EngMallName;
    /**
     * Refilled from MallName by every getFullName call, so it holds whatever that getter last
     * copied.
     */
    private String FullName;
    private String Domain;
    private String Website;
    private String Description;
    private String MallImage;
    /**
     * Letter is a free string; nothing here limits it to one character.
     */
    private String Letter;
    private String MallCatName;
    private String MallCatUrl;
    private String CountryName;
    /**
     * The numeric country is kept alongside CountryName; neither setter updates the other, so
     * callers must keep the two consistent.
     */
    private int Country;
    /**
     * MallNation and MallRank are plain ints with no checks, 0 until set.
     */
    private int MallNation;
    private int MallRank;
    private String Region;
    /**
     * Each region level stores a code and a name in separate fields with their own setters;
     * nothing here checks that a code matches its name.
     */
    private String ProvinceCode;
    private String ProvinceName;
    private String CityCode;
    private String CityName;
    private String DistrictCode;
    private String DistrictName;
    /**
     * Orderby, ShowFlag and MobileFlag are plain ints without range checks, defaulting to 0.
     */
    private int Orderby;
    private int ShowFlag;
    private int MobileFlag;
    private String Kz3;
    private String Kz4;
    private boolean IsNetLeague;//是否网盟
    /**
     * The three affiliate fields are independent of IsNetLeague: setting them does not change the
     * flag, and clearing the flag leaves them set.
     */
    private int NetLeagueType;
    private String NetLeagueCode;
    private int NetLeagueOrderby;

    /**
     * Copies MallName into FullName and returns it; the English name plays no part, so a mall
     * named "A" with English name "B" returns "A", and a null MallName returns null.
     */
    public String getFullName() {
        FullName = getMallName();
        return FullName;
    }

    /**
     * The stored value lasts only until the next getFullName call replaces it with MallName.
     */
    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getMallUrl() {
        return MallUrl;
    }

    public void setMallUrl(String MallUrl) {
        this.MallUrl = MallUrl;
    }

    public String getMallName() {
        return MallName;
    }

    public void setMallName(String MallName) {
        this.MallName = MallName;
    }

    public String getEngMallName() {
        return EngMallName;
    }

    public void setEngMallName(String EngMallName) {
        this.EngMallName = EngMallName;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String Domain) {
        this.Domain = Domain;
    }

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String Website) {
        this.Website = Website;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getMallImage() {
        return MallImage;
    }

    public void setMallImage(String MallImage) {
        this.MallImage = MallImage;
    }


    /**
     * The getter drops the "Is" prefix of the field while the setter keeps it, so the pair is
     * isNetLeague and setIsNetLeague.
     */
    public boolean isNetLeague() {
        return IsNetLeague;
    }

    public void setIsNetLeague(boolean IsNetLeague) {
        this.IsNetLeague = IsNetLeague;
    }

    public int getNetLeagueType() {
        return NetLeagueType;
    }

    public void setNetLeagueType(int NetLeagueType) {
        this.NetLeagueType = NetLeagueType;
    }

    public String getNetLeagueCode() {
        return NetLeagueCode;
    }

    public void setNetLeagueCode(String NetLeagueCode) {
        this.NetLeagueCode = NetLeagueCode;
    }

    public int getNetLeagueOrderby() {
        return NetLeagueOrderby;
    }

    public void setNetLeagueOrderby(int NetLeagueOrderby) {
        this.NetLeagueOrderby = NetLeagueOrderby;
    }

    public int getMallRank() {
        return MallRank;
    }

    public void setMallRank(int MallRank) {
        this.MallRank = MallRank;
    }


    public String getLetter() {
        return Letter;
    }

    public void setLetter(String Letter) {
        this.Letter = Letter;
    }

    public String getMallCatName() {
        return MallCatName;
    }

    public void setMallCatName(String MallCatName) {
        this.MallCatName = MallCatName;
    }

    public String getMallCatUrl() {
        return MallCatUrl;
    }

    public void setMallCatUrl(String MallCatUrl) {
        this.MallCatUrl = MallCatUrl;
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

    public void setCountryName(String CountryName) {
        this.CountryName = CountryName;
    }

    public int getMallNation() {
        return MallNation;
    }

    public void setMallNation(int MallNation) {
        this.MallNation = MallNation;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        ProvinceCode = provinceCode;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        DistrictCode = districtCode;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public int getOrderby() {
        return Orderby;
    }

    public void setOrderby(int orderby) {
        Orderby = orderby;
    }

    public int getShowFlag() {
        return ShowFlag;
    }

    public void setShowFlag(int showFlag) {
        ShowFlag = showFlag;
    }

    public int getMobileFlag() {
        return MobileFlag;
    }

    public void setMobileFlag(int mobileFlag) {
        MobileFlag = mobileFlag;
    }

    public String getKz3() {
        return Kz3;
    }

    public void setKz3(String kz3) {
        Kz3 = kz3;
    }

    public String getKz4() {
        return Kz4;
    }

    public void setKz4(String kz4) {
        Kz4 = kz4;
    }
}
