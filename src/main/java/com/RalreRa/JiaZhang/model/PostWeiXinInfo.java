/*
 * Setter-only bean, whose field names become the keys sent, so renaming a field changes the
 * request.
 */
package com.RalreRa.JiaZhang.model;

/**
 * WeChat profile sent to login_by_wechar. Serialised by Gson from the fields.
 */
public class PostWeiXinInfo {
    private String unionid;
    private String openid;
    private String nickname;
    private String country;
    private String province;
    private String city;
    /**
     * sex is a string here, so a numeric value must be converted before setting.
     */
    private String sex;
    private String headimgurl;
    /**
     * Location is kept as text, the same form Configuration keeps, so its values can be passed
     * over directly.
     */
    private String latitude;
    private String longitude;
    /**
     * code is sent with the profile; any field never set stays null.
     */
    private String code;

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
