/*
 * Holds a list of ClassArr and a list of GradeArr; each field shares its element type's name,
 * which Java tells apart by context.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

public class GradeAndClassModel {
    private List<ClassArr> ClassArr;
    private List<GradeArr> GradeArr;

    public List<ClassArr> getClassArr() {
        return ClassArr;
    }

    public void setClassArr(List<ClassArr> ClassArr) {
        this.ClassArr = ClassArr;
    }

    public List<GradeArr> getGradeArr() {
        return GradeArr;
    }

    public void setGradeArr(List<GradeArr> GradeArr) {
        this.GradeArr = GradeArr;
    }
}
