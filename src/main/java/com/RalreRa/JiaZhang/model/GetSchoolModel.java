/*
 * Value holder for a school's name, id and type; the fields are public, so they can be read or
 * changed directly as well as through the accessors.
 */
package com.RalreRa.JiaZhang.model;

public class GetSchoolModel {
   public String Schoolname;
   public String school_id;
   public String school_type;

    public String getSchoolname() {
        return Schoolname;
    }

    public void setSchoolname(String schoolname) {
        Schoolname = schoolname;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    /**
     * The only constructor takes all three values, so there is no no-argument construction.
     */
    public GetSchoolModel(String schoolname, String school_id, String school_type) {
        Schoolname = schoolname;
        this.school_id = school_id;
        this.school_type = school_type;
    }

    public String getSchool_type() {
        return school_type;
    }

    public void setSchool_type(String school_type) {
        this.school_type = school_type;
    }
}
