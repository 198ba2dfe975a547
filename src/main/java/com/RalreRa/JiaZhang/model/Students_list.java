/*
 * Groups StudentsList rows under one capital letter, forming one section of an alphabetical index.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

public class Students_list {
    private String capital_letter; // 首字母
    /**
     * The field is named exactly like its element type. Inside this class, StudentsList used on
     * its own as a value refers to the field, not the type.
     */
    private List<StudentsList> StudentsList;

    public void setCapital_letter(String capital_letter) {
        this.capital_letter = capital_letter;
    }

    public String getCapital_letter() {
        return capital_letter;
    }

    public void setStudentsList(List<StudentsList> studentsList) {
        StudentsList = studentsList;
    }

    public List<StudentsList> getStudentsList() {
        return StudentsList;
    }
}
