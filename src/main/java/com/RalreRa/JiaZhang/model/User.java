package com.RalreRa.JiaZhang.model;

import java.util.List;

/**
 * The signed-in parent: token, account id, chosen city and region, profile and children. Parsed
 * from the login reply (whose children come under "student" and are set separately) and kept with
 * SpUtils, so every field has a getter and a setter.
 */
public class User {
    private String token;
    private String cid;
    private String city_id;
    private String city_name;
    private String region_id;
    private String region_name;
    private Patriarch patriarch;
    private List<Student> students;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public Patriarch getPatriarch() {
        return patriarch;
    }

    public void setPatriarch(Patriarch patriarch) {
        this.patriarch = patriarch;
    }

    public List<Student> getStudents() {
        return students;
    }

    public void setStudents(List<Student> students) {
        this.students = students;
    }

    /**
     * The parent's profile. read_agreement is "1" once the user agreement was accepted.
     */
    public static class Patriarch {
        private String name;
        private String avatar;
        private String gender;
        private String read_agreement;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getRead_agreement() {
            return read_agreement;
        }

        public void setRead_agreement(String read_agreement) {
            this.read_agreement = read_agreement;
        }
    }
}
